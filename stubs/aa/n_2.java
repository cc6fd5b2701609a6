// Compile stand-in for a library internal; no job runs it.
package aa;

public interface n_2 {
}
