// Stand-in for Glide's Options (minified b3.h_2).
package b3;

public class h_2 {}
