// Stand-in for a minified key type (a0.b_2) that gia.m32 builds primitives from.
package a0;

public class b_2 {}
