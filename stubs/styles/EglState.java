// Compile stand-in for a library internal; no job runs it.
package styles;

import android.content.res.ColorStateList;

public abstract class EglState {
    public Object attributes;

    public abstract ColorStateList getFallbackColorStateList(int index);
}
