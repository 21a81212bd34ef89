/*
 * Trims a picked video. onCreate decodes TrimOptions from a JSON extra, binds the player,
 * thumbnails and both seekbars, and starts UriPathResolver on its own thread while the progress
 * view shows. progressUpdater, posted on a main-looper handler, keeps the position bar in step
 * with playback and stops at endSeconds. performAction toggles playback and rewinds to
 * startSeconds when needed. Save, from the menu item or its action view, calls trimVideo only
 * while invalidRange is false; trimVideo sends a stream-copy ffmpeg command to FFmpegKit's
 * executor with a MainThreadSessionCallback for the result. onDestroy stops pending updates and
 * releases the player.
 */
package com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.video_cutter.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.video_cutter.ui.seekbar.widgets.CrystalRangeSeekbar;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.video_cutter.ui.seekbar.widgets.CrystalSeekbar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import a4.VideoPlayer;
import advert.Ads;
import app.ads.nativeview.ProcessingDialog;
import app.trim.UriPathResolver;
import app.trimmer.CancelClickListener;
import app.trimmer.CloseClickListener;
import app.trimmer.MainThreadSessionCallback;
import app.trimmer.TimeFormat;
import callbacks.AdCallback;
import trim.TrimOptions;
import w2.AsyncSessionTask;
import w2.FfmpegSession;

/**
 * Trims a picked video: a preview with play/pause, eight thumbnails, a position bar and a range
 * bar; Save cuts the range with ffmpeg. The set-up runs in UriPathResolver and TrimmerInitTask.
 */
public class ActVideoTrimmer extends Activity implements AdCallback {

