// Compile stand-in for a shrunk library internal; no job runs it.
package androidx.emoji2.text;

import android.content.Context;

import emoji.ErrorHandler;

import fontdata.FontEntry;

public abstract class x_2 {
    public final Object d = new Object();
    public app.util.AppUtils h;
    public ErrorHandler c_2;
    public Context a;

    public abstract FontEntry d();

    public abstract void b();
}
