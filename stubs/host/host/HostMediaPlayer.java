// Host stand-in for the decoder's track list (MediaPlayer.getTrackInfo) of real files, on top of Robolectric's MediaPlayer shadow.
package host;

import android.media.MediaFormat;
import android.media.MediaPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.List;

/**
 * Enabled with {@code @Config(shadows = HostMediaPlayer.class)}: the tracks of a file registered
 * with {@link HostMediaInfo}, one per stream (video, audio with its language), and the selected one.
 */
@Implements(MediaPlayer.class)
public class HostMediaPlayer extends ShadowMediaPlayer {
    public int selectedTrack = -1;

    @Implementation
    protected MediaPlayer.TrackInfo[] getTrackInfo() {
        List<String[]> streams = HostMediaInfo.tracks(getDataSource());
        MediaPlayer.TrackInfo[] tracks = new MediaPlayer.TrackInfo[streams.size()];
        for (int i = 0; i < tracks.length; i++) {
            String[] s = streams.get(i);
            int type = s[0].equals("video") ? MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO
                    : s[0].equals("audio") ? MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO
                    : MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_UNKNOWN;
            MediaFormat format = new MediaFormat();
            format.setString(MediaFormat.KEY_LANGUAGE, s[1]);
            tracks[i] = ReflectionHelpers.callConstructor(MediaPlayer.TrackInfo.class,
                    ClassParameter.from(int.class, type), ClassParameter.from(MediaFormat.class, format));
        }
        return tracks;
    }

    @Implementation
    protected void selectTrack(int index) {
        // Only records the index, unlike MediaPlayer, which switches playback to that track.
        selectedTrack = index;
    }
}
