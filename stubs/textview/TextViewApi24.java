// Compile stand-in for a library internal; no job runs it. It stands for the API 24 helper inside AndroidX's TextViewCompat, which is not public.
package textview;

import android.icu.text.DecimalFormatSymbols;

import java.util.Locale;

public abstract class TextViewApi24 {
    public static DecimalFormatSymbols getDecimalFormatSymbols(Locale locale) {
        return DecimalFormatSymbols.getInstance(locale);
    }
}
