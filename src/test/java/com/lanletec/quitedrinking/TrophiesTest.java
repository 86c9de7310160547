/*
 * Seeds a profile 10 days in, opens the Trophies tab on pager page 3, and checks each badge by its
 * image resource and label color. In each group the badges up to the reached amount use the
 * unlocked image and color. The next badge up uses a different image and color, which marks it as
 * locked.
 */
package com.lanletec.quitedrinking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanletec.quitedrinking.Fragement.Trophies;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Badges unlock at their thresholds, each group's next badge stays locked. */
@RunWith(RobolectricTestRunner.class)
public class TrophiesTest {

    /**
     * Set in the test before badge reads from it.
     */
    private View page;

    @Before
    public void setUp() {
        Seed.resetStatics();
    }

    @Test
    public void badgesUnlockUpToEachThreshold() {
        // 10 days, 300 saved, 100 drinks not drunk, 1 day of life regained
        Seed.profile(RuntimeEnvironment.getApplication(), 240, 210, 70);
        // The seeded figures are 240 hours, 210*240/168 = 300 saved and 70*240/168 = 100 drinks;
        // life regained is checked only at the 1 and 5 day badges.
        page = Seed.page(Seed.startMain(), 3, Trophies.class);

        // 10 days reach the 1 and 10 day badges but not the 30 day one.
        badge(R.id.soberfreeday1, R.id.textsf1, R.drawable.trophie2, R.color.enabletrophiecolor);
        badge(R.id.soberfreeday10, R.id.textsf10, R.drawable.trophie2, R.color.enabletrophiecolor);
        badge(R.id.soberfreeday30, R.id.textsf30, R.drawable.trophie1, R.color.secondColor);
        // 1 day of life regained unlocks the 1 day badge; the 5 day badge stays locked.
        badge(R.id.lr1, R.id.textlr1, R.drawable.trophie6, R.color.enabletrophiecolor);
        badge(R.id.lr5, R.id.textlr5, R.drawable.trophie5, R.color.secondColor);
        // $300 reaches the 50 and 300 badges exactly, but not 500.
        badge(R.id.moneysaved50, R.id.textms50, R.drawable.trophie4, R.color.enabletrophiecolor);
        badge(R.id.moneysaved300, R.id.textms300, R.drawable.trophie4, R.color.enabletrophiecolor);
        badge(R.id.moneysaved500, R.id.textms500, R.drawable.trophie3, R.color.secondColor);
        // 100 drinks reach the 20 and 100 badges exactly, but not 500.
        badge(R.id.nodrinks20, R.id.textcn20, R.drawable.trophie8, R.color.enabletrophiecolor);
        badge(R.id.nodrinks100, R.id.textcn100, R.drawable.trophie8, R.color.enabletrophiecolor);
        badge(R.id.nodrinks500, R.id.textcn500, R.drawable.trophie7, R.color.secondColor);
    }

    /**
     * The image view's entry name is used as the assertion message, so a failure names the badge.
     * getCreatedFromResId gives the drawable the view was set from, which is compared with the
     * expected resource.
     */
    private void badge(int image, int text, int drawable, int color) {
        String name = page.getResources().getResourceEntryName(image);
        assertEquals(name, drawable, shadowOf(((ImageView) page.findViewById(image)).getDrawable()).getCreatedFromResId());
        assertEquals(name, page.getResources().getColor(color), ((TextView) page.findViewById(text)).getCurrentTextColor());
    }
}
