// Compile stand-in for a shrunk library internal; no job runs it.
package typefaces;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat.FontInfo;

public abstract class TypefaceLoader {
    public static TypefaceLoader impl;

    public abstract Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style);
}
