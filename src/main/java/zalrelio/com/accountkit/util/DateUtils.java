package zalrelio.com.accountkit.util;

import java.util.Calendar;
import java.util.Date;

public final class DateUtils {

    private DateUtils() {
    }

    /**
     * The given date moved by the given number of seconds (negative moves it back); the date itself is left
     * as it is.
     */
    public static Date addTime(Date date, int seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.SECOND, seconds);
        return calendar.getTime();
    }
}
