/*
 * Tests the Treats tab on pager page 1, where the money saved so far pays for rewards. The test
 * seeds a profile at $1 an hour and stores one reward that is already bought, which leaves a
 * balance. It then goes through the price checks in the add dialog, the progress and time left for
 * a reward that costs too much, an edit that replaces it, a purchase that lowers the balance, and
 * a delete. The helpers save, menu and row fill the latest dialog, click a row's popup item, and
 * find a row by its shown name.
 */
package com.lanletec.quitedrinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletec.quitedrinking.Activity.MainActivity;
import com.lanletec.quitedrinking.Db.DemoDB;
import com.lanletec.quitedrinking.Fragement.Rewards;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;


/** The Treats tab – balance, add, edit, delete and buy a reward. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {

    /**
     * Set in the test and read by row, which looks rewards up inside this page.
     */
    private MainActivity activity;
    private View page;

    @Before
    public void setUp() {
        Seed.resetStatics();
    }

    @Test
    public void treatsAddEditDeleteAndBuy() {
        Context app = RuntimeEnvironment.getApplication();
        // 168 a week is $1 an hour, so after 100 hours $100 has been saved.
        Seed.profile(app, 100, 168, 10);
        DemoDB db = new DemoDB(app);
        // addRewards returns the new row id, and marking it purchased takes the Book's $30 off,
        // leaving $ 70.
        db.setPurchaseAvailability((int) db.addRewards("Book", 30));
        activity = Seed.startMain();
        page = Seed.page(activity, 1, Rewards.class);
        assertEquals("$ 70", Seed.text(page, R.id.totalMoneySaving));
        assertEquals("Purchased", Seed.text(row("Book"), R.id.timeremain));

        shadowOf(activity).clickMenuItem(R.id.add);
        save("", "");
        assertEquals("Please, enter Name and Price", ShadowToast.getTextOfLatestToast());
        save("Shoes", "0");
        assertEquals("Price should not be zero", ShadowToast.getTextOfLatestToast());
        // A decimal price gets the same message as an empty field, not a separate one.
        save("Shoes", "1.5");
        assertEquals("Please, enter Name and Price", ShadowToast.getTextOfLatestToast());
        // "00" is read as the number zero, so the zero check catches it too.
        save("Shoes", "00");
        assertEquals("Price should not be zero", ShadowToast.getTextOfLatestToast());
        save("Shoes", "140");
        // Only a valid save closes the dialog; each refused attempt above left it open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        View shoes = row("Shoes");
        assertEquals("$ 140", Seed.text(shoes, R.id.prizereward));
        // $70 saved against $140 gives 50 %, and the missing $70 at $1 an hour is 70 hours, or 2
        // days 22 hours.
        assertEquals("50 %", Seed.text(shoes, R.id.progressPer));
        assertEquals("2 Days 22.0 Hours", Seed.text(shoes, R.id.timeremain));

        // $140 is more than the $70 balance, so the purchase is refused.
        shoes.findViewById(R.id.cardPurchase).performClick();
        assertEquals("Enough money is not available", ShadowToast.getTextOfLatestToast());

        menu(shoes, R.id.btnupdate);
        // The edit dialog opens filled with the row's current price.
        assertEquals("140", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.prize)).getText().toString());
        save("Cap", "20");
        // Saving from the edit dialog renames the row in place, so no Shoes row is left.
        assertNull(row("Shoes"));
        View cap = row("Cap");
        assertEquals("$ 20", Seed.text(cap, R.id.prizereward));
        // $20 is less than the $70 balance, so the reward is fully covered and shown as available.
        assertEquals("100 %", Seed.text(cap, R.id.progressPer));
        assertEquals("available", Seed.text(cap, R.id.timeremain));

        cap.findViewById(R.id.cardPurchase).performClick();
        Seed.idle();
        assertEquals("Purchased", Seed.text(row("Cap"), R.id.timeremain));
        // Buying Cap takes its $20 off the balance: 70 - 20 = 50.
        assertEquals("$ 50", Seed.text(page, R.id.totalMoneySaving));

        menu(row("Cap"), R.id.btndelete);
        ShadowDialog.getLatestDialog().findViewById(R.id.save).performClick();
        Seed.idle();
        assertNull(row("Cap"));
        // Only the chosen row is deleted; the earlier Book reward stays.
        assertNotNull(row("Book"));
    }

    private void save(String name, String price) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.item)).setText(name);
        ((EditText) dialog.findViewById(R.id.prize)).setText(price);
        dialog.findViewById(R.id.save).performClick();
        // Idling lets the dialog close and the toast and list updates posted to the main looper
        // run.
        Seed.idle();
    }

    private void menu(View row, int item) {
        row.findViewById(R.id.menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the item, as a tap would do.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        Seed.idle();
    }

    /**
     * Only child views attached to the RecyclerView are searched, so a reward scrolled off screen
     * also gives null.
     */
    private View row(String name) {
        RecyclerView list = page.findViewById(R.id.rewardView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(Seed.text(list.getChildAt(i), R.id.itemname))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

}
