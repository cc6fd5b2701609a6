// Compile stand-in for a shrunk library internal; no job runs it.
package app.bridge;

public interface s_2 {
}
