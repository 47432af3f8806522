/* Stand-in for the maker's common model library (com.fenrorex.model.common), not served by any
   registry: it keeps the application it is started with. */
package com.fenrorex.model.common.framework;

import android.app.Application;

public class CommonApplicationServer {

    private static Application sApplication;

    public static void initApplication(Application application) {
        sApplication = application;
    }
}
