// Stand-in for a Google Mobile Ads internal config provider (minified gia.bi0).
package com.google.android.gms.internal.ads;

public class bi0 implements ug2 {
    final vh1 config;

    public bi0(vh1 config) { this.config = config; }

    public vh1 a() { return config; }
}
