/*
 * Routes skin switching and resource lookups through SkinManager.build(), calling it anew in every
 * method, so each request goes to whatever instance that call returns. Each getter passes its
 * resource id straight through and returns the result typed as nullable.
 */
package com.fenrorex.travel3.common.utils

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

import com.fenrorex.skin.listener.ILoaderListener
import com.fenrorex.skin.loader.SkinManager

object SkinManagerUtil{
    /**
     * Nothing is returned here, so any report on the load comes through callback.
     */
    fun skinChange(skinPath: String, callback:ILoaderListener) {
        SkinManager.build().load(skinPath, callback)
    }

    fun skinRestore() {
        SkinManager.build().restoreDefaultTheme()
    }

    fun getString(resId: Int): String? {
        return SkinManager.build().getString(resId)
    }

    /**
     * The spread operator passes the format values as separate varargs rather than as one array
     * argument.
     */
    fun getString(resId: Int, vararg format: Any): String? {
        return SkinManager.build().getString(resId, *format)
    }

    fun getDimension(resId: Int): Float? {
        return SkinManager.build().getDimension(resId)
    }

    fun getColor(resId: Int): Int? {
        return SkinManager.build().getColor(resId)
    }

    /**
     * Unlike the other getters, this one delegates to convertToColorStateList, not to a method of
     * its own name.
     */
    fun getColorStateList(resId: Int): ColorStateList? {
        return SkinManager.build().convertToColorStateList(resId)
    }

    fun getDrawable(resId: Int): Drawable? {
        return SkinManager.build().getDrawable(resId)
    }

    fun getInt(resId: Int): Int? {
        return SkinManager.build().getInt(resId)
    }

    fun getBoolean(resId: Int): Boolean? {
        return SkinManager.build().getBoolean(resId)
    }

    fun getIntArray(resId: Int): IntArray? {
        return SkinManager.build().getIntArray(resId)
    }

    fun getStringArray(resId: Int): Array<String>? {
        return SkinManager.build().getStringArray(resId)
    }

}
