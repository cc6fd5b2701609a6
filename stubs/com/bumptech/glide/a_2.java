// Compile stand-in for a shrunk library internal; no job runs it.
package com.bumptech.glide;

public final class a_2 {
    public Object g;
}
