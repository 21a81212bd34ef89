// Stand-in for androidx.activity's ActivityResult (minified names as the code calls them).
package androidx.activity.result;

import android.content.Intent;

public final class a_2 {
    public final int p;
    public final Intent q;

    public a_2(int resultCode, Intent data) {
        this.p = resultCode;
        this.q = data;
    }
}
