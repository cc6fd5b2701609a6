// Compile stand-in for a library internal; no job runs it. It stands for the font loader inside emoji2's FontRequestEmojiCompatConfig, which is not public.
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontsContractCompat.FontInfo;

import emoji.ErrorHandler;

public abstract class x_2 {
    public final Object d = new Object();
    public app.util.AppUtils h;
    public ErrorHandler c_2;
    public Context a;

    public abstract FontInfo d();

    public abstract void b();
}
