// Stand-in for Lottie's AnimatableIntegerValue (minified m2.d_2).
package m2;

import java.util.List;

public class d_2 {
    public d_2(List keyframes) {}
}
