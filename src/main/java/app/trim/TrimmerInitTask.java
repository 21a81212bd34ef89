/*
 * A Runnable that chooses its work from mode. Mode 0 makes one call on the target view, and any
 * other mode treats the target as the trimmer activity and finishes setting it up once its uri
 * holds a resolved path. That setup reads the video length in seconds and wires the click
 * listeners. It then derives the trim mode and gaps from the trim options, gives the player a
 * media source built from the uri, and loads one thumbnail frame into each thumbnail view. Last,
 * it sizes both seekbars to the duration and attaches their listeners. UriPathResolver posts this
 * task with runOnUiThread after it replaces the activity's uri, so the view changes here run on
 * the main thread.
 */
package app.trim;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.g0_2;

import com.bumptech.glide.g_2;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.video_cutter.ui.ActVideoTrimmer;

import app.trimmer.ActionClickListener;
import app.trimmer.ActivityBoundListener;
import app.trimmer.PlayerStateListener;
import app.trimmer.RangeChangeListener;
import app.trimmer.SeekbarListener;

import i5.o_2;
import i5.r_2;

import java.io.IOException;
import java.util.Objects;

import listener.ViewClickListener;

import l3.c0_2;

public final class TrimmerInitTask implements Runnable {

    public final int mode;

    public final KeyEvent.Callback target;
    @Override
    public final void run() {
        // mode is fixed by the constructor; 0 selects the view call, and every other value runs
        // the trimmer setup.
        switch (mode) {
            case 0:
                ((com.google.android.exoplayer2.ui.b_2) this.target).b();
                return;
            default:
                ActVideoTrimmer trimmeractivity = (ActVideoTrimmer) this.target;

                g0_2.h("VideoUri:: " + trimmeractivity.uri);
                trimmeractivity.progressView.setVisibility(View.GONE);

                // duration stays 0 when the retriever cannot open the uri or the duration metadata
                // is missing or not a number, because parseLong on null throws and the exception
                // is only logged.
                long duration = 0L;
                Uri uri = trimmeractivity.uri;
                MediaMetadataRetriever r = new MediaMetadataRetriever();
                try {
                    r.setDataSource(trimmeractivity, uri);
                    String time = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    duration = Long.parseLong(time);
                } catch (Exception exception) {
                    exception.printStackTrace();
                } finally {
                    try {
                        // release sits in its own try, so a failure while releasing cannot discard
                        // the duration that was already read.
                        r.release();
                    } catch (IOException ignored) {
                    }
                }
                // duration in seconds
                trimmeractivity.totalDuration = duration / 1000;
                // Both the play button and a tap on the video surface get click handlers bound to
                // the activity.
                trimmeractivity.playButton.setOnClickListener(new ActionClickListener(trimmeractivity));
                // requireNonNull throws if the player view has no video surface view, which stops
                // the rest of the setup.
                Objects.requireNonNull(trimmeractivity.playerView.getVideoSurfaceView()).setOnClickListener(new ViewClickListener(1, trimmeractivity));
                try {
                    // The mapped trim type selects trimMode 1, 2 or 3, and any other result gives
                    // trimMode 0, which uses the default branch of the seekbar setup below.
                    switch (s.h_2.b(trimmeractivity.trimOptions.trimType)) {
                        case 1:
                            trimmeractivity.trimMode = 1;
                            break;
                        case 2:
                            trimmeractivity.trimMode = 2;
                            break;
                        case 3:
                            trimmeractivity.trimMode = 3;
                            break;
                        default:
                            trimmeractivity.trimMode = 0;
                    }
                    trimmeractivity.trimSetting = trimmeractivity.trimOptions.setting;
                    // Both gaps take the configured duration in seconds (the first setting), or the
                    // full duration when none is configured.
                    trimmeractivity.fixedGap = trimmeractivity.trimSetting == null ? trimmeractivity.totalDuration : trimmeractivity.trimSetting[0];
                    // minGap always equals fixedGap: a setting of [15] gives 15 for both, and no
                    // setting on a 90-second video gives 90 for both.
                    trimmeractivity.minGap = trimmeractivity.fixedGap;
                    // Both gaps are already assigned before this check, so the throw only skips
                    // the rest of the try block, which has nothing left to run.
                    if (trimmeractivity.trimMode == 3) {
                        // trim mode 3 takes no gap from here; the handler below lets the setup go on
                        throw new IllegalArgumentException("no gap for trim mode 3");
                    }
                } catch (IllegalArgumentException e) {
                    // An IllegalArgumentException from this block is only logged, and setup
                    // continues with whatever fields were assigned before it.
                    e.printStackTrace();
                }
                //setup ExoPlayer
                Uri videoURI = trimmeractivity.uri;

                // versionName stays "?" if the package lookup fails, so the user agent string can
                // always be built.
                String versionName = "?";
                try {
                    String packageName = trimmeractivity.getPackageName();
                    versionName = trimmeractivity.getPackageManager().getPackageInfo(packageName, 0).versionName;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                // The user agent combines the app version name with the OS release string.
                String userAgent = "YourApp/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE
                        + ") AndroidXMedia3/1.1.1";

                final o_2 httpDataSourceFactory = new o_2(trimmeractivity, userAgent);

                f4.e extractorsFactory = new f4.e();
                r_2 errorHandlingPolicy = new r_2();
                u4.r_2 mediaSource = new u4.r_2(videoURI,
                        httpDataSourceFactory,
                        extractorsFactory,
                        errorHandlingPolicy,
                        1048576);
                trimmeractivity.player.C(mediaSource);
                trimmeractivity.player.k(true);
                trimmeractivity.player.g(new PlayerStateListener(trimmeractivity));

                // load one thumbnail frame per view, spread over the video
                try {
                    // chunk is the duration divided by 8 using integer division, so a 100-second
                    // video gives 12 and a video shorter than 8 seconds gives 0.
                    long chunk = trimmeractivity.totalDuration / 8;
                    int j = 1;
                    for (ImageView img : trimmeractivity.thumbnailViews) {
                        // The frame time is in microseconds: j * chunk seconds * 1,000,000, so the
                        // third view of a 100-second video asks for 36,000,000 microseconds, which
                        // is 36 s.
                        u3.e options =
                                new u3.e().m(c0_2.d,
                                        j * chunk * 1000000L);
                        com.bumptech.glide.h_2 requestManager =
                                com.bumptech.glide.b_2.b(trimmeractivity).u.c(trimmeractivity);
                        // Thumbnails load from the original bundle string, not from the resolved
                        // path now held in uri.
                        String videoUri = trimmeractivity.bundle.getString("trim_video_uri");
                        g_2 requestBuilder =
                                new g_2<>(requestManager.p, requestManager, Drawable.class, requestManager.q);
                        requestBuilder.U = videoUri;
                        requestBuilder.W = true;
                        g_2 optionsBuilder = requestBuilder.t(options);

                        com.bumptech.glide.i_2 transitionOptions = new n3.c_2();
                        transitionOptions.p = new w3.a_2(300);
                        // Sets a 300-millisecond transition on each thumbnail request.
                        optionsBuilder.T = transitionOptions;

                    optionsBuilder.v(img);
                    // j grows by one per view only while it is below totalDuration; for a 3-second
                    // video j stops at 3, and since chunk is 0 there every frame comes from time 0
                    // anyway.
                    if (j < trimmeractivity.totalDuration)
                        j++;
                    }
                } catch (Exception exception2) {
                    exception2.printStackTrace();
                }
                trimmeractivity.rangeSeekbar.setVisibility(View.VISIBLE);
                trimmeractivity.startTimeText.setVisibility(View.VISIBLE);
                trimmeractivity.endTimeText.setVisibility(View.VISIBLE);
                // The single seekbar spans 0 to totalDuration seconds, and each apply call commits
                // the fields set just before it.
                trimmeractivity.seekbar.absoluteMaxValue = trimmeractivity.totalDuration;
                trimmeractivity.seekbar.maxValue = trimmeractivity.totalDuration;
                trimmeractivity.seekbar.apply();

                trimmeractivity.rangeSeekbar.maxValue = trimmeractivity.totalDuration;
                trimmeractivity.rangeSeekbar.absoluteMaxValue = trimmeractivity.totalDuration;
                trimmeractivity.rangeSeekbar.apply();
                trimmeractivity.rangeSeekbar.absoluteMinStartValue = trimmeractivity.totalDuration;
                trimmeractivity.rangeSeekbar.minStartValue = trimmeractivity.totalDuration;
                trimmeractivity.rangeSeekbar.apply();

                // Mode 1 sets fixedGap on the range seekbar, mode 2 uses minGap as the gap and
                // minimum start, mode 3 uses zero for both, and the default uses a gap of 2.
                if (trimmeractivity.trimMode == 1) {
                    trimmeractivity.rangeSeekbar.fixedGap = trimmeractivity.fixedGap;
                    trimmeractivity.rangeSeekbar.apply();
                    trimmeractivity.lastMaxValue = trimmeractivity.totalDuration;
                } else if (trimmeractivity.trimMode == 2) {
                    trimmeractivity.rangeSeekbar.gap = trimmeractivity.minGap;
                    trimmeractivity.rangeSeekbar.absoluteMinStartValue = trimmeractivity.minGap;
                    trimmeractivity.rangeSeekbar.minStartValue = trimmeractivity.minGap;
                    trimmeractivity.rangeSeekbar.apply();
                    trimmeractivity.lastMaxValue = trimmeractivity.totalDuration;
                } else if (trimmeractivity.trimMode == 3) {
                    trimmeractivity.rangeSeekbar.gap = 0L;
                    trimmeractivity.rangeSeekbar.absoluteMinStartValue = 0L;
                    trimmeractivity.rangeSeekbar.minStartValue = 0L;
                    trimmeractivity.rangeSeekbar.apply();
                    // Only mode 3 starts lastMaxValue at 0; every other mode starts it at the full
                    // duration.
                    trimmeractivity.lastMaxValue = 0;
                } else {
                    trimmeractivity.rangeSeekbar.gap = 2;
                    trimmeractivity.rangeSeekbar.apply();
                    trimmeractivity.lastMaxValue = trimmeractivity.totalDuration;
                }

                // The range and seekbar listeners are attached only after every range value above
                // has been set.
                trimmeractivity.rangeSeekbar.setOnRangeSeekbarFinalValueListener(new ActivityBoundListener(trimmeractivity));

                trimmeractivity.rangeSeekbar.setOnRangeSeekbarChangeListener(new RangeChangeListener(trimmeractivity));
                trimmeractivity.seekbar.setOnSeekbarFinalValueListener(new SeekbarListener(trimmeractivity));
                return;
        }
    }

    public TrimmerInitTask(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }


}
