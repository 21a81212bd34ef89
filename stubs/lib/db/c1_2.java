// Stand-in for kotlinx.coroutines' UndispatchedMarker (minified names): p is its context key.
package db;

import kotlin.coroutines.CoroutineContext;

public final class c1_2 implements CoroutineContext.Key<CoroutineContext.Element> {
    public static final c1_2 p = new c1_2();
}
