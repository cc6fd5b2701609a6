// Compile stand-in for a library internal; no job runs it.
package androidx.lifecycle;

public interface y_2 {
}
