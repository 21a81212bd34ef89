/*
 * Formats play times and byte sizes for list rows, and marks a long-pressed row as pressed.
 */
package utils;

import android.app.Activity;
import android.view.View;
import java.util.Locale;

public class ItemViewHelper {

    // "mm:ss", or "hh:mm:ss" from one hour on; a negative value gives "00:00".
    public static String formatTime(int ms) {
        // Both branches of formatDuration build their text with String.format, so the cast to
        // String holds.
        return (String) formatDuration(ms);
    }

    public static CharSequence formatDuration(long ms) {
        if (ms < 0) {
            ms = 0;
        }
        // Example: 3723500 ms gives 3723 s, which is 1 h, 2 min and 3 s, so "01:02:03"; the
        // leftover 500 ms is dropped.
        long seconds = ms / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        seconds = seconds % 60;
        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds) : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    // Example: 12900000 bytes gives "12.3 MB".
    public static CharSequence formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes / 1024.0d;
        int unit = 0;
        // Stops at TB, so very large sizes stay in TB with a value of 1024 or more.
        while (value >= 1024.0d && unit < units.length - 1) {
            value /= 1024.0d;
            unit++;
        }
        // Locale.US keeps the decimal separator a dot whatever the device locale is.
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }

    // Marks the long-pressed row while its menu is open.
    public static void attachMenu(Activity activity, View row) {
        row.setPressed(true);
    }
}
