// Compile stand-in for a library internal; no job runs it.
package network;

public final class Callback {
    public Listener listener;

    public interface Listener {
        void onResult(Object result);
    }
}
