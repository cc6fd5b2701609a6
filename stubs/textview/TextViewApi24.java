// Compile stand-in for a shrunk library internal; no job runs it.
package textview;

import android.icu.text.DecimalFormatSymbols;

import java.util.Locale;

public abstract class TextViewApi24 {
    public static DecimalFormatSymbols getDecimalFormatSymbols(Locale locale) {
        return DecimalFormatSymbols.getInstance(locale);
    }
}
