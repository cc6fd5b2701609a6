// Compile stand-in for a shrunk library internal; no job runs it.
package io.ktor.utils.io;

public interface s_2 {
}
