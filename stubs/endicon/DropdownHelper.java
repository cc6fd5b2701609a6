// Compile stand-in for a shrunk library internal; no job runs it.
package endicon;

import android.widget.AutoCompleteTextView;

public abstract class DropdownHelper {
    public AutoCompleteTextView autoCompleteView;
    public boolean popupShowing;

    public abstract void setChecked(boolean checked);
}
