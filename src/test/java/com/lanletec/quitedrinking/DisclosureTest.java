/*
 * Checks the disclosure screen's two links and its accept button. Each link click should start an
 * ACTION_VIEW intent for the matching URI constant. Accepting with a complete profile records the
 * terms as accepted, opens MainActivity and finishes the disclosure screen.
 */
package com.lanletec.quitedrinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lanletec.quitedrinking.Activity.DisclausoreActivity;
import com.lanletec.quitedrinking.Activity.MainActivity;
import com.lanletec.quitedrinking.Utils.AppPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DisclosureTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void linksOpenPrivacyAndTerms() {
        Activity disclosure = Robolectric.buildActivity(DisclausoreActivity.class).setup().get();
        disclosure.findViewById(R.id.txtPrivacy).performClick();
        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // its own started activity.
        assertView(shadowOf(disclosure).getNextStartedActivity(), DisclausoreActivity.strPrivacyUri);
        disclosure.findViewById(R.id.txtTerms).performClick();
        assertView(shadowOf(disclosure).getNextStartedActivity(), DisclausoreActivity.strTermsUri);
    }

    @Test
    public void acceptWithCompleteProfileGoesToMain() {
        Seed.profile(app, 5, 70, 14);
        // The flag starts false, so the later assertion shows that the accept click set it.
        AppPref.setIsTermsAccept(app, false);
        Activity disclosure = Robolectric.buildActivity(DisclausoreActivity.class).setup().get();
        disclosure.findViewById(R.id.cardAccept).performClick();
        Seed.next(disclosure, MainActivity.class);
        assertTrue(AppPref.IsTermsAccept(app));
        assertTrue(disclosure.isFinishing());
    }

    /**
     * Compares both the action and the full data string, so a link with the right URI but another
     * action fails.
     */
    private static void assertView(Intent intent, String uri) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }
}
