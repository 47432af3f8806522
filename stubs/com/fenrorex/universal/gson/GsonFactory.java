/* Stand-in for the maker's universal library (com.fenrorex.universal), not served by any
   registry: hands on to a real Gson. */
package com.fenrorex.universal.gson;

import com.google.gson.Gson;

public class GsonFactory {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
