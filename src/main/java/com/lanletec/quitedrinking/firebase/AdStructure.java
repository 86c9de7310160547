package com.lanletec.quitedrinking.firebase;

/**
 * Which ad network each ad slot uses, as stored by AppPref in one Gson JSON string. Gson fills the
 * fields by name, so the field names are the JSON keys.
 */
public class AdStructure {

    long updateDateTime;
    String splashFullType;
    String interstitialType;
    String bannerType;
    String nativeType;
    String appOpenType;
    String rewardedType;

    public long getUpdateDateTime() {
        return updateDateTime;
    }

    public void setUpdateDateTime(long updateDateTime) {
        this.updateDateTime = updateDateTime;
    }

    public String getSplashFullType() {
        return splashFullType;
    }

    public String getInterstitialType() {
        return interstitialType;
    }

    public String getBannerType() {
        return bannerType;
    }

    public String getNativeType() {
        return nativeType;
    }

    public String getAppOpenType() {
        return appOpenType;
    }

    public String getRewardedType() {
        return rewardedType;
    }
}
