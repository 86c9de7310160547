/*
 * Shows a fullscreen splash, gathers ad consent through the User Messaging Platform, and tries to
 * show one interstitial before routing the user onward. A postDelayed timeout races the ad
 * callbacks to call GoToMainScreen. It is 3 s for ad-free users, who skip consent and ads, and 12
 * s for everyone else. The Ad_Show flag is the gate they share: the timeout tasks and the ad-load
 * callback act only while it is true, and showing a consent form, showing an ad or navigating sets
 * it false. GoToMainScreen picks the disclosure, profile or main screen from stored preferences
 * and then finishes the splash.
 */
package com.lanletec.quitedrinking.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.lanletec.quitedrinking.R;
import com.lanletec.quitedrinking.Utils.Ad_Global;
import com.lanletec.quitedrinking.Utils.AppPref;

import java.lang.ref.WeakReference;

public class Splash_activity extends AppCompatActivity {

    /**
     * Longest wait in milliseconds before the timeout task may navigate on its own while consent
     * or an ad is still pending.
     */
    private static int SPLASH_TIME_OUT = 12000;
    /**
     * True means nothing has taken over the screen yet, so a timeout may still navigate and a
     * freshly loaded ad may still be shown.
     */
    boolean Ad_Show = true;
    Context context;
    Splash_activity splash_activity;
    private WeakReference<Splash_activity> splash_activityWeakReference;
    /**
     * Static, and reset to false each time a splash instance is constructed.
     */
    public static boolean isRate = false;



    public boolean isTimeExpired() {
        // 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms. The product is computed as an int, and this
        // value fits within the int range.
        long days3InMillis = 3 * 24 * 60 * 60 * 1000; // 3 days in milliseconds

        long currentTime = System.currentTimeMillis();
        long lastAccessTime = AppPref.getAdStructure().getUpdateDateTime();

        // Returns true only when strictly more than three days have passed since the stored update
        // time. A difference of 259,200,001 ms returns true, while exactly 259,200,000 returns
        // false.
        long timeDifference = currentTime - lastAccessTime;

        if (timeDifference > days3InMillis) {
            return true; // Time has expired
        } else {
            return false; // Time has not expired yet
        }
    }

    private InterstitialAd interstitialAd;

    public Splash_activity() {
        // Resets the static rating flag and the shared ad counter whenever a splash instance is
        // created.
        isRate = false;
        Ad_Global.adCount = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash_activity);


        context = this;

        Ad_Global.setAdClickForToday(this);

        splash_activity = this;
        splash_activityWeakReference = new WeakReference<>(splash_activity);

