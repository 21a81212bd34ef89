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

    public static final boolean regionMatchesAt(int i, int i2, String str, String str2, boolean z) {
        // Compares i2 characters from the start of str with str2 starting at index i, and ignores
        // case only when z is true.
        return !z ? str.regionMatches(0, str2, i, i2) : str.regionMatches(z, 0, str2, i, i2);
    }
}
