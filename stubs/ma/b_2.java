// Compile stand-in for a shrunk library internal; no job runs it.
package ma;

public interface b_2 {
}
