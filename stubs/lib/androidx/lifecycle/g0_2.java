// Stand-in for minified androidx/Kotlin helpers (package androidx.lifecycle): debug logging and starting a sequence block.
package androidx.lifecycle;

import android.util.Log;

import java.util.function.BiFunction;

public final class g0_2 {
    private g0_2() {
    }

    public static void h(String message) {
        Log.d("g0", message);
    }

    /** Creates the first step of a sequence block: the block started with its receiver and completion. */
    public static <T> T c(Object receiver, Object completion, BiFunction<Object, Object, T> block) {
        return block.apply(receiver, completion);
    }
}
