// Stand-in for xUtils 3's DbManager.DbOpenListener (not served).
package org.a;

public interface c_2 {
    void onDbOpened(a_2 db);
}
