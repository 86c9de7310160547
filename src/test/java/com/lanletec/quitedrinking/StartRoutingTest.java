/*
 * Tests how the app routes on launch: through the disclosure and the profile on first install, by
 * profile completeness later, and through the ad-free fast path. It also covers the consent
 * callback arriving after the splash has already routed. Every launch goes through the manifest
 * launcher, which must be the splash, and looper time is moved on by hand so the splash's delayed
 * start runs. Two more checks cover the daily reset of the ad click count and the matching of
 * cardview resource ids with the app's R.
 */
package com.lanletec.quitedrinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;

import com.lanletec.quitedrinking.Activity.DisclausoreActivity;
import com.lanletec.quitedrinking.Activity.MainActivity;
import com.lanletec.quitedrinking.Activity.Splash_activity;
import com.lanletec.quitedrinking.Activity.UserProfile;
import com.lanletec.quitedrinking.Db.DemoDB;
import com.lanletec.quitedrinking.Model.Reward;
import com.lanletec.quitedrinking.Utils.AppPref;
import com.lanletec.quitedrinking.Utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartRoutingTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void freshInstallGoesThroughDisclosureAndProfileToMain() {
        Activity splash = launch();
        // 4 s of looper time is enough for the splash's timed hand-off to fire.
        idle(4000);
        Activity disclosure = Seed.follow(splash, DisclausoreActivity.class);
        disclosure.findViewById(R.id.cardAccept).performClick();
        Activity profile = Seed.follow(disclosure, UserProfile.class);
        ((EditText) profile.findViewById(R.id.moneyspentweekly)).setText("70");
        ((EditText) profile.findViewById(R.id.drinkperweek)).setText("14");
        profile.findViewById(R.id.cardSave).performClick();
        Seed.next(profile, MainActivity.class);
        // Saving the profile stores the entered weekly money and drinks.
        assertEquals(70, AppPref.getMoneySpentWeeky(app));
        assertEquals(14, AppPref.getDrinkPerWeek(app));
        // The first profile save also stores one default reward, Watch, priced 100.
        List<Reward> rewards = new DemoDB(app).getAllRewards(0, 0);
        assertEquals(1, rewards.size());
        assertEquals("Watch", rewards.get(0).getItem());
        assertEquals(100, rewards.get(0).getPrize());

        // Once a profile is stored, a new launch goes straight to MainActivity.
        Activity again = launch();
        idle(4000);
        Seed.next(again, MainActivity.class);
    }

    @Test
    public void splashSendsIncompleteProfileToProfileAndCompleteToMain() {
        Seed.profile(app, 5, 70, 14);
        // A weekly drink count of 0 counts as an unfinished profile.
        AppPref.setDrinkPerWeek(app, 0);
        Activity splash = launch();
        idle(4000);
        Seed.next(splash, UserProfile.class);

        AppPref.setDrinkPerWeek(app, 14);
        splash = launch();
        idle(4000);
        Seed.next(splash, MainActivity.class);
    }

    @Test
    public void consentAnsweredAfterLeavingStartsNoSecondScreen() {
        Seed.profile(app, 5, 70, 14);
        Splash_activity splash = (Splash_activity) launch();
        idle(4000);
        Seed.next(splash, MainActivity.class);
        // The consent result arriving late calls loadInterstitial again, after the splash has
        // already gone on. 13 s of looper time later, it must not have started a second screen.
        splash.loadInterstitial();
        idle(13000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void adFreeUserLeavesAfterThreeSecondsWithoutConsentOrAd() {
        Seed.profile(app, 5, 70, 14);
        AppPref.setIsAdfree(true);
        long created = SystemClock.uptimeMillis();
        Activity splash = launch();
        // Idling to 1 ms before the 3 s mark shows that nothing is started early, and the next 1
        // ms shows the start happens right at 3 s.
        idle(created + 2999 - SystemClock.uptimeMillis());
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(1);
        Seed.next(splash, MainActivity.class);
        // A zero next task time means nothing is left scheduled, so the ad-free path leaves no
        // timer behind.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void adClickCountResetsOnNewDayOnly() {
        AppPref.setTodayDate(app, "01-01-2000");
        AppPref.setAdClickCount(app, 5);
        // Today is read before and after the launch, so a midnight crossing in between still
        // matches one of the two dates.
        String before = today();
        launch();
        String after = today();
        assertEquals(0, AppPref.getAdClickCount(app));
        assertTrue(AppPref.getTodayDate(app).equals(before) || AppPref.getTodayDate(app).equals(after));

        AppPref.setAdClickCount(app, 5);
        launch();
        // On the same day the count is kept at 5; it resets only if the date changed since the
        // first launch.
        assertEquals(after.equals(today()) ? 5 : 0, AppPref.getAdClickCount(app));
    }

    @Test
    public void cardviewIdsMatchTheAppR() throws Exception {
        for (Class<?> given : androidx.cardview.R.class.getDeclaredClasses()) {
            if (given.getSimpleName().equals("styleable")) {
                // The styleable fields are int arrays and style indexes, not ids, so getInt would
                // not fit them.
                continue;
            }
            Class<?> linked = Class.forName("com.lanletec.quitedrinking.R$" + given.getSimpleName());
            for (Field field : given.getFields()) {
                // Each cardview resource must have the same int in the app's R, or layouts that
                // use cardview attributes would resolve to other resources.
                assertEquals(given.getSimpleName() + "." + field.getName(),
                        field.getInt(null), linked.getField(field.getName()).getInt(null));
            }
        }
    }

    private String today() {
        return Constant.getFormattedDate(System.currentTimeMillis(), Constant.Date_FoRMAT_DDMMYY);
    }

    private Activity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest must name the splash as its launcher, so that each launch here follows the
        // device path.
        assertEquals(Splash_activity.class.getName(), launcher.getComponent().getClassName());
        return Seed.start(Splash_activity.class, launcher).get();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
