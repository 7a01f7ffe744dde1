/*
 * Formats and parses second-precision UTC timestamps ending in a literal Z, using one shared
 * SimpleDateFormat. Null dates and blank or unparseable strings give null, and parse errors are
 * only logged.
 */
package app.evrinor.incase.utilities;

import org.apache.commons.lang3.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import timber.log.Timber;

public class DateUtils {

    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
    static {
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public static String toISO8601UTC(Date date) {
        return date == null ? null : sdf.format(date);
    }

    public static Date fromISO8601UTC(String dateStr) {
        if (StringUtils.isNotBlank(dateStr)) {
            try {
                return sdf.parse(dateStr);
            } catch (ParseException e) {
                Timber.e(e);
            }
        }
        return null;
    }

}
