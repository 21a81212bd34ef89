/*
 * Runs a draggable overlay window that plays one video at a time, reading the video list and
 * position from VideoViewActivity's static fields. createFloatingView runs from onCreate and again
 * on each completion. It inflates the layout, adds it to the window manager, picks the video from
 * VideoViewActivity.videoUri or from playlist at itemPosition, then starts playback and wires
 * every listener. The overlay view, window manager and pendingFlag are static, so nested listeners
 * and onDestroy all work on the same objects. progressUpdater reposts itself every 100 ms to
 * refresh the seek bar and labels; a single tap toggles the controls, and hideControlsTask hides
 * them five seconds later. The close, open-full-player and end-of-list paths remove the view and
 * stop the service.
 */
package com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.services;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoViewActivity;

import java.io.IOException;

import model.VideoItem;

public class FloatingViewService extends Service {
    /**
     * Set to 55 when the full player is opened from the overlay, whose click handler has already
     * removed the view. onDestroy then only bumps it to 56, so that same view is not removed
     * again. A later destroy with a non-null view at 56 removes it normally.
     */
    public static int pendingFlag;
    /**
     * The close and end-of-list paths set this to null; onDestroy and the completion listener
     * remove the view only when it is non-null.
     */
    public static View floatingView;

    public static WindowManager windowManager;
    public VideoView videoView;

    /**
     * Built once in the constructor; every touch on the root container is passed to it so single
     * taps reach TapGestureListener.
     */
    public final GestureDetector gestureDetector;

    public SeekBar seekBar;
    /**
     * Window type picked by API level: the application overlay type from API 26, the phone type
     * below.
     */
    public int layoutType;
    public ImageView playPauseButton;
    public VideoItem currentVideo;
    public TextView totalTimeText, currentTimeText;
    public View musicControls;
    public int startFromBeginning;

    public FloatingViewService() {
        TapGestureListener tapGestureListener = new TapGestureListener();
        gestureDetector = new GestureDetector(tapGestureListener);
    }

    @Override
    @SuppressLint("InflateParams")
    public void onCreate() {
        // Each service instance builds the overlay once here; later videos rebuild it from the
        // completion listener.
        createFloatingView();
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // E.g. flag 55 with a view: the flag becomes 56 and nothing is removed; any other value
        // with a view removes it.
        if (FloatingViewService.pendingFlag == 55 && FloatingViewService.floatingView != null) {
            FloatingViewService.pendingFlag++;
        } else if (FloatingViewService.floatingView != null) {
            FloatingViewService.windowManager.removeView(FloatingViewService.floatingView);
        }
    }

    public final void createFloatingView() {
        // Basic setup
        this.currentVideo = new VideoItem();
        this.layoutType = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;

        // Inflate the layout
        FloatingViewService.floatingView = LayoutInflater.from(this).inflate(R.layout.layout_floating_widget, null);

        // Set layout parameters
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                this.layoutType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                PixelFormat.TRANSLUCENT);
        // Anchored at the top with x and y at zero; dragging edits this same params object and the
        // window is re-laid out from it.
        params.gravity = Gravity.TOP;
        params.x = 0;
        params.y = 0;

        FloatingViewService.windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        FloatingViewService.windowManager.addView(FloatingViewService.floatingView, params);

        // Find views by id
        View expandedContainer = FloatingViewService.floatingView.findViewById(R.id.expanded_container);
        this.playPauseButton = FloatingViewService.floatingView.findViewById(R.id.play_pause_btn);
        this.totalTimeText = FloatingViewService.floatingView.findViewById(R.id.total_time);
        this.currentTimeText = FloatingViewService.floatingView.findViewById(R.id.current_position);
        this.musicControls = FloatingViewService.floatingView.findViewById(R.id.music_controls);
        this.seekBar = FloatingViewService.floatingView.findViewById(R.id.video_seekbar);
        this.videoView = FloatingViewService.floatingView.findViewById(R.id.pop_up_video);

        // Take the video from the shared uri or from the playlist
        if (VideoViewActivity.videoUri != null) {
            final MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(this.getApplicationContext(), VideoViewActivity.videoUri);
            // A video without duration metadata gets 0.
            String durationText = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            int duration = durationText == null ? 0 : Integer.parseInt(durationText);
            // A release failure is ignored, since the duration has already been read.
            try {
                mmr.release();
            } catch (IOException ignored) {
            }
            // A shared uri gives a new item built from its duration, uri string and display name.
            this.currentVideo = new VideoItem(duration, VideoViewActivity.videoUri.toString(),
                    getFileName(VideoViewActivity.videoUri));
        } else {
            // itemPosition must be a valid index into playlist here, or get throws.
            this.currentVideo = VideoViewActivity.playlist.get(VideoViewActivity.itemPosition);
        }

