package com.fenrorex.travel3.common.language

/**
 * One row of the language list; isChecked marks the language the caller has selected.
 */
data class LanguageItem(val id: Int, val name: String, val subname: String?, val isChecked: Boolean)
