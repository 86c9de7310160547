package com.lanletec.quitedrinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanletec.quitedrinking.Activity.CurrentMoneyReward;
import com.lanletec.quitedrinking.Activity.MainActivity;
import com.lanletec.quitedrinking.Db.DemoDB;
import com.lanletec.quitedrinking.Fragement.Rewards;
import com.lanletec.quitedrinking.Utils.Ad_Global;
import com.lanletec.quitedrinking.Utils.AppPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;

/** Job 9: the money balance screen opened from the Treats tab. */
@RunWith(RobolectricTestRunner.class)
public class MoneyBalanceTest {

    @Before
    public void setUp() throws InterruptedException {
        awayFromHourChange();
        MainActivity.shownInReward = false;
        MainActivity.nativeAdProgress = null;
        MainActivity.nativeAdRewards = null;
        Ad_Global.adCount = 0;
    }

    @Test
    public void balanceListsPurchasesAndBackFinishes() {
        Context app = RuntimeEnvironment.getApplication();
        Seed.profile(app, 100, 168, 10);
        DemoDB db = new DemoDB(app);
        db.setPurchaseAvailability((int) db.addRewards("Book", 30));
        db.setPurchaseAvailability((int) db.addRewards("Cap", 20));
        db.addRewards("Shoes", 500);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((ViewPager) main.findViewById(R.id.page)).setCurrentItem(1);
        idle();
        main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof Rewards)
                .findFirst().get().getView().findViewById(R.id.moneyrewardshow).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CurrentMoneyReward.class.getName(), intent.getComponent().getClassName());

        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        String before = format.format(new Date());
        CurrentMoneyReward screen = Robolectric.buildActivity(CurrentMoneyReward.class, intent).setup().get();
        idle();
        String range = format.format(new Date(AppPref.getTimeInMilli(app))) + " - ";
        assertTrue(Arrays.asList(range + before, range + format.format(new Date()))
                .contains(text(screen.getWindow().getDecorView(), R.id.rewarddate)));
        assertEquals("+ $ 100", text(screen.getWindow().getDecorView(), R.id.totalbalance));
        assertEquals("$ 50", text(screen.getWindow().getDecorView(), R.id.availbalebalance));
        RecyclerView list = screen.findViewById(R.id.purchedview);
        assertEquals(2, list.getChildCount());
        assertEquals("Book", text(list.getChildAt(0), R.id.item));
        assertEquals("- $ 30", text(list.getChildAt(0), R.id.prize));
        assertEquals("Cap", text(list.getChildAt(1), R.id.item));
        assertEquals("- $ 20", text(list.getChildAt(1), R.id.prize));

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The screens count whole hours up to the top of the hour: keep clear of an hour's change. */
    private static void awayFromHourChange() throws InterruptedException {
        long left = Seed.topOfHour() + 3600000L - System.currentTimeMillis();
        if (left < 180000) {
            Thread.sleep(left + 1000);
        }
    }
}
