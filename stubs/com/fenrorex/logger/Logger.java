/* Stand-in for the maker's logger library (com.fenrorex.logger), not served by any registry:
   the two calls this library makes, written to android.util.Log. */
package com.fenrorex.logger;

import android.util.Log;

public class Logger {

    private static final String TAG = "Logger";

    public static void i(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public static void d(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    private static String format(String message, Object... args) {
        return args.length == 0 ? message : String.format(message, args);
    }
}
