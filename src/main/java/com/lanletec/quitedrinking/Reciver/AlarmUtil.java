/*
 * Schedules the two one-shot broadcasts that drive the daily reminder cycle, both aimed at
 * DailyAlarmReceiver. remind24 targets the coming midnight with request code 111, and remind3hour
 * targets 20:00 today with request code 112; each code is also put in the intent extra
 * "alarmRequestCode" so the receiver can tell them apart. The receiver answers 111 by calling
 * remind3hour and answers 112 by calling remind24, so the two methods chain into a loop that
 * re-arms itself once a day. Both pick the AlarmManager call by API level the same way.
 */
package com.lanletec.quitedrinking.Reciver;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.lanletec.quitedrinking.Utils.Constant;

import java.util.Calendar;

public class AlarmUtil {


    @SuppressLint("UnspecifiedImmutableFlag")
    public static void remind24(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, DailyAlarmReceiver.class);
        // Distinct request codes keep the two PendingIntents apart, so arming one does not cancel
        // the other; re-arming the same one replaces its earlier alarm.
        int requestCode = 111;
        intent.putExtra("alarmRequestCode", requestCode);
        PendingIntent sender;
        // FLAG_IMMUTABLE exists from API 23, and apps targeting API 31 and later must state
        // mutability, so it is added wherever it is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sender = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            sender = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        Calendar calendar = Calendar.getInstance();
        // Hour 24 is out of range, and the lenient Calendar rolls it over to 00:00 of the next
        // day: called at 15:30, the alarm lands at the following midnight.
        calendar.set(Calendar.HOUR_OF_DAY, 24);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Log.i("AlarmUtil 31", "Remind 24: " + Constant.getFormattedDate(calendar.getTimeInMillis(), Constant.SIMPLE_DATE_FORMAT_DATE_TIME) + " context: " + context.getClass().getSimpleName());
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);

            } else {
                // From API 31 exact alarms need the exact-alarm permission; when
                // canScheduleExactAlarms is false no alarm is set at all, and the cycle stops
                // until something calls this again.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
                } else if (am.canScheduleExactAlarms()) {
                    am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
                }
            }
        }

    }

    @SuppressLint("UnspecifiedImmutableFlag")
    public static void remind3hour(Context context) {

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, DailyAlarmReceiver.class);
        int requestCode = 112;
        intent.putExtra("alarmRequestCode", requestCode);
        PendingIntent sender;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sender = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            sender = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.HOUR_OF_DAY, 20);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Log.i("AlarmUtil 31", "Remind 24: " + Constant.getFormattedDate(calendar.getTimeInMillis(), Constant.SIMPLE_DATE_FORMAT_DATE_TIME) + " context: " + context.getClass().getSimpleName());
        // Schedules only while 20:00 today is still ahead; called at 21:00, nothing is set, since
        // an RTC alarm in the past would fire at once.
        if (System.currentTimeMillis() <= calendar.getTimeInMillis()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);

                } else {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
                    } else if (am.canScheduleExactAlarms()) {
                        am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
                    }
                }
            }
        }
    }
}
