// Stand-in for Lottie's PointFParser (minified name): two numbers in a row.
package app.ui.cards;

import android.graphics.PointF;

import q2.d0_2;
import q2.n;

public final class b0_2 {
    public static final d0_2 y = (reader, scale) -> new PointF(n.d(reader) * scale, n.d(reader) * scale);
}
