/*
 * Drives the reasons list through its full cycle: the empty placeholder, adding a reason in
 * AddReason, editing it and deleting it. It also checks that a blank reason is refused. Each
 * AddReason step is carried out by hand, as Android would do it between activities.
 * saveInAddReason takes the intent the list started, sends it through a Parcel, builds AddReason
 * from it, saves, and delivers the result, parcelled again, back to the list. The assertions check
 * both the rows on screen and the rows stored in DemoDB.
 */
package com.lanletec.quitedrinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletec.quitedrinking.Activity.AddReason;
import com.lanletec.quitedrinking.Activity.MainActivity;
import com.lanletec.quitedrinking.Activity.QuiteDrinkingReasons;
import com.lanletec.quitedrinking.Db.DemoDB;
import com.lanletec.quitedrinking.Model.Reason;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReasonsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        Seed.resetStatics();
    }

    /** The intent as the other activity gets it: its extras went through a Parcel. */
    private static Intent parcelled(Intent intent) {
        // Writing to a Parcel and reading back gives an intent whose extras the receiver must
        // unmarshal itself, as a real activity start would. A Reason extra that cannot be
        // parcelled then fails here.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Without the app's class loader, a Reason extra could not be rebuilt when the copy's
        // extras are read.
        copy.setExtrasClassLoader(Reason.class.getClassLoader());
        return copy;
    }

    /** Follows the AddReason the list started, types the reason, saves, and hands the result back. */
    private static void saveInAddReason(QuiteDrinkingReasons list, String reason) {
        Intent request = shadowOf(list).getNextStartedActivity();
        assertEquals(AddReason.class.getName(), request.getComponent().getClassName());
        AddReason add = Robolectric.buildActivity(AddReason.class, parcelled(request)).setup().get();
        ((EditText) add.findViewById(R.id.addreasons)).setText(reason);
        add.findViewById(R.id.cardSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // AddReason must finish itself after a valid save; otherwise it has no result to hand
        // back.
        assertTrue(add.isFinishing());
        shadowOf(list).receiveResult(request, shadowOf(add).getResultCode(), parcelled(shadowOf(add).getResultIntent()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(QuiteDrinkingReasons list, int position) {
        RecyclerView rows = list.findViewById(R.id.reasonview);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // pass only positions that are on screen.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void addEditDeleteReason() {
        Seed.profile(app, 50, 70, 14);
        MainActivity main = Seed.startMain();
        shadowOf(main).clickMenuItem(R.id.quitsmokingreason);
        QuiteDrinkingReasons list = Seed.follow(main, QuiteDrinkingReasons.class);
        View placeholder = list.findViewById(R.id.centertext);
        // With no reasons stored, the centre text stands in for the empty list.
        assertEquals(View.VISIBLE, placeholder.getVisibility());

        shadowOf(list).clickMenuItem(R.id.add);
        saveInAddReason(list, "Wake up clear-headed");
        assertEquals(View.GONE, placeholder.getVisibility());
        assertEquals("Wake up clear-headed", Seed.text(row(list, 0), R.id.reson));
        // The number shown on the row is one-based, so the first row reads 1.
        assertEquals("1", Seed.text(row(list, 0), R.id.adapterposition));

        // Place 0 of the row menu is Edit, which opens AddReason again for the same row.
        Seed.rowMenu(row(list, 0), 0);
        saveInAddReason(list, "Be there for my kids");
        assertEquals("Be there for my kids", Seed.text(row(list, 0), R.id.reson));
        // Editing replaces the stored row rather than adding a second one, so the first row in the
        // database holds the new text.
        assertEquals("Be there for my kids", new DemoDB(app).getAllReasons().get(0).getReasons());

        Seed.rowMenu(row(list, 0), 1);
        // Delete asks for confirmation in a dialog, and its save button confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        assertEquals(0, new DemoDB(app).getAllReasons().size());
    }

    @Test
    public void blankReasonIsRefused() {
        // No intent is given, so AddReason is in add mode here.
        AddReason add = Robolectric.buildActivity(AddReason.class).setup().get();
        ((EditText) add.findViewById(R.id.addreasons)).setText("   ");
        add.findViewById(R.id.cardSave).performClick();
        assertEquals("Please, enter reason", ShadowToast.getTextOfLatestToast());
        // A reason of spaces only is refused: the activity stays open and nothing is written to
        // the database.
        assertFalse(add.isFinishing());
        assertEquals(0, new DemoDB(app).getAllReasons().size());
    }
}
