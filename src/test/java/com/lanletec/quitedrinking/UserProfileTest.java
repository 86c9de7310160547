/*
 * Robolectric tests of the UserProfile activity, checked through the toasts it shows and the
 * values it leaves in AppPref and DemoDB. Each test opens the activity, fills its fields, presses
 * the save card and reads back the stored profile and the reward list. The three tests cover
 * refusing empty or zero input on first setup, hour buttons and the AM/PM choice with a picked
 * date, and edits that move the quit time. The helpers at the bottom open the screen, repeat
 * clicks, save, build exact February 2024 times and list the rewards.
 */
package com.lanletec.quitedrinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanletec.quitedrinking.Activity.MainActivity;
import com.lanletec.quitedrinking.Activity.UserProfile;
import com.lanletec.quitedrinking.Db.DemoDB;
import com.lanletec.quitedrinking.Fragement.Progress;
import com.lanletec.quitedrinking.Model.Reward;
import com.lanletec.quitedrinking.Utils.AppPref;
import com.lanletec.quitedrinking.Utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

    /**
     * Toast texts the activity is expected to show for blank input and for zero input.
     */
    private static final String EMPTY = "Please enter money and drink per week";
    private static final String ZERO = "Value should not be zero";

    /**
     * The application context whose preferences and database the activity writes to, read back by
     * every assertion.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void firstSetupRefusesEmptyOrZeroValuesAndHasNoClose() {
        Activity profile = open();
        assertEquals(View.GONE, profile.findViewById(R.id.cancelActivity).getVisibility());
        // Each row holds money, drinks and the expected toast; a single space counts as empty, and
        // either field at 0 gives the zero message.
        String[][] cases = {{"", "14", EMPTY}, {"70", " ", EMPTY}, {"0", "14", ZERO}, {"70", "0", ZERO}};
        for (String[] input : cases) {
            ShadowToast.reset();
            save(profile, input[0], input[1]);
            assertEquals(input[0] + "/" + input[1], input[2], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(0, AppPref.getMoneySpentWeeky(app));
        assertEquals(0, AppPref.getDrinkPerWeek(app));
        assertTrue(rewards().isEmpty());
        assertNull(shadowOf(profile).getNextStartedActivity());
        assertFalse(profile.isFinishing());
    }

    @Test
    public void pmHourOnPickedDateAndHourButtonBounds() {
        Activity profile = open();
        TextView hour = profile.findViewById(R.id.quittinghour);
        // Thirteen presses from the start leave "0", so the hour never goes below zero; twelve
        // presses up then stop at 11, not 12.
        click(profile, R.id.subhour, 13);
        assertEquals("0", hour.getText().toString());
        click(profile, R.id.addhour, 12);
        assertEquals("11", hour.getText().toString());
        click(profile, R.id.subhour, 8);
        assertEquals("03", hour.getText().toString());
        // The property is set only around this one selection and cleared in finally, so it does
        // not carry into later tests.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            ((Spinner) profile.findViewById(R.id.timeformat)).setSelection(1);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
        profile.findViewById(R.id.timedialog).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, Calendar.FEBRUARY, 14);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        save(profile, "70", "14");
        // Hour 3 with PM position 1 on the picked 14 February gives 3 + 12 = 15:00, while the
        // stored hour stays 3.
        assertEquals(at(14, 15), AppPref.getTimeInMilli(app));
        assertEquals(3, AppPref.getQuittingHour(app));
        assertEquals(1, AppPref.getAmPmPosition(app));
    }

    @Test
    public void editResetsRewardsOnlyWhenQuitTimeChanges() throws InterruptedException {
        // An existing profile with quit time 14 February 09:00 and two rewards, so the close
        // button shows and a save counts as an edit.
        Seed.profile(app, 5, 70, 14);
        AppPref.setTimesInMilli(app, at(14, 9));
        new DemoDB(app).addRewards("Watch", 100);
        new DemoDB(app).addRewards("Bike", 300);

        Activity profile = open();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.cancelActivity).getVisibility());
        // Saving without changes returns the result code and keeps both rewards.
        profile.findViewById(R.id.cardSave).performClick();
        assertEquals(Constant.USER_PROFILE_RESULT, shadowOf(profile).getResultCode());
        assertEquals(Arrays.asList("Watch 100", "Bike 300"), rewards());

        ActivityController<MainActivity> main = Seed.start(MainActivity.class, null);
        View progress = Seed.page(main.get(), 0, Progress.class);
        main.get().findViewById(R.id.llUserProfile).performClick();
        main.pause();
        profile = Seed.follow(main.get(), UserProfile.class);
        // One hour up moves the quit time from 09:00 to 10:00; after the save, only the first
        // reward is expected to remain.
        click(profile, R.id.addhour, 1);
        profile.findViewById(R.id.cardSave).performClick();
        assertTrue(profile.isFinishing());
        assertEquals(at(14, 10), AppPref.getTimeInMilli(app));
        assertEquals(Arrays.asList("Watch 100"), rewards());
        main.resume();
        Seed.tick(progress);
        // Whole hours from the quit time to the current top of the hour; for 50 hours the timer
        // shows "2 Days 2 Hours".
        long hours = (Seed.topOfHour() - at(14, 10)) / 3600000L;
        assertEquals(hours / 24 + " Days " + hours % 24 + " Hours", Seed.text(progress, R.id.timertext));
    }

    private static Activity open() {
        return Robolectric.buildActivity(UserProfile.class).setup().get();
    }

    private static void click(Activity activity, int id, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(id).performClick();
        }
    }

    private static void save(Activity profile, String money, String drinks) {
        ((EditText) profile.findViewById(R.id.moneyspentweekly)).setText(money);
        ((EditText) profile.findViewById(R.id.drinkperweek)).setText(drinks);
        profile.findViewById(R.id.cardSave).performClick();
    }

    private static long at(int februaryDay, int hourOfDay) {
        Calendar calendar = Calendar.getInstance();
        // Clearing zeroes seconds and milliseconds, so the result equals stored times exactly; the
        // default time zone applies.
        calendar.clear();
        calendar.set(2024, Calendar.FEBRUARY, februaryDay, hourOfDay, 0);
        return calendar.getTimeInMillis();
    }

    private List<String> rewards() {
        List<String> names = new ArrayList<>();
        // Each reward becomes "item prize", so the test can compare order and content with one
        // list.
        for (Reward reward : new DemoDB(app).getAllRewards(0, 0)) {
            names.add(reward.getItem() + " " + reward.getPrize());
        }
        return names;
    }
}
