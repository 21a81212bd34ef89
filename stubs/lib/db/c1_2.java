// Stand-in for kotlinx.coroutines' UndispatchedMarker (minified names): p is its context key.
package db;

public final class c1_2 {
    public static final c1_2 p = new c1_2();
}
