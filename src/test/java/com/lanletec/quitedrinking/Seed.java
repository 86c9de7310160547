package com.lanletec.quitedrinking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lanletec.quitedrinking.Activity.MainActivity;
import com.lanletec.quitedrinking.Activity.Splash_activity;
import com.lanletec.quitedrinking.Utils.Ad_Global;
import com.lanletec.quitedrinking.Utils.AppPref;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

/**
 * Test data and the helpers the tests share: stores a finished profile as UserProfile saves it, so a
 * test can start after setup, and starts and reads the screens.
 */
public final class Seed {

    private Seed() {
    }

    /** The top of the current hour, the "now" that the screens count whole hours from. */
    public static long topOfHour() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Terms accepted and a profile whose quit time lies the given whole hours back. The screens count
     * whole hours up to the top of the hour, so this first waits out an hour's change less than 3 minutes off.
     */
    public static void profile(Context context, long hoursSober, long moneyPerWeek, long drinksPerWeek) {
        long left = topOfHour() + 3600000L - System.currentTimeMillis();
        if (left < 180000) {
            try {
                Thread.sleep(left + 1000);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        AppPref.setIsTermsAccept(context, true);
        AppPref.setQuitingHour(context, 9);
        AppPref.setAmPmPosition(context, 0);
        AppPref.setMoneySpentWeekly(context, moneyPerWeek);
        AppPref.setDrinkPerWeek(context, drinksPerWeek);
        AppPref.setTimesInMilli(context, topOfHour() - hoursSober * 3600000L);
        AppPref.setIsNewCurrencySet(context, true);
    }

    /** Resets the static state that survives between tests in one JVM. */
    public static void resetStatics() {
        Splash_activity.isRate = false;
        MainActivity.shownInReward = false;
        MainActivity.nativeAdProgress = null;
        MainActivity.nativeAdRewards = null;
        Ad_Global.adCount = 0;
    }

    /** Runs the main looper for a second, so the ad failures and short timers land. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Runs the main looper until the condition holds, for up to 10 s, while other threads post to it. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits for the next tick of the Progress tab's Timer, which runs on its own thread each second. */
    public static void tick(View progressTab) throws InterruptedException {
        TextView timer = progressTab.findViewById(R.id.timertext);
        timer.setText("");
        waitFor(() -> timer.length() > 0);
    }

    /** Builds the activity from this intent (or a plain one), takes it to resumed and idles. */
    public static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    /** Starts MainActivity as the splash does and lets the ad failures land. */
    public static MainActivity startMain() {
        return start(MainActivity.class, null).get();
    }

    /** The intent {@code from} started last, asserted to open {@code expected}. */
    public static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** Builds the next activity that {@code from} started, from the very intent it sent. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        return start(type, next(from, type)).get();
    }

    /** Turns MainActivity's pager to this page, lets it settle and returns the view of its fragment. */
    public static View page(MainActivity main, int index, Class<? extends Fragment> type) {
        ((ViewPager) main.findViewById(R.id.page)).setCurrentItem(index);
        idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " page");
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Opens the row's popup menu and picks the item at the given place (0 Edit, 1 Delete). */
    public static void rowMenu(View row, int place) {
        row.findViewById(R.id.menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        while (!(content instanceof ListView)) {
            content = ((ViewGroup) content).getChildAt(0);
        }
        ListView items = (ListView) content;
        items.performItemClick(items.getChildAt(place), place, items.getItemIdAtPosition(place));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
