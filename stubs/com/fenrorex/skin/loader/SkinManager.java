/* Stand-in for the maker's skin library (com.fenrorex.skin), not served by any registry: it
   answers from the application's own resources, the default skin. Loading a skin file is the
   skin library's own and is not rebuilt here: such a load is reported as failed. */
package com.fenrorex.skin.loader;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.fenrorex.skin.listener.ILoaderListener;

public class SkinManager {

    private static SkinManager sInstance;
    private Context context;

    public static synchronized SkinManager build() {
        if (sInstance == null) {
            sInstance = new SkinManager();
        }
        return sInstance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Loads the saved skin; with no skin package loaded that is the default skin.
     */
    public void load() {
        restoreDefaultTheme();
    }

    public void load(String skinPath, ILoaderListener callback) {
        callback.onStart();
        callback.onFailed();
    }

    public void restoreDefaultTheme() {
    }

    private Resources resources() {
        return context.getResources();
    }

    public String getString(int resId) {
        return resources().getString(resId);
    }

    public String getString(int resId, Object... formatArgs) {
        return resources().getString(resId, formatArgs);
    }

    public float getDimension(int resId) {
        return resources().getDimension(resId);
    }

    public int getColor(int resId) {
        return resources().getColor(resId, null);
    }

    public ColorStateList convertToColorStateList(int resId) {
        return resources().getColorStateList(resId, null);
    }

    public Drawable getDrawable(int resId) {
        return resources().getDrawable(resId, null);
    }

    public int getInt(int resId) {
        return resources().getInteger(resId);
    }

    public boolean getBoolean(int resId) {
        return resources().getBoolean(resId);
    }

    public int[] getIntArray(int resId) {
        return resources().getIntArray(resId);
    }

    public String[] getStringArray(int resId) {
        return resources().getStringArray(resId);
    }
}
