// Compile stand-in for a library internal; no job runs it. It stands for the fields of AppCompat's AppCompatDelegateImpl, which are not public.
package app.compat;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public abstract class DelegateImpl {
    public Context context;
    public View modeBar;
    public Rect insetsRect;
    public Rect outRect;
    public ViewGroup subDecor;
    public View statusGuard;
    public boolean overlayMode;
}
