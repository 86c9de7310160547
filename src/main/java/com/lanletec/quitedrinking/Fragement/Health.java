/*
 * Shows how far the user has come since a stored start time, in whole hours, against fourteen
 * fixed milestones. When the view is set up, and on later resumes, it rebuilds a list of milestone
 * models from four parallel arrays. While elapsed time is under the last milestone, it picks the
 * first one not yet reached, fills the countdown, percentage and message views for it, and scrolls
 * the grid to that item. Tapping a grid item runs the same display for that milestone through
 * updateItem. The options menu either opens the tips screen or captures the root layout as a JPEG
 * and passes it to a share chooser; a round-trip through settings under request code 1005 leads
 * back to the same capture.
 */
package com.lanletec.quitedrinking.Fragement;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletec.quitedrinking.Activity.Tips;
import com.lanletec.quitedrinking.Adapter.ProgressAdapter;
import com.lanletec.quitedrinking.Model.ProgressModel;
import com.lanletec.quitedrinking.R;
import com.lanletec.quitedrinking.Utils.Ad_Global;
import com.lanletec.quitedrinking.Utils.AppPref;
import com.lanletec.quitedrinking.Utils.Constant;
import com.lanletec.quitedrinking.Utils.MyApplication;
import com.lanletec.quitedrinking.Utils.RecycleItemClick;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Passed to ProgressAdapter in setAdapter as its RecycleItemClick, so taps on grid items can reach
 * updateItem.
 */
public class Health extends Fragment implements RecycleItemClick {
    View fragmentView;
    /**
     * Milliseconds from the stored start to the current hour, the stored start in milliseconds,
     * and the whole hours between them; setUptimer and updateItem read diffhours long after
     * setUpAfterChange sets it.
     */
    long diff, progresstime, diffhours;
    TextView years, hour, months, days, message, progressper;
    LinearLayout rootlayout;
    Calendar calendar = null;
    RecyclerView progressview;
    ProgressAdapter progressAdapter;

    /**
     * One scroller is reused for every scroll; setScroll sets a new target before each start.
     */
    RecyclerView.SmoothScroller smoothScroller;
    ArrayList<ProgressModel> progrssArrayList;
    ProgressModel progressModel;
    /**
     * Declared as LinearLayoutManager but holds the two-column GridLayoutManager made in
     * setAdapter, which is a subclass, so setScroll can start smooth scrolls through it.
     */
    LinearLayoutManager linearLayoutManager;
    /**
     * icon, title, progressmessage and progresstimer are parallel: index i of each describes the
     * same milestone, and title.length drives the loops, so all four must keep the same length and
     * order.
     */
    int[] icon = new int[]{
            R.drawable.progress1,
            R.drawable.progress2,
            R.drawable.progress3,
            R.drawable.progress4,
            R.drawable.progress5,
            R.drawable.progress6,
            R.drawable.progress7,
            R.drawable.progress8,
            R.drawable.progress9,
            R.drawable.progress10,
            R.drawable.progress11,
            R.drawable.progress12,
            R.drawable.progress13,
            R.drawable.progress14

    };

