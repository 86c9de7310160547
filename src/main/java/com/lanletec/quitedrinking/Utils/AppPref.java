/*
 * Persists the app's settings as key/value pairs in one private SharedPreferences file named by
 * MyPref, with a static getter and setter for each key. Most accessors take a Context and open the
 * file through its application context. The ad-free setter and the ad structure methods take no
 * Context and open the same file through MyApplication.getInstance(). Every setter except the ad
 * structure ones writes with commit(), so the value is on disk before it returns. Two setters also
 * schedule reminders through AlarmUtil after saving, and the ad structure is stored as one Gson
 * JSON string.
 */
package com.lanletec.quitedrinking.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.lanletec.quitedrinking.Reciver.AlarmUtil;
import com.lanletec.quitedrinking.firebase.AdStructure;

/**
 * All members are static, so no instance is ever created, and each call reopens the preference
 * file instead of caching it.
 */
public class AppPref {

    /**
     * MyPref names the single preference file. Saved entries are identified by the key strings,
     * not by the constant names, so changing a string leaves values already on the device
     * unreachable under the new key.
     */
    static final String MyPref = "userPref";
    static final String TIMES_IN_MILLI = "timeinMille";
    static final String MONEY_SPENT_WEEKLY = "moneySpentWeekly";
    static final String MONEY_SPENT = "moneySpent";
    static final String QUITTING_HOUR = "quitingHour";
    static final String AM_PM_POSITION = "amPmPosition";
    static final String SELECTED_CURRENCY = "selectedCurrency";
    static final String TREAT = "treat";
    static final String DRINK_PER_WEEK = "drinksPerWeek";
    static final String PRIZE = "prize";
    static final String IS_FIRST_LUNCH = "IS_FIRST_LUNCH";
    static final String IS_DAILY = "IS_DAILY";
    static final String ONLY_DATE = "quittingday";
    static final String IS_TERMS_ACCEPT = "IS_TERMS_ACCEPT";
    static final String SELECTED_CURRENCY_CODE = "selectedCurrencyCode";
    static final String IS_NEW_CURRENCY_SET = "IS_NEW_CURRENCY_SET";

    static final String IS_RATE_US_SHOWN = "IS_RATE_US_SHOWN";
    static final String IS_RATE_US_SHOWN_ACTION = "IS_RATE_US_SHOWN_ACTION";
    static final String TODAY_DATE = "TODAY_DATE";
    static final String DAILY_NOTIFICATION = "dialynotification";
    static final String IS_ADFREE = "IS_ADFREE";
    static final String AD_CLICK = "AD_CLICK";
    static final String AD_MODEL = "AD_MODEL";

    /**
     * Holds the whole AdStructure as one JSON string written by setAdStructure, not as separate
     * keys.
     */
    static final String AD_STRUCTURE = "AD_STRUCTURE";

    /**
     * Every accessor opens the same private file through the application context.
     */
    public static String getTodayDate(Context context) {
        // Returns an empty string until setTodayDate has stored a value; the text comes back
        // exactly as stored, unparsed.
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        return pref.getString(TODAY_DATE, "");
    }

