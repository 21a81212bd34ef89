// Stand-in for Lottie's IntegerParser (minified name).
package app.ui.cards;

import q2.d0_2;
import q2.n;

public final class a0_2 {
    public static final d0_2 v = (reader, scale) -> Math.round(n.d(reader) * scale);
}