    /**
     * These strings are resolved from the application instance when the fragment object is
     * constructed, so MyApplication must already be set up by then.
     */
    String[] title = new String[]{
            MyApplication.getInstance().getString(R.string.progresstitle1),
            MyApplication.getInstance().getString(R.string.progresstitle2),
            MyApplication.getInstance().getString(R.string.progresstitle3),
            MyApplication.getInstance().getString(R.string.progresstitle4),
            MyApplication.getInstance().getString(R.string.progresstitle5),
            MyApplication.getInstance().getString(R.string.progresstitle6),
            MyApplication.getInstance().getString(R.string.progresstitle7),
            MyApplication.getInstance().getString(R.string.progresstitle8),
            MyApplication.getInstance().getString(R.string.progresstitle9),
            MyApplication.getInstance().getString(R.string.progresstitle10),
            MyApplication.getInstance().getString(R.string.progresstitle11),
            MyApplication.getInstance().getString(R.string.progresstitle12),
            MyApplication.getInstance().getString(R.string.progresstitle13),
            MyApplication.getInstance().getString(R.string.progresstitle14)
    };
    String[] progressmessage = new String[]{
            MyApplication.getInstance().getString(R.string.progressmessage1),
            MyApplication.getInstance().getString(R.string.progressmessage2),
            MyApplication.getInstance().getString(R.string.progressmessage3),
            MyApplication.getInstance().getString(R.string.progressmessage4),
            MyApplication.getInstance().getString(R.string.progressmessage5),
            MyApplication.getInstance().getString(R.string.progressmessage6),
            MyApplication.getInstance().getString(R.string.progressmessage7),
            MyApplication.getInstance().getString(R.string.progressmessage8),
            MyApplication.getInstance().getString(R.string.progressmessage9),
            MyApplication.getInstance().getString(R.string.progressmessage10),
            MyApplication.getInstance().getString(R.string.progressmessage11),
            MyApplication.getInstance().getString(R.string.progressmessage12),
            MyApplication.getInstance().getString(R.string.progressmessage13),
            MyApplication.getInstance().getString(R.string.progressmessage14)
    };
    /**
     * Ascending milestone lengths in hours; setIsSelectedprogress uses the same constants in the
     * same order, so index k here must match branch k there.
     */
    double[] progresstimer = new double[]{
            Constant.HOUR_IN_DAY,
            Constant.HOUR_IN_3DAY,
            Constant.HOUR_IN_WEEK,
            Constant.HOUR_IN_2WEEK,
            Constant.HOUR_IN_3WEEK,
            Constant.HOUR_IN_1MONTH,
            Constant.HOUR_IN_2MONTH,
            Constant.HOUR_IN_3MONTH,
            Constant.HOUR_IN_4MONTH,
            Constant.HOUR_IN_6MONTH,
            Constant.HOUR_IN_1YEAR,
            Constant.HOUR_IN_2YEAR,
            Constant.HOUR_IN_5YEAR,
            Constant.HOUR_IN_10YEAR};
    /**
     * True between onCreateView and the next onPause; it lets onResume skip a rebuild that
     * onActivityCreated has just done.
     */
    boolean iscreateviewcalled = false;

    public Health() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for onCreateOptionsMenu and onOptionsItemSelected to be called for this
        // fragment.
        setHasOptionsMenu(true);
        Ad_Global.DeleteTempFile();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        iscreateviewcalled = true;
        fragmentView = inflater.inflate(R.layout.fragment_health, container, false);
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after a fresh view finds the flag set and skips. A resume after a
        // pause, with the same view, recomputes elapsed hours; the list is cleared and refilled in
        // place, so the adapter is told to redraw it.
        if (!iscreateviewcalled) {
            setUpAfterChange();
            progressAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        iscreateviewcalled = false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up in the view that onCreateView stored.
        progressview = fragmentView.findViewById(R.id.progressview);
        years = fragmentView.findViewById(R.id.years);
        hour = fragmentView.findViewById(R.id.hours);
        months = fragmentView.findViewById(R.id.months);
        days = fragmentView.findViewById(R.id.day);
        message = fragmentView.findViewById(R.id.message);
        progressper = fragmentView.findViewById(R.id.progressper);
        rootlayout = fragmentView.findViewById(R.id.rootlayout);
        // The list must exist before setAdapter hands it to the adapter. setAdapter must run
        // before setUpAfterChange, which scrolls through the smoothScroller and
        // linearLayoutManager created there.
        progrssArrayList = new ArrayList<>();
        setAdapter();
        setUpAfterChange();
    }

    private void setAdapter() {
        progressAdapter = new ProgressAdapter(getActivity(), progrssArrayList, this);
        // Two columns in vertical orientation, so items fill row by row and the list scrolls up
        // and down.
        linearLayoutManager = new GridLayoutManager(getActivity(), 2);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        progressview.setLayoutManager(linearLayoutManager);
        progressview.setAdapter(progressAdapter);

        // SNAP_TO_START makes the target item end at the top of the list instead of just coming
        // into view.
        smoothScroller = new LinearSmoothScroller(getActivity()) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
    }