    public static void setTodayDate(Context context, String todaydate) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(TODAY_DATE, todaydate);
        // commit() writes synchronously before returning, so a read made right after this call
        // sees the new value; each Context-taking setter below repeats this edit, put, commit
        // sequence.
        editor.commit();
    }

    public static int getAdClickCount(Context context) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        // Starts at 0 when nothing is stored; setAdClickCount overwrites the count with the
        // caller's value rather than incrementing it.
        return pref.getInt(AD_CLICK, 0);
    }

    public static void setAdClickCount(Context context, int count) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(AD_CLICK, count);
        editor.commit();
    }

    public static void setQuitingHour(Context context, long time) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(QUITTING_HOUR, time);
        editor.commit();
    }

    public static long getQuittingHour(Context context) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        // Returns -1 when no quitting hour has been stored, so callers can tell an unset value
        // from a saved one.
        return pref.getLong(QUITTING_HOUR, -1);
    }

    public static void setMoneySpentWeekly(Context context, long money) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(MONEY_SPENT_WEEKLY, money);
        editor.commit();
    }

    public static long getMoneySpentWeeky(Context context) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        // Reads the MONEY_SPENT_WEEKLY key that setMoneySpentWeekly writes, even though the two
        // method names are spelled differently; it defaults to 0.
        return pref.getLong(MONEY_SPENT_WEEKLY, 0);
    }

    public static void setDrinkPerWeek(Context context, long drink) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(DRINK_PER_WEEK, drink);
        editor.commit();
    }

    public static long getDrinkPerWeek(Context context) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        // Defaults to 0 when setDrinkPerWeek has never run.
        return pref.getLong(DRINK_PER_WEEK, 0);
    }

    public static void setTimesInMilli(Context context, long time) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(TIMES_IN_MILLI, time);
        editor.commit();
    }

    public static long getTimeInMilli(Context context) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        // Shares the TIMES_IN_MILLI key with setTimesInMilli despite the Time/Times name
        // difference, and defaults to 0.
        return pref.getLong(TIMES_IN_MILLI, 0);
    }

    public static void setDailyNotification(Context context, boolean dailyboolean) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(DAILY_NOTIFICATION, dailyboolean);
        editor.commit();
    }

    public static boolean getDailyNotification(Context context) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        // Defaults to true, so daily notifications read as on until setDailyNotification(false) is
        // stored.
        return pref.getBoolean(DAILY_NOTIFICATION, true);
    }

    public static void setAmPmPosition(Context context, int pos) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(AM_PM_POSITION, pos);
        editor.commit();
    }

    public static int getAmPmPosition(Context context) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        // Returns -1 when unset, the same sentinel that getQuittingHour uses.
        return pref.getInt(AM_PM_POSITION, -1);
    }

    public static void setSelectedCurrencyCode(Context context, String selectedCurrency) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(SELECTED_CURRENCY_CODE, selectedCurrency);
        editor.commit();
    }

    public static String getSelectedCurrencyCode(Context context) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        // Falls back to "USD", while getSelectedCurrency falls back to "$". The two values live
        // under separate keys, so setting one never updates the other.
        return pref.getString(SELECTED_CURRENCY_CODE, "USD");
    }

    public static void setSelectedCurrency(Context context, String selectedCurrency) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(SELECTED_CURRENCY, selectedCurrency);
        editor.commit();
    }

    public static String getSelectedCurrency(Context context) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        return pref.getString(SELECTED_CURRENCY, "$");
    }

    public static boolean IsNewCurrencySet(Context context) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        // Returns false until setIsNewCurrencySet stores a value.
        return pref.getBoolean(IS_NEW_CURRENCY_SET, false);
    }

    public static void setIsNewCurrencySet(Context context, boolean isNewCurrencySet) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(IS_NEW_CURRENCY_SET, isNewCurrencySet);
        editor.commit();
    }

    public static boolean isFirstLaunch(Context context) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        // Returns false on a fresh install, because false is the default until setFirstLaunch
        // stores a value.
        return pref.getBoolean(IS_FIRST_LUNCH, false);
    }

    public static void setFirstLaunch(Context context, boolean isFirstLaunch) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(IS_FIRST_LUNCH, isFirstLaunch);
        editor.commit();
        // Both AlarmUtil calls run after the commit whatever the flag's value, so
        // setFirstLaunch(false) still schedules them.
        AlarmUtil.remind24(context);
        AlarmUtil.remind3hour(context);
    }

    public static boolean isDAILY(Context context) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        // Unlike most flags here, this one defaults to true when it has never been set.
        return pref.getBoolean(IS_DAILY, true);
    }

    public static void setDAILY(Context context, boolean isDAILY) {
        Log.d("isDaily", "setDaily" + isDAILY);
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(IS_DAILY, isDAILY);
        editor.commit();
        // Only a true value calls AlarmUtil.remind24 and remind3hour; storing false just saves the
        // flag.
        if (isDAILY) {
            AlarmUtil.remind24(context);
            AlarmUtil.remind3hour(context);
        }
    }

    public static boolean IsTermsAccept(Context context) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        return pref.getBoolean(IS_TERMS_ACCEPT, false);
    }

    public static void setIsTermsAccept(Context context, boolean isTermsAccept) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(IS_TERMS_ACCEPT, isTermsAccept);
        editor.commit();
    }

    public static boolean getIsRateUsShown(Context context) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        // IS_RATE_US_SHOWN_ACTION, read below, is a separate flag with its own setter, and both
        // default to false.
        return pref.getBoolean(IS_RATE_US_SHOWN, false);
    }

    public static void setIsRateUsShown(Context context, boolean isRateUsShown) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(IS_RATE_US_SHOWN, isRateUsShown);
        editor.commit();
    }

    public static boolean getIsRateUsShownAction(Context context) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        return pref.getBoolean(IS_RATE_US_SHOWN_ACTION, false);
    }

    public static void setIsRateUsShownAction(Context context, boolean isRateUsShown) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(IS_RATE_US_SHOWN_ACTION, isRateUsShown);
        editor.commit();
    }

    public static boolean getIsAdfree(Context context) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        // The setter opens the file through MyApplication.getInstance(), and this getter opens it
        // through the given context; both reach the same "userPref" file.
        return pref.getBoolean(IS_ADFREE, false);
    }

    public static void setIsAdfree(boolean isAdfree) {
        // Takes no Context, so it depends on MyApplication.getInstance() returning a usable
        // context at call time.
        SharedPreferences pref = MyApplication.getInstance().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(IS_ADFREE, isAdfree);
        editor.commit();
    }


    // set ad structure
    public static void setAdStructure(AdStructure adStructure) {
        // Stamps the caller's object with the current time before serializing, so both the passed
        // object and the stored JSON carry the new updateDateTime.
        adStructure.setUpdateDateTime(System.currentTimeMillis());
        // Create SharedPreferences object
        SharedPreferences pref = MyApplication.getInstance().getSharedPreferences(MyPref, Context.MODE_PRIVATE);

        // Create editor object
        SharedPreferences.Editor editor = pref.edit();

        // The JSON is saved with apply(), which updates the in-memory preferences at once and
        // writes to disk in the background, so a getAdStructure call in the same process sees the
        // new value immediately.
        String json = new Gson().toJson(adStructure);
        // Save the String in SharedPreferences
        editor.putString(AD_STRUCTURE, json);

        // Apply changes
        editor.apply();
    }

    // get ad structure
    public static AdStructure getAdStructure() {
        // Create SharedPreferences object
        SharedPreferences pref = MyApplication.getInstance().getSharedPreferences(MyPref, Context.MODE_PRIVATE);

        // Retrieve the String from SharedPreferences
        String json = pref.getString(AD_STRUCTURE, null);

        // Parse the String to an AdStructure object
        return new Gson().fromJson(json, AdStructure.class);
    }

    /**
     * After this removal, getAdStructure finds no string and hands null to Gson, which returns
     * null. That is the same result as before any setAdStructure call.
     */
    public static void ClearAdStructurePref() {
        // Create SharedPreferences object
        SharedPreferences pref = MyApplication.getInstance().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        // Create editor object
        SharedPreferences.Editor editor = pref.edit();

        // Remove the AD_STRUCTURE entry
        editor.remove(AD_STRUCTURE);

        // Apply changes
        editor.apply();
    }
}
