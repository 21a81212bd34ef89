// Stand-in for kotlin.jvm.internal.Intrinsics (minified names as the code calls them).
package text;

import java.util.Objects;

public final class f_2 {
    private f_2() {
    }

    /** Null-safe equals, Kotlin's areEqual. */
    public static boolean g(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
