/*
 * Splits a string on every colon and keeps empty pieces, so n colons give n+1 strings. The pattern
 * is compiled once per instance, and its text is what toString returns.
 */
package text;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;

public final class ColonSplitter implements Serializable {
    public final Pattern nativePattern;

    public ColonSplitter() {
        this.nativePattern = Pattern.compile(":");
    }

    public final List<String> split(String charSequence) {
        RangeCheck.checkStart(0);
        Matcher matcher = this.nativePattern.matcher(charSequence);
        // With no colon, the result is a one-element list holding the whole input.
        if (!matcher.find()) {
            return CollectionsKt.listOf(charSequence.toString());
        }
        ArrayList<String> arrayList = new ArrayList<>(10);
        int i = 0;
        do {
            arrayList.add(charSequence.subSequence(i, matcher.start()).toString());
            i = matcher.end();
        } while (matcher.find());
        // Adds the text after the last colon, e.g. "a::b" gives "a", "", "b", and a trailing colon
        // yields an empty last piece.
        arrayList.add(charSequence.subSequence(i, charSequence.length()).toString());
        return arrayList;
    }

    @Override
    public final String toString() {
        return this.nativePattern.toString();
    }
}
