// Stand-in for ExoPlayer's C.usToMs (renamed package).
package playback;

public final class Units {
    public static long usToMs(long us) {
        return us == SimplePlayer.TIME_UNSET ? us : us / 1000;
    }
}
