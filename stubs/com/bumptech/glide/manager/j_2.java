// Compile stand-in for a shrunk library internal; no job runs it.
package com.bumptech.glide.manager;

public interface j_2 {
}
