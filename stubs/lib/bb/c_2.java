// Stand-in for kotlin.sequences' SequenceBuilderIterator (minified bb.c_2): yields what s yields.
package bb;

import java.util.Iterator;

public class c_2<T> implements Iterator<T> {
    public Iterator<T> s;

    @Override
    public boolean hasNext() { return s != null && s.hasNext(); }

    @Override
    public T next() { return s.next(); }
}
