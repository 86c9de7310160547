/*
 * Runs the app's main screen: a four-tab pager with a side drawer, plus the ad loading that the
 * tabs and other screens rely on. On first use, a currency picker that cannot be cancelled must be
 * confirmed before the pager and drawer are built. Later launches build them straight away. Two
 * native ads are fetched into static fields shared with the progress and treats fragments, and
 * each fragment is told to redraw when its load ends. Static interstitial methods preload one ad,
 * show it on a back action while a shared counter is under its limit, then hand control back
 * through a listener and reload.
 */
package com.lanletec.quitedrinking.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.material.tabs.TabLayout;
import com.lanletec.quitedrinking.Adapter.CustomSpinnerAdapter;
import com.lanletec.quitedrinking.Adapter.FragementAdapter;
import com.lanletec.quitedrinking.Fragement.Health;
import com.lanletec.quitedrinking.Fragement.Progress;
import com.lanletec.quitedrinking.Fragement.Rewards;
import com.lanletec.quitedrinking.Fragement.Trophies;
import com.lanletec.quitedrinking.Model.SpinnerRowModel;
import com.lanletec.quitedrinking.R;
import com.lanletec.quitedrinking.Utils.Ad_Global;
import com.lanletec.quitedrinking.Utils.AppPref;
import com.lanletec.quitedrinking.Utils.Constant;
import com.lanletec.quitedrinking.Utils.MyApplication;
import com.lanletec.quitedrinking.Utils.adBackScreenListener;

