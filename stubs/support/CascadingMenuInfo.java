// Compile stand-in for a shrunk library internal; no job runs it.
package support;

public final class CascadingMenuInfo {
    public Window window;

    public abstract static class Window {
        public boolean E;

        public abstract void d();
    }
}
