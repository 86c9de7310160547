/*
 * Drives QuitDrinkingInappPurchase through its buy button and through direct onPurchasesUpdated
 * calls. It checks the ad-free flag in AppPref, the offer cards' visibility and the restart
 * prompt. answer() delivers a BillingResult and idles the looper, and purchase() wraps JSON in a
 * Purchase. In these tests only the paid purchase and an already-owned answer unlock Pro;
 * cancelled and other answers leave the offer showing.
 */
package com.lanletec.quitedrinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.lanletec.quitedrinking.Activity.MainActivity;
import com.lanletec.quitedrinking.Activity.QuitDrinkingInappPurchase;
import com.lanletec.quitedrinking.Utils.AppPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/** The billing stand-in answers unpaid; only these tests hand the screen a purchase. */
@RunWith(RobolectricTestRunner.class)
public class ProPurchaseTest {

    /**
     * Matched only as the end of the dialog message, so the text before it may vary.
     */
    private static final String RESTART = "Restart Application for Pro Version!";

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Seed.resetStatics();
    }

    @Test
    public void drawerProRowOffersPurchaseAndAPaidPurchaseUnlocksPro() throws Exception {
        Seed.profile(app, 30, 100, 10);
        MainActivity main = Seed.startMain();
        main.findViewById(R.id.llPro).performClick();
        QuitDrinkingInappPurchase pro = Seed.follow(main, QuitDrinkingInappPurchase.class);
        assertOffered(pro);

        // Buying with no purchase coming back shows the server-error toast and no prompt.
        pro.findViewById(R.id.cardBuyPlan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppPref.getIsAdfree(app));
        assertEquals("Server Error try once again..", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A purchased, unacknowledged purchase with a token unlocks Pro, replaces the description
        // and hides both the price and buy cards.
        answer(pro, BillingClient.BillingResponseCode.OK,
                purchase("{\"productIds\":[\"quitdrinking_adsfree\"],\"purchaseState\":1,"
                        + "\"acknowledged\":false,\"purchaseToken\":\"t\"}"));
        assertTrue(AppPref.getIsAdfree(app));
        assertEquals("The Pro version is purchased.", ((TextView) pro.findViewById(R.id.textDesc)).getText().toString());
        assertEquals(View.GONE, pro.findViewById(R.id.cardPrice).getVisibility());
        assertEquals(View.GONE, pro.findViewById(R.id.cardBuyPlan).getVisibility());
        assertRestartPrompt();
    }

    @Test
    public void unpaidAnswersKeepTheOfferAndClearAStaleFlag() throws Exception {
        // The flag is set before the screen starts; opening the screen clears it, as the next
        // assertion shows.
        AppPref.setIsAdfree(true);
        QuitDrinkingInappPurchase pro = Seed.start(QuitDrinkingInappPurchase.class, null).get();
        assertFalse(AppPref.getIsAdfree(app));

        // None of these three answers unlocks Pro: a cancel with no purchase list, and two OK
        // answers whose purchases differ from the paid one in the first test.
        answer(pro, BillingClient.BillingResponseCode.USER_CANCELED, null);
        answer(pro, BillingClient.BillingResponseCode.OK,
                purchase("{\"productIds\":[\"quitdrinking_adsfree\"],\"purchaseState\":4,\"purchaseToken\":\"t\"}"));
        answer(pro, BillingClient.BillingResponseCode.OK,
                purchase("{\"productIds\":[\"quitdrinking_adsfree\"],\"purchaseState\":1,\"purchaseToken\":\"\"}"));
        assertFalse(AppPref.getIsAdfree(app));
        assertOffered(pro);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void alreadyOwnedAnswerUnlocksProAndPrompts() {
        QuitDrinkingInappPurchase pro = Seed.start(QuitDrinkingInappPurchase.class, null).get();
        // ITEM_ALREADY_OWNED with no purchase list is enough to unlock Pro and show the prompt.
        answer(pro, BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED, null);
        assertTrue(AppPref.getIsAdfree(app));
        assertEquals(View.GONE, pro.findViewById(R.id.cardBuyPlan).getVisibility());
        assertRestartPrompt();
    }

    private static List<Purchase> purchase(String json) throws Exception {
        // Purchase parses the JSON in its constructor, which can throw, hence the callers' throws
        // Exception.
        return Collections.singletonList(new Purchase(json, "sig"));
    }

    private static void answer(QuitDrinkingInappPurchase pro, int code, List<Purchase> purchases) {
        // Calls the listener directly, then idles the main looper so any work it queued, such as
        // dialogs, has run.
        pro.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(code).build(), purchases);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertOffered(QuitDrinkingInappPurchase pro) {
        assertEquals(View.VISIBLE, pro.findViewById(R.id.cardBuyPlan).getVisibility());
        assertEquals(View.VISIBLE, pro.findViewById(R.id.cardPrice).getVisibility());
    }

    private static void assertRestartPrompt() {
        // This is null if no alert was shown, so the next line would then throw.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().endsWith(RESTART));
    }
}
