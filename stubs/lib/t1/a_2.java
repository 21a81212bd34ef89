// Stand-in for a Tink-style primitive (minified t1.a_2) built on a gia.e42 key.
package t1;

import com.google.android.gms.internal.ads.e42;

public final class a_2 {
    public a_2(e42 key) {}
}
