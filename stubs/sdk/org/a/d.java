// Stand-in for xUtils 3's DbManager.DbUpgradeListener (not served).
package org.a;

public interface d {
    void onUpgrade(a_2 db, int oldVersion, int newVersion);
}
