/*
 * Collects a user's quitting date, quitting hour with AM/PM, weekly drinks, weekly spending and
 * currency, and saves them to AppPref. intialize wires the views and fills the AM/PM and currency
 * spinners. When all four stored profile values are already set, it also prefills the form from
 * them and shows a close button. The shared Calendar carries the chosen date from the date picker
 * to storePrefrences, which adds the hour and turns both into one timestamp. Saving either updates
 * an existing profile, resetting rewards through DemoDB when the quit time moved, or creates the
 * first profile and opens MainActivity, while the currency choice is written to AppPref as soon as
 * a row is selected.
 */
package com.lanletec.quitedrinking.Activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.lanletec.quitedrinking.Adapter.CustomSpinnerAdapter;
import com.lanletec.quitedrinking.Db.DemoDB;
import com.lanletec.quitedrinking.Model.SpinnerRowModel;
import com.lanletec.quitedrinking.R;
import com.lanletec.quitedrinking.Utils.AppPref;
import com.lanletec.quitedrinking.Utils.Constant;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Each spinner's choice is kept twice: in the Spinner widget itself and as the selected flag on
 * its SpinnerRowModel rows. The item listeners clear and set those flags on every selection, so
 * getSelectedPosition can read the current choice back from the list alone when the profile is
 * saved.
 */
