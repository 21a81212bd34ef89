// Stand-in for Google Mobile Ads' internal logger (minified b6.c_2), which also carries Lottie's colour parser as B.
package b6;

import android.graphics.Color;
import android.util.JsonReader;
import android.util.Log;

import java.io.IOException;

public final class c_2 {
    /** Lottie's colour parser: [r, g, b(, a)] with components 0..1 (or 0..255), as an ARGB int. */
    public static final q2.d0_2 B = (reader, scale) -> {
        try {
            JsonReader in = reader.reader;
            double[] c = {0, 0, 0, 1};
            in.beginArray();
            for (int i = 0; in.hasNext(); i++) {
                double v = in.nextDouble();
                if (i < 4) c[i] = v;
            }
            in.endArray();
            double max = c[0] <= 1 && c[1] <= 1 && c[2] <= 1 ? 255 : 1;
            double alpha = c[3] <= 1 ? c[3] * 255 : c[3];
            return Color.argb((int) alpha, (int) (c[0] * max), (int) (c[1] * max), (int) (c[2] * max));
        } catch (IOException | RuntimeException e) {
            throw new r2.b_2(e);
        }
    };

    public static void i(String tag, String message) {
        Log.e(tag, message);
    }
}
