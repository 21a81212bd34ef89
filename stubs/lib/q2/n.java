// Stand-in for Lottie's JsonUtils.valueFromObject (minified q2.n): the next number as a float.
package q2;

import java.io.IOException;

public final class n {
    public static float d(r2.c_2 reader) throws r2.b_2 {
        try {
            return (float) reader.reader.nextDouble();
        } catch (IOException | RuntimeException e) {
            throw new r2.b_2(e);
        }
    }
}
