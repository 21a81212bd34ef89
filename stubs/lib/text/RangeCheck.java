// Stand-in for kotlin.text's StringsKt split-limit check (minified name).
package text;

public class RangeCheck {
    public static void checkStart(int limit) {
        if (limit < 0) throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
    }
}
