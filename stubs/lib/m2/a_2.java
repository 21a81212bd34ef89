// Stand-in for Lottie's AnimatableColorValue (minified m2.a_2).
package m2;

import java.util.List;

public class a_2 {
    public a_2(List keyframes) {}
}
