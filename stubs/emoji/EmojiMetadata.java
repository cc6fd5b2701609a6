// Compile stand-in for a library internal; no job runs it. It stands for emoji2's MetadataRepo, built here through a constructor it keeps private.
package emoji;

import android.graphics.Typeface;

import events.Event;

public final class EmojiMetadata implements Event {
    public EmojiMetadata(Typeface typeface, Object metadata) {
    }
}
