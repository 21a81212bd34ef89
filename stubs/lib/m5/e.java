// Stand-in for Google Mobile Ads' AdRequest as the app-open code reaches it (minified m5.e).
package m5;

import u5.l2_2;

public final class e {
    public final l2_2 a;

    public e(a_2 builder) {
        this.a = new l2_2();
    }

    public static final class a_2 {
    }
}