        // Set button listeners
        ImageView openFullVideo = FloatingViewService.floatingView.findViewById(R.id.open_full_video);
        openFullVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set first so the onDestroy that follows stopSelf does not remove the view a
                // second time.
                FloatingViewService.pendingFlag = 55;

                if (VideoViewActivity.videoUri == null) {
                    // The playlist, index and current playback position go along as extras so the
                    // full player can continue. A new-task flag is needed because a service has no
                    // activity task to start into.
                    Intent startPlayer = new Intent(FloatingViewService.this, VideoViewActivity.class);
                    startPlayer.putExtra("ITEM_POSITION", VideoViewActivity.itemPosition);
                    startPlayer.putExtra("FOLDER_ITEMS", VideoViewActivity.playlist);
                    startPlayer.putExtra("START_FROM", videoView.getCurrentPosition());
                    startPlayer.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    FloatingViewService.this.startActivity(startPlayer);

                    FloatingViewService.windowManager.removeView(FloatingViewService.floatingView);
                    FloatingViewService.this.stopSelf();
                } else {
                    // With a shared uri no extras are sent; the item is rebuilt the same way as at
                    // creation.
                    FloatingViewService.windowManager.removeView(FloatingViewService.floatingView);
                    FloatingViewService.this.stopSelf();
                    Intent startPlayer = new Intent(FloatingViewService.this, VideoViewActivity.class);
                    startPlayer.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    FloatingViewService.this.startActivity(startPlayer);
                    final MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    mmr.setDataSource(FloatingViewService.this.getApplicationContext(), VideoViewActivity.videoUri);
                    String durationText = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    int duration = durationText == null ? 0 : Integer.parseInt(durationText);
                    try {
                        mmr.release();
                    } catch (IOException ignored) {
                    }
                    FloatingViewService.this.currentVideo = new VideoItem(duration, VideoViewActivity.videoUri.toString(),
                            getFileName(VideoViewActivity.videoUri));
                }
            }
        });

        // Set video source and play immediately
        this.videoView.setVideoPath(this.currentVideo.path);
        // Playback starts first, then the branch below seeks to the start position.
        this.videoView.start();

        // startFromBeginning is set to 1 only by the completion listener; the first video resumes
        // from VideoViewActivity.seekBarProgress.
        if (startFromBeginning == 1) {
            videoView.seekTo(0);
        } else {
            videoView.seekTo(VideoViewActivity.seekBarProgress);
        }

        // Starts the refresh loop; each run removes its own pending copies from videoView before
        // reposting, so at most one is queued there.
        videoView.postDelayed(progressUpdater, 100);
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon shows what the next tap will do: play while paused, pause while
                // playing.
                if (FloatingViewService.this.videoView.isPlaying()) {
                    FloatingViewService.this.videoView.pause();
                    playPauseButton.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.ic_action_play));
                } else {
                    FloatingViewService.this.videoView.start();
                    playPauseButton.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.ic_action_pause));
                }
            }
        });
        videoView.setOnCompletionListener(new PlaybackCompletionListener());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek. progressUpdater's own setProgress calls report fromUser
                // false, so they never seek the video back.
                if (videoView != null && fromUser) {
                    videoView.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        videoView.setKeepScreenOn(true);
        // Close button listener
        ImageView closeButton = FloatingViewService.floatingView.findViewById(R.id.close_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // floatingView is cleared here, so the onDestroy that follows stopSelf finds it
                // null and does not remove the view again.
                FloatingViewService.this.stopSelf();
                FloatingViewService.windowManager.removeView(FloatingViewService.floatingView);
                FloatingViewService.floatingView = null;
            }
        });

        // Handle touch events on the floating view
        FloatingViewService.floatingView.findViewById(R.id.root_container).setOnTouchListener(new View.OnTouchListener() {
            // Window position and raw screen coordinates are saved at ACTION_DOWN; moves are
            // applied as offsets from them.
            int startParamX, startParamY;
            float touchStartRawX;
            float touchStartRawY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Let the gesture detector see single taps
                gestureDetector.onTouchEvent(event);

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startParamX = params.x;
                        startParamY = params.y;
                        touchStartRawX = event.getRawX();
                        touchStartRawY = event.getRawY();

                        // Consuming the down event is what lets this listener receive the later
                        // move and up events.
                        return true;
                    case MotionEvent.ACTION_UP:
                        // A release with xDiff 3 and yDiff 4 counts as a tap and shows the
                        // expanded container if it is hidden.
                        int xDiff = (int) (event.getRawX() - touchStartRawX);
                        int yDiff = (int) (event.getRawY() - touchStartRawY);
                        if (xDiff < 10 && yDiff < 10) {
                            if (isViewCollapsed()) {
                                expandedContainer.setVisibility(View.VISIBLE);
                            }
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // E.g. down at raw 100,200 with params 0,0, then a move to 150,260 puts
                        // the window at 50,60.
                        params.x = startParamX + (int) (event.getRawX() - touchStartRawX);
                        params.y = startParamY + (int) (event.getRawY() - touchStartRawY);
                        windowManager.updateViewLayout(floatingView, params);
                        return true;
                }
                // Other actions, such as cancel, are not consumed.
                return false;
            }

            private boolean isViewCollapsed() {
                // The view counts as collapsed while the expanded container is not shown, so a
                // tap expands it.
                return expandedContainer.getVisibility() != View.VISIBLE;
            }
        });
    }

    /**
     * Queries the content resolver for the uri and reads DISPLAY_NAME from the first row; it
     * expects that row and column to exist, and it closes the cursor before returning.
     */
    public final String getFileName(Uri contentUri) {
        String result = null;
        ContentResolver cr = this.getApplicationContext().getContentResolver();
        Cursor metaCursor = cr.query(contentUri, null, null, null, null);
        int nameIndex = metaCursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
        metaCursor.moveToFirst();
        result = metaCursor.getString(nameIndex);
        metaCursor.close();
        return result;
    }

    /**
     * Hides the play button and the controls together, only while the controls are visible; any
     * exception is printed and swallowed.
     */
    public final Runnable hideControlsTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (FloatingViewService.this.musicControls.getVisibility() == View.VISIBLE) {
                    FloatingViewService.this.playPauseButton.setVisibility(View.GONE);
                    FloatingViewService.this.musicControls.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public final Runnable progressUpdater = new Runnable() {
        @Override
        @SuppressLint("DefaultLocale")
        public void run() {
            try {
                FloatingViewService.this.videoView.removeCallbacks(FloatingViewService.this.progressUpdater);
                double position = (double) FloatingViewService.this.videoView.getCurrentPosition();
                // Before playback reports a position above zero, the bar's max and progress are
                // left as they were.
                if (position > 0.0d) {
                    FloatingViewService.this.seekBar.setMax(FloatingViewService.this.videoView.getDuration());
                    FloatingViewService.this.seekBar.setProgress((int) position);
                }
                // E.g. 3,725,000 ms gives 1 h, a remainder of 125,000, 2 min and 5 s, so
                // "01:02:05"; 125,000 ms alone gives "02:05".
                int hours = (int) (position / 3600000.0d);
                double remainder = position % 3600000.0d;
                int minutes = (int) (remainder / 60000.0d);
                int seconds = (int) ((remainder % 60000.0d) / 1000.0d);
                String timeText = hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds);
                FloatingViewService.this.currentTimeText.setText(timeText);
                // The first label gets the current position, the second the duration.
                FloatingViewService.this.totalTimeText.setText(utils.ItemViewHelper.formatTime(FloatingViewService.this.videoView.getDuration()));
                // The repost sits inside the try, so an exception earlier in the run ends the loop
                // until createFloatingView starts it again.
                FloatingViewService.this.videoView.postDelayed(this, 100);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        @TargetApi(11)
        public boolean onSingleTapConfirmed(MotionEvent event) {
            // The pending auto-hide is removed first, so the five-second timer restarts from this
            // tap.
            FloatingViewService.this.musicControls.removeCallbacks(FloatingViewService.this.hideControlsTask);
            if (FloatingViewService.this.musicControls.getVisibility() == View.GONE) {
                FloatingViewService.this.musicControls.setVisibility(View.VISIBLE);
                FloatingViewService.this.playPauseButton.setVisibility(View.VISIBLE);
            } else {
                FloatingViewService.this.musicControls.setVisibility(View.GONE);
                FloatingViewService.this.playPauseButton.setVisibility(View.GONE);
            }
            FloatingViewService.this.musicControls.postDelayed(FloatingViewService.this.hideControlsTask, 5000);
            return super.onSingleTapConfirmed(event);
        }
    }

    public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // E.g. with 5 items, positions 0 to 3 move on to the next video; position 4 is the
            // last and ends the list.
            if (VideoViewActivity.itemPosition <= VideoViewActivity.playlist.size() - 2) {
                if (FloatingViewService.floatingView != null) {
                    // The old view is removed before createFloatingView adds a new one with fresh
                    // params, so the window goes back to the top.
                    windowManager.removeView(FloatingViewService.floatingView);
                }
                VideoViewActivity.itemPosition += 1;
                // Set before the rebuild so the next video seeks to 0 instead of to
                // seekBarProgress.
                startFromBeginning = 1;
                createFloatingView();
                Toast.makeText(getApplicationContext(), "screen Song finished", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "sreen List finished", Toast.LENGTH_SHORT).show();
                // Here stopSelf comes before removeView; the view is then cleared, so onDestroy
                // does not remove it a second time.
                FloatingViewService.this.stopSelf();
                windowManager.removeView(floatingView);
                FloatingViewService.floatingView = null;
            }
        }
    }

}
