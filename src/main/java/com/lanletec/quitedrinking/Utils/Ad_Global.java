package com.lanletec.quitedrinking.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lanletec.quitedrinking.R;

import java.io.File;

/**
 * Shared ad settings and helpers: ad unit ids, the interstitial counter, banner loading, native
 * ad filling, and a few small utilities the screens share.
 */
public class Ad_Global {

    /**
     * Interstitials shown in this run; the splash resets it. Once it reaches adLimit no more are
     * shown or loaded.
     */
    public static int adCount;
    public static int adLimit = 3;

    /**
     * Google's published sample ad unit ids (interstitial, native advanced, banner).
     */
    public static String AD_Full = "ca-app-pub-3940256099942544/1033173712";
    public static String AD_Native = "ca-app-pub-3940256099942544/2247696110";
    private static String AD_Banner = "ca-app-pub-3940256099942544/6300978111";

    /**
     * On the first call of a new day the stored ad-click count goes back to 0 and today's date is
     * stored.
     */
    public static void setAdClickForToday(Context context) {
        String today = Constant.getFormattedDate(System.currentTimeMillis(), Constant.Date_FoRMAT_DDMMYY);
        if (!today.equals(AppPref.getTodayDate(context))) {
            AppPref.setAdClickCount(context, 0);
            AppPref.setTodayDate(context, today);
        }
    }

    /**
     * Loads a banner into bannerView. Ad-free users and a failed load hide the whole banner
     * frame; a loaded banner hides the shimmer placeholder. A null frame (MainActivity before the
     * currency is set) does nothing.
     */
    public static void loadBanner(Activity activity, final FrameLayout frmMainBannerView, final FrameLayout frmShimmer, FrameLayout bannerView) {
        if (frmMainBannerView == null) {
            return;
        }
        if (AppPref.getIsAdfree(activity)) {
            frmMainBannerView.setVisibility(View.GONE);
            return;
        }

        AdView adView = new AdView(activity);
        adView.setAdUnitId(AD_Banner);
        adView.setAdSize(AdSize.BANNER);
        bannerView.removeAllViews();
        bannerView.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                frmShimmer.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                frmMainBannerView.setVisibility(View.GONE);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Opens the given address in whatever app handles it (a browser for web links).
     */
    public static void uriparse(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        context.startActivity(intent);
    }

    /**
     * Fills the medium native layout (ad_admob_native_medium_new) from the ad. Parts the ad does
     * not supply are hidden.
     */
    public static void populateMedium(NativeAd nativeAd, NativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        if (nativeAd.getHeadline() == null) {
            adView.getHeadlineView().setVisibility(View.INVISIBLE);
        } else {
            adView.getHeadlineView().setVisibility(View.VISIBLE);
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        }

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * The app's private files folder; Health saves its share screenshots in the QuiteDrinking
     * folder under it, which the FileProvider exposes.
     */
    public static String getRootPath() {
        return MyApplication.getInstance().getFilesDir().getAbsolutePath();
    }

    /**
     * Deletes the screenshots left in getRootPath()/QuiteDrinking by earlier shares.
     */
    public static void DeleteTempFile() {
        File dir = new File(getRootPath() + File.separator + "QuiteDrinking");
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
