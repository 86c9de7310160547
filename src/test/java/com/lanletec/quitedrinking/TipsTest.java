package com.lanletec.quitedrinking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanletec.quitedrinking.Activity.MainActivity;
import com.lanletec.quitedrinking.Activity.Tips;
import com.lanletec.quitedrinking.Utils.Ad_Global;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Job 11: Health's Tips menu opens the carousel of every tip. */
@RunWith(RobolectricTestRunner.class)
public class TipsTest {

    @Before
    public void setUp() {
        MainActivity.shownInReward = false;
        MainActivity.nativeAdProgress = null;
        MainActivity.nativeAdRewards = null;
        Ad_Global.adCount = 0;
    }

    @Test
    public void tipsMenuOpensCarouselOfAllTips() {
        Seed.profile(RuntimeEnvironment.getApplication(), 50, 70, 14);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((ViewPager) main.findViewById(R.id.page)).setCurrentItem(2);
        shadowOf(main).clickMenuItem(R.id.tips);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Tips.class.getName(), intent.getComponent().getClassName());

        Tips tips = Robolectric.buildActivity(Tips.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView carousel = tips.findViewById(R.id.tipsview);
        String[] titles = tips.getResources().getStringArray(R.array.tipstitle);
        assertEquals(titles.length, carousel.getAdapter().getItemCount());
        assertEquals(RecyclerView.HORIZONTAL, ((LinearLayoutManager) carousel.getLayoutManager()).getOrientation());
        RecyclerView.ViewHolder row = carousel.getAdapter().createViewHolder(carousel, 0);
        carousel.getAdapter().bindViewHolder(row, 0);
        assertEquals(titles[0], text(row.itemView, R.id.txtTipsTitle));
        assertEquals(tips.getResources().getStringArray(R.array.tipsmeesage)[0], text(row.itemView, R.id.txtTipsMessage));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
