package text;

public final class TextFormatter {

    // Example: ("Audio track #", 2) gives "Audio track #2".
    public static String format(String prefix, int n) {
        // This is plain concatenation: no space is added, and negatives keep their minus sign.
        return prefix + n;
    }
}
