// Stand-in for Lottie's AnimatablePointValue (minified m2.f_2).
package m2;

import java.util.List;

public class f_2 {
    public f_2(List keyframes) {}
}
