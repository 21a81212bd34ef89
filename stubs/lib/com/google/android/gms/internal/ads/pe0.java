// Stand-in for a Google Mobile Ads internal singleton (minified gia.pe0).
package com.google.android.gms.internal.ads;

public final class pe0 {}
