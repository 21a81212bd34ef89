// Stand-in for Lottie's AnimatableFloatValue (minified m2.b_2).
package m2;

import java.util.List;

public class b_2 {
    public b_2(List keyframes) {}
}
