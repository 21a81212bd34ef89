/*
 * Plays one video in a VideoView, launched either with a playlist and index in its extras or with
 * a uri from another app; the static videoUri, playlist and itemPosition outlive any one instance.
 * onCreate picks the item, wires the views to listener classes, then clicks the landscape and
 * play/pause buttons to start. startPlayback loads playlist[itemPosition] and starts
 * ProgressUpdater, which reposts itself every 100 ms and saves the position under the item's path
 * in the default shared preferences. Touches go through onTouchEvent to GestureListener:
 * horizontal swipes seek in 700 ms steps, vertical swipes change brightness or volume, and single
 * taps toggle the controls that HideControlsTask hides. Screenshots use the MediaProjection result
 * in onActivityResult and an ImageReader whose ScreenshotListener runs on workerHandler, the
 * handler LooperThread.run assigns, so that handler must exist before onActivityResult or
 * postWorkerTask runs.
 */
package com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.services.FloatingViewService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import tasks.HideVolumeTextTask;
import utils.ItemViewHelper;
import utils.UriPathHelper;
import controls.PlayPauseListener;
import model.VideoItem;

import ads.ui.ActivityClickListener;
import ads.ui.CropModeListener;
import ads.ui.DispatchClickListener;
import ads.ui.FitScreenListener;
import ads.ui.FullWidthLayoutListener;
import ads.ui.HideBrightnessBarRunnable;
import ads.ui.HideBrightnessTextRunnable;
import ads.ui.HideVolumeBarRunnable;
import ads.ui.LockModeListener;
import ads.ui.MediaPreparedListener;
import ads.ui.NavigationClickListener;
import ads.ui.NextVideoCompletionListener;
import ads.ui.PauseClickListener;
import ads.ui.PlaceholderClickListener;
import ads.ui.PlaybackCompletionListener;
import ads.ui.PortraitModeListener;
import ads.ui.PreviousVideoListener;
import ads.ui.ProjectionStopRunnable;
import ads.ui.ThrottledClickListener;
import ads.ui.VideoSeekBarListener;
import ads.ui.VideoViewMenuListener;
import ads.ui.VideoViewMenuOpener;
import ads.ui.VolumeSeekBarListener;

