// Stand-in for Lottie's FloatParser (minified name).
package app.ui.cards;

import q2.d0_2;
import q2.n;

public final class y {
    public static final d0_2 x = (reader, scale) -> n.d(reader) * scale;
}
