// Stand-in for Glide's VideoDecoder (minified package l3): the frame-time option (µs).
package l3;

public final class c0_2 {
    public static final String d = "frameTimeUs";
}
