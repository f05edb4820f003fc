// Stand-in for xUtils 3's KeyValue (not served): a column name and the value to set.
package org.a.a.b;

public class b_2 {
    public final String a;
    public final Object b;

    public b_2(String key, Object value) {
        this.a = key;
        this.b = value;
    }
}
