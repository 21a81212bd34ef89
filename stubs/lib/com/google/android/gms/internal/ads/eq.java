// Stand-in for a Google Mobile Ads internal javascript event handler (minified gia.eq).
package com.google.android.gms.internal.ads;

public class eq {}
