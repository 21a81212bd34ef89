/*
 * Wraps a player built with bandwidth-driven adaptive track selection and reports its playback
 * position and duration to an optional ProgressListener. The constructor builds the player, sets
 * repeat mode 1 and registers this object for player events. setMediaUri then prepares the player
 * from a URI and also registers this object for video events. updateProgress pushes the current
 * position to the listener and keeps re-posting itself on the handler while playback is active.
 * Player state, timeline and repeat-mode events, as well as the seeks in r and a, restart that
 * cycle, and setPlayWhenReady(false) cancels it.
 */
package app.player;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import androidx.appcompat.widget.u1_2;

import com.google.android.exoplayer2.ui.c_2;

import extractor.ExtractorsFactory;

import playback.LoadControl;
import playback.PlaybackException;
import playback.PlaybackInfo;
import playback.PlaybackParameters;
import playback.Player;
import playback.PlayerFactory;
import playback.PlayerImpl;
import playback.RenderersFactory;
import playback.SimplePlayer;
import playback.Timeline;
import playback.Units;

import selection.AdaptiveSelection;
import selection.TrackSelectionArray;
import selection.TrackSelector;

import source.ExtractorSource;
import source.TrackGroupArray;

import upstream.BandwidthMeter;
import upstream.DataSourceFactory;

import util.Util;

import video.VideoListener;

public final class PlayerController implements Player.EventListener, c_2.a_2, VideoListener {

    /**
     * Created once in the constructor and never reassigned, so every method works on the same
     * player instance.
     */
    public final SimplePlayer player;

    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that created
     * this controller; progress updates run on that thread.
     */
    public final Handler handler;

    /**
     * The single pending progress update; it is replaced each time updateProgress schedules
     * another one.
     */
    public u1_2 progressRunnable;

    /**
     * May stay null; every progress and duration report checks it first.
     */
    public ProgressListener progressListener;

    public PlayerController(Context context) {
        BandwidthMeter bandwidthMeter = new BandwidthMeter();

        AdaptiveSelection.Factory trackSelectionFactory = new AdaptiveSelection.Factory(bandwidthMeter);

        TrackSelector trackSelector = new TrackSelector(trackSelectionFactory);
        LoadControl loadControl = new LoadControl();

        player = PlayerFactory.create(context,
                new RenderersFactory(context),
                trackSelector,
                loadControl);
        // Repeat mode changes reach onRepeatModeChanged, which refreshes progress.
        player.setRepeatMode(1);
        player.addListener(this);

        handler = new Handler();
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {

    }

    @Override
    public void c(long timestampUs) {

    }

    @Override
    public void onDrawingChanged(boolean drawingNow) {

    }

    @Override
    public void onRenderedFirstFrame() {

    }

    @Override
    public void r(long mediaTimeMs, boolean requestedSeek) {
        assert player != null;
        // Seeks within the current window only, so the window index is kept.
        player.seekTo(player.getCurrentWindowIndex(),mediaTimeMs);
        // Reports the new position at once instead of waiting for the next scheduled update.
        updateProgress();
    }

    @Override
    public void onPlayerError(PlaybackException error) {

    }

    @Override
    public void onVideoSizeChanged(float pixelWidthHeightRatio, int width, int height, int unappliedRotationDegrees) {
        // Each video size change also reports the player's current duration to the listener.
        if (progressListener != null) {
            assert player != null;
            long duration = player.getDuration();
            long position = player.getCurrentPosition();
            progressListener.onDurationChanged(/* duration */ duration);
        }
    }

    public void setMediaUri(Context context, String uri) {
        int sdkInt = Util.SDK_INT;
        // Kept as "?" when the package lookup fails, so the user agent can still be built.
        String versionName = "?";
        try {
            String packageName = context.getPackageName();
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Do nothing.
        }
        String userAgent = "ExoPlayer/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE
                + ") " + "ExoPlayerLib/" + "2.10.2";

        DataSourceFactory dataSourceFactory = new DataSourceFactory(context, userAgent);

        ExtractorSource mediaSource = new ExtractorSource(Uri.parse(uri),
                dataSourceFactory, new ExtractorsFactory());
        assert player != null;
        // Preparing here means any earlier media source is replaced by the new URI.
        player.prepare(mediaSource);
        player.videoListeners.add(this);
    }

    public void updateProgress() {
        if (progressListener != null) {
            assert player != null;
            long position = player.getCurrentPosition();
            // An unknown duration is reported as 0 instead of the unset marker.
            long duration = player.getDuration() != SimplePlayer.TIME_UNSET ? player.getDuration() : 0;

            // Buffered position is computed but not used.
            player.checkThread();
            PlayerImpl impl = player.impl;
            if (impl.isPlayingAd()) {
                PlaybackInfo playbackInfo = impl.playbackInfo;
                if (playbackInfo.loadingPeriod.equals(playbackInfo.playingPeriod)) {
                    Units.usToMs(impl.playbackInfo.bufferedPositionUs);
                } else {
                    impl.getDuration();
                }
            } else {
                impl.getContentBufferedPosition();
            }

            progressListener.onPositionChanged(position);
        }

        // Scheduling runs even without a listener, so the update cycle continues and a listener
        // set later starts receiving positions.
        assert player != null;
        long position = player.getCurrentPosition();
        int playbackState = player.getPlaybackState();

        long delayMs;
        // States 1 and 4 get no further updates; state 3 aligns updates to whole seconds.
        if (playbackState == 1 || playbackState == 4) {
            return;
        } else if (player.getPlayWhenReady() && playbackState == 3) {
            // Aims the next update at the next whole second: at position 12300 the delay is 700,
            // so it fires near 13000.
            delayMs = 1000 - (position % 1000);
            if (delayMs < 200) {
                // Skips a second that is less than 200 ms away: at position 12850 the delay grows
                // from 150 to 1150, landing near 14000.
                delayMs += 1000;
            }
        } else {
            delayMs = 1000;
        }
        if (progressRunnable != null) {
            // Removing the earlier callback keeps one pending update, even though many events call
            // this method.
            handler.removeCallbacks(progressRunnable);
        }
        // Schedule the next progress update.
        progressRunnable = new u1_2(1, this);
        handler.postDelayed(progressRunnable, delayMs);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        updateProgress();
    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        assert player != null;
        player.setPlayWhenReady(playWhenReady);
        // Pausing stops the update cycle; resuming restarts it through the state-change callback.
        if (!playWhenReady) {
            if (progressRunnable != null) {
                handler.removeCallbacks(progressRunnable);
            }
        }
    }

    @Override
    public void a(long position) {
        assert player != null;
        // Same seek-and-refresh path as r, keeping the current window.
        player.seekTo(player.getCurrentWindowIndex(),position);
        updateProgress();
    }


    @Override
    public void onPlayerStateChanged(int playbackState, boolean playWhenReady) {
        updateProgress();
    }

    public boolean isPlaying() {
        assert player != null;
        // Returns the requested play-when-ready flag, not whether playback is actually advancing.
        return player.getPlayWhenReady();
    }


    @Override
    public void onRepeatModeChanged(int repeatMode) {
        updateProgress();
    }

    /**
     * Both values come from the player's position and duration getters; unknown duration arrives
     * as 0.
     */
    public interface ProgressListener {
        void onPositionChanged(long position);
        void onDurationChanged(long duration);

    }
}
