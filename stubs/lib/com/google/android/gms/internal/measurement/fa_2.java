// Stand-in for measurement phenotype flag values (minified names): every flag is off unless set.
package com.google.android.gms.internal.measurement;

public final class fa_2 {
    public Boolean enabled = Boolean.FALSE;

    public Object a() { return enabled; }

    public Object b() { return enabled; }

    public Object i() { return enabled; }

    public Object B() { return enabled; }
}
