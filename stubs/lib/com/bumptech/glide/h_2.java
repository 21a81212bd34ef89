// Stand-in for Glide's RequestManager (minified names).
package com.bumptech.glide;

import android.content.Context;

public final class h_2 {
    public final b_2 p;
    public final Context q;

    public h_2(b_2 glide, Context context) {
        this.p = glide;
        this.q = context;
    }
}
