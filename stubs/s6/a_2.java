// Compile stand-in for a shrunk library internal; no job runs it.
package s6;

public abstract class a_2 {
    public static final Object COROUTINE_SUSPENDED = new Object();
}
