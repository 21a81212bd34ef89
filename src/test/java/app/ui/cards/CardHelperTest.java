/*
 * Pins down CardHelper's two collection-to-array copies. Both take their length from what the
 * iterator yields, not from size(). An empty source gives the shared EMPTY_ARRAY, or nulls the
 * first slot of a given array.
 */
package app.ui.cards;

import static org.junit.Assert.*;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class CardHelperTest {
    /** A collection whose size() promises a different count than its iterator yields. */
    static Collection lying(int claimed, String... items) {
        return new Collection(claimed, items);
    }

    /**
     * Declared over Object so both helpers accept it; the raw cast lets the String list's iterator
     * serve as an Iterator of Object.
     */
    static final class Collection extends AbstractCollection<Object> {
        final int claimed;
        final List<String> items;

        Collection(int claimed, String... items) { this.claimed = claimed; this.items = Arrays.asList(items); }

        @Override public Iterator<Object> iterator() { return (Iterator) items.iterator(); }

        @Override public int size() { return claimed; }
    }

    @Test
    public void toArrayTrustsTheIteratorOverSize() {
        assertArrayEquals(new Object[]{"a", "b"}, CardHelper.toArray(List.of("a", "b")));
        assertSame(CardHelper.EMPTY_ARRAY, CardHelper.toArray(List.of()));
        // size() claims 3 but one element comes, so the result is trimmed to length 1.
        assertArrayEquals(new Object[]{"a"}, CardHelper.toArray(lying(3, "a")));
        // size() claims 1 but four elements come, so the array grows to hold all of them.
        assertArrayEquals(new Object[]{"a", "b", "c", "d"}, CardHelper.toArray(lying(1, "a", "b", "c", "d")));
        // A claimed size of 2 with nothing to iterate still yields the shared empty array.
        assertSame(CardHelper.EMPTY_ARRAY, CardHelper.toArray(lying(2)));
    }

    @Test
    public void toArrayIntoFillsTheGivenArrayOrOneOfItsType() {
        String[] room = {"x", "x", "x", "x"};
        assertSame(room, CardHelper.toArrayInto(List.of("a", "b"), (Object[]) room));
        // As with Collection.toArray(T[]), the slot right after the last element is set to null
        // and later slots are left untouched.
        assertArrayEquals(new String[]{"a", "b", null, "x"}, room);

        String[] small = new String[1];
        Object[] grown = CardHelper.toArrayInto(List.of("a", "b", "c"), (Object[]) small);
        // An array that is too small is replaced by a new array of the same component type.
        assertEquals(String[].class, grown.getClass());
        assertArrayEquals(new String[]{"a", "b", "c"}, grown);

        String[] empty = {"x", "x"};
        assertSame(empty, CardHelper.toArrayInto(List.of(), (Object[]) empty));
        assertArrayEquals(new String[]{null, "x"}, empty);
        assertArrayEquals(new String[]{"a", "b"}, CardHelper.toArrayInto(lying(1, "a", "b"), (Object[]) new String[1]));
    }
}
