package com.lemon.handzb.util2;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * The clock time ("HH:mm") the given number of seconds from now.
     */
    public static String getTimeAfterSeconds(long seconds) {
        return new SimpleDateFormat("HH:mm").format(new Date(System.currentTimeMillis() + seconds * 1000L));
    }
}
