/*
 * Shows how much money the user has saved since a stored start time and how much remains after
 * recorded purchases. setupView loads a banner, sets up the toolbar with an up arrow, and reads
 * the start time and weekly spend from AppPref. It derives the saved amount from whole elapsed
 * hours and shows it with the date range and with the balance left after subtracting DemoDB's
 * purchase total. setAdapter then lists every purchase record in a vertical RecyclerView. Leaving
 * by up or back goes through MainActivity.BackPressedAd, which finishes the activity from its
 * callback.
 */
package com.lanletec.quitedrinking.Activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletec.quitedrinking.Adapter.CurrentBalanceAdapter;
import com.lanletec.quitedrinking.Db.DemoDB;
import com.lanletec.quitedrinking.Model.PurchasedItemRecord;
import com.lanletec.quitedrinking.R;
import com.lanletec.quitedrinking.Utils.Ad_Global;
import com.lanletec.quitedrinking.Utils.AppPref;
import com.lanletec.quitedrinking.Utils.Constant;
import com.lanletec.quitedrinking.Utils.adBackScreenListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CurrentMoneyReward extends AppCompatActivity {
    RecyclerView currentBalanceRewardview;
    CurrentBalanceAdapter currentBalanceAdapter;
    TextView totalbalance, totalremainbalance, rewarddate;
    List<PurchasedItemRecord> purchasedItemRecord;
    RelativeLayout adView;
    ImageView backpressed;
    Toolbar toolbar;
    Calendar calendar;
    long progrsstime;
    long moneySpentWeekly;
    DemoDB demoDB;
    long diff, totalhours;
    double savedmoney;
    double availablebalance;
    FrameLayout frmMainBannerView;
    FrameLayout frmShimmer;
    FrameLayout bannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_money_reward);
        setupView();

    }

    private void setupView() {
        frmMainBannerView = findViewById(R.id.frmMainBannerView);
        frmShimmer = findViewById(R.id.frmShimmer);
        bannerView = findViewById(R.id.bannerView);
        Ad_Global.loadBanner(CurrentMoneyReward.this, frmMainBannerView, frmShimmer, bannerView);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Defaults to 0.00 when the caller sends no "totalsaving"; it is used only when there are
        // no purchase records.
        availablebalance = getIntent().getDoubleExtra("totalsaving", 0.00);
        currentBalanceRewardview = findViewById(R.id.purchedview);
        totalremainbalance = findViewById(R.id.availbalebalance);

        demoDB = new DemoDB(getApplicationContext());
        purchasedItemRecord = new ArrayList<>();
        progrsstime = AppPref.getTimeInMilli(getApplicationContext());
        moneySpentWeekly = AppPref.getMoneySpentWeeky(getApplicationContext());




        totalbalance = findViewById(R.id.totalbalance);
        rewarddate = findViewById(R.id.rewarddate);

        // Truncating now to the start of the current hour makes the elapsed count grow only at
        // hour boundaries; for example, a start at 10:30 and a current time of 13:45 give 13:00
        // minus 10:30, which is 2 whole hours after the integer division below.
        calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        diff = calendar.getTimeInMillis() - progrsstime;

        totalhours = diff / (60 * 60 * 1000);

        // The (double) cast keeps the fraction, so the weekly spend is scaled by totalhours /
        // HOUR_IN_WEEK without integer truncation; the later (long) casts drop any fractional part
        // before formatting.
        savedmoney =  (double) ( totalhours) * moneySpentWeekly / Constant.HOUR_IN_WEEK;

        totalbalance.setText("+ " + Constant.getSymbolicPrice(getApplicationContext(), String.valueOf((long) savedmoney)));

        String joinprog = Constant.getFormattedDate(AppPref.getTimeInMilli(getApplicationContext()), Constant.DATE_FORMATE_CURRENT_BALANCE);
        String today = Constant.getFormattedDate(System.currentTimeMillis(), Constant.DATE_FORMATE_CURRENT_BALANCE);
        rewarddate.setText(joinprog + " - " + today);

        double totalpurchased = demoDB.getSumofPurchasedItem();
        // This goes negative when purchases exceed savings, and the (long) cast then truncates
        // toward zero.
        double remianbalance = savedmoney - totalpurchased;
        totalremainbalance.setText(Constant.getSymbolicPrice(getApplicationContext(), String.valueOf((long) remianbalance)));

        setAdapter();
    }

    private void setAdapter() {
        purchasedItemRecord = demoDB.getAllPurchasedItemRecord();

        // With no purchases, the computed total shown earlier is replaced by the amount passed in
        // the intent.
        if (purchasedItemRecord.size() == 0) {
            totalbalance.setText("+ " + Constant.getSymbolicPrice(getApplicationContext(), String.valueOf((long) availablebalance)));

        }
        currentBalanceAdapter = new CurrentBalanceAdapter(CurrentMoneyReward.this, purchasedItemRecord);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        currentBalanceRewardview.setLayoutManager(linearLayoutManager);
        currentBalanceRewardview.setAdapter(currentBalanceAdapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // onBackPressed only sets up finish through the ad callback; super is still called
        // afterwards.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        MainActivity.BackPressedAd(CurrentMoneyReward.this, new adBackScreenListener() {
            @Override
            public void BackScreen() {
                finish();
            }
        });
    }
}
