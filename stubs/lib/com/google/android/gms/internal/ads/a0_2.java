// Stand-in for a Google Mobile Ads internal seek map (minified gia.a0_2).
package com.google.android.gms.internal.ads;

public interface a0_2 {}