    public Bundle bundle;
    public Uri uri;
    public View progressView;
    public long totalDuration;
    public View playButton;
    public PlayerView playerView;
    public TrimOptions trimOptions;
    public int trimMode;
    public int trimType;
    public long[] trimSetting;
    public long fixedGap, minGap, lastMaxValue;
    public VideoPlayer player;
    public List<ImageView> thumbnailViews = new ArrayList<>();
    public CrystalRangeSeekbar rangeSeekbar;
    public CrystalSeekbar seekbar;
    public TextView startTimeText, endTimeText;
    /**
     * Whole seconds: seeks multiply them by 1000, and player positions are divided by 1000 before
     * comparing with them.
     */
    public long startSeconds, endSeconds;
    /**
     * While true, Save is consumed without trimming.
     */
    public boolean invalidRange;
    public MenuItem saveMenuItem;
    /**
     * Read by performAction so that play after the clip's end restarts from startSeconds.
     */
    public boolean videoEnded;
    public ProcessingDialog progressDialog;
    public Ads adsManager;
    public Object destinationUri;
    public String outputPath;
    /**
     * Main-looper handler, so progressUpdater runs on the UI thread and may update views directly.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    // While playing, moves the position bar about every 100 ms and pauses at the range end.
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // Clears any queued copy first, so calling run() directly, as performAction does,
            // never leaves two update chains running.
            handler.removeCallbacks(this);
            if (player == null || !player.isPlaying()) {
                return;
            }
            // Milliseconds are truncated to seconds; 12,900 ms shows as 12.
            long position = player.getCurrentPosition() / 1000;
            seekbar.startValue = (int) position;
            seekbar.apply();
            // With a range of 5..20, a position of 20,000 ms gives 20 ≥ 20, so the button returns
            // and the chain ends without re-posting.
            if (position >= endSeconds) {
                player.k(false);
                playButton.setVisibility(View.VISIBLE);
                return;
            }
            // Roughly ten updates a second while playing.
            handler.postDelayed(this, 100);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_video_trimmer);
        Toolbar toolbar = findViewById(R.id.trimToolbar);
        setActionBar(toolbar);
        findViewById(R.id.trimClose).setOnClickListener(new CloseClickListener(this));
        bundle = getIntent().getExtras();
        // The "trim_video_option" extra must hold TrimOptions as JSON, and the bundle must be
        // present, or these lines throw.
        trimOptions = new Gson().fromJson(bundle.getString("trim_video_option"), TrimOptions.class);
        trimType = trimOptions.trimType;
        adsManager = Ads.getInstance(this);
        progressView = findViewById(R.id.trimProgress);
        playButton = findViewById(R.id.imagePlayPause);
        playerView = findViewById(R.id.playerView);
        seekbar = findViewById(R.id.seekbar);
        rangeSeekbar = findViewById(R.id.rangeSeekbar);
        startTimeText = findViewById(R.id.txtStartDuration);
        endTimeText = findViewById(R.id.txtEndDuration);
        ViewGroup thumbs = findViewById(R.id.thumbnails);
        // Each child of the thumbnails container is cast to ImageView, so that layout may hold
        // only ImageViews.
        for (int i = 0; i < thumbs.getChildCount(); i++) {
            thumbnailViews.add((ImageView) thumbs.getChildAt(i));
        }
        player = new VideoPlayer(this);
        playerView.setPlayer(player);
        progressView.setVisibility(View.VISIBLE);
        // Resolving the input runs off the main thread; the progress view is made visible just
        // before it starts.
        new Thread(new UriPathResolver(this, 2)).start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_video_trim, menu);
        saveMenuItem = menu.findItem(R.id.action_save);
        // the item shows as the word "Save"; a tap on it is the item's selection
        saveMenuItem.getActionView().setOnClickListener(v -> onOptionsItemSelected(saveMenuItem));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // Returns true either way, so an invalid range swallows the tap.
            if (!invalidRange) {
                trimVideo();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Pauses when playing; otherwise plays, from the range start when the clip ended or passed the end. */
    public void performAction() {
        if (player.isPlaying()) {
            player.k(false);
            playButton.setVisibility(View.VISIBLE);
            return;
        }
        // With an end of 20 s and a position of 21,300 ms, 21 ≥ 20, so playback seeks to
        // startSeconds * 1000 before resuming.
        if (videoEnded || player.getCurrentPosition() / 1000 >= endSeconds) {
            player.seekTo(player.getCurrentWindowIndex(), startSeconds * 1000);
        }
        player.k(true);
        playButton.setVisibility(View.GONE);
        // Starts the update chain at once instead of waiting 100 ms.
        progressUpdater.run();
    }

    /** Cuts startSeconds..endSeconds into a new file while the processing dialog shows. */
    public void trimVideo() {
        player.k(false);
        // Output goes to a SmartMediaPlayer folder under the public Downloads directory; mkdirs is
        // harmless when the folder already exists.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "SmartMediaPlayer");
        folder.mkdirs();
        // The millisecond timestamp gives each save a new file name instead of overwriting an
        // earlier trim.
        outputPath = new File(folder, "trim_" + System.currentTimeMillis() + ".mp4").getPath();
        progressDialog = new ProcessingDialog(this, () -> {
            new CancelClickListener(this).onClick(null);
            return Unit.INSTANCE;
        });
        progressDialog.show();
        // -ss before -i seeks the input, and -t is the length, so a range of 5..20 gives 15
        // seconds; -c copy copies streams without re-encoding.
        String[] cmd = {"-ss", TimeFormat.toCommandTime(startSeconds), "-i", String.valueOf(uri),
                "-t", TimeFormat.toCommandTime(endSeconds - startSeconds), "-c", "copy", outputPath};
        FfmpegSession session = new FfmpegSession(cmd, new MainThreadSessionCallback(this, true), null, null);
        session.future = FFmpegKitConfig.asyncExecutorService.submit(new AsyncSessionTask(session));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Keeps a queued progressUpdater from reaching the player after it is released.
        handler.removeCallbacks(progressUpdater);
        player.release();
    }

    /**
     * AdCallback requires these three methods; this screen takes no action on ad events.
     */
    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailed() {
    }
}
