package trim;

import extras.TrimExtras;

/**
 * Trim settings passed to the trimmer as JSON. trimType is stored 1-based: 1 DEFAULT,
 * 2 FIXED_DURATION, 3 MIN_DURATION, 4 MIN_MAX_DURATION; 0 means none.
 */
public class TrimOptions {
    /**
     * Example: MIN_DURATION is stored as 3, which is index 2 in a zero-based list.
     */
    public int trimType;
    public TrimExtras extras;
    public long[] setting;
}
