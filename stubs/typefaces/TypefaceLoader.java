// Compile stand-in for a shrunk library internal; no job runs it.
package typefaces;

import android.content.Context;
import android.graphics.Typeface;

import fontdata.FontEntry;

public abstract class TypefaceLoader {
    public static TypefaceLoader impl;

    public abstract Typeface createFromFontInfo(Context context, FontEntry[] fonts, int style);
}
