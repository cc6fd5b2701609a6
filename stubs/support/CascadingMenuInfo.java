// Compile stand-in for a library internal; no job runs it. It stands for AppCompat's package-private CascadingMenuPopup.CascadingMenuInfo.
package support;

public final class CascadingMenuInfo {
    public Window window;

    public abstract static class Window {
        public boolean E;

        public abstract void d();
    }
}
