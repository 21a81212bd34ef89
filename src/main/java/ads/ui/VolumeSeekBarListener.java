/*
 * Volume seek bar listener that sets the music stream volume to the bar's progress and shows it as
 * a percentage of activity.maxVolume.
 */
package ads.ui;

import android.media.AudioManager;
import android.widget.SeekBar;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoViewActivity;

public final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoViewActivity activity;

    public VolumeSeekBarListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // progress is used directly as the STREAM_MUSIC volume index; flags 0 shows no system
        // volume UI.
        activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
        // Integer percentage: progress 7 with maxVolume 15 gives 700 / 15 = 46, and progress 0
        // skips the division and shows 0.
        int percent = progress > 0 ? (progress * 100) / activity.maxVolume : progress;
        activity.volumeText.setText(String.valueOf(percent));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