public class UserProfile extends AppCompatActivity {
    int pos = 0;
    /**
     * Both fields are read as text and parsed with Long.parseLong only at save time, so they must
     * hold digits only; their trimmed text must not be empty and their value must not be zero for
     * a save to go through.
     */
    EditText moneySpentWeekly, drinkPerWeek;
    /**
     * quitingHour is the only place the hour lives before saving, as 12-hour text from 0 to 11,
     * sometimes zero-padded. The plus and minus buttons and storePrefrences all parse it back with
     * Integer.parseInt, which accepts a leading zero such as "07". txtDate mirrors the calendar's
     * date in Constant.Date_FoRMAT_DDMMYY.
     */
    TextView quitingHour, txtDate;
    ImageButton addhour, minushour;
    LinearLayout timedialog;
    ImageView cancelactivity;
    Spinner timeformat;
    /**
     * mYear, mMonth and mDay are copied from calendar each time the date dialog opens; mMonth is
     * zero-based, as Calendar.MONTH is.
     */
    int mYear;
    int mMonth;
    int mDay;
    /**
     * calendar holds the quit date being edited. It starts at now, is moved to the stored
     * timestamp when a profile exists, gets a new date from the picker, and gets its hour, minute,
     * second and millisecond set just before it is saved.
     */
    Calendar calendar;
    /**
     * list holds the two AM/PM rows, with AM at index 0 and PM at index 1; currencyList holds the
     * currency rows shown in spinner.
     */
    ArrayList<SpinnerRowModel> list, currencyList;
    Spinner spinner;
    /**
     * A fresh DatePickerDialog is built on every tap of timedialog, so this field only refers to
     * the most recent one.
     */
    DatePickerDialog datePickerDialog;
    /**
     * Tapping cardSave and choosing the menu's add item both run the same storePrefrences call.
     */
    CardView cardSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before intialize runs, because every findViewById there resolves
        // against activity_user_profile.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        intialize();
    }

    /**
     * Wires all views and listeners in a fixed order: the AM/PM rows must exist before
     * setAMPMSpinner indexes them, and setAMPMSpinner must run before the restore block, which
     * overwrites both the hour text and the AM/PM flags it sets. Nothing is written to the profile
     * here except the currency code and symbol, which showCustomSpinner stores at once.
     */
    private void intialize() {
        Toolbar toolbar = findViewById(R.id.toolbar);

        cardSave = findViewById(R.id.cardSave);
        timedialog = findViewById(R.id.timedialog);
        quitingHour = findViewById(R.id.quittinghour);
        txtDate = findViewById(R.id.txtDate);
        moneySpentWeekly = findViewById(R.id.moneyspentweekly);
        drinkPerWeek = findViewById(R.id.drinkperweek);
        addhour = findViewById(R.id.addhour);
        minushour = findViewById(R.id.subhour);
        timeformat = findViewById(R.id.timeformat);
        spinner = findViewById(R.id.spinner);
        // calendar starts at the current moment, so a save without opening the date picker uses
        // today's date with the chosen hour.
        calendar = Calendar.getInstance();
        // The date label starts at today; when a stored profile exists, the restore block replaces
        // it with the stored date.
        txtDate.setText(Constant.getFormattedDate(Calendar.getInstance().getTimeInMillis(), Constant.Date_FoRMAT_DDMMYY));
        calendar.setTimeInMillis(System.currentTimeMillis());
        cancelactivity = findViewById(R.id.cancelActivity);
        // Builds the two AM/PM rows and then binds them; setAMPMSpinner also fills quitingHour
        // from the current hour of the day.
        fillAMPMList();
        setAMPMSpinner();
        // The currency rows come from Constant.fillSpinnerList, and the stored currency code from
        // AppPref picks the initial row by label.
        currencyList = Constant.fillSpinnerList();
        showCustomSpinner(this, spinner, currencyList, AppPref.getSelectedCurrencyCode(this));
        // A profile counts as existing only when all four stored values are set: quitting hour not
        // -1, and weekly money, weekly drinks and timestamp not 0. Otherwise the form keeps
        // today's date and the current hour, and cancelactivity is not made visible here.
        if (AppPref.getQuittingHour(getApplicationContext()) != -1 && AppPref.getMoneySpentWeeky(getApplicationContext()) != 0 && AppPref.getDrinkPerWeek(getApplicationContext()) != 0 && AppPref.getTimeInMilli(getApplicationContext()) != 0) {
            cancelactivity.setVisibility(View.VISIBLE);
            cancelactivity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closing here saves nothing from the form, though any currency picked in the
                    // spinner has already been stored by its listener.
                    finish();
                }
            });
            // Stored hours 1 to 9 get a leading zero, so 7 shows as "07", while 0, 10 and 11 show
            // as "0", "10" and "11", matching the padding the plus and minus buttons use.
            if (AppPref.getQuittingHour(getApplicationContext()) > 0 && AppPref.getQuittingHour(getApplicationContext()) < 10) {
                quitingHour.setText("0" + AppPref.getQuittingHour(getApplicationContext()));
            } else {
                quitingHour.setText(String.valueOf(AppPref.getQuittingHour(getApplicationContext())));
            }
            // Moving calendar to the stored timestamp makes the date dialog open on the stored
            // date, and lets an unchanged save rebuild the same timestamp, so the reward reset in
            // storePrefrences does not fire.
            calendar.setTimeInMillis(AppPref.getTimeInMilli(getApplicationContext()));
            txtDate.setText(Constant.getFormattedDate(AppPref.getTimeInMilli(getApplicationContext()), Constant.Date_FoRMAT_DDMMYY));
            drinkPerWeek.setText(String.valueOf(AppPref.getDrinkPerWeek(getApplicationContext())));
            moneySpentWeekly.setText(String.valueOf(AppPref.getMoneySpentWeeky(getApplicationContext())));
            list.get(AppPref.getAmPmPosition(getApplicationContext())).setSelected(true);
        }
        // Increments the hour by one up to 11 and stops there: "09" becomes 10 and shows "10",
        // while "11" would become 12, fails the check and leaves the text unchanged. An empty
        // label does nothing.
        addhour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!quitingHour.getText().toString().isEmpty()) {
                    int count = Integer.parseInt(quitingHour.getText().toString());
                    count = count + 1;
                    if (count <= 11) {
                        // After an increment the count is at least 1, so only 1 to 9 get padded
                        // here, for example 3 shows as "03".
                        if (count < 10 && count > 0) {
                            quitingHour.setText("0" + count);
                        } else {
                            quitingHour.setText(String.valueOf(count));
                        }
                    }
                }
            }
        });
        // Decrements the hour by one down to 0 and stops there; the count is tested before
        // subtracting, so "0" stays "0". An empty label does nothing.
        minushour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!quitingHour.getText().toString().isEmpty()) {
                    int count = Integer.parseInt(quitingHour.getText().toString());
                    if (count > 0) {
                        count = count - 1;
                        // Padding covers only 1 to 9, so "01" minus one shows as "0" rather than
                        // "00".
                        if (count < 10 && count > 0) {
                            quitingHour.setText("0" + count);
                        } else {
                            quitingHour.setText(String.valueOf(count));
                        }
                    }
                }
            }
        });
        // Opens a date picker seeded from calendar, so it shows the stored quit date, the last
        // picked date or today.
        timedialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mYear = calendar.get(Calendar.YEAR);
                mMonth = calendar.get(Calendar.MONTH);
                mDay = calendar.get(Calendar.DAY_OF_MONTH);

                datePickerDialog = new DatePickerDialog(UserProfile.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // Calendar.set only records these fields, and they are resolved
                                // together at getTimeInMillis, so picking the 31st of a 31-day
                                // month works even while calendar still sits in a shorter month.
                                calendar.set(Calendar.DATE, dayOfMonth);
                                calendar.set(Calendar.MONTH, monthOfYear);
                                calendar.set(Calendar.YEAR, year);
                                // The hour is zeroed here but minutes and seconds are left as they
                                // were. That is harmless only because storePrefrences sets hour,
                                // minute, second and millisecond before anything is stored, so
                                // only the date from this handler survives.
                                calendar.set(Calendar.HOUR_OF_DAY, 0);
                                txtDate.setText(Constant.getFormattedDate(calendar.getTimeInMillis(), Constant.Date_FoRMAT_DDMMYY));


                            }
                        }, mYear, mMonth, mDay);
                // Dates after the current moment cannot be picked, so the quit date is today or
                // earlier.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        cardSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Tapping the card runs the same validation and save as the menu's add item.
                storePrefrences();


            }
        });

    }

    /**
     * Validates the two weekly numbers, builds the quit timestamp from the date in calendar plus
     * the hour and AM/PM choice, and writes the profile to AppPref. An existing profile is updated
     * and the activity finishes with a result code. A first profile is created, seeded with a
     * reward, and MainActivity is started. Invalid input only shows a Toast and leaves the screen
     * open.
     */
    private void storePrefrences() {
        // Checks run in order: either field empty after trimming gives the "Please enter money"
        // message, then money of zero and then drinks of zero give "Value should not be zero".
        if (!moneySpentWeekly.getText().toString().trim().isEmpty() && !drinkPerWeek.getText().toString().trim().isEmpty()) {
            if (Long.parseLong(moneySpentWeekly.getText().toString()) != 0) {
                if (Long.parseLong(drinkPerWeek.getText().toString()) != 0) {
                    int time;
                    // Converts the 12-hour label to HOUR_OF_DAY using the PM row at index 1: "03"
                    // with PM gives 15, "00" with PM gives 12, "11" with AM gives 11 and "00" with
                    // AM gives 0, so time always falls in 0 to 23.
                    if (timeformat.getSelectedItemPosition() == 1) {
                        time = (Integer.parseInt(quitingHour.getText().toString())) + 12;
                    } else {
                        time = Integer.parseInt(quitingHour.getText().toString());
                    }
                    // Zeroing minute, second and millisecond makes the timestamp depend only on
                    // date and hour, for example the picked day at exactly 15:00:00.000. This is
                    // what lets an unchanged profile rebuild the same millis for the comparison
                    // below.
                    calendar.set(Calendar.HOUR_OF_DAY, time);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    // Only the two stored weekly values decide whether this is an edit of an
                    // existing profile or the first save; both must be non-zero for the edit path.
                    if (AppPref.getMoneySpentWeeky(getApplicationContext()) != 0 && AppPref.getDrinkPerWeek(getApplicationContext()) != 0) {
                        // Quit time changed: restart the rewards
                        if (AppPref.getQuittingHour(getApplicationContext()) != Long.parseLong(quitingHour.getText().toString()) || AppPref.getTimeInMilli(getApplicationContext()) != calendar.getTimeInMillis()) {
                            // A different stored hour or a different timestamp triggers the reset.
                            // The stored hour is the 12-hour label, so a change of AM/PM alone is
                            // caught through the timestamp: 3 AM to 3 PM moves HOUR_OF_DAY from 3
                            // to 15. All rewards are deleted and a single "Watch" reward of 100 is
                            // added again, each through its own DemoDB instance.
                            new DemoDB(getApplicationContext()).deleteAllrewards();
                            new DemoDB(getApplicationContext()).addRewards("Watch", 100);
                        }
                        // The stored quitting hour is the 12-hour label value, not the 24-hour
                        // time. AM/PM is stored separately as a list position, and only the
                        // timestamp holds the full date and 24-hour hour.
                        AppPref.setQuitingHour(getApplicationContext(), Long.parseLong(quitingHour.getText().toString()));
                        AppPref.setMoneySpentWeekly(getApplicationContext(), Long.parseLong(moneySpentWeekly.getText().toString()));
                        AppPref.setDrinkPerWeek(getApplicationContext(), Long.parseLong(drinkPerWeek.getText().toString()));
                        AppPref.setTimesInMilli(getApplicationContext(), calendar.getTimeInMillis());
                        // getSelectedPosition reads the flags that the timeformat listener keeps
                        // in step with the spinner, giving 0 for AM and 1 for PM.
                        AppPref.setAmPmPosition(getApplicationContext(), getSelectedPosition(list));
                        // isRate is a static field on Splash_activity, so this write is seen by
                        // any code in the same process that reads it afterwards.
                        Splash_activity.isRate = true;
                        AppPref.setIsNewCurrencySet(this, true);
                        // Only the edit path reports Constant.USER_PROFILE_RESULT to the activity
                        // that started this one; the first-time path sets no result and opens
                        // MainActivity instead.
                        setResult(Constant.USER_PROFILE_RESULT);
                        finish();
                    } else {

                        // The first-time path writes the same five values as the edit path. It
                        // deletes no rewards before adding the "Watch" reward of 100.
                        AppPref.setQuitingHour(getApplicationContext(), Long.parseLong(quitingHour.getText().toString()));
                        AppPref.setMoneySpentWeekly(getApplicationContext(), Long.parseLong(moneySpentWeekly.getText().toString()));
                        AppPref.setDrinkPerWeek(getApplicationContext(), Long.parseLong(drinkPerWeek.getText().toString()));
                        AppPref.setTimesInMilli(getApplicationContext(), calendar.getTimeInMillis());
                        AppPref.setAmPmPosition(getApplicationContext(), getSelectedPosition(list));
                        AppPref.setIsNewCurrencySet(this, true);
                        new DemoDB(getApplicationContext()).addRewards("Watch", 100);
                        Splash_activity.isRate = true;
                        // finish only schedules this activity to close, so the startActivity call
                        // after it still launches MainActivity from this context.
                        finish();
                        startActivity(new Intent(this, MainActivity.class));
                    }
                } else {
                    // Weekly drinks parsed to zero; the values already stored in AppPref stay as
                    // they were.
                    Toast.makeText(getApplicationContext(), "Value should not be zero", Toast.LENGTH_LONG).show();
                }

            } else {
                // Weekly money parsed to zero, checked before the drinks value.
                Toast.makeText(getApplicationContext(), "Value should not be zero", Toast.LENGTH_LONG).show();
            }

        } else {
            // Either weekly field is empty or only whitespace, so nothing is parsed or stored.
            Toast.makeText(getApplicationContext(), "Please enter money and drink per week", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Binds the currency rows to the spinner and selects the row whose label matches currency,
     * ignoring case, falling back to row 0 when none matches. The chosen row's label and value are
     * written to AppPref right away, so an unknown stored code is replaced by the first row's code
     * as soon as the screen opens. Later selections are stored the same way by the listener,
     * without waiting for a save.
     */
    private void showCustomSpinner(Context mContext, final Spinner spinner, final ArrayList<SpinnerRowModel> spinnerList, String currency) {
        spinner.setAdapter(new CustomSpinnerAdapter(mContext, spinnerList, false));
        // Logs the stored currency code under the tag "showCustomSpinner" before it is looked up.
        Log.d("showCustomSpinner",currency);
        int selectedPosition=getPositionByName(spinnerList,currency);
        spinner.setSelection(selectedPosition);
        AppPref.setSelectedCurrencyCode(this,spinnerList.get(selectedPosition).getLabel());
        AppPref.setSelectedCurrency(this, spinnerList.get(selectedPosition).getValue());

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent,
                                       View view, int position, long id) {
                // Clearing every flag before setting the picked one leaves exactly one currency
                // row marked as selected.
                setSelectionAll(spinnerList, false);
                spinnerList.get(position).setSelected(true);
                // view is the row shown for the selected item; its textTitle is recoloured black.
                TextView tv = view
                        .findViewById(R.id.textTitle);
                tv.setTextColor(getResources().getColor(R.color.black));
                // The label goes to the currency code and the value to the currency symbol.
                // Because this happens on selection, a currency change survives even when the user
                // leaves through the close button without saving.
                AppPref.setSelectedCurrencyCode(UserProfile.this, spinnerList.get(position).getLabel());
                AppPref.setSelectedCurrency(UserProfile.this, spinnerList.get(position).getValue());
            }


            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
    }
    private static int getPositionByValue(ArrayList<SpinnerRowModel> spinnerList,String currency){
        for(int i=0;i<spinnerList.size();i++){
            if(spinnerList.get(i).getValue().equalsIgnoreCase(currency)){
                return i;
            }
        }
        return 0;
    }
    /**
     * Linear scan returning the first row whose label equals currency, ignoring case, so "usd"
     * matches a row labelled "USD"; a code with no matching row gives 0, the first row.
     */
    private static int getPositionByName(ArrayList<SpinnerRowModel> spinnerList,String currency){
        for(int i=0;i<spinnerList.size();i++){
            if(spinnerList.get(i).getLabel().equalsIgnoreCase(currency)){
                return i;
            }
        }
        return 0;
    }

    private void fillSpinnerList() {
        currencyList = new ArrayList<>();
        SpinnerRowModel spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("AED");
        spinnerRowModel.setValue("AED");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("AFN");
        spinnerRowModel.setValue("AFN");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("ALL");
        spinnerRowModel.setValue("Lek");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("AMD");
        spinnerRowModel.setValue("AMD");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("ANG");
        spinnerRowModel.setValue("\u0192");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("AOA");
        spinnerRowModel.setValue("AOA");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("ARS");
        spinnerRowModel.setValue("$");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("AUD");
        spinnerRowModel.setValue("$");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("AWG");
        spinnerRowModel.setValue("\u0192");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("AZN");
        spinnerRowModel.setValue("AZN");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("BAM");
        spinnerRowModel.setValue("KM");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("BBD");
        spinnerRowModel.setValue("$");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("BDT");
        spinnerRowModel.setValue("BDT");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("BGN");
        spinnerRowModel.setValue("BGN");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("BHD");
        spinnerRowModel.setValue("BHD");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("BIF");
        spinnerRowModel.setValue("BIF");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("BMD");
        spinnerRowModel.setValue("$");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("BND");
        spinnerRowModel.setValue("$");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("BOB");
        spinnerRowModel.setValue("$b");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("BOV");
        spinnerRowModel.setValue("BOV");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("BRL");
        spinnerRowModel.setValue("R$");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("BSD");
        spinnerRowModel.setValue("$");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("BTC");
        spinnerRowModel.setValue("BTC");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("BTN");
        spinnerRowModel.setValue("BTN");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("BWP");
        spinnerRowModel.setValue("P");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("BYR");
        spinnerRowModel.setValue("p.");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("BZD");
        spinnerRowModel.setValue("BZ$");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("CAD");
        spinnerRowModel.setValue("$");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("CDF");
        spinnerRowModel.setValue("CDF");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("CHE");
        spinnerRowModel.setValue("CHE");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("CHF");
        spinnerRowModel.setValue("CHF");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("CHW");
        spinnerRowModel.setValue("CHW");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("CLF");
        spinnerRowModel.setValue("CLF");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("CLP");
        spinnerRowModel.setValue("$");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("CNY");
        spinnerRowModel.setValue("CNY");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("COP");
        spinnerRowModel.setValue("$");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("COU");
        spinnerRowModel.setValue("COU");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("CRC");
        spinnerRowModel.setValue("CRC");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("CUC");
        spinnerRowModel.setValue("UC$");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("CUP");
        spinnerRowModel.setValue("CUP");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("CVE");
        spinnerRowModel.setValue("CVE");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("CYP");
        spinnerRowModel.setValue("CYP");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("CZK");
        spinnerRowModel.setValue("CZK");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("DJF");
        spinnerRowModel.setValue("DJF");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("DKK");
        spinnerRowModel.setValue("kr");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("DOP");
        spinnerRowModel.setValue("RD$");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("DZD");
        spinnerRowModel.setValue("DZD");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("EEK");
        spinnerRowModel.setValue("kr");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("EGP");
        spinnerRowModel.setValue("\u00A3");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("ERN");
        spinnerRowModel.setValue("ERN");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("ETB");
        spinnerRowModel.setValue("ETB");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("EUR");
        spinnerRowModel.setValue("\u20AC");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("FJD");
        spinnerRowModel.setValue("$");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("FKP");
        spinnerRowModel.setValue("\u00A3");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("GBP");
        spinnerRowModel.setValue("\u00A3");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("GEL");
        spinnerRowModel.setValue("GEL");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("GGP");
        spinnerRowModel.setValue("\u00A3");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("GHS");
        spinnerRowModel.setValue("\u00A2");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("GIP");
        spinnerRowModel.setValue("\u00A3");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("GMD");
        spinnerRowModel.setValue("GMD");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("GNF");
        spinnerRowModel.setValue("GNF");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("GTQ");
        spinnerRowModel.setValue("Q");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("GWP");
        spinnerRowModel.setValue("GWP");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("GYD");
        spinnerRowModel.setValue("$");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("HKD");
        spinnerRowModel.setValue("\u5143");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("HNL");
        spinnerRowModel.setValue("L");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("HRK");
        spinnerRowModel.setValue("kn");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("HTG");
        spinnerRowModel.setValue("HTG");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("HUF");
        spinnerRowModel.setValue("Ft");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("IDR");
        spinnerRowModel.setValue("Rp");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("ILS");
        spinnerRowModel.setValue("ILS");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("IMP");
        spinnerRowModel.setValue("\u00A3");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("INR");
        spinnerRowModel.setValue("Rs.");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("IQD");
        spinnerRowModel.setValue("IQD");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("IRR");
        spinnerRowModel.setValue("IRR");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("ISK");
        spinnerRowModel.setValue("kr");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("JEP");
        spinnerRowModel.setValue("\u00A3");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("JMD");
        spinnerRowModel.setValue("J$");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("JOD");
        spinnerRowModel.setValue("JOD");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("JPY");
        spinnerRowModel.setValue("\u00A5");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("KES");
        spinnerRowModel.setValue("KES");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("KGS");
        spinnerRowModel.setValue("KGS");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("KHR");
        spinnerRowModel.setValue("KHR");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("KMF");
        spinnerRowModel.setValue("KMF");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("KPW");
        spinnerRowModel.setValue("\u20A9");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("KRW");
        spinnerRowModel.setValue("\u20A9");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("KWD");
        spinnerRowModel.setValue("KWD");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("KYD");
        spinnerRowModel.setValue("$");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("KZT");
        spinnerRowModel.setValue("KZT");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("LAK");
        spinnerRowModel.setValue("LAK");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("LBP");
        spinnerRowModel.setValue("\u00A3");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("LKR");
        spinnerRowModel.setValue("Rs");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("LRD");
        spinnerRowModel.setValue("$");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("LSL");
        spinnerRowModel.setValue("LSL");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("LTL");
        spinnerRowModel.setValue("Lt");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("LVL");
        spinnerRowModel.setValue("Ls");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("LYD");
        spinnerRowModel.setValue("LYD");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("MAD");
        spinnerRowModel.setValue("MAD");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("MDL");
        spinnerRowModel.setValue("MDL");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("MGA");
        spinnerRowModel.setValue("MGA");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("MKD");
        spinnerRowModel.setValue("MKD");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("MMK");
        spinnerRowModel.setValue("MMK");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("MNT");
        spinnerRowModel.setValue("MNT");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("MOP");
        spinnerRowModel.setValue("MOP");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("MRO");
        spinnerRowModel.setValue("MRO");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("MTL");
        spinnerRowModel.setValue("MTL");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("MUR");
        spinnerRowModel.setValue("Rp");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("MVR");
        spinnerRowModel.setValue("MVR");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("MWK");
        spinnerRowModel.setValue("MWK");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("MXN");
        spinnerRowModel.setValue("$");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("MXV");
        spinnerRowModel.setValue("MXV");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("MYR");
        spinnerRowModel.setValue("RM");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("MZN");
        spinnerRowModel.setValue("MT");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("NAD");
        spinnerRowModel.setValue("$");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("NGN");
        spinnerRowModel.setValue("NGN");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("NIO");
        spinnerRowModel.setValue("C$");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("NOK");
        spinnerRowModel.setValue("kr");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("NPR");
        spinnerRowModel.setValue("Rp");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("NZD");
        spinnerRowModel.setValue("$");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("OMR");
        spinnerRowModel.setValue("OMR");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("PAB");
        spinnerRowModel.setValue("B/.");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("PEN");
        spinnerRowModel.setValue("S/.");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("PGK");
        spinnerRowModel.setValue("PGK");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("PHP");
        spinnerRowModel.setValue("Php");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("PKR");
        spinnerRowModel.setValue("Rs");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("PLN");
        spinnerRowModel.setValue("PLN");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("PYG");
        spinnerRowModel.setValue("Gs");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("QAR");
        spinnerRowModel.setValue("QAR");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("ROL");
        spinnerRowModel.setValue("ROL");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("RON");
        spinnerRowModel.setValue("lei");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("RSD");
        spinnerRowModel.setValue("RSD");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("RUB");
        spinnerRowModel.setValue("RUB");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("RWF");
        spinnerRowModel.setValue("RWF");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("SAR");
        spinnerRowModel.setValue("SAR");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("SBD");
        spinnerRowModel.setValue("$");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("SCR");
        spinnerRowModel.setValue("Rp");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("SDD");
        spinnerRowModel.setValue("SDD");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("SDG");
        spinnerRowModel.setValue("SDG");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("SEK");
        spinnerRowModel.setValue("kr");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("SGD");
        spinnerRowModel.setValue("$");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("SHP");
        spinnerRowModel.setValue("\u00A3");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("SIT");
        spinnerRowModel.setValue("SIT");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("SKK");
        spinnerRowModel.setValue("SKK");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("SLL");
        spinnerRowModel.setValue("SLL");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("SOS");
        spinnerRowModel.setValue("S");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("SRD");
        spinnerRowModel.setValue("$");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("STD");
        spinnerRowModel.setValue("STD");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("SVC");
        spinnerRowModel.setValue("$");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("SYP");
        spinnerRowModel.setValue("\u00A3");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("SZL");
        spinnerRowModel.setValue("SZL");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("THB");
        spinnerRowModel.setValue("THB");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("TJS");
        spinnerRowModel.setValue("TJS");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("TMT");
        spinnerRowModel.setValue("TMT");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("TND");
        spinnerRowModel.setValue("TND");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("TOP");
        spinnerRowModel.setValue("TOP");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("TRL");
        spinnerRowModel.setValue("TL");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("TRY");
        spinnerRowModel.setValue("YTL");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("TTD");
        spinnerRowModel.setValue("TT$");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("TVD");
        spinnerRowModel.setValue("$");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("TWD");
        spinnerRowModel.setValue("NT$");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("TZS");
        spinnerRowModel.setValue("TZS");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("UAH");
        spinnerRowModel.setValue("UAH");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("UGX");
        spinnerRowModel.setValue("UGX");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("USD");
        spinnerRowModel.setValue("$");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("UYI");
        spinnerRowModel.setValue("UYI");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("UYU");
        spinnerRowModel.setValue("$U");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("UZS");
        spinnerRowModel.setValue("UZS");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("VEB");
        spinnerRowModel.setValue("VEB");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("VEF");
        spinnerRowModel.setValue("VEF");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("VND");
        spinnerRowModel.setValue("VND");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("VUV");
        spinnerRowModel.setValue("VUV");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("WST");
        spinnerRowModel.setValue("WST");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("XAF");
        spinnerRowModel.setValue("XAF");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("XCD");
        spinnerRowModel.setValue("$");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("XDR");
        spinnerRowModel.setValue("XDR");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("XOF");
        spinnerRowModel.setValue("XOF");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("XPF");
        spinnerRowModel.setValue("XPF");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("YER");
        spinnerRowModel.setValue("YER");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("ZAR");
        spinnerRowModel.setValue("R");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("ZMK");
        spinnerRowModel.setValue("ZMK");
        currencyList.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("ZWD");
        spinnerRowModel.setValue("Z$");
        currencyList.add(spinnerRowModel);

    }

    /**
     * Rebuilds list with exactly two rows, AM at index 0 and PM at index 1. storePrefrences adds
     * 12 for index 1 and setAMPMSpinner flags index 1 for hours from 12 up, so the order must stay
     * as is. Each row's value is a single space.
     */
    private void fillAMPMList() {
        list = new ArrayList<>();
        SpinnerRowModel spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("AM");
        spinnerRowModel.setValue(" ");
        list.add(spinnerRowModel);
        spinnerRowModel = new SpinnerRowModel();
        spinnerRowModel.setLabel("PM");
        spinnerRowModel.setValue(" ");
        list.add(spinnerRowModel);
    }

    private void setAMPMSpinner() {
        // The current hour comes back from Constant.getCurrentHour as text and is parsed to an
        // int; the code below treats 12 and above as PM.
        int hours = Integer.parseInt(Constant.getCurrentHour(System.currentTimeMillis(), Constant.HOUR_FORMATE));
        // A stored position of -1 means no AM/PM choice was saved yet, so the current hour picks
        // the row; otherwise the stored position is flagged directly.
        if (AppPref.getAmPmPosition(this) == -1) {
            if (hours >= 12) {
                list.get(1).setSelected(true);
            } else {
                list.get(0).setSelected(true);
            }
        } else {
            list.get(AppPref.getAmPmPosition(this)).setSelected(true);
        }
        // The hour label starts at the current hour in 12-hour form without padding: 15 gives "3",
        // 12 gives "0" and 9 gives "9". With PM selected, "0" saves as 12, so noon round-trips.
        // The restore block in intialize overwrites this when a profile exists.
        if (hours >= 12) {
            quitingHour.setText(String.valueOf(hours - 12));
        } else {
            quitingHour.setText(String.valueOf(hours));

        }
        // setSelection takes its position from the row flags set just above, so the spinner opens
        // on the stored choice or on the one derived from the current hour.
        timeformat.setAdapter(new CustomSpinnerAdapter(this, list, false));
        timeformat.setSelection(getSelectedPosition(list));
        timeformat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent,
                                       View view, int position, long id) {
                // Keeps exactly one AM/PM row flagged, which getSelectedPosition later reads when
                // the profile is saved.
                setSelectionAll(list, false);
                list.get(position).setSelected(true);
                TextView tv = view
                        .findViewById(R.id.textTitle);
                tv.setTextColor(getResources().getColor(R.color.black));

            }


            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
    }

    /**
     * Returns the index of the first flagged row, or 0 when no row is flagged, so for the AM/PM
     * list an unflagged state reads as AM.
     */
    private int getSelectedPosition(ArrayList<SpinnerRowModel> spinnerList) {
        for (int i = 0; i < spinnerList.size(); i++) {
            if (spinnerList.get(i).isSelected()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Matches on getLabel, case-insensitively, and returns 0 when no row matches.
     */
    private int getSelectedPositionByName(ArrayList<SpinnerRowModel> spinnerList, String name) {
        for (int i = 0; i < spinnerList.size(); i++) {
            if (spinnerList.get(i).getLabel().equalsIgnoreCase(name)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Sets every row's flag to select; the listeners call it with false before flagging the chosen
     * row.
     */
    private void setSelectionAll(ArrayList<SpinnerRowModel> spinnerList, boolean select) {
        for (int i = 0; i < spinnerList.size(); i++) {
            spinnerList.get(i).setSelected(select);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates diaryaddmenu into the toolbar menu; returning true makes the menu show.
        getMenuInflater().inflate(R.menu.diaryaddmenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The add item runs the same save as cardSave and returns true to mark the event handled;
        // any other item goes to the superclass.
        if (id == R.id.add) {
            storePrefrences();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
