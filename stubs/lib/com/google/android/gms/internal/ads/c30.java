// Stand-in for Google Mobile Ads' background executor (minified gia.c30).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class c30 {
    public static final Executor b = Executors.newCachedThreadPool();
}
