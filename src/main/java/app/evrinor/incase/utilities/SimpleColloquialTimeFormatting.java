package app.evrinor.incase.utilities;

import android.content.Context;

import java.util.Date;

/**
 * Says how long ago something happened, the way a person would: "Just now", "5 minutes ago",
 * "2 hours ago", "Yesterday", "3 days ago", and the date itself (in the device's medium date
 * format) from a week on.
 */
public class SimpleColloquialTimeFormatting {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private final Context context;

    public SimpleColloquialTimeFormatting(Context context) {
        this.context = context;
    }

    /**
     * Null gives an empty text. A time in the future (a server clock ahead of the device's)
     * reads as "Just now".
     */
    public String niceTimeSince(Date date) {
        if (date == null) {
            return "";
        }
        long elapsed = System.currentTimeMillis() - date.getTime();
        if (elapsed < MINUTE) {
            return "Just now";
        } else if (elapsed < HOUR) {
            return plural(elapsed / MINUTE, "minute") + " ago";
        } else if (elapsed < DAY) {
            return plural(elapsed / HOUR, "hour") + " ago";
        } else if (elapsed < 2 * DAY) {
            return "Yesterday";
        } else if (elapsed < 7 * DAY) {
            return plural(elapsed / DAY, "day") + " ago";
        }
        return android.text.format.DateFormat.getMediumDateFormat(context).format(date);
    }

    private static String plural(long count, String unit) {
        return count + " " + unit + (count == 1 ? "" : "s");
    }
}