    private void setUpAfterChange() {
        progrssArrayList.clear();
        // The current time is cut back to the top of the hour, so elapsed time grows only in
        // whole-hour steps; the stored start is not rounded.
        calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        progresstime = AppPref.getTimeInMilli(MyApplication.getInstance());
        diff = calendar.getTimeInMillis() - progresstime;
        // Integer division floors to whole hours. E.g. a start at 3:20 with the time now 5:45: the
        // calendar gives 5:00, diff is 1 h 40 min, and diffhours is 1.
        diffhours = diff / (60 * 60 * 1000);
        for (int i = 0; i < title.length; i++) {
            // Each model starts unselected, with its percentage from setprogress;
            // setIsSelectedprogress then marks one.
            progressModel = new ProgressModel(icon[i], setprogress(diffhours, progresstimer[i]), title[i], progresstimer[i], progressmessage[i], false);
            progrssArrayList.add(progressModel);
        }
        setIsSelectedprogress();
    }

    public void setScroll(int sposition) {
        smoothScroller.setTargetPosition(sposition);
        linearLayoutManager.startSmoothScroll(smoothScroller);
    }

    /**
     * Finds the bracket that holds diffhours. For index k it selects item k, counts down to its
     * milestone, shows its truncated percentage and message, and scrolls to it. Negative hours
     * fall into the first branch; at or beyond the last milestone no branch runs, so nothing is
     * selected and the views keep their earlier text.
     */
    private void setIsSelectedprogress() {
        if (diffhours < Constant.HOUR_IN_DAY) {
            progrssArrayList.get(0).setIsselected(true);
            setUptimer(Constant.HOUR_IN_DAY);
            firstTimeSetProgrss(diffhours, Constant.HOUR_IN_DAY);
            printProgressMessage(0);
            setScroll(0);

        } else if (diffhours >= Constant.HOUR_IN_DAY && diffhours < Constant.HOUR_IN_3DAY) {
            progrssArrayList.get(1).setIsselected(true);
            setUptimer(Constant.HOUR_IN_3DAY);
            firstTimeSetProgrss(diffhours, Constant.HOUR_IN_3DAY);
            printProgressMessage(1);
            setScroll(1);
        } else if (diffhours >= Constant.HOUR_IN_3DAY && diffhours < Constant.HOUR_IN_WEEK) {
            progrssArrayList.get(2).setIsselected(true);
            setUptimer(Constant.HOUR_IN_WEEK);
            firstTimeSetProgrss(diffhours, Constant.HOUR_IN_WEEK);
            printProgressMessage(2);
            setScroll(2);
        } else if (diffhours >= Constant.HOUR_IN_WEEK && diffhours < Constant.HOUR_IN_2WEEK) {
            progrssArrayList.get(3).setIsselected(true);
            setUptimer(Constant.HOUR_IN_2WEEK);
            firstTimeSetProgrss(diffhours, Constant.HOUR_IN_2WEEK);
            printProgressMessage(3);
            setScroll(3);
        } else if (diffhours >= Constant.HOUR_IN_2WEEK && diffhours < Constant.HOUR_IN_3WEEK) {
            progrssArrayList.get(4).setIsselected(true);
            setUptimer(Constant.HOUR_IN_3WEEK);
            firstTimeSetProgrss(diffhours, Constant.HOUR_IN_3WEEK);
            printProgressMessage(4);
            setScroll(4);
        } else if (diffhours >= Constant.HOUR_IN_3WEEK && diffhours < Constant.HOUR_IN_1MONTH) {
            progrssArrayList.get(5).setIsselected(true);
            setUptimer(Constant.HOUR_IN_1MONTH);
            firstTimeSetProgrss(diffhours, Constant.HOUR_IN_1MONTH);
            printProgressMessage(5);
            setScroll(5);
        } else if (diffhours >= Constant.HOUR_IN_1MONTH && diffhours < Constant.HOUR_IN_2MONTH) {
            progrssArrayList.get(6).setIsselected(true);
            setUptimer(Constant.HOUR_IN_2MONTH);
            firstTimeSetProgrss(diffhours, Constant.HOUR_IN_2MONTH);
            printProgressMessage(6);
            setScroll(6);
        } else if (diffhours >= Constant.HOUR_IN_2MONTH && diffhours < Constant.HOUR_IN_3MONTH) {
            progrssArrayList.get(7).setIsselected(true);
            setUptimer(Constant.HOUR_IN_3MONTH);
            printProgressMessage(7);
            setScroll(7);
            firstTimeSetProgrss(diffhours, Constant.HOUR_IN_3MONTH);
        } else if (diffhours >= Constant.HOUR_IN_3MONTH && diffhours < Constant.HOUR_IN_4MONTH) {
            progrssArrayList.get(8).setIsselected(true);
            setUptimer(Constant.HOUR_IN_4MONTH);
            firstTimeSetProgrss(diffhours, Constant.HOUR_IN_4MONTH);
            printProgressMessage(8);
            setScroll(8);
        } else if (diffhours >= Constant.HOUR_IN_4MONTH && diffhours < Constant.HOUR_IN_6MONTH) {
            progrssArrayList.get(9).setIsselected(true);
            setUptimer(Constant.HOUR_IN_6MONTH);
            firstTimeSetProgrss(diffhours, Constant.HOUR_IN_6MONTH);
            printProgressMessage(9);
            setScroll(9);
        } else if (diffhours >= Constant.HOUR_IN_6MONTH && diffhours < Constant.HOUR_IN_1YEAR) {
            progrssArrayList.get(10).setIsselected(true);
            setUptimer(Constant.HOUR_IN_1YEAR);
            firstTimeSetProgrss(diffhours, Constant.HOUR_IN_1YEAR);
            printProgressMessage(10);
            setScroll(10);
        } else if (diffhours >= Constant.HOUR_IN_1YEAR && diffhours < Constant.HOUR_IN_2YEAR) {
            progrssArrayList.get(11).setIsselected(true);
            setUptimer(Constant.HOUR_IN_2YEAR);
            firstTimeSetProgrss(diffhours, Constant.HOUR_IN_2YEAR);
            printProgressMessage(11);
            setScroll(11);
        } else if (diffhours >= Constant.HOUR_IN_2YEAR && diffhours < Constant.HOUR_IN_5YEAR) {
            progrssArrayList.get(12).setIsselected(true);
            setUptimer(Constant.HOUR_IN_5YEAR);
            firstTimeSetProgrss(diffhours, Constant.HOUR_IN_5YEAR);
            printProgressMessage(12);
            setScroll(12);
        } else if (diffhours >= Constant.HOUR_IN_5YEAR && diffhours < Constant.HOUR_IN_10YEAR) {
            progrssArrayList.get(13).setIsselected(true);
            setUptimer(Constant.HOUR_IN_10YEAR);
            firstTimeSetProgrss(diffhours, Constant.HOUR_IN_10YEAR);
            printProgressMessage(13);
            setScroll(13);
        }
    }

