/*
 * Holds three constant string keys under one object for callers to share.
 */
package com.fenrorex.travel3.common.constant

object BaseConstant {
    const val KEY_DATA = "data"
    const val KEY_DATA_1 = "data_1"
    const val KEY_DATA_2 = "data_2"
}
