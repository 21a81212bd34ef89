// Stand-in for a Google Mobile Ads internal key (minified gia.p42).
package com.google.android.gms.internal.ads;

public interface p42 {}