// This activity plays a video with gesture controls for seeking, brightness and volume.
// After the video view is tapped, the music controls are shown with the header layout.
public class VideoViewActivity extends Activity {
    /**
     * Position in ms, stored by onPause and startPlayback; onResume seeks back to it when
     * wasPaused is 1.
     */
    public static int savedPosition;
    public static int spareCounter;
    public static int seekBarProgress;
    /**
     * Index into playlist, read from the ITEM_POSITION extra (0 by default); startPlayback loads
     * the item at this index.
     */
    public static int itemPosition;
    /**
     * Counts saved screenshots across instances; only used in the log line after each capture.
     */
    public static int capturedCount;
    /**
     * Stays false until the first image is acquired; after that, each later image callback shows
     * the capture toast first.
     */
    public static boolean captureNotified;
    /**
     * Set in onActivityResult with a trailing slash, so the timestamp file name can be appended
     * directly.
     */
    public static String screenshotDirectory;
    public static MediaProjection mediaProjection;
    @SuppressLint("StaticFieldLeak")
    public static Uri videoUri;
    public static int spareIndex;
    public static final String TAG = VideoListActivity.class.getName();
    /**
     * -1 means no base is taken for the current swipe; adjustBrightnessOrVolume reads one on first
     * use and onTouchEvent resets it on ACTION_UP.
     */
    public float baseBrightness = -1.0f;
    /**
     * Same -1 sentinel as baseBrightness, but holds a music stream volume index instead of a
     * brightness fraction.
     */
    public int baseVolume = -1;
    /**
     * True while taps have shown the controls; HideControlsTask clears it and single taps read it
     * to decide between showing and hiding.
     */
    public boolean controlsVisible = false;
    public VideoViewActivity hostActivity;
    /**
     * While true, onSingleTapConfirmed neither shows nor hides the controls.
     */
    public boolean lockedMode = false;
    /**
     * Time of the last horizontal seek; vertical swipes wait 1000 ms after it and ScrollStopTask
     * waits for the same interval. onScroll unboxes it, so onCreate must set it first.
     */
    public Long lastScrollTime = null;
    public Bundle intentExtras;
    public boolean loadPending = false;
    /**
     * Refreshed from the music stream on every onScroll before adjustBrightnessOrVolume scales a
     * swipe by it.
     */
    public int maxVolume;
    /**
     * Width and height come from the default display in onActivityResult and size both the
     * ImageReader and the bitmap built from each image.
     */
    public int displayHeight;
    public int displayWidth;
    public MediaProjectionManager mediaProjectionManager;
    public ImageReader imageReader;
    public boolean unusedFlag;
    public boolean isMuted;
    public RelativeLayout adsLayout;
    @SuppressLint("StaticFieldLeak")
    public Handler workerHandler;
    public View headerView;
    public VideoItem currentItem;
    public TextView titleText;
    public TextView scrollPositionText;
    public TextView brightnessText;
    public TextView volumeText;
    public ImageView pauseButton;
    public ImageView playButton;
    public ImageView sizeScreenButton;
    public ImageView sizeScreenBackButton;
    public ImageView seekPreviewImage;
    public TextView totalTimeText;
    public ImageButton landscapeButton;
    public SeekBar brightnessSeekBar;
    public SeekBar volumeSeekBar;
    public ContentResolver contentResolver;
    public VideoViewActivity selfRef;
    public AudioManager audioManager;
    public ImageButton portraitButton;
    public LinearLayout lockLayout;
    /**
     * Time of the last brightness or volume swipe; horizontal seeks wait 1000 ms after it. Also
     * unboxed in onScroll, so it is set in onCreate.
     */
    public Long lastGestureTime = null;
    /**
     * Parallel lists: the name at index i labels the track id at index i, and the dialog relies on
     * that pairing.
     */
    public ArrayList<String> audioTrackNames;
    public ArrayList<Integer> audioTrackIds;
    public int selectedAudioTrack;
    /**
     * enlistAudioTracks calls selectTrack on this player when a track is picked, so it has to be
     * set before then.
     */
    public MediaPlayer mediaPlayer;
    public ImageView settingsButton;
    /**
     * Created with the activity on the main thread, so its runnables run there; it schedules the
     * hiding of the controls.
     */
    public final Handler uiHandler = new Handler();
    public final GestureDetector gestureDetector = new GestureDetector(new GestureListener());
    /**
     * The quoted '.PNG' is literal text, so each name is a second-resolution timestamp with that
     * suffix; Locale.US keeps the digits ASCII whatever the device locale is.
     */
    public final SimpleDateFormat fileNameFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss'.PNG'", Locale.US);
    /**
     * Used only for ProgressUpdater, so onDestroy can cancel that loop without touching the other
     * handlers.
     */
    public final Handler progressHandler = new Handler();
    /**
     * These runnables are single shared instances, so removeCallbacks can cancel pending posts of
     * the same object.
     */
    public final HideControlsTask hideControlsTask = new HideControlsTask();
    public final ScrollStopTask scrollStopTask = new ScrollStopTask();
    public final ProgressUpdater progressUpdater = new ProgressUpdater();
    public View controlsLayout;
    public SeekBar videoSeekBar;
    public SeekBar leftPressSeekBar;
    public SeekBar rightPressSeekBar;
    public VideoView videoView;
    public ImageButton playPauseButton;
    public TextView currentPositionText;
    public ImageView forwardButton;
    public ImageView rewindButton;
    /**
     * Set to 1 by onPause; the default 0 means onResume skips the restore when the activity first
     * starts.
     */
    public int wasPaused;
    public ImageView lockedButton;
    public ImageView lockButton;
    public ImageView hundredSizeButton;
    /**
     * Shared by all instances; the internal launch replaces it with the FOLDER_ITEMS list.
     */
    public static ArrayList<VideoItem> playlist = new ArrayList<>();
    public View musicControls;
    public ImageView popUpButton;

    /**
     * Click handler of the back arrow.
     */
    public void backArrowListener(View arrowBtn) {
        // Delegates to onBackPressed, so the back arrow also stops playback before finishing.
        onBackPressed();
    }

    /**
     * Sets up the views, listeners and the video to play.
     */
    @SuppressLint("CutPasteId")
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Both gesture timestamps start at creation time: onScroll needs a full second after each
        // one, so no swipe acts in the first second.
        long currentTimeMillis = System.currentTimeMillis();
        lastGestureTime = currentTimeMillis;
        lastScrollTime = currentTimeMillis;


        setContentView(R.layout.activity_video_view);
        // Stops the pop-up service only when its static floatingView is set.
        if (FloatingViewService.floatingView != null) {
            stopService(new Intent(this, FloatingViewService.class));
        }
        this.currentItem = new VideoItem();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        headerView = findViewById(R.id.video_header);
        titleText = findViewById(R.id.video_title);
        popUpButton = findViewById(R.id.open_pop_up_video);
        popUpButton.setVisibility(View.INVISIBLE);
        // selfRef and hostActivity both point to this activity; the gesture code uses them for
        // window attributes and system services.
        selfRef = this;
        hostActivity = this; // Stores a reference to the hosting activity
        Intent intent = getIntent();
        String action = intent.getAction();
        intentExtras = getIntent().getExtras();

