// Stand-in for a Google Mobile Ads internal provider type (minified gia.ug2).
package com.google.android.gms.internal.ads;

public interface ug2 {}
