/*
 * Exercises DemoDB directly against the test application's database. It covers reward progress and
 * time-left text, table recreation on upgrade, soft deletion versus full deletion of rewards, and
 * the order of diary notes. setUp stores a weekly spend of 168 before each new DemoDB, and the
 * expected time strings are worked out at that rate.
 */
package com.lanletec.quitedrinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lanletec.quitedrinking.Db.DemoDB;
import com.lanletec.quitedrinking.Model.DiaryNote;
import com.lanletec.quitedrinking.Model.PurchasedItemRecord;
import com.lanletec.quitedrinking.Model.Reward;
import com.lanletec.quitedrinking.Utils.AppPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** DemoDB's reward and diary rules. */
@RunWith(RobolectricTestRunner.class)
public class DemoDBTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private DemoDB db;

    @Before
    public void setUp() {
        AppPref.setMoneySpentWeekly(app, 168);
        db = new DemoDB(app);
    }

    @Test
    public void rewardProgressIsBalanceShareOfPriceUntilPurchased() {
        int id = (int) db.addRewards("Bike", 120);
        Reward bike = db.getAllRewards(30, 10).get(0);
        // The expected values fit a balance of 30 against a price of 120: 30 / 120 is 25 percent.
        // The 90 still needed, at 168 per week or one per hour, is 90 hours, that is 3 days 18
        // hours.
        assertEquals(25, bike.getProgress());
        assertEquals("3 Days 18.0 Hours", bike.getTime());
        db.setPurchaseAvailability(id);
        bike = db.getAllRewards(30, 10).get(0);
        // Once purchased, progress is pinned at 100 and the time text reads Purchased.
        assertEquals(100, bike.getProgress());
        assertEquals("Purchased", bike.getTime());
    }

    @Test
    public void upgradeRecreatesEveryTable() {
        db.addRewards("Bike", 120);
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        // onUpgrade drops and recreates the tables, so the reward added before it is gone.
        assertTrue(db.getAllRewards(0, 0).isEmpty());
    }

    @Test
    public void timeLeftBranches() {
        // Equal values read as available. The other expected strings fit one unit per hour: 244 −
        // 10 leaves 234 hours, 1 week 2.75 days; 60.75 − 10 leaves 50.75 hours, 2 days 2.75 hours;
        // 11 − 10 gives 1.0 hours; a half-hour gap gives no text.
        assertEquals("available", db.setTimeForProgress(0, 40, 40));
        assertEquals("1 Weeks 2.7 Days", db.setTimeForProgress(0, 10, 244));
        assertEquals("2 Days 2.7 Hours", db.setTimeForProgress(0, 10, 60.75));
        assertEquals("1.0 Hours", db.setTimeForProgress(0, 10, 11));
        assertEquals("", db.setTimeForProgress(0, 10, 10.5));
    }

    @Test
    public void softDeleteHidesRewardButPurchaseStillCounts() {
        int bought = (int) db.addRewards("Book", 50);
        db.setPurchaseAvailability(bought);
        db.setdeletePurchashedItem(bought);
        db.setdeletePurchashedItem((int) db.addRewards("Cap", 40));
        // Soft-deleted rewards vanish from the list whether bought or not, yet the bought one
        // still counts toward the purchased sum and records.
        assertTrue(db.getAllRewards(100, 10).isEmpty());
        assertEquals(50, db.getSumofPurchasedItem());
        List<PurchasedItemRecord> records = db.getAllPurchasedItemRecord();
        assertEquals(1, records.size());
        assertEquals("Book", records.get(0).getItem());
        assertEquals(50, records.get(0).getPrize());

        db.addRewards("Shoes", 80);
        // deleteAllrewards clears purchases too, so the sum falls to 0 and no records remain.
        db.deleteAllrewards();
        assertTrue(db.getAllRewards(100, 10).isEmpty());
        assertEquals(0, db.getSumofPurchasedItem());
        assertTrue(db.getAllPurchasedItemRecord().isEmpty());
    }

    @Test
    public void diaryNotesComeNewestFirst() {
        // Notes are added out of order by their last argument, and the list comes back sorted by
        // it in descending order.
        db.addNotes(2, 3, "middle", 2000L);
        db.addNotes(1, 5, "newest", 3000L);
        db.addNotes(4, 1, "oldest", 1000L);
        List<DiaryNote> notes = db.getAllDiaryNotes();
        assertEquals("newest", notes.get(0).getComment());
        assertEquals("middle", notes.get(1).getComment());
        assertEquals("oldest", notes.get(2).getComment());
    }
}
