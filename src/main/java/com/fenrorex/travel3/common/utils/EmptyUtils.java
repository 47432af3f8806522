/*
 * True only for non-null text that has at least one character.
 */
package com.fenrorex.travel3.common.utils;

public class EmptyUtils {

    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }
}
