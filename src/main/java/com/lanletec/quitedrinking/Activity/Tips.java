/*
 * Shows a horizontal carousel of tips built from three parallel string resource arrays of titles,
 * messages and images, with a banner ad and an up arrow that acts as back. Each index i yields one
 * TipsModel from title[i], message[i] and image[i]. The list is laid out by
 * CenterZoomLayoutManager and opens scrolled to its middle.
 */
package com.lanletec.quitedrinking.Activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletec.quitedrinking.Adapter.TipsAdapter;
import com.lanletec.quitedrinking.Model.TipsModel;
import com.lanletec.quitedrinking.R;
import com.lanletec.quitedrinking.Utils.Ad_Global;
import com.lanletec.quitedrinking.Utils.CenterZoomLayoutManager;

import java.util.ArrayList;

public class Tips extends AppCompatActivity {

    FrameLayout bannerView, frmMainBannerView, frmShimmer;
    RelativeLayout adView;
    Toolbar toolbar;
    RecyclerView tipsview;
    TipsAdapter tipsAdapter;
    ArrayList<TipsModel> tipsArrayList;
    TipsModel tipsModel;
    String[] title, message, image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips);

        frmMainBannerView = findViewById(R.id.frmMainBannerView);
        frmShimmer = findViewById(R.id.frmShimmer);
        bannerView = findViewById(R.id.bannerView);
        // Banner loading is handed to Ad_Global with the outer frame, the shimmer placeholder and
        // the banner slot.
        Ad_Global.loadBanner(this, frmMainBannerView, frmShimmer, bannerView);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Hides the title, so only the up arrow shows on the toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        title = getResources().getStringArray(R.array.tipstitle);
        message = getResources().getStringArray(R.array.tipsmeesage);
        image = getResources().getStringArray(R.array.tipsImage);

        tipsArrayList = new ArrayList<>();
        tipsview = findViewById(R.id.tipsview);

        setAdapter();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts like the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    void setAdapter() {

        // The count comes from the title array, so the message and image arrays need at least as
        // many entries or the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < title.length; i++) {
            tipsModel = new TipsModel(title[i], message[i], image[i]);
            tipsArrayList.add(tipsModel);
        }

        tipsAdapter = new TipsAdapter(Tips.this, tipsArrayList);
        LinearLayoutManager linearLayoutManager = new CenterZoomLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tipsview.setLayoutManager(linearLayoutManager);
        // Starts at the middle item so there are tips on both sides: 9 tips opens at index 4, and
        // 10 tips at index 5. The position is requested before the adapter is attached and is
        // applied when the list first lays out.
        tipsview.scrollToPosition(tipsArrayList.size() / 2);
        tipsview.setAdapter(tipsAdapter);
    }
}
