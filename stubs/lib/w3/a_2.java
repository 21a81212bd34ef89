// Stand-in for Glide's DrawableCrossFadeFactory (minified package w3); the frames show without a fade.
package w3;

public final class a_2 {
    public a_2(int duration) {
    }
}
