// Stand-in for kotlin.jvm.internal.Intrinsics (minified names as the code calls them); hands on to kotlin-stdlib.
package wa;

import kotlin.jvm.internal.Intrinsics;

public final class e {
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
