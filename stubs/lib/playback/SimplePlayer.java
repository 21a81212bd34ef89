// Stand-in for ExoPlayer's SimpleExoPlayer (renamed package): keeps playback state; the duration is read with ffprobe.
package playback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import source.ExtractorSource;
import video.VideoListener;

/**
 * Position is a base value plus the uptime since it was set, advancing only in state 3 with
 * playWhenReady, and a delayed runnable on the creating looper ends or restarts playback at the
 * ffprobe duration.
 */
public class SimplePlayer {
    public static final long TIME_UNSET = -9223372036854775807L;
    public final List<VideoListener> videoListeners = new CopyOnWriteArrayList<>();
    public final PlayerImpl impl = new PlayerImpl(this);
    final List<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    // Events reach the listeners on the creating thread's looper, as ExoPlayer's do.
    final Looper looper = Looper.myLooper();
    final Handler handler = new Handler(looper);
    final Runnable endOfMedia = this::reachEnd;
    int state = 1;
    int repeatMode;
    boolean playWhenReady;
    long duration = TIME_UNSET;
    long basePosition;
    long baseTime;

    public SimplePlayer(Context context) {}

    public void setRepeatMode(int mode) { repeatMode = mode; }

    public void addListener(Player.EventListener listener) { listeners.add(listener); }

    public int getCurrentWindowIndex() { return 0; }

    public long getDuration() { return duration; }

    public int getPlaybackState() { return state; }

    public boolean getPlayWhenReady() { return playWhenReady; }

    public long getCurrentPosition() {
        long position = basePosition;
        if (state == 3 && playWhenReady) position += SystemClock.uptimeMillis() - baseTime;
        return duration == TIME_UNSET ? position : Math.min(position, duration);
    }

    public void checkThread() {
        if (Looper.myLooper() != looper) throw new IllegalStateException("Player is accessed on the wrong thread");
    }

    /**
     * The window index is ignored, and listeners get no position-discontinuity event, unlike
     * ExoPlayer, which reports each seek to its listeners.
     */
    public void seekTo(int windowIndex, long positionMs) {
        basePosition = duration == TIME_UNSET ? Math.max(0, positionMs) : Math.max(0, Math.min(positionMs, duration));
        baseTime = SystemClock.uptimeMillis();
        if (state == 4) setState(3);
        scheduleEnd();
    }

    public void setPlayWhenReady(boolean play) {
        if (play == playWhenReady) return;
        basePosition = getCurrentPosition();
        baseTime = SystemClock.uptimeMillis();
        playWhenReady = play;
        scheduleEnd();
        for (Player.EventListener l : listeners) l.onPlayerStateChanged(state, play);
    }

    /** Buffering at once; the file is probed on the next looper turn, then the player is ready. */
    public void prepare(ExtractorSource source) {
        basePosition = 0;
        setState(2);
        handler.post(() -> load(source));
    }

    void load(ExtractorSource source) {
        int width = 0, height = 0;
        long ms = TIME_UNSET;
        String path = source.uri.getPath();
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=width,height:format=duration",
                    "-of", "default=nw=1", path).redirectErrorStream(true).start();
            BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
            for (String line; (line = in.readLine()) != null; ) {
                String[] kv = line.split("=", 2);
                if (kv.length < 2 || kv[1].equals("N/A")) continue;
                if (kv[0].equals("width") && width == 0) width = Integer.parseInt(kv[1]);
                if (kv[0].equals("height") && height == 0) height = Integer.parseInt(kv[1]);
                if (kv[0].equals("duration")) ms = Math.round(Double.parseDouble(kv[1]) * 1000);
            }
            if (p.waitFor() != 0 || ms == TIME_UNSET) throw new IllegalStateException("ffprobe cannot read " + path);
        } catch (Exception e) {
            // A failed probe drops back to state 1 without calling onPlayerError, unlike
            // ExoPlayer, which reports source errors to its listeners.
            setState(1);
            return;
        }
        duration = ms;
        impl.playbackInfo.bufferedPositionUs = ms * 1000;
        for (Player.EventListener l : listeners) l.onTimelineChanged(new Timeline(), 0);
        for (VideoListener v : videoListeners) v.onVideoSizeChanged(1f, width, height, 0);
        baseTime = SystemClock.uptimeMillis();
        setState(3);
        scheduleEnd();
    }

    void setState(int newState) {
        state = newState;
        for (Player.EventListener l : listeners) l.onPlayerStateChanged(newState, playWhenReady);
    }

    void scheduleEnd() {
        handler.removeCallbacks(endOfMedia);
        if (state == 3 && playWhenReady) handler.postDelayed(endOfMedia, Math.max(0, duration - getCurrentPosition()));
    }

    /** Repeat mode 0 ends playback; any other mode starts the file again. */
    void reachEnd() {
        baseTime = SystemClock.uptimeMillis();
        if (repeatMode == 0) {
            basePosition = duration;
            setState(4);
            return;
        }
        basePosition = 0;
        scheduleEnd();
    }
}
