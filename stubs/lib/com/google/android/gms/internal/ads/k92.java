// Stand-in for a Google Mobile Ads internal transcoder (minified gia.k92).
package com.google.android.gms.internal.ads;

public interface k92 {
    app.thread.y f(app.thread.y resource, b3.h_2 options);
}
