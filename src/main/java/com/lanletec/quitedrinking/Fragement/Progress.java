/*
 * Tracks the time since a stored start moment and shows what follows from it: elapsed days and
 * hours, life regained, drinks not taken, money kept, fixed projections for a week up to twenty
 * years, and a progress bar toward a milestone. onCreateView inflates the layout.
 * onActivityCreated then calls intialize, which binds every view and calls setupView; it next
 * places the native ad and starts a one-second Timer whose ticks redraw on the UI thread.
 * setupView loads weekly spend, drinks per week and the start time from AppPref into fields, and
 * each tick reads them. The menuselected flag is shared by the ticks and the popup, so a milestone
 * the user picks is not replaced by the automatic choice.
 */
package com.lanletec.quitedrinking.Fragement;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.lanletec.quitedrinking.Activity.DiaryView;
import com.lanletec.quitedrinking.Activity.MainActivity;
import com.lanletec.quitedrinking.Activity.QuiteDrinkingReasons;
import com.lanletec.quitedrinking.R;
import com.lanletec.quitedrinking.Utils.Ad_Global;
import com.lanletec.quitedrinking.Utils.AppPref;
import com.lanletec.quitedrinking.Utils.Constant;
import com.lanletec.quitedrinking.Utils.MyApplication;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class Progress extends Fragment {
    View fragmentView;
    TextView timertext;
    TextView liferegained;
    TextView drinkPassed;
    TextView moneysaving;
    TextView moneyinweek;
    TextView timeinweek;
    TextView moneyinmonth;
    TextView timeinmonth;
    TextView moneyin1year;
    TextView timein1year;
    TextView moeyin5year;
    TextView timein5year;
    TextView moneyin10year;
    TextView timein10year;
    TextView moneyin20year;
    TextView timein20year;
    TextView bottometext;
    TextView progresspercentage;
    TextView daycount;
    ProgressBar progressbar;
    LinearLayout spinnerview;
    /**
     * Whole hours since the start time, rewritten by every tick. The popup menu reads it when the
     * user picks a milestone. Because it is a field, a view rebuilt on the same fragment instance
     * starts from the last tick's value rather than zero.
     */
    long totalhours;
    /**
     * Created in onActivityCreated and cancelled in onDestroyView, so calls must come in that
     * order for each view.
     */
    Timer timer;
    Calendar calendar;
    /**
     * These three are zero until setupView loads them from AppPref, and intialize calls setupView
     * before the Timer is started.
     */
    long moneySpentWeekly = 0;
    long drinkPerWeek = 0;
    long progresstime = 0;
    /**
     * Becomes true on the first popup pick and nothing here sets it back to false. From then on,
     * neither the ticks nor intialize choose a milestone automatically.
     */
    boolean menuselected = false;
    boolean iscreateviewcalled = false;
    double savedmoney;
    /**
     * Card wrapping the ad slot; it is shown once an ad is placed and hidden when the ad load
     * reported failure.
     */
    public CardView linMain;
    private FrameLayout flAdplaceholder;
    private View tempView;

// ********************* ON CREATE **********************************************
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the framework never calls onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true);
    }

// ******************* ON RESUME ************************************************
    @Override
    public void onResume() {
        super.onResume();
        // The flag is true only when onCreateView ran since the last onPause. On first display
        // intialize() has already called setupView(), so reloading happens only when coming back.
        if (!iscreateviewcalled){
            setupView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared here so the next onResume, without a new view, reloads the profile values.
        iscreateviewcalled = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each view gets its own timer in onActivityCreated, so this view's timer stops with it.
        timer.cancel();
    }

    /**
     * Places the native ad that MainActivity holds in a static field, so it must run after
     * intialize has bound linMain, flAdplaceholder and tempView. If an ad is present, a new
     * NativeAdView is filled, the card is shown and tempView is hidden. If no ad is present and
     * the failure flag is set, the card is hidden. In every other case the layout is left as it
     * is. An exception while inflating or filling the ad is printed and leaves the layout in
     * whatever state it reached.
     */
    public void setNativeLayout(){
        if(MainActivity.nativeAdProgress != null){
            try {
                NativeAdView adView = (NativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_admob_native_medium_new, null);

                    Ad_Global.populateMedium(MainActivity.nativeAdProgress, adView);
                linMain.setVisibility(View.VISIBLE);
                // The old contents are cleared first so that repeated calls leave a single ad in
                // the placeholder rather than stacking them.
                flAdplaceholder.removeAllViews();
                flAdplaceholder.addView(adView);
                tempView.setVisibility(View.GONE);

            } catch (Exception e){
                e.printStackTrace();
            }
        }else if(MainActivity.nativeProgressFailed){
            linMain.setVisibility(View.GONE);
        }
    }

// ********************** ON CREATE VIEW ********************************************
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        iscreateviewcalled = true;
        fragmentView = inflater.inflate(R.layout.fragment_progress, container, false);
        return fragmentView;
    }

