/*
 * Tests the Health tab in MainActivity: which of the 14 milestone cards is highlighted, the
 * years-months-days-hours countdown, the message and percentage, card taps, and the screenshot
 * share. start sets the hours since quitting and opens the page. resumeAfter moves the stored quit
 * time and cycles pause and resume so the tab recomputes. selected() rebinds every card into a
 * fresh holder, so it sees cards that are off screen too.
 */
package com.lanletec.quitedrinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletec.quitedrinking.Activity.MainActivity;
import com.lanletec.quitedrinking.Fragement.Health;
import com.lanletec.quitedrinking.Utils.AppPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Health tab's milestones, countdown, card taps and screenshot share. */
@RunWith(RobolectricTestRunner.class)
public class HealthTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private View page;

    @Before
    public void setUp() {
        Seed.resetStatics();
    }

    @Test
    public void milestonesCardTapAndShare() throws InterruptedException {
        start(50);
        RecyclerView cards = page.findViewById(R.id.progressview);
        assertEquals(14, cards.getAdapter().getItemCount());
        ImageView icon = cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.progressicon);
        // The first card's icon may arrive after layout, so the test waits for its drawable before
        // reading the page.
        Seed.waitFor(() -> icon.getDrawable() != null);
        assertNotNull(icon.getDrawable());
        assertEquals(Arrays.asList(1), selected());
        // At 50 hours card 1 is selected with 22 hours left. The expected 69.44 % fits 50 of its
        // 72 hours.
        assertEquals("0 0 0 22", countdown());
        assertEquals(app.getString(R.string.progressmessage2), Seed.text(page, R.id.message));
        assertEquals("69.44 %", Seed.text(page, R.id.progressper));

        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping card 0, whose end has already passed, shows it complete, with a zero countdown
        // and 100.00 %.
        assertEquals(Arrays.asList(0), selected());
        assertEquals("0 0 0 0", countdown());
        assertEquals(app.getString(R.string.progressmessage1), Seed.text(page, R.id.message));
        assertEquals("100.00 %", Seed.text(page, R.id.progressper));

        shadowOf(controller.get()).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        // The chooser wraps the send intent. Its stream is a content URI under the app's provider
        // authority, and querying it must show a file with a positive size.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.lanletec.quitedrinking.provider", uri.getAuthority());
        try (Cursor file = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertTrue(file.getLong(file.getColumnIndex(OpenableColumns.SIZE)) > 0);
        }
    }

    @Test
    public void milestoneChoiceAtTheEdgesAndCountdown() {
        start(23);
        // 23 hours is one hour short of card 0's end. At 24 hours selection moves to card 1, with
        // 48 hours, two days, left.
        assertEquals(Arrays.asList(0), selected());
        assertEquals("0 0 0 1", countdown());
        resumeAfter(24);
        assertEquals(Arrays.asList(1), selected());
        assertEquals("0 0 2 0", countdown());
        // The quit time is moved both further back and forward again, so selection must follow
        // elapsed time either way: 33504 hours lands on card 12 and 7174 on card 10.
        resumeAfter(33504);
        assertEquals(Arrays.asList(12), selected());
        assertEquals("1 2 3 4", countdown());
        resumeAfter(7174);
        assertEquals(Arrays.asList(10), selected());
        assertEquals("0 2 5 6", countdown());
        resumeAfter(87600);
        // At 87600 hours no card is highlighted.
        assertEquals(Arrays.asList(), selected());
    }

    private void start(long hours) {
        Seed.profile(app, hours, 70, 14);
        controller = Seed.start(MainActivity.class, null);
        page = Seed.page(controller.get(), 2, Health.class);
    }

    private void resumeAfter(long hours) {
        // The quit time is a whole number of hours before Seed.topOfHour(), so the countdown
        // carries no partial hour.
        AppPref.setTimesInMilli(app, Seed.topOfHour() - hours * 3600000L);
        // Pausing then resuming makes the page recompute from the new stored time; idling lets
        // that finish.
        controller.pause().resume();
        Seed.idle();
    }

    private List<Integer> selected() {
        RecyclerView cards = page.findViewById(R.id.progressview);
        List<Integer> selected = new ArrayList<>();
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            // A new holder per position avoids depending on which cards the list has laid out.
            // View type 0 is used for every card.
            RecyclerView.ViewHolder holder = cards.getAdapter().createViewHolder(cards, 0);
            cards.getAdapter().bindViewHolder(holder, i);
            if (shadowOf(holder.itemView.findViewById(R.id.selectedlayout).getBackground())
                    .getCreatedFromResId() == R.drawable.custom_opasity) {
                selected.add(i);
            }
        }
        return selected;
    }

    private String countdown() {
        return Seed.text(page, R.id.years) + " " + Seed.text(page, R.id.months) + " "
                + Seed.text(page, R.id.day) + " " + Seed.text(page, R.id.hours);
    }
}
