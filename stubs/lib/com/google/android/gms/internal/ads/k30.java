// Stand-in for Google Mobile Ads' internal logger (minified gia.k30): log only.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class k30 {
    private static final String TAG = "Ads";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void h(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void i(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
