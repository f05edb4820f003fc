package com.weather.spt.db;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.a.a_2;
import org.a.b_2;
import org.a.c_2;
import org.a.d;
import org.a.f;
import org.a.b.c.e;

/**
 * Runs every area query on a background thread and reports back on the callback thread; one lock
 * keeps database calls one at a time.
 */
public class OperationDB {
    b_2 daoConfig;
    a_2 db;
    DBCallback dbCallback;
    Object object = new Object();
    /**
     * selectAreaItem replaces this reference with the query result, so callers must not hold on to
     * the synchronized wrapper.
     */
    List<Area> areaList = Collections.synchronizedList(new ArrayList<Area>());

    public OperationDB(DBCallback callback) {
        dbCallback = callback;
        daoConfig = new b_2()
                .a("area.db")
                .a(1)
                .a(new c_2() {
                    @Override
                    public void onDbOpened(a_2 db) {
                        // Write-ahead logging lets reads proceed while a write is in progress on
                        // the same file.
                        db.b().enableWriteAheadLogging();
                    }
                })
                .a(new d() {
                    @Override
                    public void onUpgrade(a_2 db, int oldVersion, int newVersion) {

                    }
                });
        db = f.a(daoConfig);
    }

    /**
     * The callback is posted even when the insert throws, so isRefresh callers always get a finish
     * signal, with a null list.
     */
    public void addAreaItem(final Area area, final Boolean isRefresh) {
        f.c().b(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (object) {
                        db.a(area);
                        System.out.println("   addAreaItem" + area.getName());
                    }
                } catch (org.a.c.b_2 t) {
                    t.printStackTrace();
                }
                f.c().a(new Runnable() {
                    @Override
                    public void run() {
                        // isRefresh is a boxed Boolean; passing null throws here on unboxing.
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
        // Rows whose areacode equals ara_code are removed; none matching is not an error.
        f.c().b(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (object) {
                        db.a(Area.class, e.a("areacode", "=", ara_code));
                        System.out.println(ara_code + " deleteAreaItem    ");
                    }
                } catch (org.a.c.b_2 t) {
                    t.printStackTrace();
                }
                f.c().a(new Runnable() {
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
        f.c().b(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (object) {
                        // The filter is fixed to id 1, so only that row's name and code change
                        // whatever area is meant.
                        db.a(Area.class,
                                e.a("id", "=", 1), new org.a.a.b.b_2[]{new org.a.a.b.b_2("areaname", name), new org.a.a.b.b_2("areacode", ara_code)});
                        System.out.println(name + "  updateAreaItem ");
                    }
                } catch (org.a.c.b_2 t) {
                    t.printStackTrace();
                }
                f.c().a(new Runnable() {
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
        // On a failed query areaList keeps its previous value and that stale list is delivered.
        f.c().b(new Runnable() {
            @Override
            public void run() {
                synchronized (object) {
                    try {
                        areaList = db.b(Area.class).a();
                    } catch (org.a.c.b_2 t) {
                        t.printStackTrace();
                    }
                }
                f.c().a(new Runnable() {
                    @Override
                    public void run() {
                        if (isRefresh) {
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
        // Clears every Area row; the cached areaList is not touched.
        f.c().b(new Runnable() {
            @Override
            public void run() {
                synchronized (object) {
                    try {
                        db.a(Area.class);
                    } catch (org.a.c.b_2 t) {
                        t.printStackTrace();
                    }
                }
                f.c().a(new Runnable() {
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
        // A failure on one item stops the loop, leaving earlier items stored and later ones
        // skipped.
        f.c().b(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (object) {
                        for (Area area : list) {
                            db.a(area);
                        }
                    }
                } catch (org.a.c.b_2 t) {
                    t.printStackTrace();
                }

                f.c().a(new Runnable() {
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
     * Receives the loaded list after a select and null after every other operation.
     */
    public interface DBCallback {
        void DBOperationFinish(List<Area> list);
    }
}
