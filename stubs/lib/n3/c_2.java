// Stand-in for Glide's DrawableTransitionOptions (minified package n3).
package n3;

public final class c_2 extends com.bumptech.glide.i_2 {
}
