// Compile stand-in for a shrunk library internal; no job runs it.
package aa;

public interface n_2 {
}
