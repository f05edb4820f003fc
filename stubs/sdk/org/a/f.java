// Stand-in for xUtils 3's x (not served): getDb (a) and task (c) over Android's own SQLite.
package org.a;

import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

public class f {
    private static final Map<String, a_2> managers = new HashMap<String, a_2>();
    private static final org.a.a.c tasks = new org.a.a.c();

    /**
     * x.getDb: one manager per database file in the app's database dir (g.a must have run). A new
     * file gets the config's version; an older stored version calls the upgrade listener first.
     */
    public static synchronized a_2 a(b_2 config) {
        if (g.app == null) {
            throw new IllegalStateException("org.a.g.a(Application) has not been called");
        }
        String path = g.app.getDatabasePath(config.dbName).getPath();
        a_2 manager = managers.get(path);
        if (manager != null && manager.b().isOpen()) {
            return manager;
        }
        SQLiteDatabase database = g.app.openOrCreateDatabase(config.dbName, 0, null);
        manager = new a_2(database);
        if (config.openListener != null) {
            config.openListener.onDbOpened(manager);
        }
        int oldVersion = database.getVersion();
        if (oldVersion != config.dbVersion) {
            if (oldVersion != 0 && config.upgradeListener != null) {
                config.upgradeListener.onUpgrade(manager, oldVersion, config.dbVersion);
            }
            database.setVersion(config.dbVersion);
        }
        managers.put(path, manager);
        return manager;
    }

    /** x.task: b(Runnable) runs on one background thread in order, a(Runnable) posts to the main looper. */
    public static org.a.a.c c() {
        return tasks;
    }
}
