/*
 * Handles both reminder broadcasts from AlarmUtil and posts the milestone notification. The extra
 * "alarmRequestCode" decides the step: 111 (midnight) only schedules the 20:00 alarm, while 112
 * (20:00), only when AppPref.isDAILY is true, posts a notification and schedules the next
 * midnight. setNofication titles the notification with the time elapsed since the value returned
 * by AppPref.getTimeInMilli, in whole days or, under one day, whole hours.
 */
package com.lanletec.quitedrinking.Reciver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import com.lanletec.quitedrinking.Activity.Splash_activity;
import com.lanletec.quitedrinking.R;
import com.lanletec.quitedrinking.Utils.AppPref;
import com.lanletec.quitedrinking.Utils.MyApplication;

import java.util.Calendar;

public class DailyAlarmReceiver extends BroadcastReceiver {


    Notification.Builder mNotifyBuilder;

    public static final String NOTIFICATION_CHANNEL_ID = "QuitTrackerNotificationChannel";
    /**
     * Fixed notification id, so each new milestone notification replaces the one before it.
     */
    public static int MID = 1001;
    Calendar calendar;
    int code = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra yields 0, which matches neither branch and does nothing.
        code = intent.getIntExtra("alarmRequestCode", 0);
        Log.d("AlarmUtil", "inrecive" + AppPref.isDAILY(context));
        Log.d("AlarmUtil", "alarmRequestCode" + code);
        if( code == 111)
        {
            AlarmUtil.remind3hour(context);

        }
        else if( code == 112)
        {


            // When isDAILY is false neither step runs, so remind24 is not called and the cycle is
            // not re-armed from here.
            if (AppPref.isDAILY(context)) {
                setNofication(context);
                AlarmUtil.remind24(context);

            }

        }

    }

    public void setNofication(Context context) {
        long day = 0;
        String type = null;
        calendar = Calendar.getInstance();
        // Truncates now to the top of the current hour so the elapsed time counts whole hours.
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        long diff = calendar.getTimeInMillis() - AppPref.getTimeInMilli(MyApplication.getInstance());
        try {
            // Integer division drops the remainder: a diff of 3 days 5 hours gives 3 and the title
            // "3 Days", while a diff of 5 hours gives 0, so the hours branch yields "5 Hours".
            day = diff / (24 * 60 * 60 * 1000);
            type = "Days";

            // Less than a day: show hours instead
            if (day == 0) {

                day = diff / (60 * 60 * 1000);

                type = "Hours";
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intentAlarm = new Intent(context, Splash_activity.class);
        intentAlarm.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(context, 0, intentAlarm, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, intentAlarm, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // Notification channels exist from API 26; creating the same channel id again on later
        // calls is allowed and leaves the existing channel in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "DailyNotification", importance);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mNotifyMgr.createNotificationChannel(notificationChannel);

            mNotifyBuilder = new Notification.Builder(context, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.drawable.notification_small)
                    .setContentTitle(day + " " + type)
                    .setContentText("A Milestone Passed. Keep it up.")
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.notification_big_icon));

        } else {
            // Before API 26 priority and vibration are set on the notification itself, and the
            // unit is upper-cased, e.g. "3 DAYS".
            mNotifyBuilder = new Notification.Builder(context)
                    .setSmallIcon(R.drawable.notification_small)
                    .setContentTitle(day + " " + type.toUpperCase())
                    .setContentText("A Milestone Passed. Keep it up.")
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setAutoCancel(true).setContentIntent(pendingIntent)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.notification_big_icon));
        }
        mNotifyMgr.notify(MID, mNotifyBuilder.build());
    }
}
