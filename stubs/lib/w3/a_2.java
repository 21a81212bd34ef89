// Stand-in for Glide's DrawableCrossFadeFactory (minified package w3): the fade duration.
package w3;

public final class a_2 {
    public final int duration;

    public a_2(int duration) {
        this.duration = duration;
    }
}
