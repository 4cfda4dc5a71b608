/*
 * Turns epoch timestamps and durations into display strings for feeds, chats, conversation lists,
 * broadcasts and live sessions, and builds a few date strings for the present moment. Most methods
 * create a fresh SimpleDateFormat in the default locale and time zone on each call.
 * getConversationTime instead reuses the per-thread "yyyy-MM-dd" formatter from getDateFormat to
 * cut times down to whole days. Several methods decide "today" by comparing a time's formatted
 * string with that of now, so the answer depends on which fields the pattern keeps.
 * convertTimeToFormat takes seconds; the other long timestamp parameters are milliseconds.
 */
package com.pelvaren.mayihuafenqijieqiannew.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeTool {
    public static final int WEEKDAYS = 7;

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, since Calendar numbers Sunday as 1 and Saturday
     * as 7.
     */
    public static String[] WEEK = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    public static String FORMAT = "yyyy-MM-dd HH:mm a";

    /**
     * SimpleDateFormat keeps mutable state while parsing and formatting, so each thread gets its
     * own instance through getDateFormat.
     */
    private static ThreadLocal<SimpleDateFormat> DateLocal = new ThreadLocal<>();


    public static String convertTimeToFormat(long time) {
        // time is in seconds since the epoch, so the current milliseconds are divided by 1000
        // before subtracting.
        long dValue = System.currentTimeMillis() / 1000 - time;

        if (dValue < 60 && dValue >= 0) {
            return "Now";
        } else if (dValue >= 60 && dValue < 60 * 60) {
            // Whole minutes, truncated: 119 seconds gives 1 and the singular "min ago".
            long s = dValue / 60;
            if (s > 1) {
                return s + " mins ago";
            } else {
                return s + " min ago";
            }
        } else if (dValue >= 60 * 60 && dValue < 60 * 60 * 24) {
            long h = dValue / 60 / 60;
            if (h > 1) {
                return h + " hrs ago";
            } else {
                return h + " hr ago";
            }
        } else if (dValue >= 60 * 60 * 24) {
            long d = dValue / 60 / 60 / 24;
            // Seven days still reads "7 days ago". From 8 days on (691,200 seconds) the absolute
            // date is shown, with time converted back to milliseconds for formatTime.
            if (d > 7) {
                return formatTime(time * 1000);
            } else if (d > 1) {
                return d + " days ago";
            } else {
                return d + " day ago";
            }
        }


        // Reached only when dValue is negative, that is, when time lies in the future.
        return "Now";
    }


    public static String seconds2Min(long timestamp) {
        SimpleDateFormat formatter = new SimpleDateFormat("ss", Locale.getDefault());
        return formatter.format(timestamp);
    }

    public static String formatDate(long timestamp, String pattern) {
        SimpleDateFormat sFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return sFormat.format(new Date(timestamp));
    }


    public static String LIVE_FORMAT = "MM/dd/yy";

    //   hours:minutes:seconds
    public static String LIVE_LONG = "HH:mm:ss";
    public static String LIVE_LONG_M = "mm:ss";

    /**
     * 直播时间格式化
     */
    public static String formatLiveTime(long time) {
        String formatStr;
        // Durations of one hour or more get an hour field. Formatting in UTC makes a duration
        // render as elapsed time, e.g. 3,725,000 ms gives 01:02:05.
        if (time >= 60 * 60 * 1000) {
            formatStr = LIVE_LONG;
        } else {
            formatStr = LIVE_LONG_M;
        }
        SimpleDateFormat sFormat = new SimpleDateFormat(formatStr, Locale.getDefault());
        TimeZone timeZoneUTC = TimeZone.getTimeZone("GMT+00:00");// 注意：SimpleDateFormat也要设置时区
        sFormat.setTimeZone(timeZoneUTC);
        return sFormat.format(time);
    }


    /**
     * 聊天日期格式化
     */
    public static String formatChatTime(long time) {
        SimpleDateFormat sFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        Date date = new Date(time);
        String dateStr = sFormat.format(date);
        String nowStr = sFormat.format(new Date());
        // Comparing strings at day level means "TODAY" covers any moment of the current calendar
        // day in the default time zone, later hours included.
        if (dateStr.equals(nowStr)) {
            return "TODAY";
        } else {
            return dateStr;
        }
    }

    /**
     * 回复时间格式化
     */
    public static String formatReplyTime(long time) {
        SimpleDateFormat sFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        Date date = new Date(time);
        String dateStr = sFormat.format(date);
        String nowStr = sFormat.format(new Date());
        if (dateStr.equals(nowStr)) {
            // Uses the same same-day check as formatChatTime, but today's entries also carry the
            // hour and minute from getChatTime.
            return "TODAY " + getChatTime(time);
        } else {
            return dateStr;
        }
    }

    /**
     * 时间格式化
     */
    public static String formatTime(long time) {
        boolean isCurrentYear = true;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(time));
        Calendar calendarNow = Calendar.getInstance();
        calendarNow.setTime(new Date());
        // Only the year picks the pattern: a date in the current year omits it, and a date in any
        // other year includes it.
        if (calendar.get(Calendar.YEAR) != calendarNow.get(Calendar.YEAR)) {
            isCurrentYear = false;
        }
        SimpleDateFormat sFormat;
        if (isCurrentYear) {
            sFormat = new SimpleDateFormat("MMM dd", Locale.getDefault());
        } else {
            sFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        }
        return sFormat.format(new Date(time));
    }

    /**
     * 与上一条同一天时返回 null，否则返回 lastTime 的日期
     */
    public static String formatChatTime(long time, long lastTime) {
        SimpleDateFormat sFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        Date date = new Date(time);
        Date lastDate = new Date(lastTime);
        String lastDateStr = sFormat.format(lastDate);
        String dateStr = sFormat.format(date);
        // Null means both times fall on the same calendar day. Otherwise the label describes
        // lastTime, and becomes "TODAY" when lastTime is today.
        if (lastDateStr.equals(dateStr)) {
            return null;
        } else {
            String nowStr = sFormat.format(new Date());
            if (lastDateStr.equals(nowStr)) {
                return "TODAY";
            } else {
                return lastDateStr;
            }
        }
    }

    /**
     * 会话列表的显示时间
     */
    public static String getConversationTime(long millis) {
        String strTime;

        // Parsed back with the "yyyy-MM-dd" format, so the date keeps only the day.
        String currentTime = formatDate(millis, "yyyy-MM-dd HH:mm:ss");

        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.setTime(new Date());

        try {
            Date date = getDateFormat().parse(currentTime);

            // Whole days from today's start, so the year counts: a date a year back lands in the
            // default branch, and the last day of last year is still "Yesterday".
            Date today = getDateFormat().parse(formatDate(todayCalendar.getTimeInMillis(), "yyyy-MM-dd"));
            // Dividing by a day and rounding, instead of truncating, keeps a 23- or 25-hour
            // daylight-saving day at a whole count. For example, yesterday's midnight is 23 hours
            // before today's, giving -0.958, which rounds to -1.
            int subDays = (int) Math.round((date.getTime() - today.getTime()) / (24 * 3600 * 1000d));

            switch (subDays) {
                case 0: //今天
                    strTime = formatDate(millis, "h:mm a");
                    break;
                case -1://昨天
                    strTime = "Yesterday";
                    break;
                case -3:
                case -2://两天前、三天前
                    strTime = dateToWeek(date);
                    break;

                default:
                    // Catches every other count, including four or more days back and any future
                    // day, since positive counts have no case.
                    strTime = formatDate(millis, "MM/dd/yy");
                    break;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // If parsing fails, the time of day is shown, the same as in the case for today.
            strTime = formatDate(millis, "h:mm a");
        }

        return strTime;
    }


    /**
     * 取得日期是周几
     */
    private static String dateToWeek(java.util.Date datetime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(datetime);
        int w = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar.DAY_OF_WEEK yields 1 to 7, so w - 1 indexes WEEK directly; for example,
        // Wednesday is 4, giving WEEK[3].
        if (w >= 1 && w <= WEEKDAYS) {
            return WEEK[w - 1];
        }
        return null;
    }


    public static SimpleDateFormat getDateFormat() {
        // Creates the formatter the first time each thread asks, then hands that same instance
        // back to that thread afterwards.
        if (null == DateLocal.get()) {
            DateLocal.set(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        }
        return DateLocal.get();
    }


    public static String getBroadCastDate(long time) {
        SimpleDateFormat sFormat = new SimpleDateFormat("MM/dd", Locale.getDefault());
        Date date = new Date(time);
        String dateStr = sFormat.format(date);
        String nowStr = sFormat.format(new Date());
        if (dateStr.equals(nowStr)) {
            return "TODAY";
        } else {
            return dateStr;
        }
    }


    public static String getBroadCastTime(long time) {
        return formatDate(time, "MM-dd h:mm a");
    }

    /*
     * 聊天时间显示
     */
    public static String getChatTime(long time) {
        return formatDate(time, "h:mm a");
    }

    public static long getTimeStamp() {
        return System.currentTimeMillis();
    }

    public static String getLiveTime() {
        SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd h:mm a", Locale.getDefault());
        return sFormat.format(new Date());
    }

    public static String getLiveStartTime() {
        SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        return sFormat.format(new Date());
    }

    public static String getLiveEndTime() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // One year after now, in the same minute-level pattern that getLiveStartTime uses.
        cal.add(Calendar.YEAR,1);
        Date date =cal.getTime();
        SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        return sFormat.format(date);
    }

    public static long getStartLiveTime(String liveTime) {
        SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd h:mm a", Locale.getDefault());

        try {
            Date date = sFormat.parse(liveTime);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();

        }
        // A string that does not match "yyyy-MM-dd h:mm a" yields 0 instead of an exception.
        return 0;
    }

    public static String getLogTime() {
        return formatDate(System.currentTimeMillis(), "yyyyMMdd");
    }

    public static String getDayBefor(int before) {
        long tempTime = System.currentTimeMillis();
        // before counts days: 1 subtracts 86,400,000 ms, so getDayBefor(1) gives yesterday as
        // yyyyMMdd. The (long) 1000 makes the last multiplication run in long arithmetic.
        tempTime = tempTime - before * 24 * 3600 * (long) 1000;
        return formatDate(tempTime, "yyyyMMdd");
    }

    public static String getDayFormate(int before) {
        long tempTime = System.currentTimeMillis();
        tempTime = tempTime - before * 24 * 3600 * (long) 1000;
        return formatDate(tempTime, "MM.dd");
    }


    public static boolean showLive(long timeStamp) {
        long currentTime = TimeTool.getTimeStamp();

        // True when the timestamp is under 15 seconds old; a timestamp ahead of the clock gives a
        // negative difference and also counts.
        return currentTime - timeStamp < 15 * 1000;
    }

    public static String getLiveGameDate(long time) {
        SimpleDateFormat sFormat = new SimpleDateFormat("MMM dd, h:mm a", Locale.getDefault());

        Date date = new Date(time);
        String dateStr = sFormat.format(date);
        String nowStr = sFormat.format(new Date());
        // The pattern keeps the hour, minute and AM/PM marker, so "TODAY" plus the time is
        // returned only when time formats to the current minute. Any other moment returns the full
        // date and time.
        if (dateStr.equals(nowStr)) {
            return "TODAY " + getChatTime(time);
        } else {
            return dateStr;
        }
    }

    public static String getStartDate(long time) {
        SimpleDateFormat sFormat = new SimpleDateFormat("MMM dd-", Locale.getDefault());

        Date date = new Date(time);
        return  sFormat.format(date);
    }
    public static String getEndDate(long time) {
        SimpleDateFormat sFormat = new SimpleDateFormat("dd, yyy", Locale.getDefault());

        Date date = new Date(time);
        return  sFormat.format(date);
    }

    public static String seconds2MinLive(long timestamp) {
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss", Locale.getDefault());
        return formatter.format(new Date(timestamp));
    }
    public static String days2Min(long timestamp) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd", Locale.getDefault());
        return formatter.format(new Date(timestamp));
    }
    public static String hourss2Min(long timestamp) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH", Locale.getDefault());
        return formatter.format(new Date(timestamp));
    }
    public static String mins2Min(long timestamp) {
        SimpleDateFormat formatter = new SimpleDateFormat("mm", Locale.getDefault());
        return formatter.format(new Date(timestamp));
    }

    public static String getDisplayDate() {
        return formatDate(System.currentTimeMillis(), "yyyyMMdd");
    }



}
