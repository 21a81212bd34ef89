// Stand-in for Lottie's AnimatableIntegerValue (minified m2.d_2): its keyframes.
package m2;

import java.util.List;

public class d_2 {
    public final List keyframes;

    public d_2(List keyframes) { this.keyframes = keyframes; }
}
