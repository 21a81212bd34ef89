// Stand-in for Glide's Glide (minified names): the entry to the request managers.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public final class b_2 {
    /** The request manager retriever. */
    public final Retriever u = new Retriever();

    private b_2() {
    }

    public static b_2 b(Context context) {
        // A new instance on each call, unlike Glide's single shared instance.
        return new b_2();
    }

    public final class Retriever {
        public h_2 c(Activity activity) {
            return new h_2(b_2.this, activity);
        }
    }
}
