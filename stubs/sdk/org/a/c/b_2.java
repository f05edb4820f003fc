// Stand-in for xUtils 3's DbException (not served).
package org.a.c;

public class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }

    public b_2(Throwable cause) {
        super(cause);
    }
}