import java.util.ArrayList;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    TabLayout tabLayout;
    FragementAdapter adapter;
    ViewPager viewPager;
    DrawerLayout leftDrawer;

    SwitchCompat dialynotification;
    public CardView cardTabView;
    LinearLayout llUserProfile, llNotification, llFeedback, llShare, llRate, llPrivacy, llTerms, llPro;
    TextView txtVersion, programTitle;
    RelativeLayout leftDrawerLayout, adView;
    ProgressBar prog;
    Fragment frgProgress, frgRewards;
    /**
     * Title text for both rating dialogs.
     */
    String title = "Support us by giving rate and your precious review !!\nIt will take few seconds only.";
    /**
     * Filled in onCreate from the package name, because getPackageName needs a live context; it is
     * then passed to the rating dialogs as the store link.
     */
    String playStoreUrl = "";
    /**
     * Static so that fragments can read the loaded ads without a reference to this activity; each
     * ad is replaced or destroyed only by the methods below.
     */
    public static NativeAd nativeAdProgress, nativeAdRewards;
    /**
     * The failed flags are true when the user is ad-free or a load failed, and false while a load
     * is pending, so a fragment can tell "no ad coming" from "not yet". shownInReward is reset on
     * each create and set when an interstitial is shown from this activity.
     */
    public static boolean shownInReward, nativeProgressFailed, nativeRewardFailed;

    FrameLayout frmMainBannerView, frmShimmer, bannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reset before anything else so that a flag left over from an earlier instance of this
        // activity does not carry into the new one.
        shownInReward = false;
        super.onCreate(savedInstanceState);

        playStoreUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();

        // The layout must be set before any findViewById call, here or in intialize.
        setContentView(R.layout.activity_main);

        prog = findViewById(R.id.prog);

        // The pager and drawer are built only after a currency has been confirmed; otherwise the
        // dialog's OK button builds them later, in the same order.
        if (AppPref.IsNewCurrencySet(this)) {
            intialize();
            setupDrawer();
        } else {
            showCurrencyDialog();
        }
        // Native loads start even while the currency dialog is open; their callbacks check the
        // fragment fields for null, because those fields stay null until intialize runs.
        refreshAdProgress();
        refreshAdReward();
        notificationPermission();

        // When the currency dialog is showing, the banner containers have not been looked up yet,
        // so the OK handler calls loadBanner again once they exist.
        Ad_Global.loadBanner(this, frmMainBannerView, frmShimmer, bannerView);
        LoadAd();
    }

    void notificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // check entirely; 1566 is the request code passed to EasyPermissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] perms = {Manifest.permission.POST_NOTIFICATIONS};

            if (!EasyPermissions.hasPermissions(this, perms)) {
                EasyPermissions.requestPermissions(this, "Require notification permission", 1566, perms);
            }
        }
    }

    /**
     * Builds a dialog that cannot be dismissed without pressing OK, so the main UI is never left
     * unbuilt. The spinner writes the chosen currency to preferences as soon as it changes, so OK
     * only has to set the flag and build the screen.
     */
    public void showCurrencyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_currency, null);
        builder.setView(view);
        final Button btnOk = view.findViewById(R.id.btnOk);

        Spinner spinner = view.findViewById(R.id.spinner);

        ArrayList<SpinnerRowModel> spinnerList = Constant.fillSpinnerList();

        String selectedCurrency = AppPref.getSelectedCurrencyCode(this);
        showCustomSpinner(this, spinner, spinnerList, selectedCurrency);

        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set first so that the next launch skips the dialog even if building
                // the screen below throws.
                AppPref.setIsNewCurrencySet(MainActivity.this, true);
                // intialize must run before setupDrawer, because setupDrawer uses the notification
                // switch that intialize looks up.
                intialize();
                setupDrawer();
                Ad_Global.loadBanner(MainActivity.this, frmMainBannerView, frmShimmer, bannerView);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Finds the first row whose label matches case-insensitively, so "usd" matches a row labelled
     * "USD". An unmatched or empty label falls back to index 0, the first row. A null label would
     * throw, because equalsIgnoreCase is called on the row label and the label is its argument.
     */
    private static int getPositionByName(ArrayList<SpinnerRowModel> spinnerList, String label) {
        for (int i = 0; i < spinnerList.size(); i++) {
            SpinnerRowModel row = spinnerList.get(i);
            if (row.getLabel().equalsIgnoreCase(label)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The stored code and value are written straight away from the resolved row. A saved code with
     * no match in the list is therefore replaced by the first row's code and value before the user
     * touches the spinner.
     */
    private void showCustomSpinner(Context mContext, Spinner spinner, final ArrayList<SpinnerRowModel> spinnerList, String selectedCurrency) {
        spinner.setAdapter(new CustomSpinnerAdapter(mContext, spinnerList, false));

        Log.d("showCustomSpinner", selectedCurrency);

        int selectedPosition = getPositionByName(spinnerList, selectedCurrency);
        spinner.setSelection(selectedPosition);
        AppPref.setSelectedCurrencyCode(this, spinnerList.get(selectedPosition).getLabel());
        AppPref.setSelectedCurrency(this, spinnerList.get(selectedPosition).getValue());

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Clears every row's flag first, so exactly one row is marked selected after each
                // change.
                setSelectionAll(spinnerList, false);
                spinnerList.get(position).setSelected(true);
                AppPref.setSelectedCurrencyCode(MainActivity.this, spinnerList.get(position).getLabel());
                AppPref.setSelectedCurrency(MainActivity.this, spinnerList.get(position).getValue());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void setSelectionAll(ArrayList<SpinnerRowModel> spinnerList, boolean selected) {
        for (int i = 0; i < spinnerList.size(); i++) {
            spinnerList.get(i).setSelected(selected);
        }
    }

    /**
     * Looks up all views, wires the drawer rows and fills the pager. The four fragments are added
     * in a fixed order (Progress, Treats, Health, Trophies) that setupTabIcons relies on by index.
     */
    private void intialize() {
        frmMainBannerView = findViewById(R.id.frmMainBannerView);
        frmShimmer = findViewById(R.id.frmShimmer);
        bannerView = findViewById(R.id.bannerView);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        cardTabView = findViewById(R.id.cardTabView);
        dialynotification = findViewById(R.id.dailynotification);
        llUserProfile = findViewById(R.id.llUserProfile);
        llNotification = findViewById(R.id.llNotification);
        llRate = findViewById(R.id.llRate);
        llFeedback = findViewById(R.id.llFeedback);
        llShare = findViewById(R.id.llShare);
        llPrivacy = findViewById(R.id.llPrivacy);
        llTerms = findViewById(R.id.llTerms);
        llPro = findViewById(R.id.llPro);
        programTitle = findViewById(R.id.programTitle);
        txtVersion = findViewById(R.id.txtVersion);
        setDrawerClick();
        txtVersion.setText(Constant.getVersion(this));
        tabLayout = findViewById(R.id.slidinglayout);
        viewPager = findViewById(R.id.page);

        // Stores true whenever the stored value is false, so after this line the stored value is
        // always true.
        if (!AppPref.isFirstLaunch(this)) {
            AppPref.setFirstLaunch(this, true);
        }
        adapter = new FragementAdapter(getSupportFragmentManager());

        // The progress and rewards fragments are kept in fields so that the native-ad callbacks
        // can ask them to redraw.
        frgProgress = new Progress();
        frgRewards = new Rewards();

        adapter.addFragment(frgProgress, "Progress");
        adapter.addFragment(frgRewards, "Treats");
        adapter.addFragment(new Health(), "Healths");
        adapter.addFragment(new Trophies(), "Trophies");


        viewPager.setAdapter(adapter);

        tabLayout.setupWithViewPager(viewPager);
        // The limit equals the tab count (4), so with 4 pages every fragment stays alive off
        // screen and is not recreated when the user switches tabs.
        viewPager.setOffscreenPageLimit(tabLayout.getTabCount());

        setupTabIcons();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled reports the left-most visible page. The title therefore turns
                // blank as soon as a drag from page 1 toward page 0 begins, and shows the app
                // title on pages 1 to 3.
                if (position == 0) {
                    programTitle.setText("");
                } else if (position == 1 || position == 2 || position == 3) {
                    programTitle.setText("Quit Drinking ");
                }
            }

            @Override
            public void onPageSelected(final int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
    }

    /**
     * Every row goes to the activity's onClick switch; a row with no case there gets no action.
     */
    private void setDrawerClick() {
        llUserProfile.setOnClickListener(this::onClick);
        llNotification.setOnClickListener(this::onClick);
        llFeedback.setOnClickListener(this::onClick);
        llShare.setOnClickListener(this::onClick);
        llRate.setOnClickListener(this::onClick);
        llPrivacy.setOnClickListener(this::onClick);
        llTerms.setOnClickListener(this::onClick);
        llPro.setOnClickListener(this::onClick);
    }


    /**
     * Needs intialize to have run first, or dialynotification is still null when it is used below.
     */
    private void setupDrawer() {
        leftDrawer = findViewById(R.id.drawer_layout);
        leftDrawerLayout = findViewById(R.id.leftDrawerLayout);
        ImageView leftDraweIcon = findViewById(R.id.leftDrawerIcon);

        leftDraweIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leftDrawer.openDrawer(Gravity.START);
            }
        });

        // The switch is set from preferences before the listener is attached, so loading the saved
        // state does not trigger a write.
        dialynotification.setChecked(AppPref.getDailyNotification(getApplicationContext()));
        dialynotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Both preference setters receive the same value on every toggle.
                AppPref.setDAILY(getApplicationContext(), isChecked);
                AppPref.setDailyNotification(getApplicationContext(), isChecked);
            }
        });
    }


    /**
     * Tab indexes 0 to 3 must line up with the fragment order in intialize. The ImageView itself,
     * not its LinearLayout wrapper, becomes each tab's custom view.
     */
    private void setupTabIcons() {
        LinearLayout customView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.customtablayout, null);
        ImageView progressIcon = customView.findViewById(R.id.tabContent);
        progressIcon.setImageResource(R.drawable.tabicon_pro);
        tabLayout.getTabAt(0).setCustomView(progressIcon);

        LinearLayout customView1 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.customtablayout, null);
        ImageView treatsIcon = customView1.findViewById(R.id.tabContent);
        treatsIcon.setImageResource(R.drawable.tabicon_badge);
        tabLayout.getTabAt(1).setCustomView(treatsIcon);

        LinearLayout customView2 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.customtablayout, null);
        ImageView healthIcon = customView2.findViewById(R.id.tabContent);
        healthIcon.setImageResource(R.drawable.tabicon_health);
        tabLayout.getTabAt(2).setCustomView(healthIcon);

        LinearLayout customView3 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.customtablayout, null);
        ImageView trophiesIcon = customView3.findViewById(R.id.tabContent);
        trophiesIcon.setImageResource(R.drawable.tabicon_trop);
        tabLayout.getTabAt(3).setCustomView(trophiesIcon);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the profile screen's request code is checked here; other results just go to the
        // superclass.
        if (requestCode == Constant.USER_PROFILE_RESULT) {
            tabLayout.getSelectedTabPosition();
        }
    }

    /**
     * Opens a chooser with a plain-text description of the app and its store link; any failure is
     * only logged, with an empty tag.
     */
    public void shareapp() {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Quit Drinking – Stay Sober");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Quit Drinking – Stay Sober" + "\n\n- Helps you to quit drinking and stay motivated." + "\n\n- Shows stats Time Sober, Money Saved, Life regained, and number of drinks not drunk." + "\n\n- Features like Diary note, Treats, Health statistics, Tips to quit drinking and Trophies helps to stay motivated." + "\n\n" + " https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
            startActivity(Intent.createChooser(sendIntent, "Share via"));

        } catch (Exception e) {
            Log.d("", e.toString());
        }

    }

    /**
     * Sends feedback by email with device and app details appended to the message. The mailto:
     * intent is set as the selector, so only apps that handle mailto are offered, while the
     * recipient, subject and body travel in the outer intent's extras. If no app can take it, a
     * toast is shown instead.
     */
    public void EmailUs(String message) {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:")); // only email apps should handle this

            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@support.example"});

            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Your Suggestion - Quit Drinking – Stay Sober (" + getPackageName() + ")");
            emailIntent.putExtra(Intent.EXTRA_TEXT, message
                    + "\n\nDevice Manufacturer : " + Build.MANUFACTURER
                    + "\nDevice Model : " + Build.MODEL
                    + "\nAndroid Version : " + Build.VERSION.RELEASE
                    + "\nApp Version : 1.17");

            emailIntent.setSelector(intent);

            // Started for a result with request code 9; the onActivityResult above does not check
            // that code.
            startActivityForResult(emailIntent, 9, null);
        } catch (Exception e) {
            Toast.makeText(this, "No App Available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the rating dialog unless feedback has already been sent through one, tracked by the
     * "shownever" key in a private preferences file. After submitting once, a later "rate" tap
     * only shows a toast.
     */
    private void showDialog() {
        final SharedPreferences sharedpreferences = getApplicationContext().getSharedPreferences("com.lanletec.quitedrinking", Context.MODE_PRIVATE);
        RatingDialog ratingDialog = new RatingDialog.Builder(MainActivity.this)
                .session(1)
                .title(title)
                .threshold(4)
                .icon(getResources().getDrawable(R.mipmap.ic_launcher))
                .titleTextColor(R.color.colorPrimaryDark)
                .negativeButtonText("Never")
                .positiveButtonTextColor(R.color.white)
                .negativeButtonTextColor(R.color.colorPrimaryDark)
                .formTitle("Submit Feedback")
                .formHint("Tell us where we can improve")
                .formSubmitText("Submit")
                .formCancelText("Cancel")
                .ratingBarBackgroundColor(R.color.rateUsBackColor)
                .ratingBarColor(R.color.colorPrimaryDark)
                .playstoreUrl(playStoreUrl)
                .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                    @Override
                    public void onFormSubmitted(String feedback) {
                        EmailUs(feedback);

                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putBoolean("shownever", true);
                        // commit writes the flag synchronously, so it is already stored if the
                        // process ends right after the email app opens.
                        editor.commit();
                    }
                }).build();
        boolean is_promotion_filled = sharedpreferences.getBoolean("shownever", false);

        if (is_promotion_filled) {
            Toast.makeText(this, "Already Submitted", Toast.LENGTH_SHORT).show();
        } else {
            ratingDialog.show();
        }
    }

    /**
     * Same rating dialog as showDialog, but shown without checking the "shownever" key; it is
     * called only from the second back-press branch.
     */
    private void showDialogAction() {
        final SharedPreferences sharedpreferences = getApplicationContext().getSharedPreferences("com.lanletec.quitedrinking", Context.MODE_PRIVATE);

        RatingDialog ratingDialog = new RatingDialog.Builder(MainActivity.this)

                .session(1)
                .title(title)
                .threshold(4)
                .icon(getResources().getDrawable(R.mipmap.ic_launcher))
                .titleTextColor(R.color.colorPrimaryDark)
                .negativeButtonText("Never")
                .positiveButtonTextColor(R.color.white)

                .negativeButtonTextColor(R.color.colorPrimaryDark)
                .formTitle("Submit Feedback")
                .formHint("Tell us where we can improve")
                .formSubmitText("Submit")
                .formCancelText("Cancel")
                .ratingBarBackgroundColor(R.color.rateUsBackColor)
                .ratingBarColor(R.color.colorPrimaryDark)
                .playstoreUrl(playStoreUrl)
                .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                    @Override
                    public void onFormSubmitted(String feedback) {
                        EmailUs(feedback);

                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putBoolean("shownever", true);
                        editor.commit();
                    }
                }).build();

        ratingDialog.show();
    }

    /**
     * The first back press after install shows the rating dialog and keeps the user here. A later
     * press shows the second dialog once, only if the splash screen's isRate flag is set, and also
     * keeps the user here. Every other press exits normally. Each branch clears isRate, so one
     * flag from the splash screen leads to at most one dialog.
     */
    @Override
    public void onBackPressed() {
        if (!AppPref.getIsRateUsShown(this)) {
            AppPref.setIsRateUsShown(this, true);
            Splash_activity.isRate = false;
            showDialog();
            return;
        } else if (!AppPref.getIsRateUsShownAction(this) && Splash_activity.isRate) {
            Splash_activity.isRate = false;
            AppPref.setIsRateUsShownAction(this, true);
            showDialogAction();
            return;
        }
        super.onBackPressed();
    }


    /**
     * Fetches a native ad for the progress tab. When the user is ad-free, it marks the load as
     * failed so the fragment can stop waiting, and makes no request.
     */
    public void refreshAdProgress() {
        try {
            if (AppPref.getIsAdfree(this)) {
                nativeProgressFailed = true;
                return;
            }
            // Cleared before each request, so that a failure from an earlier refresh does not hide
            // an ad that is still loading.
            nativeProgressFailed = false;

            AdLoader.Builder builder = new AdLoader.Builder(this, Ad_Global.AD_Native);
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                    // You must call destroy on old ads when you are done with them,
                    // otherwise you will have a memory leak.
                    if (isDestroyed()) {
                        unifiedNativeAd.destroy();
                        return;
                    }

                    // The earlier ad is destroyed before its reference is overwritten, because
                    // nothing else holds the old one once it is replaced.
                    if (nativeAdProgress != null) {
                        nativeAdProgress.destroy();
                    }
                    nativeAdProgress = unifiedNativeAd;

                    // The fragment is only told to redraw; it is expected to read the static
                    // nativeAdProgress field itself.
                    if (frgProgress != null) {
                        ((Progress) frgProgress).setNativeLayout();
                    }
                }
            });

            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();


            // Video ads start muted, and the AdChoices marker goes in the top-right corner.
            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build();

            builder.withNativeAdOptions(adOptions);

            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // The fragment is told to redraw on failure too, so it can react to the failed
                    // flag, for example by hiding its ad space.
                    nativeProgressFailed = true;
                    if (frgProgress != null) {
                        ((Progress) frgProgress).setNativeLayout();
                    }
                }
            }).build().loadAd(new AdRequest.Builder().build());
        } catch (Exception ignored) {
        }
    }

    /**
     * Same flow as refreshAdProgress, but it fills nativeAdRewards and nativeRewardFailed and
     * notifies the rewards fragment.
     */
    public void refreshAdReward() {
        try {
            if (AppPref.getIsAdfree(this)) {
                nativeRewardFailed = true;
                return;
            }
            nativeRewardFailed = false;

            AdLoader.Builder builder = new AdLoader.Builder(this, Ad_Global.AD_Native);
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                    // You must call destroy on old ads when you are done with them,
                    // otherwise you will have a memory leak.
                    if (isDestroyed()) {
                        unifiedNativeAd.destroy();
                        return;
                    }

                    // The previous rewards ad is destroyed before it is replaced, as in the
                    // progress loader.
                    if (nativeAdRewards != null) {
                        nativeAdRewards.destroy();
                    }
                    nativeAdRewards = unifiedNativeAd;

                    if (frgRewards != null) {
                        ((Rewards) frgRewards).setNativeLayout();
                    }
                }
            });

            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();


            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build();

            builder.withNativeAdOptions(adOptions);

            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // Set before the fragment is notified, so setNativeLayout sees the failure
                    // when it runs.
                    nativeRewardFailed = true;
                    if (frgRewards != null) {
                        ((Rewards) frgRewards).setNativeLayout();
                    }
                }
            }).build().loadAd(new AdRequest.Builder().build());
        } catch (Exception ignored) {
        }
    }

    /**
     * Destroys both shared native ads and nulls the static fields, so that fragments of a later
     * instance do not display a destroyed ad.
     */
    @Override
    protected void onDestroy() {
        if (nativeAdProgress != null) {
            nativeAdProgress.destroy();
            nativeAdProgress = null;
        }
        if (nativeAdRewards != null) {
            nativeAdRewards.destroy();
            nativeAdRewards = null;
        }
        super.onDestroy();
    }


    /**
     * admob_interstitial holds at most one preloaded interstitial. It is nulled once shown, or
     * when showing fails, so the same ad is never shown twice. mAdBackScreenListener is whichever
     * callback the latest BackPressedAd caller passed in.
     */
    private static InterstitialAd admob_interstitial;
    public static InterstitialAd interstitialAd_admob;
    private static adBackScreenListener mAdBackScreenListener;

    /**
     * Static and based on the application context, so BackScreen can reload an interstitial after
     * the activity that showed it has gone. It returns at once for ad-free users, which leaves
     * admob_interstitial null, so BackPressedAd then goes straight to BackScreen.
     */
    public static void LoadAd() {

        try {

            if (AppPref.getIsAdfree(MyApplication.getInstance()))
                return;

            // Dismissal and show failure both go through BackScreen, so the waiting screen always
            // continues and a new ad is requested while under the limit.
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    BackScreen();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    BackScreen();
                    admob_interstitial = null;
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    admob_interstitial = null;
                }
            };


            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(MyApplication.getInstance(), Ad_Global.AD_Full, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            admob_interstitial = interstitialAd;
                            // The callback is attached on load, so every shown ad reports its
                            // dismissal back to BackScreen.
                            admob_interstitial.setFullScreenContentCallback(fullScreenContentCallback);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            admob_interstitial = null;
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resumes the caller's navigation first, then preloads the next interstitial only while
     * adCount is below adLimit. With a limit of 2, for example, no reload happens after the second
     * ad has been counted.
     */
    public static void BackScreen() {
        if (mAdBackScreenListener != null) {
            mAdBackScreenListener.BackScreen();
        }
        if (Ad_Global.adCount < Ad_Global.adLimit) {
            LoadAd();
        }
    }

    /**
     * Entry point for screens that want an ad before going back. If an ad is ready and the count
     * is under the limit, it is shown and the listener runs when it is dismissed; otherwise the
     * listener runs at once through BackScreen.
     */
    public static void BackPressedAd(Activity activity, adBackScreenListener backScreenListener) {
        mAdBackScreenListener = backScreenListener;

        if (admob_interstitial != null && Ad_Global.adCount < Ad_Global.adLimit) {
            try {
                // If show throws, BackScreen is called directly, so the caller is not left waiting
                // for a dismissal that will never come.
                admob_interstitial.show(activity);
            } catch (Exception e) {
                BackScreen();
            }

            if (activity instanceof MainActivity) {
                shownInReward = true;
            }

            // The shared counter is raised on this path, after the show attempt, and it is what
            // BackScreen and this method compare with adLimit.
            Ad_Global.adCount += 1;
        } else {
            BackScreen();
        }
    }

    /**
     * Logs the ad type for each format in the stored ad structure; nothing is logged when no
     * structure is stored, and any exception is only printed.
     */
    void printAdStructureLog() {
        try {
            if (AppPref.getAdStructure() != null) {
                Log.d("LOG_TAG", "splash - " + AppPref.getAdStructure().getSplashFullType());
                Log.d("LOG_TAG", "interstitial - " + AppPref.getAdStructure().getInterstitialType());
                Log.d("LOG_TAG", "banner - " + AppPref.getAdStructure().getBannerType());
                Log.d("LOG_TAG", "native - " + AppPref.getAdStructure().getNativeType());
                Log.d("LOG_TAG", "app open - " + AppPref.getAdStructure().getAppOpenType());
                Log.d("LOG_TAG", "reward - " + AppPref.getAdStructure().getRewardedType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the drawer rows wired in setDrawerClick. The drawer is closed immediately for
     * actions that stay on this screen, and 500 ms later, through a Handler, for those that start
     * another activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llUserProfile:
                Intent intent = new Intent(MainActivity.this, UserProfile.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Started for a result using Constant.USER_PROFILE_RESULT, which onActivityResult
                // checks.
                startActivityForResult(intent, Constant.USER_PROFILE_RESULT);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        leftDrawer.closeDrawer(leftDrawerLayout);
                    }
                }, 500);

                break;
            case R.id.llFeedback:
                // An empty message sends only the appended device details as the email body.
                EmailUs("");
                leftDrawer.closeDrawer(leftDrawerLayout);
                break;
            case R.id.llPro:
                Intent proIntent = new Intent(MainActivity.this, QuitDrinkingInappPurchase.class);
                proIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(proIntent);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        leftDrawer.closeDrawer(leftDrawerLayout);
                    }
                }, 500);
                break;
            case R.id.llRate:
                // Goes through the same "shownever" check as the first rating prompt, so it only
                // toasts once feedback has been sent.
                showDialog();
                leftDrawer.closeDrawer(leftDrawerLayout);
                break;
            case R.id.llPrivacy:
                Ad_Global.uriparse(this, DisclausoreActivity.strPrivacyUri);
                leftDrawer.closeDrawer(leftDrawerLayout);
                break;
            case R.id.llTerms:
                Ad_Global.uriparse(MainActivity.this, DisclausoreActivity.strTermsUri);
                leftDrawer.closeDrawer(leftDrawerLayout);
                break;
            case R.id.llShare:
                shareapp();
                leftDrawer.closeDrawer(leftDrawerLayout);
                break;
        }
    }
}
