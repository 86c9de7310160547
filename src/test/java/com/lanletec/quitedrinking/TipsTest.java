/*
 * Opens the Health tab and its Tips menu, then checks the Tips carousel: a horizontal list with
 * one item per entry of the tips title array, opened on the middle item. The middle item's image
 * is loaded after layout, so the test waits for it. The first entry is bound by hand, because that
 * row is not on screen.
 */
package com.lanletec.quitedrinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletec.quitedrinking.Activity.MainActivity;
import com.lanletec.quitedrinking.Activity.Tips;
import com.lanletec.quitedrinking.Fragement.Health;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Health's Tips menu opens the carousel of every tip. */
@RunWith(RobolectricTestRunner.class)
public class TipsTest {

    @Before
    public void setUp() {
        Seed.resetStatics();
    }

    @Test
    public void tipsMenuOpensCarouselOfAllTipsOnTheMiddleOne() throws InterruptedException {
        // A finished profile lets MainActivity start without sending the test to the profile
        // screen.
        Seed.profile(RuntimeEnvironment.getApplication(), 50, 70, 14);
        MainActivity main = Seed.startMain();
        // The Tips menu item belongs to the Health page, so that page must be current first.
        Seed.page(main, 2, Health.class);
        shadowOf(main).clickMenuItem(R.id.tips);
        Tips tips = Seed.follow(main, Tips.class);
        RecyclerView carousel = tips.findViewById(R.id.tipsview);
        String[] titles = tips.getResources().getStringArray(R.array.tipstitle);
        assertEquals(titles.length, carousel.getAdapter().getItemCount());
        LinearLayoutManager layout = (LinearLayoutManager) carousel.getLayoutManager();
        assertEquals(RecyclerView.HORIZONTAL, layout.getOrientation());
        // Integer division picks the middle item; with 9 tips, for example, the list opens on
        // position 4.
        assertEquals(titles.length / 2, layout.findFirstVisibleItemPosition());
        ImageView picture = layout.findViewByPosition(titles.length / 2).findViewById(R.id.imgTips);
        // The picture is set after the row is laid out, possibly from another thread, so the test
        // polls the looper for it.
        Seed.waitFor(() -> picture.getDrawable() != null);
        assertNotNull(picture.getDrawable());
        // Row 0 is far from the middle one, so it is not laid out; it is built and bound here to
        // check the first title and message.
        RecyclerView.ViewHolder row = carousel.getAdapter().createViewHolder(carousel, 0);
        carousel.getAdapter().bindViewHolder(row, 0);
        assertEquals(titles[0], Seed.text(row.itemView, R.id.txtTipsTitle));
        assertEquals(tips.getResources().getStringArray(R.array.tipsmeesage)[0], Seed.text(row.itemView, R.id.txtTipsMessage));
    }
}
