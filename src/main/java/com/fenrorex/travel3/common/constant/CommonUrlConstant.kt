/*
 * Keeps a mutable base URL with a default, and setBaseUrl replaces it unless given an empty
 * string.
 */
package com.fenrorex.travel3.common.constant

import android.text.TextUtils

object CommonUrlConstant {

    var BASE_URL = "http://dispatch.example:8080"

    fun setBaseUrl(baseUrl: String): Unit {
        if (TextUtils.isEmpty(baseUrl)) {
            return
        }
        BASE_URL = baseUrl
    }

}
