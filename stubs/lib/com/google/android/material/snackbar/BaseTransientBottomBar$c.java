// Stand-in for Material's BaseTransientBottomBar manager callback (minified name $c): shows and dismisses its Snackbar.
package com.google.android.material.snackbar;

public class BaseTransientBottomBar$c implements h_2.b_2 {
    public final Snackbar bar;

    public BaseTransientBottomBar$c(Snackbar bar) { this.bar = bar; }

    @Override
    public void b() { bar.show(); }

    @Override
    public void a(int event) { bar.hide(event); }
}
