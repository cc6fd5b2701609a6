// Compile stand-in for a library internal; no job runs it. It stands for Glide's TransitionOptions, whose transition factory field is private.
package com.bumptech.glide;

public final class a_2 {
    public Object g;
}