//*************************** ON ACTIVITY CREATED ******************************
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        intialize();
        setNativeLayout();
        // The delay of 0 ms runs the first tick at once, and later ticks follow every 1000 ms.
        // TimerTask runs on a background thread, which is why timerforProgress hands its work to
        // the UI thread.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timerforProgress();
            }
        }, 0, 1000);

    }
//********************* Intialize  **********************************************
    private void intialize() {
        tempView = fragmentView.findViewById(R.id.tempView);
        flAdplaceholder = fragmentView.findViewById(R.id.flAdPlaceHolder);
        timertext = fragmentView.findViewById(R.id.timertext);
        liferegained = fragmentView.findViewById(R.id.liferegained);
        drinkPassed = fragmentView.findViewById(R.id.drinkpassed);
        moneysaving = fragmentView.findViewById(R.id.moneysaving);
        moneyinweek = fragmentView.findViewById(R.id.moneyinweek);
        timeinweek = fragmentView.findViewById(R.id.timeinweek);
        moneyinmonth = fragmentView.findViewById(R.id.moneyinmonth);
        timeinmonth = fragmentView.findViewById(R.id.timeinmonth);
        moneyin1year = fragmentView.findViewById(R.id.moneyin1year);
        timein1year =fragmentView.findViewById(R.id.timein1year);
        moeyin5year =fragmentView.findViewById(R.id.moneyin5year);
        timein5year = fragmentView.findViewById(R.id.timein5year);
        moneyin10year = fragmentView.findViewById(R.id.moneyin10year);
        timein10year = fragmentView.findViewById(R.id.timein10year);
        moneyin20year =fragmentView.findViewById(R.id.moneyin20year);
        timein20year =  fragmentView.findViewById(R.id.timein20year);
        bottometext =  fragmentView.findViewById(R.id.bottomtext);
        progresspercentage = fragmentView.findViewById(R.id.percentageprogress);
        daycount = fragmentView.findViewById(R.id.daycount);
        progressbar = fragmentView.findViewById(R.id.ProgressBar);
        spinnerview = fragmentView.findViewById(R.id.spinnerview);
        linMain = fragmentView.findViewById(R.id.linMain);

        // On the first view totalhours is still 0, so this shows the smallest milestone at 0%
        // until the first tick replaces it.
        if (!menuselected) {
            setUpProgressbar(totalhours);
        }
        spinnerview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Progress.this.showMenu(v);
            }
        });
        setupView();

    }
 //====================== setup view ======================================-
  public void setupView(){
      try {
          // Reads the profile values through the application context, so they load even when
          // getActivity() would return null.
          moneySpentWeekly =  AppPref.getMoneySpentWeeky(MyApplication.getInstance());
          drinkPerWeek = AppPref.getDrinkPerWeek(MyApplication.getInstance());
          progresstime = AppPref.getTimeInMilli(MyApplication.getInstance());
          // Each time figure scales the weekly life loss, drinkPerWeek × LIFE_LOST hours, by the
          // period's hours over HOUR_IN_WEEK. For the week that ratio is 1, so the label shows
          // drinkPerWeek × LIFE_LOST hours formatted by setUptimer. The month row uses
          // HOUR_FOR_1MONTH_TIME as its period.
          timeinweek.setText(String.valueOf(setUptimer((Constant.HOUR_IN_WEEK * (drinkPerWeek * Constant.LIFE_LOST))/Constant.HOUR_IN_WEEK)));
          timeinmonth.setText(String.valueOf(setUptimer((Constant.HOUR_FOR_1MONTH_TIME * (drinkPerWeek * Constant.LIFE_LOST))/Constant.HOUR_IN_WEEK)));
          timein1year.setText(String.valueOf(setUptimer((Constant.HOUR_IN_1YEAR * (drinkPerWeek * Constant.LIFE_LOST))/Constant.HOUR_IN_WEEK)));
          timein5year.setText(String.valueOf(setUptimer((Constant.HOUR_IN_5YEAR * (drinkPerWeek * Constant.LIFE_LOST))/Constant.HOUR_IN_WEEK)));
          timein10year.setText(String.valueOf(setUptimer((Constant.HOUR_IN_10YEAR * (drinkPerWeek * Constant.LIFE_LOST))/Constant.HOUR_IN_WEEK)));
          timein20year.setText(String.valueOf(setUptimer((Constant.HOUR_IN_20YEAR * (drinkPerWeek * Constant.LIFE_LOST))/Constant.HOUR_IN_WEEK)));

          // Money figures use the same scaling as the time rows, applied to moneySpentWeekly. The
          // week therefore shows the weekly spend itself, and the cast to long drops any fraction
          // before Constant.getSymbolicPrice formats it.
          moneyinweek.setText(Constant.getSymbolicPrice(getActivity(),String.valueOf((long) (Constant.HOUR_IN_WEEK * (moneySpentWeekly)/ Constant.HOUR_IN_WEEK))));
          moneyinmonth.setText(Constant.getSymbolicPrice(getActivity(),String.valueOf((long) (Constant.HOUR_FOR_1MONTH_TIME * (moneySpentWeekly)/ Constant.HOUR_IN_WEEK))));
          moneyin1year.setText(Constant.getSymbolicPrice(getActivity(),String.valueOf((long) (Constant.HOUR_IN_1YEAR * (moneySpentWeekly)/ Constant.HOUR_IN_WEEK))));
          moeyin5year.setText(Constant.getSymbolicPrice(getActivity(),String.valueOf((long) (Constant.HOUR_IN_5YEAR * (moneySpentWeekly)/ Constant.HOUR_IN_WEEK))));
          moneyin10year.setText(Constant.getSymbolicPrice(getActivity(),String.valueOf((long) (Constant.HOUR_IN_10YEAR * (moneySpentWeekly)/ Constant.HOUR_IN_WEEK))));
          moneyin20year.setText(Constant.getSymbolicPrice(getActivity(),String.valueOf((long) (Constant.HOUR_IN_20YEAR * (moneySpentWeekly)/ Constant.HOUR_IN_WEEK))));
          spinnerview = fragmentView.findViewById(R.id.spinnerview);
      } catch (Exception e){
          e.printStackTrace();
      }
  }

    /// **    calculate time using hours only
    private String setUptimer(double hour) {
    // The branch is chosen by the largest unit that fits at least once. For hour = HOUR_IN_1YEAR +
    // 2·HOUR_IN_1MONTH + 3·HOUR_IN_DAY, the year branch gives year 1, then month 2.x truncated to
    // 2. Removing those months leaves 3·HOUR_IN_DAY, which becomes 3 days, for "1Y 2M 3d". The
    // year format has no hours field. Below one month the result is "M d h", and below that it is
    // "0M d h".
    String totaltime = "" ;
        if((hour / Constant.HOUR_IN_1YEAR) >= 1 ){
            long year =  (long) (hour / Constant.HOUR_IN_1YEAR);
            // Months are measured from the hours left after the whole years, and the later casts
            // to long drop the fractional part.
            double  month = (hour - hourToYearConvert(year))  / ( Constant.HOUR_IN_1MONTH);
            double  daysremaining = hour - hourToYearConvert(year);
            double days =  daysremaining - hourToMonthConvert((long)month);
            double totalhour =  days / Constant.HOUR_IN_DAY;
            double leftoverhour = daysremaining - hourToMonthConvert((long) month) - hourtoDayConvert((long) totalhour);
            totaltime =   year + "Y " + (long) month + "M " + (long) totalhour + "d";

        }else if( (hour / (Constant.HOUR_IN_1MONTH)) >= (1))  {
            long month = (long) (hour / (Constant.HOUR_IN_1MONTH));
            double totalhour =  (hour - hourToMonthConvert(month)) / Constant.HOUR_IN_DAY;
            double daysremaining = hour - hourToMonthConvert(month);
            double leftoverhour = daysremaining - hourtoDayConvert((long) totalhour);
            totaltime =  month + "M " + (long) totalhour + "d " + (long) leftoverhour + "h";
        }else{
            long day = (long) (hour / Constant.HOUR_IN_DAY);
            double leftoverhour =   hour - hourtoDayConvert(day);
            totaltime = "0M " + day + "d " + (long) leftoverhour + "h";
        }
     return totaltime;
    }

