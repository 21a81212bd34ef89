// Stand-in for Material's AnimationUtils.lerp.
package h7;

public final class AnimationMath {
    public static int lerp(float fraction, int start, int end) {
        return start + Math.round(fraction * (end - start));
    }
}
