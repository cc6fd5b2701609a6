// Compile stand-in for a library internal; no job runs it. It stands for the fields of Material's package-private DropdownMenuEndIconDelegate.
package endicon;

import android.widget.AutoCompleteTextView;

public abstract class DropdownHelper {
    public AutoCompleteTextView autoCompleteView;
    public boolean popupShowing;

    public abstract void setChecked(boolean checked);
}
