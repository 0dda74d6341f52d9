// Stand-in for the host ad SDK's utilities: class lookup and logging.
package com.ec.union.ad.sdk;

import android.util.Log;

public class Ut {
    private static final String TAG = "ECAdSdk";

    /** The class of that name loaded through that loader, or null when it can't be loaded. */
    public static Class<?> getCls(ClassLoader loader, String name) {
        try {
            return Class.forName(name, false, loader);
        } catch (Throwable e) {
            return null;
        }
    }

    public static void logI(String msg) {
        Log.i(TAG, msg);
    }

    public static void logE(String msg) {
        Log.e(TAG, msg);
    }
}
