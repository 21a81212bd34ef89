// Stand-in for Lottie's KeyframesParser (minified q2.p): a static value is one keyframe.
package q2;

import java.util.Collections;
import java.util.List;

public final class p {
    public static List a(r2.c_2 reader, g2.h_2 composition, float scale, d0_2 parser, boolean isDp) throws r2.b_2 {
        return Collections.singletonList(parser.e(reader, scale));
    }
}
