// Stand-in for androidx.browser's custom-tabs callback binder (minified o.a_2).
package o;

import android.os.Binder;

public class a_2 extends Binder {}
