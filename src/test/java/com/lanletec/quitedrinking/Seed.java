package com.lanletec.quitedrinking;

import android.content.Context;

import com.lanletec.quitedrinking.Utils.AppPref;

import java.util.Calendar;

/**
 * Test data: stores a finished profile as UserProfile saves it, so a test can start after setup.
 */
public final class Seed {

    private Seed() {
    }

    /** The top of the current hour, the "now" that the screens count whole hours from. */
    public static long topOfHour() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** Terms accepted and a profile whose quit time lies the given whole hours back. */
    public static void profile(Context context, long hoursSober, long moneyPerWeek, long drinksPerWeek) {
        AppPref.setIsTermsAccept(context, true);
        AppPref.setQuitingHour(context, 9);
        AppPref.setAmPmPosition(context, 0);
        AppPref.setMoneySpentWeekly(context, moneyPerWeek);
        AppPref.setDrinkPerWeek(context, drinksPerWeek);
        AppPref.setTimesInMilli(context, topOfHour() - hoursSober * 3600000L);
        AppPref.setIsNewCurrencySet(context, true);
    }
}
