// Compile stand-in for a library internal; no job runs it.
package app.input;

import android.text.TextWatcher;
import android.widget.EditText;

public final class EventBus {
    public EditText editText;
    public TextWatcher watcher;
}