    /**
     * Walks title.length entries, so the list must hold all fourteen models, as setUpAfterChange
     * leaves it.
     */
    void allFalseProgress() {
        for (int i = 0; i < title.length; i++) {
            if (progrssArrayList.get(i).isIsselected()) {
                progrssArrayList.get(i).setIsselected(false);
            }
        }
    }

    /**
     * Reads the message from the model at that index, not from the array.
     */
    void printProgressMessage(int position) {
        message.setText(progrssArrayList.get(position).getMessage());
    }

    /**
     * BigDecimal with RoundingMode.DOWN truncates to two decimals: 66.666… shows as "66.66 %", not
     * 66.67.
     */
    void firstTimeSetProgrss(long diffhours, double totalhours) {
        progressper.setText(BigDecimal.valueOf(setprogress(diffhours, totalhours)).setScale(2, RoundingMode.DOWN) + " %");
    }

    // Shows the remaining time until the given milestone (in hours) split into years, months, days and hours
    private String setUptimer(double diffhours) {
        // The parameter shadows the field: it is the milestone length, while this.diffhours is the
        // elapsed hours, so difftime is what remains.
        double difftime = diffhours - this.diffhours;
        String lefttime;

        // A negative remainder only sets the return text; showCountdown is not called, so the four
        // views keep their values.
        if (difftime < (0)) {
            lefttime = "0Y 0M 0d";
        } else {
            // Largest unit first: whole years, then whole months of the rest, then whole days,
            // then leftover hours. Casts floor each part, and each step subtracts the floored
            // parts already taken.
            if (difftime / Constant.HOUR_IN_1YEAR >= 1) {
                long years = (long) (difftime / Constant.HOUR_IN_1YEAR);
                double monthsLeft = (difftime - hourToYearConvert(years)) / Constant.HOUR_IN_1MONTH;
                double daysLeft = (difftime - hourToYearConvert(years));
                // daysLeft first holds the hours left after years, then has the whole months
                // removed, and is then divided into days.
                daysLeft = (daysLeft - hourToMonthConvert((long) (monthsLeft))) / Constant.HOUR_IN_DAY;
                double hoursLeft = (difftime - hourToYearConvert(years) - hourToMonthConvert((long) (monthsLeft)));
                long days = (long) daysLeft;
                // E.g. a remainder after years and months of two day-lengths plus 5 hours gives
                // days 2 and hours 5.
                long hours = (long) (hoursLeft - hourtoDayConvert(days));
                lefttime = years + "Y " + (long) (monthsLeft) + "M " + days + "d " + hours + "h";
                showCountdown(lefttime, years, (long) (monthsLeft), days, hours);
            } else if (difftime / Constant.HOUR_IN_1MONTH >= 1) {
                long months = (long) (difftime / Constant.HOUR_IN_1MONTH);
                double daysLeft = (difftime - hourToMonthConvert(months)) / Constant.HOUR_IN_DAY;
                double hoursLeft = (difftime - hourToMonthConvert(months));
                long days = (long) (daysLeft);
                long hours = (long) (hoursLeft - hourtoDayConvert(days));

                lefttime = "0Y " + months + "M " + days + "d " + hours + "h";
                showCountdown(lefttime, 0, months, days, hours);
            } else {
                // Under a month: e.g. a difftime of three day-lengths plus 4 hours gives days 3
                // and hours 4.
                long days = ((long) (difftime / Constant.HOUR_IN_DAY));
                long hours = (long) (difftime - hourtoDayConvert(days));
                lefttime = "0Y 0M " + days + "d " + hours + "h";
                showCountdown(lefttime, 0, 0, days, hours);
            }
        }

        return lefttime;
    }

