// Stand-in for xUtils 3's Selector: only findAll.
package org.xutils.db;

import java.util.List;

public class Selector<T> {
    private final org.xutils.DbManager db;
    private final Class<T> cls;

    public Selector(org.xutils.DbManager db, Class<T> cls) {
        this.db = db;
        this.cls = cls;
    }

    public List<T> findAll() throws org.xutils.ex.DbException {
        return db.findAll(cls);
    }
}
