// Stand-in for Glide's EncodeStrategy (minified b3.c_2).
package b3;

public enum c_2 { SOURCE }
