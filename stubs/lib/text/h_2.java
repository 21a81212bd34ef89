// Stand-in for kotlin.text.StringsKt's split (minified package text).
package text;

import java.util.ArrayList;
import java.util.List;

public final class h_2 {
    private h_2() {
    }

    /** Splits at any of the delimiters, keeping empty pieces, like Kotlin's split. */
    public static List o(String s, String[] delimiters) {
        List<String> out = new ArrayList<>();
        int start = 0, i = 0;
        while (i <= s.length()) {
            String hit = null;
            for (String d : delimiters) {
                if (!d.isEmpty() && s.startsWith(d, i)) {
                    hit = d;
                    break;
                }
            }
            if (hit != null) {
                out.add(s.substring(start, i));
                i += hit.length();
                start = i;
            } else {
                i++;
            }
        }
        out.add(s.substring(start));
        return out;
    }
}
