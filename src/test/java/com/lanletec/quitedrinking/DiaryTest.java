/*
 * Drives the diary screen through its real UI. It opens the screen from MainActivity's menu, adds
 * notes through the form dialog, edits and deletes them through each row's menu, and refuses a
 * blank craving. The helpers share one pattern: act on the latest dialog or on a row's view
 * holder, then idle the main looper so queued work has run before anything is asserted.
 */
package com.lanletec.quitedrinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletec.quitedrinking.Activity.DiaryView;
import com.lanletec.quitedrinking.Activity.MainActivity;
import com.lanletec.quitedrinking.Db.DemoDB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DiaryTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        Seed.resetStatics();
    }

    /**
     * Fills whichever form was shown most recently. A feelId of 0 skips the emoji click. The
     * looper is idled after Save so any work the save queued runs before the caller checks the
     * list.
     */
    private static Dialog fillForm(String craving, int feelId, String comment) {
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.craving)).setText(craving);
        if (feelId != 0) {
            form.findViewById(feelId).performClick();
        }
        ((EditText) form.findViewById(R.id.comment)).setText(comment);
        form.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return form;
    }

    private static View row(DiaryView diary, int position) {
        RecyclerView list = diary.findViewById(R.id.diaryview);
        // findViewHolderForAdapterPosition gives null for a position not laid out, so this would
        // then throw.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int emoji(View row) {
        // Reads which drawable resource the row's emoji image was created from.
        return shadowOf(((ImageView) row.findViewById(R.id.img2)).getDrawable()).getCreatedFromResId();
    }

    private static void deleteFirstRow(DiaryView diary) {
        // Row menu item 1 deletes. It opens a confirmation dialog whose save button confirms.
        Seed.rowMenu(row(diary, 0), 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addEditDeleteNotes() throws InterruptedException {
        Seed.profile(app, 50, 70, 14);
        MainActivity main = Seed.startMain();
        shadowOf(main).clickMenuItem(R.id.diary);
        DiaryView diary = Seed.follow(main, DiaryView.class);
        View placeholder = diary.findViewById(R.id.centertext);
        // With no notes the centered placeholder text shows.
        assertEquals(View.VISIBLE, placeholder.getVisibility());

        shadowOf(diary).clickMenuItem(R.id.add);
        fillForm("3", R.id.imgAngry, "Hard evening");
        // The pause keeps the two saves from sharing a millisecond, so newest-first order puts
        // Good day at row 0.
        Thread.sleep(5);
        shadowOf(diary).clickMenuItem(R.id.add);
        fillForm("12", R.id.imgInlove, "Good day");
        assertEquals(View.GONE, placeholder.getVisibility());

        View newest = row(diary, 0);
        assertEquals("12", Seed.text(newest, R.id.cravingvalue));
        assertEquals("Good day", Seed.text(newest, R.id.comment));
        assertEquals(R.drawable.inlove, emoji(newest));
        View older = row(diary, 1);
        // A single-digit craving is shown padded to two digits, so 3 becomes 03, while 12 stays as
        // entered.
        assertEquals("03", Seed.text(older, R.id.cravingvalue));
        assertEquals(R.drawable.angry, emoji(older));

        // Row menu item 0 opens the edit form prefilled with the current craving. Saving updates
        // the note in place, so it stays at position 1.
        Seed.rowMenu(older, 0);
        Dialog form = ShadowDialog.getLatestDialog();
        assertEquals("3", ((EditText) form.findViewById(R.id.craving)).getText().toString());
        fillForm("7", R.id.imgHappy, "Calmer now");
        older = row(diary, 1);
        assertEquals("07", Seed.text(older, R.id.cravingvalue));
        assertEquals("Calmer now", Seed.text(older, R.id.comment));
        assertEquals(R.drawable.happy, emoji(older));
        // The database agrees: index 1 of its newest-first list is the edited note.
        assertEquals(7, new DemoDB(app).getAllDiaryNotes().get(1).getCraving());

        deleteFirstRow(diary);
        assertEquals("07", Seed.text(row(diary, 0), R.id.cravingvalue));
        assertEquals(View.GONE, placeholder.getVisibility());
        // Deleting the last note brings the placeholder back.
        deleteFirstRow(diary);
        assertEquals(0, new DemoDB(app).getAllDiaryNotes().size());
        assertEquals(View.VISIBLE, placeholder.getVisibility());
    }

    @Test
    public void blankCravingIsRefused() {
        DiaryView diary = Robolectric.buildActivity(DiaryView.class).setup().get();
        shadowOf(diary).clickMenuItem(R.id.add);
        // A craving of only a space counts as blank: a toast explains, the form stays open and
        // nothing is stored.
        Dialog form = fillForm(" ", 0, "No number");
        assertEquals("Please, enter craving count", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());
        assertEquals(0, new DemoDB(app).getAllDiaryNotes().size());
    }
}
