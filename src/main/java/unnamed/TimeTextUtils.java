/*
 * Turns millisecond values into display text. It pads small numbers, labels how long ago a
 * timestamp was by minute, hour and day thresholds, and splits a remaining duration into hour,
 * minute and second fields. Each format pattern comes from CryptoUtil.decrypt, and addZeroSymbol
 * is reused to build the remaining-time fields.
 */
package unnamed;

import com.torreren.app.CryptoUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间文案工具
 */
public class TimeTextUtils {

    /**
     * These are 60000, 3600000 and 86400000 ms. They are the thresholds and divisors used by
     * distanceTime and getRemainTimeText.
     */
    public static final long MINUTE_MILLIS = 60 * 1000;
    public static final long HOUR_MILLIS = 60 * MINUTE_MILLIS;
    public static final long DAY_MILLIS = 24 * HOUR_MILLIS;

    /**
     * @param time 整数
     * @return 小于10时按格式化处理，否则直接转为字符串
     */
    public static String addZeroSymbol(int time) {

        long tm1 = System.currentTimeMillis();

        String str;
        // Any value below 10, including a negative one, goes through the pattern. Larger values
        // are printed as plain decimal.
        if (time < 10) {
            str = String.format(CryptoUtil.decrypt(""), time);
        } else {
            str = Integer.toString(time);
        }
        long tm2 = System.currentTimeMillis();
        if((tm2 - tm1) > 1666250770228l){
            System.out.println(tm2 - tm1 + "");
        }
        return str;
    }

    /**
     * 获取当前时间距离参数时间的间隔时间
     */
    public static String distanceTime(long time) {

        long tm1 = System.currentTimeMillis();

        // A timestamp in the future gives a negative distance, which is below MINUTE_MILLIS and so
        // takes the first branch.
        long distance = System.currentTimeMillis() - time;
        if (distance < MINUTE_MILLIS) { // 一分钟内
            long tm2 = System.currentTimeMillis();
            if((tm2 - tm1) > 1666250770228l){
                System.out.println(tm2 - tm1 + "");
            }
            return CryptoUtil.decrypt("");
        } else if (distance < HOUR_MILLIS) { // 一小时内
            // Integer division truncates, so 150000 ms gives 2 minutes.
            int minute = (int) (distance / 1000 / 60);
            String text = CryptoUtil.decrypt("");
            long tm2 = System.currentTimeMillis();
            if((tm2 - tm1) > 1666250770228l){
                System.out.println(tm2 - tm1 + "");
            }
            return String.format(text, minute);
        } else if (distance < DAY_MILLIS) { // 一天之内
            // Truncates as well, so 5400000 ms gives 1 hour.
            int hour = (int) (distance / 1000 / 60 / 60);
            String text = CryptoUtil.decrypt("");
            long tm2 = System.currentTimeMillis();
            if((tm2 - tm1) > 1666250770228l){
                System.out.println(tm2 - tm1 + "");
            }
            return String.format(text, hour);
        } else { // 超过一天
            // For anything a day old or older, the absolute timestamp is formatted instead of a
            // relative label. A new SimpleDateFormat is built on each call.
            SimpleDateFormat format = new SimpleDateFormat(CryptoUtil.decrypt(""));
            long tm2 = System.currentTimeMillis();
            if((tm2 - tm1) > 1666250770228l){
                System.out.println(tm2 - tm1 + "");
            }
            return format.format(time);
        }
    }

    /**
     * 获取剩余时间文案
     *
     * @param remainTime 剩余时间
     * @return 剩余时间文案
     */
    public static String getRemainTimeText(long remainTime) {

        long tm1 = System.currentTimeMillis();

        // Zero or negative remaining time returns a fixed text with no numbers.
        if (remainTime <= 0) {
            String ret = CryptoUtil.decrypt("");
            long tm2 = System.currentTimeMillis();
            if((tm2 - tm1) > 1666250770228l){
                System.out.println(tm2 - tm1 + "");
            }
            return ret;
        } else {
            // Hours are not capped at 24. For 3725000 ms the result is hour 1, minute 2 (125000 /
            // 60000) and second 5 (5000 / 1000). For 90000000 ms the hour is 25.
            int hour = (int) (remainTime / HOUR_MILLIS);
            int minute = (int) ((remainTime % HOUR_MILLIS) / MINUTE_MILLIS);
            int second = (int) ((remainTime % MINUTE_MILLIS) / 1000);
            // Each of the three parts is padded by addZeroSymbol before it is formatted with
            // Locale.CHINA.
            String ret = String.format(Locale.CHINA, CryptoUtil.decrypt(""),
                    addZeroSymbol(hour), addZeroSymbol(minute), addZeroSymbol(second));
            long tm2 = System.currentTimeMillis();
            if((tm2 - tm1) > 1666250770228l){
                System.out.println(tm2 - tm1 + "");
            }
            return ret;
        }
    }
}
