package text;

public class StringsKt extends CoreString {

    /**
     * Two nulls count as equal, and a null compared with a non-null value never does.
     */
    public static final boolean equalsIgnoreCaseNullable(String str, String str2) {
        if (str == null) {
            return str2 == null;
        }
        return str.equalsIgnoreCase(str2);
    }

    public static final boolean regionMatchesAt(int otherOffset, int length, String str, String other, boolean ignoreCase) {
        // Compares length characters from the start of str with other starting at otherOffset, and
        // ignores case only when ignoreCase is true.
        return !ignoreCase ? str.regionMatches(0, other, otherOffset, length) : str.regionMatches(ignoreCase, 0, other, otherOffset, length);
    }
}
