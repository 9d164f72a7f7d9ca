/*
 * Formats dates, ages, byte counts and screen sizes for display. formatRelativeTime splits the gap
 * between a date and now into day, hour, minute and second parts and picks a phrase from them.
 * getAgeLevel maps a gap to a level from 1 to 4. formatFileSize picks a 1024-based unit. dpToPx
 * and pxToDp use the display density from AppContext.instance, which must be set before they are
 * called.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.util.TypedValue;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FormatUtils {

    //将Date转换成标准日期和时间
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    static {
        new SimpleDateFormat("yyyy-MM-dd");
        new SimpleDateFormat("yyyyMMddHHmmss");
        new SimpleDateFormat("MM-dd");
    }

    /*格式化成时间相对距离*/
    public static String formatRelativeTime(Date date) {
        // A new SimpleDateFormat is made on each call because the class keeps mutable state, and
        // one shared instance is not safe across threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formatDate = simpleDateFormat.format(date);
        //给定日期
        long year = Long.parseLong(formatDate.substring(0, 4));
        int month = Integer.parseInt(formatDate.substring(5, 7));
        int day = Integer.parseInt(formatDate.substring(8, 10));
        String hour = formatDate.substring(11, 13);
        String minute = formatDate.substring(14, 16);
        //当前日期
        long time = date.getTime();
        long currentTime = System.currentTimeMillis();
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentFormatDate = simpleDateFormat.format(new Date(currentTime));
        int currentDay = Integer.parseInt(currentFormatDate.substring(8, 10));

        // Each finer difference subtracts the coarser ones, so a date 26 h 5 min ago gives
        // day_diff 1, hour_diff 2 and min_diff 5.
        long day_diff = (currentTime - time) / (24 * 60 * 60 * 1000);
        long hour_diff = (currentTime - time) / (60 * 60 * 1000) - day_diff * 24;

        long min_diff = (currentTime - time) / (60 * 1000) - day_diff * 24 * 60 - hour_diff * 60;

        long second_diff = (currentTime - time) / (1000) - day_diff * 24 * 60 * 60 - hour_diff * 60 * 60 - min_diff * 60;

        String remarkTime = null;
        // Worked cases: 3 h 20 min earlier on the same calendar day gives 3小时前, 20 min gives 20分前,
        // and under 15 min gives 刚刚; a gap of 2 days or more prints the date with only the last
        // two digits of the year.
        if (day_diff > 0) {
            if (2 > day_diff) {
                remarkTime = "前天" + hour + "点" + minute + "分";
            } else {
                remarkTime = (year % 100) + "年" + month + "月" + day + "日";
            }
        } else {
            if (hour_diff > 0) {
                // Less than a day has passed but the day of the month differs, so the date fell
                // before midnight and is shown as a time of day after 昨天.
                if (day != currentDay) {
                    remarkTime = "昨天" + hour + "点" + minute + "分";
                } else {
                    remarkTime = hour_diff + "小时前";
                }
            } else {
                if (min_diff > 0) {
                    if (15 > min_diff) {
                        remarkTime = "刚刚";
                    } else {
                        remarkTime = min_diff + "分前";
                    }
                } else {
                    // For a date in the future the differences are negative, so 30 s ahead gives
                    // second_diff -30; the '-' removed just before returning turns the result into
                    // 30秒前.
                    remarkTime = second_diff + "秒前";
                }

            }
        }
        //清除remarkTime中所有的“-”
        remarkTime = remarkTime.replace("-", "");
        return remarkTime;
    }

    //计算给定时间与此刻的间隔，返回1-4的整数，间隔越短返回值越大
    public static int getAgeLevel(long dateMills) {
        // Worked cases: 45 days ago gives 3, 100 days gives 2 and 200 days gives 1; a future time
        // gives a negative duration and therefore 4.
        long duration = System.currentTimeMillis() - dateMills;
        // 30天
        long twoMonths = (long) 30 * 24 * 60 * 60 * 1000;
        // 90天
        long threeMonths = (long) 90 * 24 * 60 * 60 * 1000;
        // 180天
        long sixMonths = (long) 180 * 24 * 60 * 60 * 1000;
        // 判断间隔是否达到阈值
        if (duration >= twoMonths) {
            // 间隔不小于30天时，按间隔长短返回1-3
            if (duration < threeMonths) {
                return 3;
            } else if (duration < sixMonths) {
                return 2;
            } else {
                return 1;
            }
        } else {
            // 间隔小于30天，返回4
            return 4;
        }
    }

    /*将单位换为适宜的格式*/
    public static String formatFileSize(long fileS) {//转换文件大小
        //保留两位小数
        DecimalFormat df = new DecimalFormat("#.00");
        // Units step by 1024 and the #.00 pattern forces two decimals, so 1536 gives 1.50KB and
        // 512 gives 512.00B.
        String fileSizeString;
        if (fileS == 0) {
            return "0B";
        } else if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    @SuppressLint("WrongConstant")
    public static int dpToPx(float dp) {
        // applyDimension multiplies dp by the display density and the int cast truncates, so 1.5
        // dp at density 2.75 is 4.125 and returns 4.
        int value = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, AppContext.instance.getResources().getDisplayMetrics());
        return value;
    }

    /**
     * The reverse of dpToPx: a pixel size in dp, e.g. 1920 px at a density of 3.0 gives 640 dp.
     */
    public static float pxToDp(int px) {
        return px / AppContext.instance.getResources().getDisplayMetrics().density;
    }
}