        // A non-VIEW launch takes its playlist and index from the extras. videoUri is static, so a
        // library launch clears the uri left by an earlier external launch; a launch without
        // extras (the pop-up reopening an external video) keeps it.
        if (getIntent().hasExtra("FOLDER_ITEMS")) videoUri = null;
        // This branch requires FOLDER_ITEMS to hold a serializable VideoItem list and
        // ITEM_POSITION to be inside its bounds, since the item is taken from the list at once.
        if (!Intent.ACTION_VIEW.equals(action) && videoUri == null) { // This is internal video file setup.

            intentExtras = getIntent().getExtras();
            // Unchecked cast of the serialized extra back to the list type.
            playlist = (ArrayList<VideoItem>) getIntent().getSerializableExtra("FOLDER_ITEMS");
            itemPosition = getIntent().getIntExtra("ITEM_POSITION", 0);
            this.currentItem = playlist.get(itemPosition);
        } else {

            if (Intent.ACTION_VIEW.equals(action)) { // The video was opened from another app.
                // On other launches that reach this branch, videoUri keeps the static value set by
                // an earlier external launch.
                videoUri = Uri.parse(intent.getDataString()); // Extracts the link.
            }

            // For an external uri, the duration comes from the file metadata (0 when it has none)
            // and the title from the provider's DISPLAY_NAME column, else the uri's last segment.
            MediaMetadataRetriever metaRetriver = new MediaMetadataRetriever();
            metaRetriver.setDataSource(getApplicationContext(), videoUri);
            String durationText = metaRetriver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            int duration = durationText == null ? 0 : Integer.parseInt(durationText);
            try {
                // release() is wrapped because newer platform versions declare it to throw
                // IOException.
                metaRetriver.release();
            } catch (IOException ignored) {
            }
            // The path holds the uri string, so setVideoPath and showSeekFrame later work from the
            // same text.
            String path = videoUri.toString(); // Gets the path of the video.
            String name = UriPathHelper.getFileName(getApplicationContext(), videoUri);

            this.currentItem = new VideoItem(duration, path, name);
        }
        scrollPositionText = findViewById(R.id.scroll_position);
        currentPositionText = findViewById(R.id.current_position);
        totalTimeText = findViewById(R.id.total_time);
        // The label is filled from the item's duration before playback starts, so it works even
        // when the player has no duration yet.
        totalTimeText.setText(ItemViewHelper.formatTime(this.currentItem.duration));
        videoView = findViewById(R.id.videoView);
        playPauseButton = findViewById(R.id.play_button);

        leftPressSeekBar = findViewById(R.id.left_press);
        rightPressSeekBar = findViewById(R.id.right_press);


        portraitButton = findViewById(R.id.switch_to_portrait);
        landscapeButton = findViewById(R.id.switch_to_landscape);
        volumeText = findViewById(R.id.textvolume);
        brightnessText = findViewById(R.id.textbrightness);

        // Pause button, shown while the video plays.
        pauseButton = findViewById(R.id.pause_btn);

        // Play button, shown while the video is paused.
        playButton = findViewById(R.id.play_btn);
        // The start state shows pause, the button used while a video plays.
        playButton.setVisibility(View.INVISIBLE);
        pauseButton.setVisibility(View.VISIBLE);

        // bottom music controls
        controlsLayout = findViewById(R.id.music_controls);
        // The bottom controls start hidden; the musicControls field found below points to the same
        // view id.
        controlsLayout.setVisibility(View.GONE);

        forwardButton = findViewById(R.id.forward_btn);
        rewindButton = findViewById(R.id.rewind_btn);
        videoSeekBar = findViewById(R.id.video_seekbar);
        lockButton = findViewById(R.id.lock);
        lockedButton = findViewById(R.id.locked);
        lockLayout = findViewById(R.id.laylock);
        musicControls = findViewById(R.id.music_controls);
        // The path is set here, but playback is started by the click simulated at the end of
        // onCreate.
        videoView.setVideoPath(this.currentItem.path);
        titleText.setText(this.currentItem.title);
        brightnessSeekBar = findViewById(R.id.brightness_seekbar);
        volumeSeekBar = findViewById(R.id.volume_seekbar);
        contentResolver = getContentResolver();
        // The brightness and volume bars and their labels stay hidden until a vertical swipe shows
        // them.
        volumeSeekBar.setVisibility(View.GONE);
        brightnessSeekBar.setVisibility(View.GONE);
        volumeText.setVisibility(View.GONE);
        brightnessText.setVisibility(View.GONE);
        landscapeButton.setVisibility(View.VISIBLE);
        portraitButton.setVisibility(View.GONE);
        lockButton.setVisibility(View.GONE);
        videoSeekBar.setVisibility(View.GONE);
        // Hardware volume keys adjust the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        sizeScreenButton = findViewById(R.id.size_screen);
        sizeScreenBackButton = findViewById(R.id.size_screenback);
        screenSizesText = findViewById(R.id.screen_sizes);
        sizeScreenButton.setVisibility(View.VISIBLE);
        screenSizesText.setVisibility(View.GONE);
        sizeScreenBackButton.setVisibility(View.GONE);
        hundredSizeButton = findViewById(R.id.hundred_screensize);
        hundredSizeButton.setVisibility(View.GONE);
        adsLayout = findViewById(R.id.adsLayout);
        seekPreviewImage = findViewById(R.id.image_sbpreview);
        settingsButton = findViewById(R.id.videoSetting);
        getWindowManager().getDefaultDisplay();
        popUpButton.setOnClickListener(new PlaceholderClickListener());


