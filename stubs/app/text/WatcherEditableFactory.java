// Compile stand-in for a library internal; no job runs it.
package app.text;

import android.text.Editable;

public final class WatcherEditableFactory extends Editable.Factory {
    public static final Object LOCK = new Object();
    public static volatile WatcherEditableFactory instance;
    public static Class watcherClass;
}
