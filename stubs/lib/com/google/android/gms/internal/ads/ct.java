// Stand-in for a Google Mobile Ads internal javascript session (minified gia.ct).
package com.google.android.gms.internal.ads;

public class ct {}
