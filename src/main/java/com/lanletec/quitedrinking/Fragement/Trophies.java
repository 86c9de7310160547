/*
 * Shows a page of trophy images with labels and marks each one earned or not earned, based on how
 * long ago the start time stored in AppPref was. onCreateView inflates the layout and raises a
 * flag. onActivityCreated binds every image and label, then runs setUpAfterChange. onResume
 * repeats that refresh only when the view was not just built, and onPause lowers the flag so the
 * next resume refreshes. setUpAfterChange turns the elapsed whole hours into four counters and
 * compares each one with a fixed ascending ladder of thresholds.
 */
package com.lanletec.quitedrinking.Fragement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanletec.quitedrinking.R;
import com.lanletec.quitedrinking.Utils.AppPref;
import com.lanletec.quitedrinking.Utils.Constant;
import com.lanletec.quitedrinking.Utils.MyApplication;

import java.util.Calendar;

public class Trophies extends Fragment {

    /**
     * Image views fall into four groups, each tested against its own counter in setUpAfterChange:
     * the sm views against daysFree, lr against timerProgress, ms against moneySaved and cns
     * against drinksFree. The digits in each name match the threshold used for it.
     */
    ImageView sm1,sm5,sm10,sm30,sm90,sm365,lr1,lr5,lr10,lr14,lr30,lr90,ms50,ms100,ms300,ms500,ms1000,ms5000,cns20,cns50,cns100,cns500;

    /**
     * Loaded again from AppPref on every refresh, so changed settings show up on the next resume;
     * progresstime is the epoch-millisecond start point that the current time is measured against.
     */
    long moneySpentWeekly=0,drinkPerWeek=0,progresstime=0;
    Calendar calendar;
    /**
     * diff holds milliseconds from progresstime to the top of the current hour; totalhours holds
     * the whole hours in that span.
     */
    long diff,totalhours;
    /**
     * Labels paired one-to-one with the image views above; each takes the enabled colour when its
     * trophy is earned and secondColor when it is not.
     */
    TextView textsm1,textsm5,textsm10,textsm30,textsm90,textsm365,textlr1,textlr5,textlr10,textlr14,textlr30,textlr90,
            textms50,textms100,textms300,textms500,textms1000,textms5000,textcns20,textcns50,textcns100,textcns500;

    View fragmentView ;
    /**
     * Lets onResume skip a refresh that onActivityCreated has already done for a freshly built
     * view.
     */
    boolean iscreateviewcalled  = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // onCreateView and onActivityCreated both run before the first onResume, so raising the
        // flag here stops that resume from computing everything a second time.
        iscreateviewcalled = true;
        fragmentView = inflater.inflate(R.layout.fragment_trophies, container, false);

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is false only after onPause without a new view, for example when coming back
        // from another screen, so that is the one case where stale values are recomputed here.
        if(!iscreateviewcalled) {
            setUpAfterChange();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lowering the flag now makes the next onResume refresh, unless onCreateView runs again
        // first and raises it.
        iscreateviewcalled = false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up here instead of in onCreateView, but fragmentView has to be inflated
        // already, so this relies on onCreateView having returned a non-null view.
        sm1 = fragmentView.findViewById(R.id.soberfreeday1);
        sm5 = fragmentView.findViewById(R.id.soberfreeday5);
        sm10 = fragmentView.findViewById(R.id.soberfreeday10);
        sm30 = fragmentView.findViewById(R.id.soberfreeday30);
        sm90 = fragmentView.findViewById(R.id.soberfreeday90);
        sm365 = fragmentView.findViewById(R.id.soberfreeday365);

        textsm1 = fragmentView.findViewById(R.id.textsf1);
        textsm5 = fragmentView.findViewById(R.id.textsf5);
        textsm10 = fragmentView.findViewById(R.id.textsf10);
        textsm30 = fragmentView.findViewById(R.id.textsf30);
        textsm90 = fragmentView.findViewById(R.id.textsf90);
        textsm365 = fragmentView.findViewById(R.id.textsf365);

        lr1 = fragmentView.findViewById(R.id.lr1);
        lr5 = fragmentView.findViewById(R.id.lr5);
        lr10 = fragmentView.findViewById(R.id.lr10);
        lr14 = fragmentView.findViewById(R.id.lr14);
        lr30 = fragmentView.findViewById(R.id.lr30);
        lr90 = fragmentView.findViewById(R.id.lr90);

        textlr1 = fragmentView.findViewById(R.id.textlr1);
        textlr5 = fragmentView.findViewById(R.id.textlr5);
        textlr10 = fragmentView.findViewById(R.id.textlr10);
        textlr14 = fragmentView.findViewById(R.id.textlr14);
        textlr30 = fragmentView.findViewById(R.id.textlr30);
        textlr90 = fragmentView.findViewById(R.id.textlr90);

        ms50 = fragmentView.findViewById(R.id.moneysaved50);
        ms100 = fragmentView.findViewById(R.id.moneysaved100);
        ms300 = fragmentView.findViewById(R.id.moneysaved300);
        ms500 = fragmentView.findViewById(R.id.moneysaved500);
        ms1000 = fragmentView.findViewById(R.id.moneysaved1000);
        ms5000 = fragmentView.findViewById(R.id.moneysaved5000);

        textms50 = fragmentView.findViewById(R.id.textms50);
        textms100 = fragmentView.findViewById(R.id.textms100);
        textms300 = fragmentView.findViewById(R.id.textms300);
        textms500 = fragmentView.findViewById(R.id.textms500);
        textms1000 = fragmentView.findViewById(R.id.textms1000);
        textms5000 = fragmentView.findViewById(R.id.textms5000);

        cns20 = fragmentView.findViewById(R.id.nodrinks20);
        cns50 = fragmentView.findViewById(R.id.nodrinks50);
        cns100 = fragmentView.findViewById(R.id.nodrinks100);
        cns500 = fragmentView.findViewById(R.id.nodrinks500);

        textcns20 = fragmentView.findViewById(R.id.textcn20);
        textcns50 = fragmentView.findViewById(R.id.textcn50);
        textcns100 = fragmentView.findViewById(R.id.textcn100);
        textcns500 = fragmentView.findViewById(R.id.textcn500);

        // The first refresh happens here, once every view field is bound; calling it any earlier
        // would hit null views.
        setUpAfterChange();
    }

