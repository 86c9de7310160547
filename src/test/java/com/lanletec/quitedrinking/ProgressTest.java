/*
 * Checks the Progress tab against a seeded profile, which is set some whole hours after quitting
 * with a weekly spend and drink count. progressTab seeds the profile, opens pager page 0 and waits
 * for one timer tick, so the fields hold values worked out from the profile. The tests cover the
 * stats, the money and time projections, the target chosen by hand or by elapsed time, and the
 * stopping of the tab's Timer thread when the activity is destroyed.
 */
package com.lanletec.quitedrinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.ProgressBar;

import com.lanletec.quitedrinking.Activity.MainActivity;
import com.lanletec.quitedrinking.Fragement.Progress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ProgressTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // Static flags and cached ads on the activities outlive a test in the same JVM, so each
        // test starts from cleared values.
        Seed.resetStatics();
    }

    /** Seeds the profile, opens the Progress tab and waits for a timer tick. */
    private View progressTab(long hoursSober, long money, long drinks) throws InterruptedException {
        Seed.profile(app, hoursSober, money, drinks);
        View view = Seed.page(Seed.startMain(), 0, Progress.class);
        // The fields are filled by the Timer's first tick, not at layout, so reading them before
        // this would give stale text.
        Seed.tick(view);
        return view;
    }

    @Test
    public void showsStatsProjectionsAndTarget() throws InterruptedException {
        // With 50 hours at $70 and 14 drinks a week, the saved money is 50*70/168 = 20.83, shown
        // as $ 20, and the drinks passed are 50*14/168 = 4.17, shown as 4.1. The automatic target
        // after 50 hours is 3 days (72 hours), so the progress is 50/72 = 69.44%.
        View tab = progressTab(50, 70, 14);
        assertEquals("2 Days 2 Hours", Seed.text(tab, R.id.timertext));
        assertEquals("$ 20", Seed.text(tab, R.id.moneysaving));
        assertEquals("4.1", Seed.text(tab, R.id.drinkpassed));
        assertEquals("1.3 Hours", Seed.text(tab, R.id.liferegained));
        assertEquals("$ 70", Seed.text(tab, R.id.moneyinweek));
        assertEquals("0M 0d 4h", Seed.text(tab, R.id.timeinweek));
        // Projections scale the daily $10: 30 days give 300, 365 days give 3650, and 5 and 20
        // years give 18250 and 73000.
        assertEquals("$ 300", Seed.text(tab, R.id.moneyinmonth));
        assertEquals("$ 3650", Seed.text(tab, R.id.moneyin1year));
        assertEquals("0M 10d 3h", Seed.text(tab, R.id.timein1year));
        assertEquals("$ 18250", Seed.text(tab, R.id.moneyin5year));
        assertEquals("1M 20d 6h", Seed.text(tab, R.id.timein5year));
        assertEquals("$ 73000", Seed.text(tab, R.id.moneyin20year));
        assertEquals("3 Days", Seed.text(tab, R.id.bottomtext));
        assertEquals("69.44%", Seed.text(tab, R.id.percentageprogress));
        assertEquals(69, ((ProgressBar) tab.findViewById(R.id.ProgressBar)).getProgress());

        tab.findViewById(R.id.spinnerview).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Picking Week sets the target by hand, giving 50/168 = 29.76%.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.week));
        assertEquals("1 Week", Seed.text(tab, R.id.bottomtext));
        assertEquals("29.76%", Seed.text(tab, R.id.percentageprogress));
        // A later tick must keep the chosen target and not fall back to the automatic one.
        Seed.tick(tab);
        assertEquals("1 Week", Seed.text(tab, R.id.bottomtext));
        assertEquals("29.76%", Seed.text(tab, R.id.percentageprogress));
    }

    @Test
    public void automaticTargetAtItsEdges() throws InterruptedException {
        long fiveYears = 5 * 8760;
        long[] hours = {24, 25, fiveYears, fiveYears + 1};
        // At exactly 24 hours the target is 24 Hours at 100.00%, while 25 hours moves it to 2 Days
        // at 25/48 = 52.08%. Past five years the bar stays on 5 Years, and the percentage text
        // changes format to an unrounded 100%.
        String[][] expected = {{"24 Hours", "100.00%"}, {"2 Days", "52.08%"}, {"5 Years", "100.00%"}, {"5 Years", "100%"}};
        for (int i = 0; i < hours.length; i++) {
            View tab = progressTab(hours[i], 70, 14);
            assertEquals(expected[i][0], Seed.text(tab, R.id.bottomtext));
            assertEquals(expected[i][1], Seed.text(tab, R.id.percentageprogress));
        }
    }

    @Test
    public void timerStopsWithTheScreen() throws InterruptedException {
        Seed.profile(app, 50, 70, 14);
        // java.util.Timer names its threads Timer-N, so any thread with that name that is not in
        // this snapshot was started by this activity.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<MainActivity> main = Seed.start(MainActivity.class, null);
        List<Thread> timers = new ArrayList<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-") && !before.contains(thread)) {
                timers.add(thread);
            }
        }
        // Exactly one new Timer thread is expected; a second one would mean the schedule was
        // started twice.
        assertEquals(1, timers.size());
        main.pause().stop().destroy();
        // The thread dies only after the Timer is cancelled and the thread leaves its loop, so the
        // test polls for up to 10 s.
        Seed.waitFor(() -> !timers.get(0).isAlive());
        assertFalse(timers.get(0).isAlive());
    }
}
