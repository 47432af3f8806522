/* Stand-in for the maker's skin library preferences helper (com.fenrorex.skin), not served by any
   registry: Strings kept in the application's SharedPreferences. */
package com.fenrorex.skin.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtils {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return preferences(context).getString(key, null);
    }

    public static boolean putString(Context context, String key, String value) {
        return preferences(context).edit().putString(key, value).commit();
    }
}
