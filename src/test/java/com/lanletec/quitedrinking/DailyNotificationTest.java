/*
 * Checks the daily milestone notification chain under Robolectric: alarm 111 at midnight and alarm
 * 112 at 20:00, armed from MainActivity, AlarmUtil.remind24 or BootReceiver. Each test reads the
 * schedule as a map from request code to trigger time through alarms(), fires alarms by code
 * through fire(), and compares the result with maps built from today(). setUp pins the clock to
 * 19:00 and calls Seed.resetStatics before any seeding.
 */
package com.lanletec.quitedrinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;

import com.lanletec.quitedrinking.Activity.MainActivity;
import com.lanletec.quitedrinking.Activity.Splash_activity;
import com.lanletec.quitedrinking.Reciver.AlarmUtil;
import com.lanletec.quitedrinking.Reciver.BootReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * AlarmUtil checks "before 20:00" with System.currentTimeMillis(); instrumenting the
 * receiver package turns that into Robolectric's clock, which each test pins to an hour of today.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.lanletec.quitedrinking.Reciver")
public class DailyNotificationTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    private final NotificationManager notificationManager =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void setUp() {
        // What the manifest's SCHEDULE_EXACT_ALARM grants on a device; Robolectric answers false.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // 19:00 is before the 20:00 cutoff, so arming schedules 112 for today at 20:00.
        SystemClock.setCurrentTimeMillis(today(19));
        Seed.resetStatics();
    }

    @Test
    public void mainScreenArmsTheChainWhichPostsTheMilestoneUntilTheDrawerSwitchIsOff() {
        Seed.profile(app, 30, 100, 10);
        MainActivity activity = Seed.startMain();
        // Opening the main screen arms both alarms at once.
        assertEquals(Map.of(111, midnight(), 112, today(20)), alarms());

        // Firing 112 posts exactly one notification, which opens the splash, and leaves only 111
        // armed; the next 112 comes from the midnight alarm.
        fire(112);
        List<Notification> posted = shadowOf(notificationManager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("1 Days", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(Splash_activity.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(Map.of(111, midnight()), alarms());

        // After the switch is turned off, both remaining alarms still fire but post nothing, and
        // no alarm stays scheduled.
        activity.findViewById(R.id.dailynotification).performClick();
        notificationManager.cancelAll();
        fire(111);
        fire(112);
        assertEquals(0, shadowOf(notificationManager).getAllNotifications().size());
        assertEquals(Map.of(), alarms());
    }

    @Test
    public void midnightAlarmArmsTwentyHundredOnlyBeforeItAndShortStreaksCountHours() {
        Seed.profile(app, 5, 100, 10);
        // remind24 arms only the midnight alarm; 112 appears once 111 fires at 19:00, and 111 is
        // not re-armed by its own firing.
        AlarmUtil.remind24(app);
        assertEquals(Map.of(111, midnight()), alarms());
        fire(111);
        assertEquals(Map.of(112, today(20)), alarms());

        fire(112);
        assertEquals("5 Hours", shadowOf(notificationManager).getAllNotifications().get(0)
                .extras.getString(Notification.EXTRA_TITLE));

        // At 21:00 the cutoff has passed, so firing 111 arms nothing and the schedule ends empty.
        SystemClock.setCurrentTimeMillis(today(21));
        fire(111);
        assertEquals(Map.of(), alarms());
    }

    @Test
    public void bootReceiverRearmsBothOnItsActionsOnly() {
        for (String action : new String[]{Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_TIME_CHANGED,
                Intent.ACTION_MY_PACKAGE_REPLACED}) {
            boolean registered = false;
            // Confirms that the manifest registers BootReceiver for each action before the test
            // calls the receiver directly.
            for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(new Intent(action), 0)) {
                registered |= BootReceiver.class.getName().equals(info.activityInfo.name);
            }
            assertTrue(action, registered);
            clearAlarms();
            new BootReceiver().onReceive(app, new Intent(action));
            assertEquals(action, Map.of(111, midnight(), 112, today(20)), alarms());
        }
        clearAlarms();
        // Another action, an intent with no action and a null intent must all arm nothing.
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        new BootReceiver().onReceive(app, new Intent());
        new BootReceiver().onReceive(app, null);
        assertEquals(Map.of(), alarms());
    }

    /** Fires the scheduled alarm with this code (as AlarmManager would) and lets it be delivered. */
    private void fire(int code) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            if (code(alarm) == code) {
                shadowOf(alarmManager).fireAlarm(alarm);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails with the current schedule when no alarm carries the code, so a missing alarm
        // cannot pass silently.
        throw new AssertionError("no alarm " + code + " in " + alarms());
    }

    /**
     * Keyed by request code, so two alarms with the same code would collapse into one entry.
     */
    private Map<Integer, Long> alarms() {
        Map<Integer, Long> alarms = new HashMap<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            alarms.put(code(alarm), alarm.triggerAtTime);
        }
        return alarms;
    }

    private void clearAlarms() {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            // Cancels through AlarmManager with each alarm's PendingIntent, so the shadow drops it
            // from its schedule.
            alarmManager.cancel(alarm.operation);
        }
    }

    private static int code(ShadowAlarmManager.ScheduledAlarm alarm) {
        // Reads the alarmRequestCode extra of the PendingIntent's saved intent, or 0 if it is
        // absent.
        return shadowOf(alarm.operation).getSavedIntent().getIntExtra("alarmRequestCode", 0);
    }

    /**
     * Gives this hour of the current day in the default time zone, with minutes, seconds and
     * milliseconds zeroed.
     */
    private static long today(int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static long midnight() {
        // Calendar is lenient by default, so hour 24 rolls over to 00:00 of the next day.
        return today(24);
    }
}