    /**
     * The cast binds to the constant, not to the product, so any fraction in the constant is
     * dropped before the multiplication; the two converters below work the same way.
     */
    long hourToYearConvert(long years) {
        return (long) Constant.HOUR_IN_1YEAR * years;
    }

    long hourToMonthConvert(long months) {
        return (long) Constant.HOUR_IN_1MONTH * months;
    }

    long hourtoDayConvert(long days) {
        return ((long) Constant.HOUR_IN_DAY) * days;
    }

    /**
     * Writes each part as a plain number into its view.
     */
    void showCountdown(String lefttime, long years, long months, long days, long hours) {
        this.years.setText(String.valueOf(years));
        this.months.setText(String.valueOf(months));
        this.days.setText(String.valueOf(days));
        this.hour.setText(String.valueOf(hours));
    }

    /**
     * Percent of milestone h already elapsed, capped at 100 but not bounded below. E.g. 36 elapsed
     * hours against a 72-hour milestone gives 50.0, while 100 hours against it gives 100; a start
     * time in the future gives a negative value.
     */
    double setprogress(long diffhours, double h) {
        double val = ((diffhours * 100.0) / h);
        if (val > 100) {
            val = 100;
        }
        return val;
    }

    /**
     * Required by RecycleItemClick; does nothing on this screen.
     */
    @Override
    public void purchaseItem(int position) {

    }

    /**
     * Moves the selection to the tapped item. A completed milestone, which setprogress caps at
     * 100, shows all zeros; otherwise the countdown uses diffhours from the last setUpAfterChange,
     * not the current time.
     */
    @Override
    public void updateItem(int position) {
        allFalseProgress();
        progrssArrayList.get(position).setIsselected(true);

        if (progrssArrayList.get(position).getProgressper() >= 100) {
            years.setText("0");
            months.setText("0");
            days.setText("0");
            hour.setText("0");
        } else {
            setUptimer(progrssArrayList.get(position).getTime());
        }

        printProgressMessage(position);
        progressper.setText(BigDecimal.valueOf(progrssArrayList.get(position).getProgressper()).setScale(2, RoundingMode.DOWN) + " %");
        // Redraws the whole list so both the old and the new selection update.
        progressAdapter.notifyDataSetChanged();
    }

    /**
     * Also required by RecycleItemClick and left empty.
     */
    @Override
    public void deleteItem(int position) {

    }

