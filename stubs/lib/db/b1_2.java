// Stand-in for kotlinx.coroutines' UndispatchedCoroutine frame (minified name).
package db;

public interface b1_2 {}
