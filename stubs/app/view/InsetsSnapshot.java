// Compile stand-in for a library internal; no job runs it. It stands for AndroidX's WindowInsetsCompat; callers read its private implementation.
package app.view;

import androidx.core.graphics.Insets;

public abstract class InsetsSnapshot {
    public Impl impl;

    public abstract int left();

    public abstract int top();

    public abstract int right();

    public abstract int bottom();

    public abstract InsetsSnapshot replace(int left, int top, int right, int bottom);

    public abstract static class Impl {
        public abstract boolean isConsumed();

        public abstract InsetsSnapshot consumed();

        public abstract Insets getInsets(int typeMask);
    }
}