    /*Screenshot Capture*/

    public void captureScreenshot(View view) {
        // Any failure after the toast, such as an IOException on flush or close or a rejected path
        // in FileProvider, is caught below and only printed.
        try {
            Toast.makeText(getActivity(), "Capturing Screenshot", Toast.LENGTH_LONG).show();
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache(true);
            // The bitmap is taken from the drawing cache before caching is switched off.
            Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);
            File file = new File(Ad_Global.getRootPath() + File.separator + "QuiteDrinking");
            if (!file.exists()) {
                // mkdir creates only this last directory, so the root path must already exist.
                file.mkdir();
            }
            // File names come from the current time in milliseconds; if a file with the same name
            // exists, it is deleted first.
            String shot = System.currentTimeMillis() + ".jpg";
            File shotFile = new File(file.getPath(), shot);
            if (shotFile.exists()) {
                shotFile.delete();
            }
            try {
                FileOutputStream fos = new FileOutputStream(shotFile);
                // Quality 100 is the highest JPEG quality setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // If the file can't be opened, the method returns without sharing and without
                // telling the user.
                return;
            }

            // The authority must match a FileProvider declared for this app, and the file must lie
            // under one of its configured paths, or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(getActivity(), "com.lanletec.quitedrinking.provider", shotFile);
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setType("image/*");
            // Lets the receiving app read the content URI that the share intent carries.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.putExtra(Intent.EXTRA_SUBJECT, "");
            share.putExtra(Intent.EXTRA_TEXT, "");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            try {
                startActivity(Intent.createChooser(share, "Share Screenshot"));
            } catch (ActivityNotFoundException activityNotFoundException) {
                Toast.makeText(getActivity(), "No App Available", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*OptionsMenu*/

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragementhealth, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.share:
                // requestPermission goes straight to capturing rootlayout.
                requestPermission();
                return true;
            // Tips opens with FLAG_ACTIVITY_CLEAR_TOP, then falls through to the superclass result
            // instead of returning true.
            case R.id.tips:
                Intent i = new Intent(getActivity(), Tips.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

     /*REQUESt PERMISSION*/

    private static boolean hasPermissions(Context context, String... permissions) {
        // Returns true below API 23 or when context or permissions is null; otherwise it returns
        // false at the first permission not granted, and true if all are granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public void requestPermission() {
        captureScreenshot(rootlayout);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1005 is also the request code that show_alert uses for its settings round-trip.
        if (requestCode == 1005) {
            // 0: all granted, 1: some denied, 2: denied with "never ask again"
            int permission_deniedCount = 0;

            for (int index = 0; index < permissions.length; index++) {
                String permission = permissions[index];
                // A denial with no rationale to show, or any denial before API 23, counts as
                // permanent: the settings alert opens and the loop stops. A denial with a
                // rationale sets 1 and the loop goes on, so a later permanent denial still wins.
                if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? !shouldShowRequestPermissionRationale(permission) : true) {
                        show_alert();
                        // user has selected "never ask again" checkbox
                        permission_deniedCount = 2;
                        break;
                    }
                    // denied, but may be asked again
                    permission_deniedCount = 1;
                }
            }

            // Only case 0 captures. Android delivers empty results when the request is
            // interrupted; that leaves the count at 0, so the capture runs then too.
            switch (permission_deniedCount) {
                case 2:
                    break;
                case 1:

                    break;
                case 0:
                    /*--------Permissions enabled now, now perfom your actions ------------*/
                    captureScreenshot(rootlayout);
                    break;
            }
        }
    }

    /**
     * The OK button opens this app's page in system settings and expects a result under 1005.
     */
    public void show_alert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("This application requires permission. Please ensure that this is enabled in settings, then press the back button to continue ");
        builder.setPositiveButton(
                "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, 1005);
                        // builder.show() assigns mMyDialog before any click can happen, so the
                        // field is set when this runs.
                        mMyDialog.dismiss();
                    }
                });
        mMyDialog = builder.show();
    }

    /**
     * Holds the last dialog shown by show_alert so its button can dismiss it.
     */
    AlertDialog mMyDialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Coming back from settings under 1005 runs the capture again, whatever the result code;
        // super is not called.
        if (requestCode == 1005) {
            requestPermission();
        }
    }
}
