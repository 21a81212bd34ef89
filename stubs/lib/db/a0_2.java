// Stand-in for kotlinx.coroutines' boundary frame (minified name).
package db;

public interface a0_2 {}
