// Compile stand-in for a library internal; no job runs it.
package j5;

public interface h0_2 {
}
