/*
 * Crops a video with ffmpeg using a rectangle the user places over its first frame. It reads the
 * input path (or content URI) and the output path from the intent, and sizes the CropRectView to
 * the video's pixel dimensions. Three buttons choose free, 1:1 or 16:9 aspect. Save turns the
 * view's rectangle into a crop filter and shows a ProcessingDialog. It then submits an
 * FfmpegSession to FFmpegKit's executor, and the session's callback is posted back to the main
 * looper so onCropDone can touch views.
 */
package com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.videoCropperResize;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R;

import java.io.File;

import kotlin.Unit;

import app.ads.nativeview.ProcessingDialog;
import w2.AsyncSessionTask;
import w2.FfmpegSession;

/**
 * Crops a video: the user places a rectangle over its first frame, and Save runs ffmpeg's crop
 * filter into VIDEO_CROP_OUTPUT_PATH.
 */
public class VideoCropActivity extends Activity {
    /**
     * Either a file path or a content: URI string; onCreate picks the retriever overload by
     * prefix, while ffmpeg gets the string unchanged.
     */
    public String inputPath;
    public String outputPath;
    public CropRectView cropView;
    public ProcessingDialog progressDialog;
    public FfmpegSession session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_crop);
        inputPath = getIntent().getStringExtra("VIDEO_CROP_INPUT_PATH");
        // A missing path extra falls back to the URI extra; if both are missing, the startsWith
        // call throws inside the try and only the log entry results.
        if (inputPath == null) {
            inputPath = getIntent().getStringExtra("VIDEO_CROP_URI");
        }
        outputPath = getIntent().getStringExtra("VIDEO_CROP_OUTPUT_PATH");
        ((TextView) findViewById(R.id.crop_title)).setText(getIntent().getStringExtra("VIDEO_CROP_File_NAME"));
        cropView = findViewById(R.id.crop_view);

        // The preview is the first frame; the rectangle is mapped to the video's own pixels.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // content: URIs need the Context overload so the retriever can open them through the
            // content resolver; anything else is treated as a plain path.
            if (inputPath.startsWith("content:")) {
                retriever.setDataSource(this, Uri.parse(inputPath));
            } else {
                retriever.setDataSource(inputPath);
            }
            // May return null, which the fallback below guards against.
            Bitmap frame = retriever.getFrameAtTime(0);
            String w = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String h = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            // Metadata dimensions win because getCropRect must be in video pixels, not bitmap
            // pixels; with neither metadata nor a frame, setVideo is never called.
            if (w != null && h != null) {
                cropView.setVideo(frame, Integer.parseInt(w), Integer.parseInt(h));
            } else if (frame != null) {
                cropView.setVideo(frame, frame.getWidth(), frame.getHeight());
            }
            retriever.release();
        } catch (Exception e) {
            Log.e("VideoCropActivity", "cannot read " + inputPath, e);
        }

        // 0:0 is the free-aspect value the view receives.
        findViewById(R.id.crop_free).setOnClickListener(v -> cropView.setAspect(0, 0));
        findViewById(R.id.crop_square).setOnClickListener(v -> cropView.setAspect(1, 1));
        findViewById(R.id.crop_wide).setOnClickListener(v -> cropView.setAspect(16, 9));
        findViewById(R.id.crop_save).setOnClickListener(v -> save());
    }

    public void save() {
        Rect rect = cropView.getCropRect();
        // ffmpeg's crop filter takes w:h:x:y, so a 640x360 rectangle at left 100, top 50 gives
        // crop=640:360:100:50; -y overwrites an existing output and -c:a copy leaves audio
        // untouched while video is re-encoded through the filter.
        String[] command = {"-y", "-i", inputPath, "-vf", "crop=" + rect.width() + ":" + rect.height() + ":" + rect.left + ":" + rect.top,
                "-c:a", "copy", outputPath};
        progressDialog = new ProcessingDialog(this, () -> {
            progressDialog.dismiss();
            // The dialog is dismissed here, so onCropDone checks isShowing before dismissing
            // again; a cancelled run is handled there through return code 255.
            FFmpegKitConfig.nativeFFmpegCancel(0L);
            return Unit.INSTANCE;
        });
        progressDialog.show();
        Handler main = new Handler(Looper.getMainLooper());
        // The session callback does not run on the main thread, and onCropDone shows Toasts and
        // may finish the activity, so it is posted to a main-looper Handler.
        session = new FfmpegSession(command, finished -> main.post(() -> onCropDone(finished)), null, null);
        session.future = FFmpegKitConfig.asyncExecutorService.submit(new AsyncSessionTask(session));
    }

    void onCropDone(FfmpegSession finished) {
        Log.d("VideoCropActivity", finished.getLogs());
        // The cancel lambda may already have dismissed the dialog.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // 0 means success, 255 is treated as a cancelled run, and every other code is shown as an
        // error.
        int rc = finished.returnCode.value;
        if (rc == 0) {
            Toast.makeText(this, "Saved: " + outputPath, Toast.LENGTH_LONG).show();
            // Tells the launching screen that a file was written before closing.
            setResult(RESULT_OK);
            finish();
        } else if (rc == 255) {
            // Removes the partial output, which is a broken video.
            new File(outputPath).delete();
            Toast.makeText(this, "Cropping cancelled", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Cropping failed (ffmpeg error " + rc + ")", Toast.LENGTH_LONG).show();
        }
    }
}
