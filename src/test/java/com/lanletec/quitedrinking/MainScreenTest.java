/*
 * Covers MainActivity's shell around its pages: tab icons and the per-page title, the currency
 * dialog when no new currency is set, the drawer rows and the daily notification switch, and the
 * back-press rating prompt. Most tests seed a profile and start MainActivity, then act through
 * clicks. Results are read from started intents, the latest dialog or AppPref. frame() runs before
 * each title check so the pager has settled and a frame has been drawn.
 */
package com.lanletec.quitedrinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.material.tabs.TabLayout;
import com.lanletec.quitedrinking.Activity.AddReason;
import com.lanletec.quitedrinking.Activity.DisclausoreActivity;
import com.lanletec.quitedrinking.Activity.MainActivity;
import com.lanletec.quitedrinking.Activity.QuitDrinkingInappPurchase;
import com.lanletec.quitedrinking.Utils.AppPref;
import com.lanletec.quitedrinking.Utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        Seed.resetStatics();
    }

    /** Lets the pager's scroll run its course and draws a frame, as the screen would. */
    private static void frame(Activity activity) {
        Seed.idle();
        // Drawing the decor view into an offscreen 320 by 470 bitmap runs a full draw pass without
        // a display.
        activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void tabsWithIconsAndTitlePerPage() {
        Seed.profile(app, 50, 70, 14);
        MainActivity main = Seed.startMain();
        TabLayout tabs = main.findViewById(R.id.slidinglayout);
        // The expected icons for tabs 0 to 3, in order.
        int[] icons = {R.drawable.tabicon_pro, R.drawable.tabicon_badge, R.drawable.tabicon_health, R.drawable.tabicon_trop};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            ImageView icon = (ImageView) tabs.getTabAt(i).getCustomView();
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        TextView title = main.findViewById(R.id.programTitle);
        tabs.getTabAt(2).select();
        frame(main);
        // Page 2 sets the title with a trailing space; page 0 leaves it empty.
        assertEquals("Quit Drinking ", title.getText().toString());
        tabs.getTabAt(0).select();
        frame(main);
        assertEquals("", title.getText().toString());
    }

    @Test
    public void olderVersionPicksCurrencyFirst() {
        Seed.profile(app, 50, 70, 14);
        AppPref.setIsNewCurrencySet(app, false);
        MainActivity main = Seed.startMain();
        TabLayout tabs = main.findViewById(R.id.slidinglayout);
        // Until a currency is picked, no tabs are built.
        assertEquals(0, tabs.getTabCount());

        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner spinner = dialog.findViewById(R.id.spinner);
        int euro = 0;
        // Finds EUR's index in the same list the spinner is filled from. If EUR were absent, the
        // loop would run past the end and throw.
        while (!Constant.fillSpinnerList().get(euro).getLabel().equals("EUR")) {
            euro++;
        }
        spinner.setSelection(euro);
        // Idling lets the spinner's selection callback run before OK is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals("EUR", AppPref.getSelectedCurrencyCode(app));
        assertEquals("€", AppPref.getSelectedCurrency(app));
        assertTrue(AppPref.IsNewCurrencySet(app));
        // Choosing the currency stores its code, symbol and flag, closes the dialog and only then
        // builds the four tabs.
        assertEquals(4, tabs.getTabCount());
    }

    @Test
    public void drawerFeedbackShareRatePrivacyTermsProAndNotification() {
        Seed.profile(app, 50, 70, 14);
        MainActivity main = Seed.startMain();

        main.findViewById(R.id.llFeedback).performClick();
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The feedback intent is resolved through a mailto: selector rather than carrying that
        // data itself.
        assertEquals("mailto:", mail.getSelector().getDataString());

        main.findViewById(R.id.llShare).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text contains id= followed by the package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + app.getPackageName()));

        main.findViewById(R.id.llRate).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        main.findViewById(R.id.llPrivacy).performClick();
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(DisclausoreActivity.strPrivacyUri, privacy.getDataString());
        main.findViewById(R.id.llTerms).performClick();
        // Privacy and Terms open the same URIs that the disclosure screen uses.
        assertEquals(DisclausoreActivity.strTermsUri, shadowOf(main).getNextStartedActivity().getDataString());

        main.findViewById(R.id.llPro).performClick();
        Seed.next(main, QuitDrinkingInappPurchase.class);

        main.findViewById(R.id.dailynotification).performClick();
        // One click turns both stored daily flags off. A freshly started MainActivity then shows
        // the switch unchecked, so the state is read back from preferences.
        assertFalse(AppPref.isDAILY(app));
        assertFalse(AppPref.getDailyNotification(app));
        assertFalse(((CompoundButton) Seed.startMain().findViewById(R.id.dailynotification)).isChecked());
    }

    @Test
    public void backAsksForRatingFirstThenOnceAfterAnAction() {
        Seed.profile(app, 50, 70, 14);
        MainActivity main = Seed.startMain();

        // The first back press shows the rating dialog and leaves the activity open.
        main.onBackPressed();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first instanceof RatingDialog);
        assertFalse(main.isFinishing());
        first.dismiss();

        // Saving a reason in AddReason counts as an action. The next back press then shows a new
        // rating dialog rather than the first one again.
        AddReason add = Robolectric.buildActivity(AddReason.class).setup().get();
        ((EditText) add.findViewById(R.id.addreasons)).setText("My health");
        add.findViewById(R.id.cardSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        main.onBackPressed();
        Dialog action = ShadowDialog.getLatestDialog();
        assertNotSame(first, action);
        assertTrue(action instanceof RatingDialog);
        assertFalse(main.isFinishing());
        action.dismiss();

        // With the prompt already shown after that action, the third back press finishes the
        // activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
