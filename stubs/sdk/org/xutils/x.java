// Stand-in for xUtils 3's x: getDb and task over Android's own SQLite.
package org.xutils;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.TaskController;

public class x {
    private static final Map<String, DbManager> managers = new HashMap<String, DbManager>();
    private static final TaskController tasks = new TaskController();

    /**
     * One manager per database file in the app's database dir (Ext.init must have run). A new
     * file gets the config's version; an older stored version calls the upgrade listener first.
     */
    public static synchronized DbManager getDb(DbManager.DaoConfig config) {
        if (Ext.app == null) {
            throw new IllegalStateException("x.Ext.init(Application) has not been called");
        }
        String path = Ext.app.getDatabasePath(config.dbName).getPath();
        DbManager manager = managers.get(path);
        if (manager != null && manager.getDatabase().isOpen()) {
            return manager;
        }
        SQLiteDatabase database = Ext.app.openOrCreateDatabase(config.dbName, 0, null);
        manager = new DbManager(database);
        if (config.openListener != null) {
            config.openListener.onDbOpened(manager);
        }
        int oldVersion = database.getVersion();
        if (oldVersion != config.dbVersion) {
            // Without an upgrade listener the old tables stay here; xUtils 3 drops them.
            if (oldVersion != 0 && config.upgradeListener != null) {
                config.upgradeListener.onUpgrade(manager, oldVersion, config.dbVersion);
            }
            database.setVersion(config.dbVersion);
        }
        managers.put(path, manager);
        return manager;
    }

    /** run(Runnable) runs on one background thread in order, post(Runnable) posts to the main looper. */
    public static TaskController task() {
        return tasks;
    }

    // xUtils 3's x.Ext: keeps the Application for the database stand-in.
    public static class Ext {
        static Application app;

        /** Remembers the application whose database directory getDb(config) uses. */
        public static void init(Application application) {
            app = application;
        }
    }
}
