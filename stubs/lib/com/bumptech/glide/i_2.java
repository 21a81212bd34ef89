// Stand-in for Glide's TransitionOptions (minified names): the transition factory in p.
package com.bumptech.glide;

public abstract class i_2 {
    public Object p;
}
