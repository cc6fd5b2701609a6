// Compile stand-in for a shrunk library internal; no job runs it.
package emoji;

import android.graphics.Typeface;

import events.Event;

public final class EmojiMetadata implements Event {
    public EmojiMetadata(Typeface typeface, Object metadata) {
    }
}
