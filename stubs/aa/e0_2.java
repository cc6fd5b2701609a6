// Compile stand-in for a library internal; no job runs it.
package aa;

public interface e0_2 {
    Object i();
}