        // Hides the header and controls 3 seconds after creation unless a tap cancels the post
        // first.
        uiHandler.postDelayed(hideControlsTask, 3000);

        lockedButton.setOnClickListener(new LockModeListener(this));

        hundredSizeButton.setOnClickListener(new FullWidthLayoutListener(this));
        sizeScreenBackButton.setOnClickListener(new FitScreenListener(this));

        sizeScreenButton.setOnClickListener(new CropModeListener(this));

        // The lock button uses ThrottledClickListener with mode 1; the locked button reached
        // through LockModeListener is the other half of that pair.
        lockButton.setOnClickListener(new ThrottledClickListener(1, this));
        pauseButton.setOnClickListener(new PauseClickListener(this));
        playButton.setOnClickListener(new ActivityClickListener(this, 1));
        forwardButton.setOnClickListener(new NavigationClickListener(this, 1));
        rewindButton.setOnClickListener(new PreviousVideoListener(this));
        videoSeekBar.setOnSeekBarChangeListener(new VideoSeekBarListener(this));


        videoView.setOnCompletionListener(new PlaybackCompletionListener(this));

        // Keeps the screen on while the video view is attached to the window.
        videoView.setKeepScreenOn(true);


        portraitButton.setOnClickListener(new PortraitModeListener(this));
        landscapeButton.setOnClickListener(new DispatchClickListener(0, this));

        // Runs DispatchClickListener with mode 0 during creation, as if the user had pressed
        // landscape.
        landscapeButton.performClick();

        // Brightness uses a 0 to 100 range because adjustBrightnessOrVolume sets the progress to
        // 100 times the window brightness.
        brightnessSeekBar.setMax(100);
        rightPressSeekBar.setMax(100);

