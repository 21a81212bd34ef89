// Stand-in for a Google Mobile Ads internal key type (minified gia.e42).
package com.google.android.gms.internal.ads;

public class e42 extends a0.b_2 {}