        // Ad-free users get a 3 s splash with no consent request and no ad load. Others get up to
        // 12 s while consent and the interstitial are handled.
        if (AppPref.getIsAdfree(context)) {
            new android.os.Handler().postDelayed(new SplashTimeoutTask(), 3000);
        } else {
            new android.os.Handler().postDelayed(new SplashTimeoutTask(), SPLASH_TIME_OUT);
            requestConsent();
        }

    }

    ConsentInformation consentInformation;

    /**
     * Any outcome, whether no form, an error or a form that isn't needed, ends in
     * loadInterstitial, so an ad load is always attempted.
     */
    public void requestConsent() {

        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> {

                    // When no form is available, the ad load starts at once.
                    if (consentInformation.isConsentFormAvailable()) {
                        loadForm();
                    } else {
                        Log.d("CONSENT", "onConsentInfoUpdateFailure: NOTEE");
                        loadInterstitial();
                    }
                },

                requestConsentError -> {
                    Log.d("CONSENT", "onConsentInfoUpdateFailure: errorr  " + requestConsentError);
                    loadInterstitial();
                }
        );
    }


    public void loadForm() {
        UserMessagingPlatform.loadConsentForm(
                this,
                consentForm -> {
                    // The form is shown only while consent is still required. Clearing Ad_Show
                    // stops the 12 s timeout from leaving the splash while the user reads the
                    // form.
                    if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                        Ad_Show = false;
                        consentForm.show(
                                this,
                                formError -> {

                                    // On dismissal, consent obtained leads to the ad load. Any
                                    // other status reloads the form, which shows it again while
                                    // consent is still required or moves on to the ad otherwise.
                                    if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
                                        // App can start requesting ads.
                                        Log.d("CONSENT", "onConsentFormDismissed: consent");

                                        loadInterstitial();
                                        return;
                                    }
                                    // Handle dismissal by reloading form.
                                    Log.d("CONSENT", "onConsentFormDismissed: dismiss consent");

                                    loadForm();
                                }
                        );
                    } else {
                        loadInterstitial();
                        Log.d("CONSENT", "onConsentFormDismissed: not consent");
                    }
                },
                loadError -> {
                    // Handle the error.
                    Log.d("CONSENT", "onConsentFormDismissed: not error" + loadError);

                    loadInterstitial();
                }
        );
    }


    private void GoToMainScreen() {
        // Closes the gate first so a later timeout task or ad load can't start a second
        // navigation.
        Ad_Show = false;
        // If the terms are not accepted, the user goes to the disclosure screen. If they are
        // accepted, MainActivity opens when the quitting hour is not -1 and the weekly money,
        // start time and drinks per week are all nonzero; if any of these is unset, UserProfile
        // opens instead.
        if (AppPref.IsTermsAccept(Splash_activity.this)) {

            if (AppPref.getQuittingHour(getApplicationContext()) != -1 && AppPref.getMoneySpentWeeky(getApplicationContext()) != 0
                    && AppPref.getTimeInMilli(getApplicationContext()) != 0 && AppPref.getDrinkPerWeek(getApplicationContext()) != 0) {

                Log.d("firsttime", AppPref.getQuittingHour(getApplicationContext()) + " " + AppPref.getMoneySpentWeeky(getApplicationContext()) + " " + AppPref.getTimeInMilli(getApplicationContext()));
                startActivity(new Intent(Splash_activity.this, MainActivity.class));

            } else {
                startActivity(new Intent(Splash_activity.this, UserProfile.class));
            }


        } else {
            startActivity(new Intent(Splash_activity.this, DisclausoreActivity.class));
        }
        // The splash is finished in every branch, so pressing back on the next screen doesn't
        // return here.
        finish();
    }

    public void loadInterstitial() {

        AdRequest adRequest = new AdRequest.Builder().build();

        // Re-arms the gate that loadForm may have cleared, so the 12 s timeout applies again
        // during the ad load; once the splash has navigated and finished, the gate stays closed.
        Ad_Show = !isFinishing();
        // The result arrives in AdMobCallClass, which either shows the ad or, on failure,
        // schedules a gated navigation.
        InterstitialAd.load(this,
                Ad_Global.AD_Full,
                adRequest, new AdMobCallClass());


    }

    private AdManagerInterstitialAd adManagerInterstitialAd;

    class SplashTimeoutTask implements Runnable {
        @Override
        public void run() {
            // Skipped when a consent form or ad is showing, or navigation has already happened,
            // since each of these clears Ad_Show.
            if (Ad_Show) {
                GoToMainScreen();
            }
        }
    }

    class AdMobCallClass extends InterstitialAdLoadCallback {
        @Override
        public void onAdLoaded(InterstitialAd ad) {


            FullScreenContentCallback contentCallback = new FullScreenContentCallback() {

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    GoToMainScreen();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    GoToMainScreen();
                }
            };

            // The content callback is attached before show, so both dismissal and a failed show
            // lead to navigation.
            interstitialAd = ad;
            interstitialAd.setFullScreenContentCallback(contentCallback);

            // The ad is shown only if the timeout hasn't already navigated. The gate is cleared
            // first so the pending timeout won't navigate over the ad.
            if (interstitialAd != null && Ad_Show) {
                Ad_Show = false;
                try {
                    interstitialAd.show(Splash_activity.this);
                } catch (Exception e) {
                    // If show throws, the user is sent on instead of staying on the splash.
                    GoToMainScreen();
                }
            }
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // After a failed load, waits 3 s and then navigates only if nothing else has done so;
            // the original timeout is still pending as well.
            new android.os.Handler().postDelayed(new AdMobTimeoutTask(), 3000);
        }

        class AdMobTimeoutTask implements Runnable {
            @Override
            public void run() {
                if (Ad_Show) {
                    GoToMainScreen();
                }
            }
        }

    }

    /**
     * Same flow as AdMobCallClass for an Ad Manager interstitial. It shares the Ad_Show gate and
     * the same 3 s delay after a failed load.
     */
    class AdManagerCallClass extends AdManagerInterstitialAdLoadCallback {

        @Override
        public void onAdLoaded(AdManagerInterstitialAd ad) {

            FullScreenContentCallback contentCallback = new FullScreenContentCallback() {

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    GoToMainScreen();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    GoToMainScreen();
                }
            };

            adManagerInterstitialAd = ad;
            adManagerInterstitialAd.setFullScreenContentCallback(contentCallback);

            if (adManagerInterstitialAd != null && Ad_Show) {
                Ad_Show = false;
                try {
                    adManagerInterstitialAd.show(Splash_activity.this);
                } catch (Exception e) {
                    GoToMainScreen();
                }
            }
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            new android.os.Handler().postDelayed(new AdManagerTimeoutTask(), 3000);
        }

        class AdManagerTimeoutTask implements Runnable {
            @Override
            public void run() {
                if (Ad_Show) {
                    GoToMainScreen();
                }
            }
        }
    }

}
