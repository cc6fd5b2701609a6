// Compile stand-in for a shrunk library internal; no job runs it.
package com.bumptech.glide.load.data;

public interface e_2 {
    Object d();

    void b();
}
