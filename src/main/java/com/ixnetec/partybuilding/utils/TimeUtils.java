/*
 * Converts between epoch-millisecond timestamps, Date objects and display strings in several
 * patterns, some using Chinese year, month and day units. Each method builds its own
 * SimpleDateFormat in the default time zone and locale, so calls share no state. Most of the
 * formatters that take a long treat 0 as "no value" and return "-". The string parsers swallow
 * ParseException and return "" or 0 instead.
 */
package com.ixnetec.partybuilding.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间转换
 */

public class TimeUtils {
    public static String DataToString(Date date){
        SimpleDateFormat dateFormat=new  SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    public static String longToString(long time){
        if(time==0){
            return "-";
        }
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
        // DateFormat.format(Object) accepts the boxed Long as milliseconds since the epoch.
        String date=dateFormat.format(time);
        return date;
    }
    public static String longToYear(long time){
        if(time==0){
            return "-";
        }
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy");
        String date=dateFormat.format(time);
        return date;
    }
    public static String yyyyMMdd(long time){
        if(time==0){
            return "-";
        }
        // Two spaces separate the date from the time in this pattern.
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        String date=dateFormat.format(time);
        return date;
    }
    public static String longToAll(long time){
        if(time==0){
            return "-";
        }
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String date=dateFormat.format(time);
        return date;
    }
    public static String YearMonDay(long time){
        if(time==0){
            return "-";
        }
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy年MM月dd日");
        String date=dateFormat.format(time);
        return date;
    }
    public static String YearMon(long time){
        if(time==0){
            return "-";
        }
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy年MM月");
        String date=dateFormat.format(time);
        return date;
    }
    /**
     * Expects input in "yyyy-MM-dd" form; text that does not parse yields "".
     */
    public static String YearMonDay(String setTime){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        String s = "";
        try {
            s = sdf.format(sdf2.parse(setTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return s;
    }
    public static String MonDay(String setTime){
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        String s = "";
        try {
            s = sdf.format(sdf2.parse(setTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return s;
    }
    /**
     * Reverses YearMonDay(long): it parses "yyyy年MM月dd日" to midnight of that day in the default
     * zone. On failure it returns 0, which the long formatters then show as "-".
     */
    public static long StringToLong(String setTime){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Date date;
        long datetime=0;
        try {
            date = sdf.parse(setTime);
            datetime = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return datetime;
    }
    public static String lifeTime(long time){
        if(time==0){
            return "-";
        }
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
        String date="";
        long now=System.currentTimeMillis();
        // Integer division truncates, so 59.9 seconds counts as 59 and still gets the seconds
        // wording.
        long miao=(now-time)/1000;
        if(miao<60){
            date=miao+"秒前";
            return date;
        }else if(miao<3600){
            long result=miao/60;
            date=result+"分钟前";
            return date;
        }else if(miao<86400){
            long result=miao/60/60;
            date=result+"小时前";
            return date;
        }else if(miao<=10*86400){
            long result=miao/60/60/24;
            date=result+"天前";
            return date;
        }else if(miao>10*86400){
            date=dateFormat.format(time);
            return  date;
        }
        return date;
    }

    /**
     * The input is treated as a count of seconds and minutes are zero-padded below ten. For
     * example, 125 gives "02分05秒", 45 gives "45秒", 5 gives "05秒" and 600 gives "10分00秒".
     */
    public static String formatTime(int mss) {
        int minutes = mss / 60;
        int seconds = mss % 60;
        if(minutes<10){
            if(minutes==0){
                if(seconds<10){
                    return "0"+seconds+"秒";
                }else {
                    return seconds+"秒";
                }
            }else {
                if(seconds<10){
                    return "0"+minutes+"分0"+seconds+"秒";
                }else {
                    return "0"+minutes+"分"+seconds+"秒";
                }
            }
        }else {
            if(seconds<10){
                return minutes+"分0"+seconds+"秒";
            }else {
                return minutes+"分"+seconds+"秒";
            }
        }

    }
    /**
     * 根据日期获取星期
     */
    public static int longToWeek(long date) {
        int mWay = 0;
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(date));
        mWay = cal.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday as 1 through Saturday as 7; this remaps to Monday as 1 through
        // Sunday as 7.
        if (mWay == 1) {
            mWay = 7;
        }else {
            mWay -=1;
        }

        return mWay;

    }
    public static String longToStringSessions(long time){
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy年-MM月-dd日");
        SimpleDateFormat dateFormatHours1=new SimpleDateFormat("HH");
        SimpleDateFormat dateFormatHours=new SimpleDateFormat("HH:mm");
        String s = null;
        String h = dateFormatHours1.format(time);

        // Hours 0 through 12 get 上午 and 13 through 23 get 下午.
        int hour = Integer.parseInt(h);
        if(hour<=12){
            s="上午";
        }else {
            s="下午";
        }
        String date=dateFormat.format(time)+"  "+s+"  "+dateFormatHours.format(time)+"点";
        return date;
    }

}
