// Compile stand-in for a library internal; no job runs it. It stands for the fields of AppCompat's package-private StandardMenuPopup.
package androidx.appcompat.view.menu;

import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;

public abstract class l_2 {
    public ListPopupWindow n;
    public View s;

    public abstract boolean b();

    public abstract void dismiss();
}
