/*
 * Factory whose c() reads a Context and a config from its two providers and builds a new m10 from
 * the context and the config's f field.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class oo0 implements lg2 {
    public final ug2 a;
    public final ug2 b;

    public oo0(g90 contextProvider,
               bi0 configProvider) {
        this.a = contextProvider;
        this.b = configProvider;
    }

    @Override
    public final Object c() {
        // These casts hold because the constructor accepts only g90 and bi0.
        Context context = ((g90) a).a();
        vh1 config = ((bi0) b).a();
        return new m10(context, config.f);
    }
}
