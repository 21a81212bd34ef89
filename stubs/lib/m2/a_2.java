// Stand-in for Lottie's AnimatableColorValue (minified m2.a_2): its keyframes.
package m2;

import java.util.List;

public class a_2 {
    public final List keyframes;

    public a_2(List keyframes) { this.keyframes = keyframes; }
}
