// Compile stand-in for a library internal; no job runs it.
package aa;

public interface o_2 extends n_2 {
    boolean l0(Throwable cause);

    boolean X(boolean value);
}
