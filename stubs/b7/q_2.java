// Compile stand-in for a shrunk library internal; no job runs it.
package b7;

public interface q_2 {
    Object E(Object first, Object second, Object third);
}