        // The volume bar uses the stream's own index range and starts at the current level,
        // matching the index units adjustBrightnessOrVolume writes.
        volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));

        volumeSeekBar.setKeyProgressIncrement(1);
        brightnessSeekBar.setKeyProgressIncrement(1);

        // The brightness value itself is not stored; only a missing setting is logged.
        try {
            Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException ex) {
            Log.e("Error", "Cannot access system brightness");
            ex.printStackTrace();
        }
        videoView.requestFocus();
        musicControls.setOnClickListener(new PlaceholderClickListener());
        playPauseButton.setOnClickListener(new PlayPauseListener(1, this));

        videoView.setOnPreparedListener(new MediaPreparedListener(this));
        // Set after PlaybackCompletionListener, so this one replaces it, since VideoView keeps a
        // single completion listener.
        videoView.setOnCompletionListener(new NextVideoCompletionListener(this));

        settingsButton.setOnClickListener(new VideoViewMenuOpener(this));
        // Simulates a press of the play/pause button, running the PlayPauseListener set just
        // above.
        playPauseButton.performClick();
    }

    /**
     * Requires playlist to be set and itemPosition to index it; stops the current video before
     * loading the new one.
     */
    public final void startPlayback() {

        videoView.stopPlayback();
        this.currentItem = playlist.get(itemPosition);

        volumeSeekBar.setEnabled(false);
        brightnessSeekBar.setEnabled(false);

        // Turns horizontal swipe seeking back on for the new item.
        seekAllowed = true;
        videoView.stopPlayback();

        videoView.setVideoPath(this.currentItem.path);

        // Reads the position ProgressUpdater stored under this path, or 0 if none is stored yet.
        this.currentItem.resumePosition = PreferenceManager.getDefaultSharedPreferences(this).getInt(this.currentItem.path, 0);
        titleText.setText(this.currentItem.title);

        // Playback begins 100 ms in; the stored resumePosition is only loaded into the item here.
        videoView.seekTo(100);
        currentPositionText.setText("00:00");
        totalTimeText.setText(ItemViewHelper.formatTime(currentItem.duration));
        // Shows the total until the first ProgressUpdater tick overwrites it with the current
        // position.
        scrollPositionText.setText(ItemViewHelper.formatTime(currentItem.duration));
        loadPending = false;
        // The duration is taken from the item. ProgressUpdater corrects the
        // maximum from the VideoView once playback has a position.
        videoSeekBar.setMax(currentItem.duration);

        videoSeekBar.setMax(currentItem.duration);


        // Sets the playing state: the big play button goes, pause shows, and the seek bar appears.
        playPauseButton.setVisibility(View.GONE);
        playButton.setVisibility(View.INVISIBLE);
        pauseButton.setVisibility(View.VISIBLE);
        videoSeekBar.setVisibility(View.VISIBLE);
        // Keeps the video surface behind the window so the overlay views draw over it.
        videoView.setZOrderOnTop(false);
        videoView.start();
        savedPosition = videoView.getCurrentPosition();
        videoSeekBar.setProgress(videoView.getCurrentPosition());
        // Starts the 100 ms progress loop; ProgressUpdater removes its own pending post first, so
        // calling this again does not double it.
        progressHandler.postDelayed(progressUpdater, 100);

        // Shows the controls for the new item and schedules them to hide after 3 seconds.
        controlsLayout.setVisibility(View.VISIBLE);
        uiHandler.postDelayed(hideControlsTask, 3000);
    }

    /**
     * Shows a dialog with one radio button per track, or a toast when there are no names.
     */
    public void enlistAudioTracks(View view) {
        if (audioTrackNames != null && audioTrackNames.size() != 0) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.audiotracks_dialog);
            // Calling onPause directly saves the position and pauses; the dismiss listener calls
            // onResume, which seeks back and shows the play button unless
            // VideoListActivity.returnState is 1.
            onPause();
            RadioGroup radioGroup = dialog.findViewById(R.id.radio_group);
            // Buttons are added in list order, so a button's child index in the group maps back to
            // the same index in audioTrackIds.
            for (int i = 0; i < audioTrackNames.size(); i++) {
                RadioButton radioButton = new RadioButton(this);
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 10, 0, 0);
                radioButton.setLayoutParams(params);
                radioButton.setText(audioTrackNames.get(i));
                radioButton.setTextColor(getResources().getColor(R.color.menutop_button));
                // The Integer from the list is unboxed, so this compares values, not references.
                radioButton.setButtonDrawable(audioTrackIds.get(i) == selectedAudioTrack ?
                        R.drawable.ic_radio_button_checked : R.drawable.ic_radio_button_unchecked);
                // The current track is checked before the change listener is attached, so this
                // initial check selects nothing.
                radioButton.setChecked(audioTrackIds.get(i) == selectedAudioTrack);
                radioGroup.addView(radioButton);
            }
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    RadioButton radioButton = group.findViewById(checkedId);
                    // The change listener fires only on a new choice; tapping the already checked
                    // track leaves the dialog open.
                    selectedAudioTrack = audioTrackIds.get(group.indexOfChild(radioButton));
                    radioButton.setButtonDrawable(R.drawable.ic_radio_button_checked);
                    mediaPlayer.selectTrack(selectedAudioTrack);
                    dialog.dismiss();
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    onResume();
                }
            });
            dialog.show();
            return;
        }
        Toast.makeText(this, "No Audio track found", Toast.LENGTH_SHORT).show();
    }

    @SuppressLint({"NewApi", "WrongConstant"})
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Reacts only to request code 100 with RESULT_OK; any other result is ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, intent);
            if (mediaProjection != null) {
                screenshotDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/X Player Screenshots/";
                File filesPath = new File(screenshotDirectory);
                // If the directory cannot be created, the method returns before the virtual
                // display or the worker post.
                if (!filesPath.exists() && !filesPath.mkdirs()) {
                    Log.e(TAG, "failed to create file storage directory.");
                    return;
                }
                // The virtual display takes the screen density so its rendering matches the real
                // display.
                int densityDpi = getResources().getDisplayMetrics().densityDpi;
                Display display = getWindowManager().getDefaultDisplay();
                Point point = new Point();
                display.getSize(point);
                this.displayWidth = point.x;
                this.displayHeight = point.y;
                // One image at most: the listener must close each image before the next one can be
                // acquired.
                imageReader = ImageReader.newInstance(displayWidth, displayHeight, PixelFormat.RGBA_8888, 1);
                // Mirrors the screen into the ImageReader surface; display callbacks go to
                // workerHandler.
                mediaProjection.createVirtualDisplay("screencap", displayWidth, displayHeight, densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC | DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY, imageReader.getSurface(), null, workerHandler);
                // Image callbacks run on the worker thread too, which is why the listener reaches
                // back through postWorkerTask.
                imageReader.setOnImageAvailableListener(new ScreenshotListener(), workerHandler);
            } else
                Log.e("finish", "finish");
            // Posted whether or not a projection was obtained, and after setup when there is one.
            postWorkerTask();
        }

    }

    public final void postWorkerTask() {
        // Each call queues a new ProjectionStopRunnable on the worker thread; the screenshot
        // listener makes several such calls per image.
        workerHandler.post(new ProjectionStopRunnable());
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Stops playback only if something plays; the null check covers a back press before the
        // view exists.
        if (videoView != null && videoView.isPlaying()) {
            videoView.stopPlayback();
        }
        finish();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // wasPaused and savedPosition are what onResume uses to restore the frame.
        wasPaused = 1;
        savedPosition = videoView.getCurrentPosition();
        // Both branches hide the controls; only the paused branch also shows the big play button.
        if (videoView.isPlaying()) {
            musicControls.setVisibility(View.GONE);
            videoView.pause();
        } else {
            musicControls.setVisibility(View.GONE);
            playPauseButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // A returnState of 1 is consumed once by setting it to 2 and skips the restore for this
        // resume.
        if (VideoListActivity.returnState == 1)
            VideoListActivity.returnState = 2;
        else if (wasPaused == 1) {
            // Seeks back and shows the preview frame at the saved position, leaving the video
            // paused with play buttons shown.
            videoView.seekTo(savedPosition);
            showSeekFrame(savedPosition);
            pauseButton.setVisibility(View.INVISIBLE);
            playPauseButton.setVisibility(View.VISIBLE);
            musicControls.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The progress loop reposts itself; it ends with the player.
        progressHandler.removeCallbacks(progressUpdater);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Hides the brightness and volume bars after a touch ends and passes the event to the gesture detector.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent me) {
        // Resetting the bases makes the next swipe start from the current brightness and volume;
        // each ACTION_UP schedules four new hide runnables for 3 seconds later.
        if (me.getAction() == MotionEvent.ACTION_UP) {
            baseVolume = -1;
            baseBrightness = -1;
            volumeSeekBar.postDelayed(new HideVolumeBarRunnable(this), 3000);
            volumeText.postDelayed(new HideVolumeTextTask(1, this), 3000);
            brightnessSeekBar.postDelayed(new HideBrightnessBarRunnable(this), 3000);
            brightnessText.postDelayed(new HideBrightnessTextRunnable(this), 3000);
        }

        // Returns true for every event so the activity keeps the whole gesture stream.
        gestureDetector.onTouchEvent(me);
        return true;
    }

    public boolean seekAllowed = true;
    public TextView screenSizesText;

    public final void showSeekFrame(int time) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // The preview image moves to the horizontal center of the seek bar thumb.
        int middleSpot = videoSeekBar.getThumb().getBounds().centerX();
        this.seekPreviewImage.setX((float) middleSpot);
        // The path may be a content:// link (an external video), which only the Uri form opens.
        retriever.setDataSource(this, Uri.parse(currentItem.path));
        // getFrameAtTime takes microseconds, so ms are multiplied by 1000: 5000 ms becomes
        // 5,000,000 µs.
        Bitmap bitmap = retriever.getFrameAtTime((long) (time * 1000));
        try {
            // The retriever is released before the bitmap is shown; the bitmap outlives it.
            retriever.release();
        } catch (IOException ignored) {
        }
        seekPreviewImage.setImageBitmap(bitmap);
    }

    public final class HideControlsTask implements Runnable {

        @Override
        public void run() {
            // Hides the overlay and switches the window to fullscreen by swapping the two window
            // flags.
            controlsVisible = false;
            musicControls.setVisibility(View.GONE);
            headerView.setVisibility(View.GONE);
            seekPreviewImage.setVisibility(View.GONE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Removes any still pending post of this task so a delayed copy does not fire again
            // after an earlier run.
            uiHandler.removeCallbacks(hideControlsTask);
        }
    }

    public final class ScrollStopTask implements Runnable {

        @Override
        public void run() {
            // Reposts itself each second until 1000 ms have passed since the last seek; for
            // example, a seek at t=600 followed by a run at t=1400 waits until a run at or after
            // t=1600.
            if (System.currentTimeMillis() < lastScrollTime + 1000L) {
                videoView.postDelayed(scrollStopTask, 1000);
            } else {
                Log.e("Scroll", "Stopped");
                // Undoes the mute that onScroll applies while seeking.
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                scrollPositionText.setVisibility(View.GONE);
                if (videoView.isPlaying()) {

                    // The controls are hidden only while playing; a paused video keeps them shown.
                    musicControls.setVisibility(View.GONE);
                }
                videoView.removeCallbacks(scrollStopTask);
            }
        }
    }

    // kind == 1 changes the window brightness, any other value the music volume.
    public final void adjustBrightnessOrVolume(final int kind, final float swipeFraction) {
        float finalVolume;
        // Doubled, so a swipe over half the screen height spans the full range. Upward swipes give
        // a positive fraction and raise the value.
        float percentageDiff = swipeFraction * ((float) 2);
        if (kind == 1) {
            if (baseBrightness == -1.0f) {
                // The window value is -1 when it follows the system setting, so a first swipe then
                // starts from the 0.01 floor.
                baseBrightness = hostActivity.getWindow().getAttributes().screenBrightness;
                if (baseBrightness <= 0.01f)
                    baseBrightness = 0.01f;
            }
            brightnessSeekBar.setVisibility(View.VISIBLE);
            brightnessText.setVisibility(View.VISIBLE);
            WindowManager.LayoutParams lp = hostActivity.getWindow().getAttributes();
            // Example: base 0.25 and a swipe of 0.125 of the height give 0.25 + 0.25 = 0.5, which
            // is inside the 0.01 to 1.0 clamp.
            finalVolume = baseBrightness + percentageDiff;
            lp.screenBrightness = finalVolume;
            if (finalVolume >= 1.0f) {
                lp.screenBrightness = 1.0f;
            } else if (finalVolume <= 0.01f) {
                lp.screenBrightness = 0.01f;
            }
            hostActivity.getWindow().setAttributes(lp);
            // Converted to a whole percent: 0.5 gives progress 50 and the text "50.0", since a
            // float is printed.
            finalVolume = (float) ((int) (100.0f * lp.screenBrightness));

            brightnessSeekBar.setProgress((int) finalVolume);
            brightnessText.setText(String.valueOf(finalVolume));

            return;
        }
        volumeSeekBar.setVisibility(View.VISIBLE);
        volumeText.setVisibility(View.VISIBLE);
        if (baseVolume == -1) {
            baseVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (baseVolume < 0.01f) {
                baseVolume = 0;
            }
        }
        // The change is truncated to whole steps: with maxVolume 15 and fraction 0.1, 15 × 0.2 =
        // 3, so a base of 5 becomes 8, then clamped to 0 through maxVolume.
        finalVolume = (float) (baseVolume + ((int) (((float) maxVolume) * percentageDiff)));
        if (finalVolume > ((float) maxVolume)) {
            finalVolume = (float) maxVolume;
        }
        if (finalVolume < 0.01f) finalVolume = 0.0f;

        // Only the bar's progress is set here; setProgress notifies the VolumeSeekBarListener from
        // onCreate with fromUser false.
        volumeSeekBar.setProgress((int) finalVolume);

    }

    public final class ProgressUpdater implements Runnable {
        @SuppressLint("NewApi")
        @Override
        public void run() {
            // Dropping any pending copy first keeps only one loop alive even if it was started
            // twice.
            progressHandler.removeCallbacks(progressUpdater);
            // Until the player reports a position above 0, the seek bar keeps the item's duration
            // and nothing is saved.
            if (videoView.getCurrentPosition() > 0) {
                videoSeekBar.setMax(videoView.getDuration());
                videoSeekBar.setProgress(videoView.getCurrentPosition());
                currentItem.resumePosition = videoView.getCurrentPosition();
                // commit() writes synchronously on the main thread on every 100 ms tick;
                // startPlayback reads this key back.
                PreferenceManager.getDefaultSharedPreferences(VideoViewActivity.this).edit().putInt(currentItem.path, currentItem.resumePosition).commit();
            }
            currentPositionText.setText(ItemViewHelper.formatTime(videoView.getCurrentPosition()));
            scrollPositionText.setText(currentPositionText.getText());
            // Reposts itself until onDestroy removes it.
            progressHandler.postDelayed(this, 100);
        }
    }

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @SuppressLint("NewApi")
        @Override
        public boolean onDoubleTap(MotionEvent motionEvent) {
            // Posts the hide task only when paused and the controls are already hidden; that run
            // still applies the fullscreen flags.
            if (!videoView.isPlaying() && !controlsVisible) {
                uiHandler.post(hideControlsTask);
            }
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            // A pending hide is cancelled first, so each tap starts a fresh timer.
            uiHandler.removeCallbacks(hideControlsTask);
            if (!lockedMode) {
                if (controlsVisible) {
                    uiHandler.post(hideControlsTask);
                } else {
                    controlsVisible = true;
                    musicControls.setVisibility(View.VISIBLE);
                    headerView.setVisibility(View.VISIBLE);
                    // Taps keep the controls up for 5 seconds, longer than the 3 seconds after
                    // playback starts.
                    uiHandler.postDelayed(hideControlsTask, 5000);
                }
            }
            return super.onSingleTapConfirmed(motionEvent);
        }


        // Horizontal swipes seek; vertical swipes change brightness (left half) or volume (right half).
        @Override
        public boolean onScroll(MotionEvent motionEvent1, MotionEvent motionEvent2, float dx, float dy) {
            // Deltas run from the gesture's down point to the current point, so they grow over the
            // drag; the per-event dx and dy are not used.
            float deltaX = motionEvent1.getRawX() - motionEvent2.getRawX();
            float deltaY = motionEvent1.getRawY() - motionEvent2.getRawY();
            Long now = Long.valueOf(System.currentTimeMillis());
            maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            if (Math.abs(deltaX) > Math.abs(deltaY)) {
                // A seek needs more than 20 px of sideways travel and a full second since the last
                // vertical swipe.
                if (Math.abs(deltaX) > 20.0f && now >= lastGestureTime + 1000L) {
                    lastScrollTime = now;
                    // A negative delta means the finger moved right, which seeks forward.
                    boolean forward = deltaX < 0.0f;
                    if ((forward && videoView.canSeekForward() || !forward && videoView.canSeekBackward())
                            && seekAllowed) {
                        if (musicControls.getVisibility() == View.GONE) {
                            musicControls.setVisibility(View.VISIBLE);
                        }
                        // Audio is muted while seeking; the ScrollStopTask posted just below
                        // unmutes one second after the last seek step.
                        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                        videoView.removeCallbacks(scrollStopTask);
                        if (scrollPositionText.getVisibility() == View.GONE) {
                            scrollPositionText.setVisibility(View.VISIBLE);
                        }
                        videoView.postDelayed(scrollStopTask, 1000);
                        int position;
                        if (forward) {
                            Log.i("ViewGestureListener", "Forwarding");
                            // Each scroll event steps 700 ms from the current position, so a long
                            // drag seeks many steps.
                            position = videoView.getCurrentPosition() + 700;
                        } else {
                            Log.i("ViewGestureListener", "Rewinding");
                            position = videoView.getCurrentPosition() - 700;
                        }
                        videoView.seekTo(position);
                    }
                }
            } else if (Math.abs(deltaY) > 60.0f && now >= lastScrollTime + 1000L) {
                DisplayMetrics widthMetrics = new DisplayMetrics();
                ((WindowManager) selfRef.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(widthMetrics);
                // The down point decides: left half changes brightness, right half changes volume,
                // and x exactly at the middle does neither.
                if ((double) motionEvent1.getX() < ((double) widthMetrics.widthPixels) * 0.5d) {
                    lastGestureTime = now;
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    ((WindowManager) selfRef.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
                    // The travel is passed as a fraction of the display height: 480 px on a 1920
                    // px display gives 0.25.
                    adjustBrightnessOrVolume(1, deltaY / ((float) displayMetrics.heightPixels));
                } else {
                    DisplayMetrics secondWidthMetrics = new DisplayMetrics();
                    ((WindowManager) selfRef.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(secondWidthMetrics);
                    if ((double) motionEvent1.getX() > ((double) secondWidthMetrics.widthPixels) * 0.5d) {
                        lastGestureTime = now;
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        ((WindowManager) selfRef.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
                        adjustBrightnessOrVolume(2, deltaY / ((float) displayMetrics.heightPixels));
                    }
                }
            }
            return true;
        }

    }

    @SuppressLint("NonConstantResourceId")
    public void showPopupMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenuInflater().inflate(R.menu.video_setting_menu, popupMenu.getMenu());
        // Menu item clicks go to VideoViewMenuListener.
        popupMenu.setOnMenuItemClickListener(new VideoViewMenuListener(this));
        popupMenu.show();
    }

    /**
     * Runs on the worker thread for each image the virtual display sends to the ImageReader.
     */
    public final class ScreenshotListener implements ImageReader.OnImageAvailableListener {

        @Override
        public void onImageAvailable(ImageReader reader) {
            postWorkerTask();
            Image image = null;
            FileOutputStream fos = null;
            Bitmap bitmap = null;
            MediaPlayer playerForSound = null;
            try {
                if (captureNotified) {
                    Toast.makeText(getApplicationContext(), getString(R.string.capture), Toast.LENGTH_LONG).show();
                    postWorkerTask();
                }
                // The shutter sound plays on every callback, even when no image is acquired.
                playerForSound = MediaPlayer.create(VideoViewActivity.this, R.raw.camera_sound);
                playerForSound.start();
                image = imageReader.acquireLatestImage();
                if (image != null) {
                    captureNotified = true;
                    postWorkerTask();
                    Image.Plane[] planes = image.getPlanes();
                    ByteBuffer buffer = planes[0].getBuffer();
                    int pixelStride = planes[0].getPixelStride();
                    int rowStride = planes[0].getRowStride();
                    // Row padding is added as extra pixels so copyPixelsFromBuffer matches
                    // rowStride: width 1080, pixelStride 4 and rowStride 4352 leave 32 bytes,
                    // which gives a bitmap 1088 wide.
                    bitmap = Bitmap.createBitmap(displayWidth + ((rowStride - (pixelStride * displayWidth)) / pixelStride), displayHeight, Bitmap.Config.ARGB_8888);
                    bitmap.copyPixelsFromBuffer(buffer);
                    String currentDate = fileNameFormat.format(new Date());
                    // Each file's path is the directory plus the timestamp name from
                    // fileNameFormat.
                    fos = new FileOutputStream(screenshotDirectory + currentDate);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    scanMediaFile(VideoViewActivity.this, screenshotDirectory + currentDate); // updates the image to Gallery, so it can be shown
                    postWorkerTask();
                    playerForSound.stop();
                    playerForSound.release();
                    capturedCount++;
                    Log.e(TAG, "captured image: " + capturedCount);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                Toast.makeText(getApplicationContext(), "Can't save the screenshot", Toast.LENGTH_SHORT).show();
                if (playerForSound != null) {
                    playerForSound.release();
                }
            } finally {
                // Cleanup runs on every path; closing the image lets the single-image reader
                // deliver the next frame.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (bitmap != null) {
                    bitmap.recycle();
                }
                if (image != null) {
                    image.close();
                }
            }
        }
    }

    public static void scanMediaFile(VideoViewActivity videoViewActivity, String str) {
        Log.i("update image to gallery", "updateMedia: " + str);
        // With null MIME types the scanner infers the type from the file extension; no completion
        // callback is used.
        MediaScannerConnection.scanFile(videoViewActivity.getApplicationContext(), new String[]{str}, null, null);
    }

}
