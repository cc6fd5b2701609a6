// Compile stand-in for a library internal; no job runs it.
package app.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class EditTextWatcher implements TextWatcher {
    public EditTextWatcher(EditText editText) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
