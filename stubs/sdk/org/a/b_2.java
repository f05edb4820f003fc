// Stand-in for xUtils 3's DbManager.DaoConfig (not served): database name, version and listeners.
package org.a;

public class b_2 {
    String dbName = "xUtils.db";
    int dbVersion = 1;
    c_2 openListener;
    d upgradeListener;

    public b_2 a(String dbName) {
        this.dbName = dbName;
        return this;
    }

    public b_2 a(int dbVersion) {
        this.dbVersion = dbVersion;
        return this;
    }

    public b_2 a(c_2 openListener) {
        this.openListener = openListener;
        return this;
    }

    public b_2 a(d upgradeListener) {
        this.upgradeListener = upgradeListener;
        return this;
    }
}
