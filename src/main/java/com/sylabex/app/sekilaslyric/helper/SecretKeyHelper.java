/*
 * Returns the string produced by native code in the sundawani library, which is loaded once when
 * the class initializes.
 */
package com.sylabex.app.sekilaslyric.helper;

public class SecretKeyHelper {
    static {
        System.loadLibrary("sundawani");
    }

    public static String defaultKey() {
        return getDefaultKey();
    }

    public static native String getDefaultKey();
}
