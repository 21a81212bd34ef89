package app.trimmer;

import java.util.Locale;

/**
 * Second counts as text: "mm:ss" or "h:mm:ss" for display, "HH:MM:SS" for ffmpeg.
 */
public final class TimeFormat {
    private TimeFormat() {
    }

    /**
     * 75 gives "01:15" and 3675 gives "1:01:15"; hours are not zero-padded.
     */
    public static CharSequence toDisplayTime(long sec) {
        long h = sec / 3600, m = sec / 60 % 60, s = sec % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s);
    }

    // e.g. 75 gives "00:01:15"
    public static String toCommandTime(long sec) {
        // Hours grow past two digits: 360000 gives "100:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", sec / 3600, sec / 60 % 60, sec % 60);
    }
}
