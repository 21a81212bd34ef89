/*
 * Unit tests pin the exact results of string helpers, a colon splitter and a helper that attaches
 * suppressed exceptions; each test builds its own inputs and shares no state with the others.
 */
package text;

import static org.junit.Assert.*;

import app.util.exceptions.SuppressedExceptionHelper;

import java.util.List;

import org.junit.Test;

public class TextRulesTest {
    @Test
    public void stringHelpers() {
        assertTrue(StringsKt.equalsIgnoreCaseNullable(null, null));
        assertFalse(StringsKt.equalsIgnoreCaseNullable(null, "a"));
        assertFalse(StringsKt.equalsIgnoreCaseNullable("a", null));
        assertTrue(StringsKt.equalsIgnoreCaseNullable("Abc", "aBC"));
        // The expectations show that the last flag decides case: the "CDE" at index 2 of "abCDEf"
        // matches "cde" only when the flag is true, while the lowercase "abcdef" matches even with
        // it false.
        assertTrue(StringsKt.regionMatchesAt(2, 3, "cde", "abCDEf", true));
        assertFalse(StringsKt.regionMatchesAt(2, 3, "cde", "abCDEf", false));
        assertTrue(StringsKt.regionMatchesAt(2, 3, "cde", "abcdef", false));
        assertEquals("cdef", TailStringKt.takeLastFourChars("abcdef"));
        // A string shorter than four characters comes back whole instead of failing.
        assertEquals("ab", TailStringKt.takeLastFourChars("ab"));
    }

    @Test
    public void colonSplitterKeepsEmptyPieces() {
        ColonSplitter splitter = new ColonSplitter();
        // Neighbouring, trailing and leading colons each yield an empty piece, so the two colons
        // here give three pieces.
        assertEquals(List.of("a", "", "b"), splitter.split("a::b"));
        assertEquals(List.of("a", ""), splitter.split("a:"));
        assertEquals(List.of("", "x"), splitter.split(":x"));
        assertEquals(List.of("abc"), splitter.split("abc"));
        assertEquals(":", splitter.toString());
    }

    @Test
    public void suppressedExceptionIsAttachedToTheCause() {
        SuppressedExceptionHelper helper = new SuppressedExceptionHelper();
        Exception cause = new Exception("cause");
        Exception extra = new IllegalStateException("extra");
        helper.addSuppressed(cause, extra);
        assertArrayEquals(new Throwable[]{extra}, cause.getSuppressed());
        // A null extra must throw, and the count check after it confirms that the failed call left
        // the one earlier suppressed exception in place.
        assertThrows(NullPointerException.class, () -> helper.addSuppressed(cause, null));
        assertEquals(1, cause.getSuppressed().length);
    }
}
