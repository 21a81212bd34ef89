// Stand-in for a Google Mobile Ads internal singleton (minified gia.ak0).
package com.google.android.gms.internal.ads;

public final class ak0 {}
