// Compile stand-in for a shrunk library internal; no job runs it.
package com.bumptech.glide;

public interface h_2 {
}
