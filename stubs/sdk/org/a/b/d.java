// Stand-in for xUtils 3's Selector (not served): only findAll (a).
package org.a.b;

import java.util.List;

public class d<T> {
    private final org.a.a_2 db;
    private final Class<T> cls;

    public d(org.a.a_2 db, Class<T> cls) {
        this.db = db;
        this.cls = cls;
    }

    /** findAll. */
    public List<T> a() throws org.a.c.b_2 {
        return db.findAll(cls);
    }
}
