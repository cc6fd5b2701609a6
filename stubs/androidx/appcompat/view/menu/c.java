// Compile stand-in for a library internal; no job runs it. It stands for the fields of AppCompat's package-private CascadingMenuPopup.
package androidx.appcompat.view.menu;

import android.view.View;

import java.util.ArrayList;

public abstract class c {
    public ArrayList n;
    public View u;

    public abstract boolean b();

    public abstract void dismiss();
}