    /**
     * Reads the three preference values, turns elapsed time into days free, money saved, drinks
     * avoided and timerProgress, and then sets every trophy image and label colour. Every branch
     * writes both the earned and the unearned state, so a trophy goes back to unearned if its
     * counter drops, for example after the start time is moved later.
     */
    public void setUpAfterChange()
    {
        moneySpentWeekly = AppPref.getMoneySpentWeeky(MyApplication.getInstance());
        drinkPerWeek = AppPref.getDrinkPerWeek(MyApplication.getInstance());
        progresstime = AppPref.getTimeInMilli(MyApplication.getInstance());
        calendar = Calendar.getInstance();
        // Truncates the current time to the top of the hour, so elapsed time only grows in
        // whole-hour steps. With a start of 09:30 and a current time of 14:37, the span runs to
        // 14:00, which is 4.5 hours, and becomes 4 hours in totalhours.
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        calendar.set(Calendar.MILLISECOND,0);
        // diff is negative when progresstime falls after the top of the current hour. Long
        // division then gives zero or fewer hours, and every trophy shows as unearned.
        diff = (calendar.getTimeInMillis()) - (progresstime);

        try {
            totalhours = diff / (60 * 60 * 1000);
            // totalhours is cast to double before the multiplication so the weekly amount is
            // spread over the hours without integer truncation; only the final cast drops the
            // fraction. When totalhours equals HOUR_IN_WEEK, the result is exactly
            // moneySpentWeekly.
            long moneySaved = (long) (((double) totalhours * moneySpentWeekly) / Constant.HOUR_IN_WEEK);
            // The result scales with drinkPerWeek; multiplying it by totalhours below gives a
            // total that grows linearly with elapsed time.
            double lifelosteachdrink = (drinkPerWeek / Constant.WEEK_DAY) * (Constant.LIFE_LOST);
            double lostLifeinhour = totalhours * lifelosteachdrink;
            // lostLifeinhour is divided by HOUR_IN_DAY here and divided by HOUR_IN_DAY again
            // inside setUptimerProgress, and only then truncated to a whole number compared with
            // the lr thresholds.
            long timerProgress = setUptimerProgress(lostLifeinhour / Constant.HOUR_IN_DAY);

            // Uses the same proration as moneySaved, scaling drinkPerWeek by the share of a week
            // that has passed and truncating to whole drinks.
            long drinksFree = (long) (((double) totalhours * drinkPerWeek) / Constant.HOUR_IN_WEEK);
            // Counts whole days only: any totalhours below HOUR_IN_DAY gives 0, so even the first
            // sm trophy stays unearned until a full day has passed.
            long daysFree  = (long) (totalhours / Constant.HOUR_IN_DAY);
            // The blocks do not depend on each other, but the thresholds rise, so the earned
            // trophies in a group always form a prefix. A daysFree of 12, for instance, earns the
            // 1, 5 and 10 trophies and leaves 30, 90 and 365 unearned.
            if(daysFree>=1)
            {
                sm1.setImageResource(R.drawable.trophie2);
                textsm1.setTextColor(getResources().getColor(R.color.enabletrophiecolor));
            }
            else {
                sm1.setImageResource(R.drawable.trophie1);
                textsm1.setTextColor(getResources().getColor(R.color.secondColor));
            }

            if(daysFree>=5)
            {
                sm5.setImageResource(R.drawable.trophie2);
                textsm5.setTextColor(getResources().getColor(R.color.enabletrophiecolor));
            }
            else {
                sm5.setImageResource(R.drawable.trophie1);
                textsm5.setTextColor(getResources().getColor(R.color.secondColor));
            }

            if(daysFree>=10)
            {
                sm10.setImageResource(R.drawable.trophie2);
                textsm10.setTextColor(getResources().getColor(R.color.enabletrophiecolor));
            }
            else {
                sm10.setImageResource(R.drawable.trophie1);
                textsm10.setTextColor(getResources().getColor(R.color.secondColor));
            }

            if(daysFree>=30)
            {
                sm30.setImageResource(R.drawable.trophie2);
                textsm30.setTextColor(getResources().getColor(R.color.enabletrophiecolor));
            }
            else {
                sm30.setImageResource(R.drawable.trophie1);
                textsm30.setTextColor(getResources().getColor(R.color.secondColor));
            }

            if(daysFree>=90)
            {
                sm90.setImageResource(R.drawable.trophie2);
                textsm90.setTextColor(getResources().getColor(R.color.enabletrophiecolor));
            }
            else {
                sm90.setImageResource(R.drawable.trophie1);
                textsm90.setTextColor(getResources().getColor(R.color.secondColor));
            }

            if(daysFree>=(365))
            {
                sm365.setImageResource(R.drawable.trophie2);
                textsm365.setTextColor(getResources().getColor(R.color.enabletrophiecolor));
            }
            else {
                sm365.setImageResource(R.drawable.trophie1);
                textsm365.setTextColor(getResources().getColor(R.color.secondColor));
            }

            // The life-regained group compares timerProgress, in the whole units produced by
            // setUptimerProgress, with the 1, 5, 10, 14, 30 and 90 thresholds and uses the
            // trophie5/trophie6 pair.
            if(timerProgress>=1)
            {
                lr1.setImageResource(R.drawable.trophie6);
                textlr1.setTextColor(getResources().getColor(R.color.enabletrophiecolor));
            }
            else {
                lr1.setImageResource(R.drawable.trophie5);
                textlr1.setTextColor(getResources().getColor(R.color.secondColor));
            }

            if(timerProgress>=5)
            {
                lr5.setImageResource(R.drawable.trophie6);
                textlr5.setTextColor(getResources().getColor(R.color.enabletrophiecolor));
            }
            else {
                lr5.setImageResource(R.drawable.trophie5);
                textlr5.setTextColor(getResources().getColor(R.color.secondColor));
            }

            if(timerProgress>=10)
            {
                lr10.setImageResource(R.drawable.trophie6);
                textlr10.setTextColor(getResources().getColor(R.color.enabletrophiecolor));
            }
            else {
                lr10.setImageResource(R.drawable.trophie5);
                textlr10.setTextColor(getResources().getColor(R.color.secondColor));
            }

            if(timerProgress>=14)
            {
                lr14.setImageResource(R.drawable.trophie6);
                textlr14.setTextColor(getResources().getColor(R.color.enabletrophiecolor));
            }
            else {
                lr14.setImageResource(R.drawable.trophie5);
                textlr14.setTextColor(getResources().getColor(R.color.secondColor));
            }

            if(timerProgress>=30)
            {
                lr30.setImageResource(R.drawable.trophie6);
                textlr30.setTextColor(getResources().getColor(R.color.enabletrophiecolor));
            }
            else {
                lr30.setImageResource(R.drawable.trophie5);
                textlr30.setTextColor(getResources().getColor(R.color.secondColor));
            }

            if(timerProgress>=90)
            {
                lr90.setImageResource(R.drawable.trophie6);
                textlr90.setTextColor(getResources().getColor(R.color.enabletrophiecolor));
            }
            else {
                lr90.setImageResource(R.drawable.trophie5);
                textlr90.setTextColor(getResources().getColor(R.color.secondColor));
            }

            // The money labels are the only ones whose text is set in code: both branches write
            // the same amount, formatted by Constant.getSymbolicPrice with the current activity,
            // so the label shows whether or not the trophy is earned.
            if(moneySaved>=50)
            {
                ms50.setImageResource(R.drawable.trophie4);
                textms50.setText(Constant.getSymbolicPrice(getActivity(),"50"));
                textms50.setTextColor(getResources().getColor(R.color.enabletrophiecolor));
            }
            else {
                ms50.setImageResource(R.drawable.trophie3);
                textms50.setText(Constant.getSymbolicPrice(getActivity(),"50"));
                textms50.setTextColor(getResources().getColor(R.color.secondColor));
            }

            if(moneySaved>=100)
            {
                ms100.setImageResource(R.drawable.trophie4);
                textms100.setText(Constant.getSymbolicPrice(getActivity(),"100"));
                textms100.setTextColor(getResources().getColor(R.color.enabletrophiecolor));
            }
            else {
                ms100.setImageResource(R.drawable.trophie3);
                textms100.setText(Constant.getSymbolicPrice(getActivity(),"100"));
                textms100.setTextColor(getResources().getColor(R.color.secondColor));
            }

            if(moneySaved>=300)
            {
                ms300.setImageResource(R.drawable.trophie4);
                textms300.setText(Constant.getSymbolicPrice(getActivity(),"300"));
                textms300.setTextColor(getResources().getColor(R.color.enabletrophiecolor));
            }
            else {
                ms300.setImageResource(R.drawable.trophie3);
                textms300.setText(Constant.getSymbolicPrice(getActivity(),"300"));
                textms300.setTextColor(getResources().getColor(R.color.secondColor));
            }

            if(moneySaved>=500)
            {
                ms500.setImageResource(R.drawable.trophie4);
                textms500.setText(Constant.getSymbolicPrice(getActivity(),"500"));
                textms500.setTextColor(getResources().getColor(R.color.enabletrophiecolor));
            }
            else {
                ms500.setImageResource(R.drawable.trophie3);
                textms500.setText(Constant.getSymbolicPrice(getActivity(),"500"));
                textms500.setTextColor(getResources().getColor(R.color.secondColor));
            }

            if(moneySaved>=1000)
            {
                ms1000.setImageResource(R.drawable.trophie4);
                textms1000.setText(Constant.getSymbolicPrice(getActivity(),"1000"));
                textms1000.setTextColor(getResources().getColor(R.color.enabletrophiecolor));
            }
            else {
                ms1000.setImageResource(R.drawable.trophie3);
                textms1000.setText(Constant.getSymbolicPrice(getActivity(),"1000"));
                textms1000.setTextColor(getResources().getColor(R.color.secondColor));
            }

            if(moneySaved>=5000)
            {
                ms5000.setImageResource(R.drawable.trophie4);
                textms5000.setText(Constant.getSymbolicPrice(getActivity(),"5000"));
                textms5000.setTextColor(getResources().getColor(R.color.enabletrophiecolor));
            }
            else {
                ms5000.setImageResource(R.drawable.trophie3);
                textms5000.setText(Constant.getSymbolicPrice(getActivity(),"5000"));
                textms5000.setTextColor(getResources().getColor(R.color.secondColor));
            }

            // The drinks-avoided group uses drinksFree with thresholds 20, 50, 100 and 500 and the
            // trophie7/trophie8 image pair.
            if(drinksFree>=20)
            {
                cns20.setImageResource(R.drawable.trophie8);
                textcns20.setTextColor(getResources().getColor(R.color.enabletrophiecolor));
            }
            else {
                cns20.setImageResource(R.drawable.trophie7);
                textcns20.setTextColor(getResources().getColor(R.color.secondColor));
            }

            if(drinksFree>=50)
            {
                cns50.setImageResource(R.drawable.trophie8);
                textcns50.setTextColor(getResources().getColor(R.color.enabletrophiecolor));
            }
            else {
                cns50.setImageResource(R.drawable.trophie7);
                textcns50.setTextColor(getResources().getColor(R.color.secondColor));
            }

            if(drinksFree>=100)
            {
                cns100.setImageResource(R.drawable.trophie8);
                textcns100.setTextColor(getResources().getColor(R.color.enabletrophiecolor));
            }
            else {
                cns100.setImageResource(R.drawable.trophie7);
                textcns100.setTextColor(getResources().getColor(R.color.secondColor));
            }

            if(drinksFree>=500)
            {
                cns500.setImageResource(R.drawable.trophie8);
                textcns500.setTextColor(getResources().getColor(R.color.enabletrophiecolor));
            }
            else {
                cns500.setImageResource(R.drawable.trophie7);
                textcns500.setTextColor(getResources().getColor(R.color.secondColor));
            }

        } catch (Exception e) {
            // Any exception thrown partway through is only printed, so trophies updated before the
            // failure keep their new state and later ones keep whatever they showed before.
            e.printStackTrace();
        }
    }
    /**
     * Divides lostHour by HOUR_IN_DAY and truncates toward zero with the cast to long; any value
     * below HOUR_IN_DAY, negative values included, gives 0 or less, which earns no lr trophy.
     */
    private long setUptimerProgress(double lostHour)
    {
        long for1day = (long) (lostHour / Constant.HOUR_IN_DAY);
        return for1day;
    }
}
