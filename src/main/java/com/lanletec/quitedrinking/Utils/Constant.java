/*
 * Holds app-wide constants and small static helpers: shared date formatters, durations expressed
 * in hours, a currency-code list for a spinner, and a formatted app-version string. Each formatter
 * is a single static SimpleDateFormat that is built once, when the class initializes, from the
 * pattern strings declared just before it. SimpleDateFormat keeps mutable internal calendar state,
 * so one shared instance should be used from one thread at a time. The hour constants are doubles,
 * each derived from the ones above it, so their declaration order matters. The helpers take a
 * formatter or Context from the caller and keep no state of their own between calls.
 */
package com.lanletec.quitedrinking.Utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.lanletec.quitedrinking.Model.SpinnerRowModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Constant {

    /**
     * Android resolves this URL prefix to the APK's assets folder, so a relative asset path is
     * appended directly after the trailing slash.
     */
    public static final String PATH_ASSET = "file:///android_asset/";
    /**
     * This is a plain mutable int holding 101, not a compile-time constant, so any class can
     * reassign it at runtime and it cannot be used as a switch case label.
     */
    public static int USER_PROFILE_RESULT = 101;

    /**
     * HH gives a 24-hour clock (00–23), yet the trailing "a" still appends the AM/PM marker, so
     * 14:07 prints as "14:07:09.123 PM". No Locale is passed, so the month name (MMMM) and weekday
     * name (EEE) follow the device's default locale at class load.
     */
    public static final SimpleDateFormat SIMPLE_DATE_FORMAT_DATE_TIME = new SimpleDateFormat("dd, MMMM, yyyy,EEE - HH:mm:ss.SSS a");
    public static String REWARD_FORMAT_YEAR = "dd-MM-yyyy";
    /**
     * The formatter copies REWARD_FORMAT_YEAR once during static initialization, so reassigning
     * that non-final String later does not change this formatter's output.
     */
    public static final DateFormat DATE_FORMAT_REWARD_FOR_YEAR = new SimpleDateFormat(REWARD_FORMAT_YEAR);
    public static String showDatePatternDDMMYYYY = "dd/MM/yyyy";
    /**
     * Day and month are zero-padded to two digits, so day 7 of month 9 prints as "07/09/" followed
     * by the four-digit year.
     */
    public static final DateFormat Date_FoRMAT_DDMMYY = new SimpleDateFormat(showDatePatternDDMMYYYY);
    public static String REWARD_FORMAT_YEAR_DAYS = "EEEE dd-MM-yyyy";
    /**
     * EEEE writes the full weekday name in the default locale before the dashed day-month-year,
     * such as a Monday rendered as "Monday 07-09-" plus the year.
     */
    public static final DateFormat DATE_FORMAT_REWARD_FOR_YEAR_DAYS = new SimpleDateFormat(REWARD_FORMAT_YEAR_DAYS);
    public static String HOUR = "HH";
    /**
     * Formats only the two-digit hour of day, 00 to 23, in the default time zone, so nine in the
     * morning gives "09" and nine in the evening gives "21".
     */
    public static final DateFormat HOUR_FORMATE = new SimpleDateFormat(HOUR);
    /**
     * Uses the same dd/MM/yyyy pattern as Date_FoRMAT_DDMMYY but is a separate instance, so the
     * two formatters share no parsing or calendar state.
     */
    public static final DateFormat DATE_FORMATE_CURRENT_BALANCE = new SimpleDateFormat(showDatePatternDDMMYYYY);


    /**
     * These duration values are doubles, so divisions by them keep fractions instead of
     * truncating. They are not final, and each derived field below is computed once at class
     * initialization from the values above it; static fields initialize top to bottom, so a
     * derived field must stay declared after its inputs.
     */
    public static double WEEK_DAY = 7;
    public static double HOUR_IN_DAY = 24;
    /**
     * This is a six-digit decimal just under one third, so multiplying it by 3 gives 0.999999
     * rather than exactly 1.
     */
    public static double LIFE_LOST = 0.333333;
    /**
     * 7 × 24 = 168 hours in a week; the value is fixed at class load even if WEEK_DAY or
     * HOUR_IN_DAY is reassigned later.
     */
    public static double HOUR_IN_WEEK = WEEK_DAY * HOUR_IN_DAY;
    /**
     * 3 × 24 = 72 hours.
     */
    public static double HOUR_IN_3DAY = 3 * HOUR_IN_DAY;
    /**
     * 2 × 24 = 48 hours.
     */
    public static double HOUR_IN_2DAY = 2 * HOUR_IN_DAY;
    /**
     * 4 × 24 = 96 hours.
     */
    public static double HOUR_IN_4DAY = 4 * HOUR_IN_DAY;
    /**
     * 5 × 24 = 120 hours.
     */
    public static double HOUR_IN_5DAY = 5 * HOUR_IN_DAY;
    /**
     * 6 × 24 = 144 hours.
     */
    public static double HOUR_IN_6DAY = 6 * HOUR_IN_DAY;
    /**
     * 10 × 24 = 240 hours.
     */
    public static double HOUR_IN_10DAY = 10 * HOUR_IN_DAY;
    /**
     * 2 × 168 = 336 hours.
     */
    public static double HOUR_IN_2WEEK = 2 * HOUR_IN_WEEK;
    /**
     * 3 × 168 = 504 hours.
     */
    public static double HOUR_IN_3WEEK = 3 * HOUR_IN_WEEK;
    /**
     * A month is taken as a fixed 730 hours, which is 8760 / 12, the hours in a 365-day year
     * spread evenly over twelve months, rather than any calendar month length.
     */
    public static double HOUR_IN_1MONTH = 730;
    /**
     * 2 × 730 = 1460 hours.
     */
    public static double HOUR_IN_2MONTH = 2 * HOUR_IN_1MONTH;
    /**
     * 3 × 730 = 2190 hours.
     */
    public static double HOUR_IN_3MONTH = 3 * HOUR_IN_1MONTH;
    /**
     * 4 × 730 = 2920 hours.
     */
    public static double HOUR_IN_4MONTH = 4 * HOUR_IN_1MONTH;
    /**
     * 6 × 730 = 4380 hours.
     */
    public static double HOUR_IN_6MONTH = 6 * HOUR_IN_1MONTH;
    /**
     * 12 × 730 = 8760 hours, exactly 365 × 24, so the year here has no leap day.
     */
    public static double HOUR_IN_1YEAR = 12 * HOUR_IN_1MONTH;
    /**
     * 2 × 8760 = 17520 hours.
     */
    public static double HOUR_IN_2YEAR = 2 * HOUR_IN_1YEAR;
    /**
     * 5 × 8760 = 43800 hours.
     */
    public static double HOUR_IN_5YEAR = 5 * HOUR_IN_1YEAR;
    /**
     * 2 × 43800 = 87600 hours, i.e. ten of the 8760-hour years, built from the five-year value
     * rather than from HOUR_IN_1YEAR.
     */
    public static double HOUR_IN_10YEAR = 2 * HOUR_IN_5YEAR;
    /**
     * 2 × 87600 = 175200 hours.
     */
    public static double HOUR_IN_20YEAR = 2 * HOUR_IN_10YEAR;

    /**
     * 24*30 is evaluated as an int, 720, and then widened to 720.0. It is ten hours shorter than
     * HOUR_IN_1MONTH (730), so results differ depending on which of the two month lengths a
     * calculation uses.
     */
    public static double HOUR_FOR_1MONTH_TIME = 24*30;

    /**
     * Wraps the epoch-millisecond value in a Date and renders it with whatever pattern and default
     * time zone the given formatter carries. For example, 3,600,000 ms passed with HOUR_FORMATE on
     * a device set to UTC returns "01". Passing a shared static formatter means every call to this
     * method uses that same instance's state.
     */
    public static String getFormattedDate(long milliseconds, DateFormat format) {
        Date date = new Date(milliseconds);
        return format.format(date);
    }

    /**
     * The body is the same as getFormattedDate, so the output is whatever the supplied formatter's
     * pattern yields. It returns only the hour when given HOUR_FORMATE; with Date_FoRMAT_DDMMYY it
     * would return a full day/month/year string.
     */
    public static String getCurrentHour(long milliseconds, DateFormat format) {
        Date date = new Date(milliseconds);
        return format.format(date);
    }

    /**
     * Prepends the currency symbol stored through AppPref and one space, so a stored symbol "€"
     * and a price "12.50" give "€ 12.50". The price string is not parsed or rounded, so any
     * formatting of the number must be done before calling.
     */
    public static String getSymbolicPrice(Context context, String price){
        String symbol = AppPref.getSelectedCurrency(context);
        price = symbol + " " + price;
        return price;
    }

    /**
     * Builds a new list on every call, so a caller can sort or edit its copy without affecting
     * other callers. Each row's label holds a currency code and its value holds a display symbol;
     * where no symbol is set, the value repeats the code. Rows are added in alphabetical order of
     * label. Inserting a row shifts the position of every row after it, so any code that keeps a
     * list index rather than a label would then select a different currency.
     */
    public static ArrayList<SpinnerRowModel> fillSpinnerList()
    {
        ArrayList<SpinnerRowModel> spinnerRowModels = new ArrayList<>();
        // The single variable is reused for every row, so each block must assign a new
        // SpinnerRowModel before calling the setters. Otherwise the same object would be added
        // twice and the second set of setter calls would overwrite the row already in the list.
        SpinnerRowModel model;

        model = new SpinnerRowModel();
        model.setLabel("AED");
        model.setValue("AED");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("AFN");
        model.setValue("AFN");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("ALL");
        // Here the value is a short word rather than a one-character sign, so the display text
        // before a price can be several characters long.
        model.setValue("Lek");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("AMD");
        model.setValue("AMD");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("ANG");
        // Non-ASCII symbols such as this one survive only if the source file is compiled as UTF-8;
        // with another encoding the displayed text would change.
        model.setValue("ƒ");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("AOA");
        model.setValue("AOA");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("ARS");
        // "$" is the value for many different labels, so a value cannot identify which currency
        // was chosen; only the label is unique per row.
        model.setValue("$");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("AUD");
        model.setValue("$");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("AWG");
        model.setValue("ƒ");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("AZN");
        model.setValue("AZN");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("BAM");
        model.setValue("KM");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("BBD");
        model.setValue("$");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("BDT");
        model.setValue("BDT");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("BGN");
        model.setValue("BGN");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("BHD");
        model.setValue("BHD");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("BIF");
        model.setValue("BIF");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("BMD"); //Bermuda Dollar
        model.setValue("$");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("BND"); //Brunei Dollar
        model.setValue("$");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("BOB");//Boliviano
        // Some symbols combine letters with "$", such as "$b" here and "R$", "J$" and "NT$"
        // further down, so a symbol is not always a single character.
        model.setValue("$b");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("BOV");// Mvdol
        model.setValue("BOV");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("BRL");// Real Brasileiro
        model.setValue("R$");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("BSD"); // Bahamian Dollar
        model.setValue("$");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("BTC");
        model.setValue("BTC");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("BTN");
        model.setValue("BTN");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("BWP"); //Pula
        model.setValue("P");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("BYR");//Belarussian Ruble
        model.setValue("p.");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("BZD"); // Belize Dollar
        model.setValue("BZ$");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("CAD"); // Canadian Dollar
        model.setValue("$");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("CDF");// Congolese Franc
        model.setValue("CDF");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("CHE");//WIR Bank
        model.setValue("CHE");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("CHF"); // Swiss Franc
        model.setValue("CHF");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("CHW"); //WIR Bank
        model.setValue("CHW");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("CLF"); // Unidad de Fomento, Chile
        model.setValue("CLF");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("CLP"); // Chilean Peso
        model.setValue("$");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("CNY");
        model.setValue("CNY");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("COP");// Colombian Peso
        model.setValue("$");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("COU");//Unidad de Valor Real
        model.setValue("COU");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("CRC");// Costa Rica Colon
        model.setValue("CRC");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("CUC"); //Peso Convertible
        model.setValue("UC$");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("CUP");//Cuban Peso
        model.setValue("CUP");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("CVE"); // Cape Verde Escudo
        model.setValue("CVE");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("CYP");// Cyprus Pound
        model.setValue("CYP");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("CZK"); // Czech Koruna
        model.setValue("CZK");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("DJF");// Djibouti Franc
        model.setValue("DJF");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("DKK");// Danish Krone
        model.setValue("kr");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("DOP");// Dominican Peso
        model.setValue("RD$");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("DZD");// Algerian Dinar
        model.setValue("DZD");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("EEK");// Kroon
        model.setValue("kr");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("EGP");
        model.setValue("£");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("ERN");// Nakfa
        model.setValue("ERN");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("ETB");// Ethiopian Birr
        model.setValue("ETB");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("EUR");// Euro
        model.setValue("€");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("FJD");// Fiji Dollar
        model.setValue("$");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("FKP");// Falkland Pound
        model.setValue("£");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("GBP");// Pound Sterling
        model.setValue("£");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("GEL");// Lari
        model.setValue("GEL");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("GGP");
        model.setValue("£");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("GHS");// Cedi
        // Value and label differ here, so code that needs the currency code should read the label,
        // not the value.
        model.setValue("¢");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("GIP");// Gibraltar Pound
        model.setValue("£");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("GMD");// Dalasi
        model.setValue("GMD");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("GNF");// Guinea Franc
        model.setValue("GNF");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("GTQ");// Quetzal
        model.setValue("Q");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("GWP");//Guinea-Bissau Peso
        model.setValue("GWP");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("GYD");// Guyana Dollar
        model.setValue("$");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("HKD");// Hong Kong Dollar
        // This value is a CJK character and not a "$"-style sign, so fonts used to show the
        // spinner need to cover that script for it to render.
        model.setValue("元");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("HNL");// Lempira
        model.setValue("L");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("HRK");// Croatian Kuna
        model.setValue("kn");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("HTG");// Haitian Gourde
        model.setValue("HTG");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("HUF");// Forint
        model.setValue("Ft");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("IDR");// Rupiah
        model.setValue("Rp");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("ILS");// New Shekel
        model.setValue("ILS");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("IMP");// Isle of Man
        model.setValue("£");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("INR");// Indian Rupee
        model.setValue("Rs.");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("IQD");// Iraqi Dinar
        model.setValue("IQD");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("IRR");// Iranian Rial
        model.setValue("IRR");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("ISK");//Iceland Krona
        model.setValue("kr");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("JEP");// Jersey Pound
        model.setValue("£");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("JMD");// Jamaican Dollar
        model.setValue("J$");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("JOD");// Jordanian Dinar
        model.setValue("JOD");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("JPY");// Yen
        // The ¥ sign, like €, £ and ₩ elsewhere in the list, is a single non-ASCII character and
        // depends on the UTF-8 source encoding noted above.
        model.setValue("¥");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("KES");// Kenyan Shilling
        model.setValue("KES");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("KGS");
        model.setValue("KGS");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("KHR");// Riel
        model.setValue("KHR");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("KMF");// Comoro Franc
        model.setValue("KMF");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("KPW");// North Korean Won
        model.setValue("₩");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("KRW");  // Won
        model.setValue("₩");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("KWD");// Kuwaiti Dinar
        model.setValue("KWD");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("KYD");// Cayman Islands Dollar
        model.setValue("$");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("KZT"); //Tenge
        model.setValue("KZT");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("LAK"); // Kip
        model.setValue("LAK");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("LBP"); // Lebanese Pound
        model.setValue("£");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("LKR");// Sri Lanka Rupee
        model.setValue("Rs");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("LRD"); //Liberian Dollar
        model.setValue("$");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("LSL"); // Lesotho Loti
        model.setValue("LSL");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("LTL");// Lithuanian Litas
        model.setValue("Lt");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("LVL");// Latvian Lats
        model.setValue("Ls");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("LYD");
        model.setValue("LYD");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("MAD");
        model.setValue("MAD");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("MDL"); // Moldovan Leu
        model.setValue("MDL");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("MGA"); //Malagasy Ariary
        model.setValue("MGA");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("MKD"); // Denar
        model.setValue("MKD");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("MMK"); // Myanmar Kyat
        model.setValue("MMK");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("MNT");
        model.setValue("MNT");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("MOP"); // Pataca
        model.setValue("MOP");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("MRO");// Ouguiya
        model.setValue("MRO");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("MTL");//Maltese Lira
        model.setValue("MTL");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("MUR");// Mauritius Rupee
        // The value "Rp" is shared with IDR, NPR and SCR in this list, so, like "$", it cannot be
        // mapped back to a single currency.
        model.setValue("Rp");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("MVR");// Rufiyaa
        model.setValue("MVR");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("MWK");// Kwacha
        model.setValue("MWK");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("MXN");//Mexican Peso
        model.setValue("$");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("MXV");//Mexican Unidad de Inversion
        model.setValue("MXV");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("MYR");// Malaysian Ringgit
        model.setValue("RM");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("MZN");// Metical
        model.setValue("MT");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("NAD");//Namibia Dollar
        model.setValue("$");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("NGN");
        model.setValue("NGN");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("NIO");//Cordoba Oro
        model.setValue("C$");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("NOK");//Norwegian Krone
        model.setValue("kr");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("NPR");//Nepalese Rupee
        model.setValue("Rp");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("NZD"); // New Zealand Dollar
        model.setValue("$");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("OMR"); // Rial Omani
        model.setValue("OMR");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("PAB"); //Balboa
        model.setValue("B/.");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("PEN");// Nuevo Sol
        model.setValue("S/.");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("PGK");// Kina
        model.setValue("PGK");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("PHP");// Philippine Peso
        model.setValue("Php");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("PKR");
        model.setValue("Rs");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("PLN");// Zloty
        model.setValue("PLN");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("PYG"); // Guarani
        model.setValue("Gs");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("QAR"); //Qatari Rial
        model.setValue("QAR");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("ROL"); //Leu
        model.setValue("ROL");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("RON"); // Romanian New Leu
        model.setValue("lei");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("RSD"); //Serbian Dinar
        model.setValue("RSD");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("RUB");
        model.setValue("RUB");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("RWF");//Rwanda Franc
        model.setValue("RWF");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("SAR");
        model.setValue("SAR");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("SBD"); //Solomon Islands Dollar
        model.setValue("$");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("SCR");// Seychelles Rupee
        model.setValue("Rp");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("SDD");// Sudanese Dinar
        model.setValue("SDD");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("SDG");// Sudanese Pound
        model.setValue("SDG");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("SEK"); //Swedish Krona
        model.setValue("kr");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("SGD");// Singapore Dollar
        model.setValue("$");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("SHP");// St Helena Pound
        model.setValue("£");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("SIT");// Tolar
        model.setValue("SIT");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("SKK");// Slovak Koruna
        model.setValue("SKK");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("SLL");// Leone
        model.setValue("SLL");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("SOS"); // Somali Shilling
        model.setValue("S");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("SRD"); //Surinam Dollar
        model.setValue("$");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("STD"); //Dobra
        model.setValue("STD");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("SVC"); // El Salvador Colon
        model.setValue("$");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("SYP");// Syrian Pound
        model.setValue("£");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("SZL"); // Lilangeni
        model.setValue("SZL");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("THB"); //Baht
        model.setValue("THB");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("TJS");// Somoni
        model.setValue("TJS");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("TMT"); //Manat
        model.setValue("TMT");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("TND"); // Tunisian Dinar
        model.setValue("TND");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("TOP");
        model.setValue("TOP");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("TRL"); // Turkish Lira
        model.setValue("TL");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("TRY");// New Turkish Lira
        // TRL and TRY are both present and have different values ("TL" and "YTL"), so they appear
        // as two separate choices in the spinner.
        model.setValue("YTL");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("TTD"); //Trinidad and Tobago Dollar
        model.setValue("TT$");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("TVD");
        model.setValue("$");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("TWD");
        model.setValue("NT$");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("TZS"); // Tanzanian Shilling
        model.setValue("TZS");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("UAH");// Hryvnia
        model.setValue("UAH");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("UGX");//Uganda Shilling
        model.setValue("UGX");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("USD");// Us Dollar
        model.setValue("$");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("UYI");
        model.setValue("UYI");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("UYU");// Peso Uruguayo
        model.setValue("$U");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("UZS"); //Uzbekistan Sum
        model.setValue("UZS");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("VEB"); //Bolivar
        model.setValue("VEB");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("VEF"); //Venezuelan Fuerte (bolivar fuerte)
        model.setValue("VEF");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("VND"); //Vietnamese Dong
        model.setValue("VND");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("VUV"); // Vatu
        model.setValue("VUV");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("WST"); //Tala
        model.setValue("WST");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("XAF");
        model.setValue("XAF");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("XCD");
        model.setValue("$");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("XDR");//Special Drawing Right(IMF)
        model.setValue("XDR");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("XOF");
        model.setValue("XOF");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("XPF");//CFP Franc
        model.setValue("XPF");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("YER"); // Yemeni Rial
        model.setValue("YER");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("ZAR"); // Rand
        model.setValue("R");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("ZMK");
        model.setValue("ZMK");
        spinnerRowModels.add(model);

        model = new SpinnerRowModel();
        model.setLabel("ZWD");
        model.setValue("Z$");
        spinnerRowModels.add(model);

        // The list is returned in insertion order, which is alphabetical by label, and it is never
        // empty or null.
        return spinnerRowModels;


    }

    /**
     * Looks up this app's own PackageInfo through the PackageManager, passing 0 so that no
     * optional sections are requested, and returns its versionName with the word "Version" and a
     * space in front, such as "Version 2.1" for a versionName of "2.1".
     */
    public static String getVersion(Context context){
        // Starts as an empty string so that, if the lookup throws, the method still returns
        // "Version " with a trailing space instead of failing. If versionName itself is null,
        // string concatenation produces "Version null".
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The exception is only printed to the error stream and not rethrown, so the caller
            // always receives a String and cannot tell that the lookup failed.
            e.printStackTrace();
        }
        // The "Version " prefix is hard-coded English and is not read from resources, so it is not
        // localized with the rest of the UI.
        return "Version " + version;
    }

}