// hours in the given number of years
    long hourToYearConvert(long year){
        // The cast binds to the constant alone, so the constant is truncated to a whole number
        // before it is multiplied by year. The two helpers below follow the same pattern.
        long totalyeardays =  (long) Constant.HOUR_IN_1YEAR * year;
        return totalyeardays;
    }

    // hours in the given number of months
    long hourToMonthConvert(long month){
        long totalmonthdays = (long) Constant.HOUR_IN_1MONTH * month;
        return totalmonthdays;
    }

    // hours in the given number of days
    long hourtoDayConvert(long day){
        long totaldays= (long) Constant.HOUR_IN_DAY * day;
        return totaldays;
    }
//*****************************TIMER for calculating progress ****************
    private void timerforProgress() {
        // A tick already under way when onDestroyView cancels the Timer can still arrive after
        // the fragment is detached. This check skips it instead of calling runOnUiThread on a
        // null activity.
        if(getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Each tick takes the current time. Clearing minutes, seconds and
                        // milliseconds makes elapsed time count whole hours from the top of the
                        // hour. For example, 14:37:12 becomes 14:00:00.000.
                        calendar = Calendar.getInstance();
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        // Elapsed time runs from the stored start to the top of the current hour.
                        // For a start at 14:37 and a current time of 15:10, this is 23 minutes, so
                        // totalhours is 0. At 16:00 it becomes 83 minutes, which is 1 hour.
                        long millis = calendar.getTimeInMillis() - progresstime;
                        // The divisors are milliseconds per hour and per day. For 2 days and 5
                        // hours, totaldays is 2, this value is 5 and totalhours is 53, so the
                        // label reads "2 Days 5 Hours". Under one day, only the hour count is
                        // shown.
                        long totalhourandminute = (millis / 3600000) % 24;
                        long totaldays = (millis / 86400000);
                        totalhours = millis / 3600000;
                        if (totaldays != 0) {

                            timertext.setText(totaldays + " Days " + totalhourandminute + " Hours");
                        } else {
                            timertext.setText(totalhours + " Hours");
                        }
                            // The daily drink rate times LIFE_LOST gives life lost per day.
                            // Multiplying by elapsed hours and then dividing by HOUR_IN_DAY scales
                            // it to the number of days abstained, giving the hours regained that
                            // setUptimerProgress formats.
                            double resulthour = (drinkPerWeek / Constant.WEEK_DAY) * Constant.LIFE_LOST;
                            double resultLifegained = totalhours * resulthour ;
                            double liferegainedinhour = resultLifegained / Constant.HOUR_IN_DAY;
                            liferegained.setText(setUptimerProgress(liferegainedinhour));
                            // Casting to double before dividing keeps the fraction. With 14 drinks
                            // per week and totalhours equal to half of HOUR_IN_WEEK, the result is
                            // 7.0. RoundingMode.DOWN then cuts to one decimal, so 6.96 shows as
                            // 6.9.
                            double averagedrinkperweek = (double) totalhours * drinkPerWeek / Constant.HOUR_IN_WEEK;
                            drinkPassed.setText(String.valueOf(BigDecimal.valueOf( averagedrinkperweek).setScale(1, RoundingMode.DOWN)));
                            // Money kept uses the same hours-over-week ratio applied to weekly
                            // spend, and it is shown truncated to whole units.
                            savedmoney = (double) totalhours * moneySpentWeekly / Constant.HOUR_IN_WEEK;
                            moneysaving.setText(Constant.getSymbolicPrice(getActivity(), String.valueOf((long)savedmoney)));
                            // The day counter is one-based: the first full day since the start
                            // shows "Day 1", and the second starts after 24 hours.
                            daycount.setText("Day " + (millis / 86400000 + 1));
                        // Once the user has picked a milestone, ticks leave the bar and its label
                        // as that pick set them.
                        if (!menuselected) {
                            setUpProgressbar(totalhours);
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    /**
     * Formats a number of hours. For 2·HOUR_IN_DAY + 3.456 hours, days is 2 and the remainder is
     * cut down to 3.45, giving "2 Days 3.45 Hours". Below one day the whole value is shown with
     * one decimal, so 3.456 becomes "3.4 Hours". If an exception occurs, the empty string is
     * returned.
     */
    private String setUptimerProgress(double lifelost){
        String time = "";

        try {
            long days = (long) (lifelost / Constant.HOUR_IN_DAY);
            double leftoverhour = lifelost - (Constant.HOUR_IN_DAY * days);
            if (days != 0) {
                time = days + " Days " + BigDecimal.valueOf(leftoverhour).setScale(2, RoundingMode.DOWN) + " Hours";
            } else {
                time = BigDecimal.valueOf(lifelost).setScale(1, RoundingMode.DOWN) + " Hours";
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return time;
    }

//*****************************  PROGRESS BAR SETUP
    private void setUpProgressbar(long totalhours) {
        if( totalhours <= Constant.HOUR_IN_DAY){
           setprogress(totalhours,Constant.HOUR_IN_DAY);
            bottometext.setText("24 Hours");
        }
        if( totalhours > (Constant.HOUR_IN_DAY) && totalhours <= (Constant.HOUR_IN_2DAY)){
            setprogress(totalhours, Constant.HOUR_IN_2DAY);
            bottometext.setText("2 Days");
        }
        if(totalhours > (Constant.HOUR_IN_2DAY) && totalhours <= (Constant.HOUR_IN_3DAY)){
           setprogress(totalhours, Constant.HOUR_IN_3DAY);
            bottometext.setText("3 Days");
        }
        if(totalhours > (Constant.HOUR_IN_3DAY) && totalhours <= (Constant.HOUR_IN_4DAY)){
            setprogress(totalhours, Constant.HOUR_IN_4DAY);
            bottometext.setText("4 Days");
        }
        if(totalhours > (Constant.HOUR_IN_4DAY) && totalhours <= (Constant.HOUR_IN_5DAY)){
           setprogress(totalhours, Constant.HOUR_IN_5DAY);
            bottometext.setText("5 Days");
        }
        if(totalhours > (Constant.HOUR_IN_5DAY) && totalhours <= (Constant.HOUR_IN_6DAY)){
           setprogress(totalhours, Constant.HOUR_IN_6DAY);
            bottometext.setText("6 Days");
        }
        if(totalhours > (Constant.HOUR_IN_6DAY) && totalhours <= (Constant.HOUR_IN_WEEK)){
           setprogress(totalhours, Constant.HOUR_IN_WEEK);
            bottometext.setText("1 Week");
        }
        if(totalhours > (Constant.HOUR_IN_WEEK) && totalhours <= (Constant.HOUR_IN_10DAY)){
            setprogress(totalhours, Constant.HOUR_IN_10DAY);
            bottometext.setText("10 Days");
        }
        if(totalhours > (Constant.HOUR_IN_10DAY) && totalhours <= (Constant.HOUR_IN_2WEEK)){
           setprogress(totalhours, Constant.HOUR_IN_2WEEK);
            bottometext.setText("2 Weeks");
        }
        if(totalhours > (Constant.HOUR_IN_2WEEK) && totalhours <= (Constant.HOUR_IN_3WEEK)){
           setprogress(totalhours, Constant.HOUR_IN_3WEEK);
            bottometext.setText("3 Weeks");
        }
        if(totalhours > (Constant.HOUR_IN_3WEEK) && totalhours <= (Constant.HOUR_IN_1MONTH)){
            setprogress(totalhours,Constant.HOUR_IN_1MONTH );
            bottometext.setText("1 Month");
        }
        if(totalhours > (Constant.HOUR_IN_1MONTH) && totalhours <= (Constant.HOUR_IN_3MONTH)){
            setprogress(totalhours, Constant.HOUR_IN_3MONTH);
            bottometext.setText("3 Months");
        }
        if(totalhours > (Constant.HOUR_IN_3MONTH) && totalhours <= (Constant.HOUR_IN_6MONTH)){
            setprogress(totalhours, Constant.HOUR_IN_6MONTH);
            bottometext.setText("6 Months");
        }

        if(totalhours > (Constant.HOUR_IN_6MONTH) && totalhours <= (Constant.HOUR_IN_1YEAR)){
            setprogress(totalhours, Constant.HOUR_IN_1YEAR);
            bottometext.setText("1 Year");
        }
        if(totalhours > (Constant.HOUR_IN_1YEAR) && totalhours <= (Constant.HOUR_IN_5YEAR)){
            setprogress(totalhours,Constant.HOUR_IN_5YEAR);
            bottometext.setText("5 Years");
        }
        if(totalhours >= (Constant.HOUR_IN_5YEAR)){
            setprogress(totalhours, Constant.HOUR_IN_5YEAR);
            bottometext.setText("5 Years");
        }
    }

    void setprogress(long totalhours, double hourin){
        // Multiplying by 100 before dividing gives a percentage of hourin. A totalhours value
        // equal to half of hourin gives 50.00, truncated to two decimals by RoundingMode.DOWN.
        double percentage = (double) (totalhours * 100) / hourin;
        String per = String.valueOf(BigDecimal.valueOf(percentage).setScale(2, RoundingMode.DOWN));
        // Only the label is capped at 100%. The bar receives the uncapped percentage truncated to
        // an int.
        if(percentage > 100){
            progresspercentage.setText("100%");
        }else {
            progresspercentage.setText(per + "%");
        }
        progressbar.setProgress((int) percentage);
    }

//============================= MENU Function =============================

    public void showMenu(View v){
        PopupMenu popup = new PopupMenu(getActivity(), v);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                menuselected = true;
                switch (item.getItemId()) {
                    case R.id.day2:
                        bottometext.setText("2 Days");
                        setprogress(totalhours, Constant.HOUR_IN_2DAY);
                        return true;
                    case R.id.day3:
                        setprogress(totalhours, Constant.HOUR_IN_3DAY);
                        bottometext.setText("3 Days");
                        return true;
                    case R.id.day4:
                        setprogress(totalhours, Constant.HOUR_IN_4DAY);
                        bottometext.setText("4 Days");
                        return true;
                    case R.id.day5:
                        setprogress(totalhours, Constant.HOUR_IN_5DAY);
                        bottometext.setText("5 Days");
                        return true;
                    case R.id.day6:
                        setprogress(totalhours, Constant.HOUR_IN_6DAY);
                        bottometext.setText("6 Days");
                        return true;
                    case R.id.week:
                        setprogress(totalhours, Constant.HOUR_IN_WEEK);
                        bottometext.setText("1 Week");
                        return true;
                    case R.id.week2:
                        setprogress(totalhours, Constant.HOUR_IN_2WEEK);
                        bottometext.setText("2 Weeks");
                        return true;
                    case R.id.week3:
                        setprogress(totalhours,Constant.HOUR_IN_3WEEK);
                        bottometext.setText("3 Weeks");
                        return true;
                    case R.id.month1:
                        setprogress(totalhours, Constant.HOUR_IN_1MONTH);
                        bottometext.setText("1 Month");
                        return true;
                    case R.id.month3:
                        setprogress(totalhours, Constant.HOUR_IN_3MONTH);
                        bottometext.setText("3 Months");
                        return true;
                    case R.id.month6:
                        setprogress(totalhours, Constant.HOUR_IN_6MONTH);
                        bottometext.setText("6 Months");
                        return true;
                    case R.id.year1:
                        setprogress(totalhours, Constant.HOUR_IN_1YEAR);
                        bottometext.setText("1 Year");
                        return true;
                    case R.id.year5:
                        setprogress(totalhours, Constant.HOUR_IN_5YEAR);
                        bottometext.setText("5 Years");
                        return true;
                    case R.id.day10:
                        setprogress(totalhours, Constant.HOUR_IN_10DAY);
                        bottometext.setText("10 Days");
                        return true;
                    default:
                        // Item ids not handled above are still reported as consumed, and
                        // menuselected has already been set for them.
                        return true;
                }
            }
        });
        // The listener is registered before the menu is inflated and shown, so the first tap on an
        // item is already handled.
        popup.getMenuInflater().inflate(R.menu.progresstimemenu, popup.getMenu());
        popup.show();
    }

//============================= MENU  Creation ====================
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
        // This adds the fragment's items to the host's options menu; it takes effect only because
        // onCreate enabled options menus.
        inflater.inflate(R.menu.progressfragementmenu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
//=============================== Menu item selection =====================================
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case  R.id.diary:
                Intent sessionintent = new Intent(getActivity(), DiaryView.class);
                // Under the standard meaning of FLAG_ACTIVITY_CLEAR_TOP, if the diary activity is
                // already in the task, the activities above it are finished instead of a second
                // copy being stacked on top.
                sessionintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(sessionintent);
                return true;
            case R.id.quitsmokingreason:
                Intent intent = new Intent(getActivity(), QuiteDrinkingReasons.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return true;
            default:
                // Ids not handled here go to the default handling, which lets other handlers
                // respond to them.
                return super.onOptionsItemSelected(item);
        }
    }
}
