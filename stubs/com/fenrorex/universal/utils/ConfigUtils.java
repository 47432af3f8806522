/* Stand-in for the maker's universal library (com.fenrorex.universal), not served by any
   registry: the configured languages, keyed by language id. The device configuration they come
   from is the host's; these are a small fixed set, with the system's own star images as flags. */
package com.fenrorex.universal.utils;

import android.content.Context;
import android.util.SparseArray;

import com.fenrorex.universal.entity.language.Language;

public class ConfigUtils {

    private static final Language[] LANGUAGES = {
            new Language(0, "中文", "Chinese", android.R.drawable.star_big_on),
            new Language(3, "English", "英语", android.R.drawable.star_big_off),
            new Language(5, "日本語", "日语", android.R.drawable.star_on),
            new Language(108, "粤语", "Cantonese", android.R.drawable.star_off),
    };

    public static SparseArray<Language> getLanguages(Context context) {
        SparseArray<Language> languages = new SparseArray<>();
        for (Language language : LANGUAGES) {
            languages.put(language.id, language);
        }
        return languages;
    }

    public static Language getLanguage(Context context, int id) {
        return getLanguages(context).get(id);
    }

    /**
     * The language whose flag is shown, null for an id that is not configured.
     */
    public static Language getFlag(Context context, int id) {
        return getLanguage(context, id);
    }
}
