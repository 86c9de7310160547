/*
 * Checks the money balance screen reached by tapping the balance on the Treats tab. It covers the
 * date range, the total saved, the balance left after purchases, the list of bought items, and
 * closing it with back. The seeded profile and the three rewards, two of them bought, fix the
 * expected numbers.
 */
package com.lanletec.quitedrinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletec.quitedrinking.Activity.CurrentMoneyReward;
import com.lanletec.quitedrinking.Activity.MainActivity;
import com.lanletec.quitedrinking.Db.DemoDB;
import com.lanletec.quitedrinking.Fragement.Rewards;
import com.lanletec.quitedrinking.Utils.AppPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/** The money balance screen opened from the Treats tab. */
@RunWith(RobolectricTestRunner.class)
public class MoneyBalanceTest {

    @Before
    public void setUp() {
        Seed.resetStatics();
    }

    @Test
    public void balanceListsPurchasesAndBackFinishes() {
        Context app = RuntimeEnvironment.getApplication();
        Seed.profile(app, 100, 168, 10);
        DemoDB db = new DemoDB(app);
        db.setPurchaseAvailability((int) db.addRewards("Book", 30));
        db.setPurchaseAvailability((int) db.addRewards("Cap", 20));
        // Shoes is never bought, so only 30 and 20 are subtracted: 100 − 50 leaves the 50 expected
        // below, and Shoes is not listed.
        db.addRewards("Shoes", 500);
        MainActivity main = Seed.startMain();
        Seed.page(main, 1, Rewards.class).findViewById(R.id.moneyrewardshow).performClick();

        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        // Today's date is read both before and after the screen opens, so the check holds if
        // midnight falls between them.
        String before = format.format(new Date());
        CurrentMoneyReward screen = Seed.follow(main, CurrentMoneyReward.class);
        // The range starts at the stored quit date.
        String range = format.format(new Date(AppPref.getTimeInMilli(app))) + " - ";
        assertTrue(Arrays.asList(range + before, range + format.format(new Date()))
                .contains(Seed.text(screen.getWindow().getDecorView(), R.id.rewarddate)));
        assertEquals("+ $ 100", Seed.text(screen.getWindow().getDecorView(), R.id.totalbalance));
        assertEquals("$ 50", Seed.text(screen.getWindow().getDecorView(), R.id.availbalebalance));
        RecyclerView list = screen.findViewById(R.id.purchedview);
        // Both purchases are laid out as rows, in the order they were bought.
        assertEquals(2, list.getChildCount());
        assertEquals("Book", Seed.text(list.getChildAt(0), R.id.item));
        assertEquals("- $ 30", Seed.text(list.getChildAt(0), R.id.prize));
        assertEquals("Cap", Seed.text(list.getChildAt(1), R.id.item));
        assertEquals("- $ 20", Seed.text(list.getChildAt(1), R.id.prize));

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
