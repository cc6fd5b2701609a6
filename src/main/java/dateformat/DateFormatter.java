package dateformat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The clock text of the clock views: the current time as hours and minutes, for example "09:05".
 */
public final class DateFormatter {

    public static String formatNow() {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
    }
}
