/*
 * Keeps Area rows in the xUtils database area.db and offers add, update, delete and list
 * operations on them. Each public method hands its database work to x.task().run and holds the
 * shared lock object while it touches db. It then posts a second runnable through x.task().post,
 * which calls dbCallback.DBOperationFinish when isRefresh is true. A DbException is printed and
 * swallowed, so the callback still fires after a failure. Only selectAreaItem passes a list to the
 * callback; every other method passes null.
 */
package com.weather.spt.db;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.common.util.KeyValue;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.x;

public class OperationDB {
    DbManager.DaoConfig daoConfig;
    DbManager db;
    DBCallback dbCallback;
    /**
     * Every operation locks on this object, so only one database call from this class runs at a
     * time; the lock does not order tasks submitted by separate calls.
     */
    Object object = new Object();
    /**
     * Each successful selectAreaItem replaces this with the list that findAll returns; after a
     * failed query it keeps its earlier value, which is then handed to the callback.
     */
    List<Area> areaList = Collections.synchronizedList(new ArrayList<Area>());

    public OperationDB(DBCallback callback) {
        dbCallback = callback;
        daoConfig = new DbManager.DaoConfig()
                .setDbName("area.db")
                .setDbVersion(1)
                .setDbOpenListener(new DbManager.DbOpenListener() {
                    @Override
                    public void onDbOpened(DbManager db) {
                        // Turns on SQLite write-ahead logging each time the database opens, so
                        // reads can proceed while a write is in progress.
                        db.getDatabase().enableWriteAheadLogging();
                    }
                })
                .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                    @Override
                    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {

                    }
                });
        db = x.getDb(daoConfig);
    }

    /**
     * Saves one Area; the callback receives null whether the save succeeded or failed.
     */
    public void addAreaItem(final Area area, final Boolean isRefresh) {
        x.task().run(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (object) {
                        db.save(area);
                        System.out.println("   addAreaItem" + area.getName());
                    }
                } catch (DbException t) {
                    t.printStackTrace();
                }
                // Posted after the try block, so it runs whether or not the save threw.
                x.task().post(new Runnable() {
                    @Override
                    public void run() {
                        // isRefresh is a Boolean that gets unboxed here, so a null argument throws
                        // NullPointerException; false skips the callback.
                        if (isRefresh) {
                            dbCallback.DBOperationFinish(null);
                        }
                    }
                });
            }
        });
    }

    /**
     * 删除区域
     */
    public void deleteAreaItem(final String ara_code, final Boolean isRefresh) {
        x.task().run(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (object) {
                        // Removes every row whose areacode equals ara_code; a code that matches no
                        // row deletes nothing but still triggers the callback.
                        db.delete(Area.class, WhereBuilder.b("areacode", "=", ara_code));
                        System.out.println(ara_code + " deleteAreaItem    ");
                    }
                } catch (DbException t) {
                    t.printStackTrace();
                }
                x.task().post(new Runnable() {
                    @Override
                    public void run() {
                        if (isRefresh) {
                            dbCallback.DBOperationFinish(null);
                        }
                    }
                });
            }
        });
    }

    /**
     * 更新区域
     */
    public void updateAreaItem(final String name, final String ara_code, final Boolean isRefresh) {
        x.task().run(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (object) {
                        // Only the row with id 1 changes, whatever name and code are passed; if no
                        // such row exists, nothing is updated.
                        db.update(Area.class,
                                WhereBuilder.b("id", "=", 1), new KeyValue[]{new KeyValue("areaname", name), new KeyValue("areacode", ara_code)});
                        System.out.println(name + "  updateAreaItem ");
                    }
                } catch (DbException t) {
                    t.printStackTrace();
                }
                x.task().post(new Runnable() {
                    @Override
                    public void run() {
                        if (isRefresh) {
                            dbCallback.DBOperationFinish(null);
                        }
                    }
                });
            }
        });
    }

    /**
     * 查询所有区域列表
     */
    public void selectAreaItem(final Boolean isRefresh) {
        x.task().run(new Runnable() {
            @Override
            public void run() {
                synchronized (object) {
                    try {
                        // The field is swapped rather than filled, so a list handed to an earlier
                        // callback stays the old object.
                        areaList = db.selector(Area.class).findAll();
                    } catch (DbException t) {
                        t.printStackTrace();
                    }
                }
                x.task().post(new Runnable() {
                    @Override
                    public void run() {
                        if (isRefresh) {
                            // Reads the field when this runnable runs, not when the query
                            // finished, so an overlapping selectAreaItem could replace it first.
                            dbCallback.DBOperationFinish(areaList);
                        }
                    }
                });
            }
        });
    }

    /**
     * 删除区域列表
     */
    public void deleteAllItem(final Boolean isRefresh) {
        x.task().run(new Runnable() {
            @Override
            public void run() {
                synchronized (object) {
                    try {
                        // With no condition this removes all Area rows.
                        db.delete(Area.class);
                    } catch (DbException t) {
                        t.printStackTrace();
                    }
                }
                x.task().post(new Runnable() {
                    @Override
                    public void run() {
                        if (isRefresh) {
                            dbCallback.DBOperationFinish(null);
                        }
                    }
                });
            }
        });
    }

    /**
     * 批量插入区域
     */
    public void addAllAreaItem(final List<Area> list, final Boolean isRefresh) {
        x.task().run(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (object) {
                        // All saves share one hold of the lock. A DbException stops the loop and
                        // keeps the rows saved before it. An empty list saves nothing but still
                        // reaches the callback.
                        for (Area area : list) {
                            db.save(area);
                        }
                    }
                } catch (DbException t) {
                    t.printStackTrace();
                }

                x.task().post(new Runnable() {
                    @Override
                    public void run() {
                        if (isRefresh) {
                            dbCallback.DBOperationFinish(null);
                        }
                    }
                });
            }
        });
    }


    /**
     * list is null after every operation except selectAreaItem.
     */
    public interface DBCallback {
        void DBOperationFinish(List<Area> list);
    }
}
