// Stand-in for a minified Glide encoder marker interface (a4.d_2).
package a4;

public interface d_2 {}
