// Stand-in for Lottie's AnimatablePointValue (minified m2.f_2): its keyframes.
package m2;

import java.util.List;

public class f_2 {
    public final List keyframes;

    public f_2(List keyframes) { this.keyframes = keyframes; }
}
