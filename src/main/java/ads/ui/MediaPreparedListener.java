/*
 * Runs when the MediaPlayer is ready. It picks the screen orientation from the video's shape,
 * stores the player on the activity and rebuilds the activity's audio track lists. audioTrackIds
 * holds indices into getTrackInfo(), and audioTrackNames holds the label for each at the same list
 * position, so the two lists stay parallel. selectedAudioTrack ends as the first audio track's
 * index, or -1 when there is none.
 */
package ads.ui;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoViewActivity;

import java.util.ArrayList;
import java.util.Locale;

import text.TextFormatter;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoViewActivity activity;
    public MediaPreparedListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Only a width strictly greater than the height counts as landscape: 1920x1080 goes
        // landscape, while a square 1080x1080 goes portrait.
        if (mp.getVideoWidth() > mp.getVideoHeight()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        activity.mediaPlayer = mp;
        activity.videoView.setBackgroundColor(Color.TRANSPARENT);
        activity.audioTrackNames = new ArrayList<>();
        activity.audioTrackIds = new ArrayList<>();
        // Reset before the scan so that a value set earlier is not kept when this media has no
        // audio track.
        activity.selectedAudioTrack = -1;
        activity.findViewById(R.id.ic_audio_tracks).setVisibility(View.VISIBLE);
        MediaPlayer.TrackInfo[] trackInfo = mp.getTrackInfo();
        for (int i = 0; i < trackInfo.length; i++) {
            MediaPlayer.TrackInfo info = trackInfo[i];
            if (info.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                String lang = info.getLanguage();
                // "und" is the undetermined-language code; it and an empty tag fall back to a
                // numbered label.
                if (!lang.equals("und") && !lang.isEmpty()) {
                    Locale locale = new Locale(lang);
                    // The language is named in its own language, e.g. "fr" gives "français".
                    String langName = locale.getDisplayLanguage(locale);
                    activity.audioTrackNames.add(langName);
                    activity.audioTrackIds.add(i);
                    Log.d("AudioTrack", i + " : " + langName);
                } else {
                    String label = TextFormatter.format("Audio track #", i);
                    activity.audioTrackNames.add(label);
                    activity.audioTrackIds.add(i);
                    Log.d("AudioTrack", i + " : " + label);
                }
            }
        }
        if (!activity.audioTrackIds.isEmpty()) {
            // Example: tracks [video, audio "en", audio "und"] give ids [1, 2] and
            // selectedAudioTrack 1.
            activity.selectedAudioTrack = activity.audioTrackIds.get(0);
        }
    }
}
