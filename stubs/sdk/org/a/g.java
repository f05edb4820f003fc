// Stand-in for xUtils 3's x.Ext (not served): keeps the Application for the database stand-in.
package org.a;

import android.app.Application;

public class g {
    static Application app;

    /** x.Ext.init: remembers the application whose database directory f.a(cfg) uses. */
    public static void a(Application application) {
        app = application;
    }
}
