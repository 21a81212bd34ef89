// Stand-in for kotlin.coroutines' Continuation (minified name).
package pa;

public interface d_2 {}
