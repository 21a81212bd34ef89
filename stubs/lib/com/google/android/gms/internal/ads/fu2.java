// Stand-in for a Google Mobile Ads internal data spec (minified gia.fu2).
package com.google.android.gms.internal.ads;

public class fu2 {}
