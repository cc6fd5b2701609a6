// Compile stand-in for a library internal; no job runs it.
package coroutines;

public final class ResultHolder {
    public Object result;
}
