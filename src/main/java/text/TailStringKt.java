/*
 * Returns a string's last four characters, or all of it when shorter, e.g. "ab" stays "ab".
 */
package text;

public class TailStringKt extends RangeCheck {
    public static final String takeLastFourChars(String str) {
        int length = str.length();
        int i = 4;
        if (4 > length) {
            i = length;
        }
        return str.substring(length - i);
    }
}
