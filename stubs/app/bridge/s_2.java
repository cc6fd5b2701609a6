// Compile stand-in for a kotlinx.coroutines channel interface; no job runs it.
package app.bridge;

public interface s_2 {
}
