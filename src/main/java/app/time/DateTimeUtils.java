/*
 * Formats the current moment with a caller-given SimpleDateFormat pattern; Locale.US keeps digits
 * and names fixed whatever the device language.
 */
package app.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateTimeUtils {

    // the current date and time in the given pattern, e.g. "yyyyMMdd" or "HHmmss"
    public static String formatNow(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }
}
