/*
 * Data-access layer over the schema, with insert, update, delete and list operations for diary
 * notes, reasons and rewards. Each method opens the database through getReadableDatabase or
 * getWritableDatabase and builds its statement from the inherited column constants. Rewards carry
 * two YES/NO flags. Availability turns YES once a reward is bought. The delete flag turns YES to
 * hide the row from getAllRewards, while the purchase sum and purchase record still include it.
 * getAllRewards turns the caller's balance and the weekly spend from preferences into a progress
 * percent and an "affordable in" text for each reward.
 */
package com.lanletec.quitedrinking.Db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanletec.quitedrinking.Model.DiaryNote;
import com.lanletec.quitedrinking.Model.PurchasedItemRecord;
import com.lanletec.quitedrinking.Model.Reason;
import com.lanletec.quitedrinking.Model.Reward;
import com.lanletec.quitedrinking.Utils.AppPref;
import com.lanletec.quitedrinking.Utils.Constant;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class DemoDB extends BaseAppDB {

    /**
     * Scratch fields reused by the list methods; each loop pass assigns a fresh object before
     * adding it, so list entries are distinct.
     */
    Reward reward;
    PurchasedItemRecord purchasedItemRecord;
    Reason reason;
    DiaryNote diaryNote;
    /**
     * Kept so setTimeForProgress can read the weekly spend from AppPref.
     */
    Context context;

    public DemoDB(Context context) {
        super(context);
        this.context=context;
    }


    /**
     * Add diary notes records
     */

    public long addNotes(int totalCraving, int feel, String comments, long dateinmillis) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(DemoDB.KEY_TYPE_TOTAL_CRAVING, totalCraving);
        values.put(DemoDB.KEY_TYPE_FEEL, feel);
        values.put(DemoDB.KEY_TYPE_COMMENT, comments);
        values.put(DemoDB.KEY_TYPE_DATE, dateinmillis);
        long id = db.insert(DemoDB.TABLE_DIARY_NOTES, null, values);
        return id;
    }

    /**
     * Returns the new reason id, or -1 if the insert fails.
     */
    public long addReasons(String reason) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(DemoDB.KEY_TYPE_RESONS, reason);
        long id = db.insert(DemoDB.TABLE_MYRESONS_FOR_QUITE_DRINKING, null, values);
        return id;
    }

    public List<DiaryNote> getAllDiaryNotes() {
        List<DiaryNote> diaryNotes_loctal = null;

        try {
            diaryNotes_loctal = new ArrayList<DiaryNote>();
            SQLiteDatabase db = this.getReadableDatabase();
            // Newest notes come first because rows are sorted by the stored date, descending.
            String selectQuery = selectStarFrom + TABLE_DIARY_NOTES+" ORDER BY "+KEY_TYPE_DATE +" DESC ";

            Cursor c = db.rawQuery(selectQuery, null);

            // moveToFirst is false on an empty table, so the method returns an empty list rather
            // than null.
            if (c != null && c.moveToFirst()) {
                do {
                    diaryNote = new DiaryNote();
                    diaryNote.setId(c.getInt(c.getColumnIndex(DIARY_KEY_ID)));
                    diaryNote.setCraving(c.getInt(c.getColumnIndex(KEY_TYPE_TOTAL_CRAVING)));
                    diaryNote.setFeel(c.getInt(c.getColumnIndex(KEY_TYPE_FEEL)));
                    diaryNote.setDate(c.getLong(c.getColumnIndex(KEY_TYPE_DATE)));
                    diaryNote.setComment(c.getString(c.getColumnIndex(KEY_TYPE_COMMENT)));
                    diaryNotes_loctal.add(diaryNote);
                } while (c.moveToNext());
            }
            if (c != null) {
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return diaryNotes_loctal;
    }


    public List<Reason> getAllReasons() {
        List<Reason> resons_local = null;

        try {
            resons_local = new ArrayList<Reason>();
            SQLiteDatabase db = this.getReadableDatabase();
            // No ORDER BY, so reasons come back in whatever order SQLite returns them.
            String selectQuery = selectStarFrom + TABLE_MYRESONS_FOR_QUITE_DRINKING;

            Cursor c = db.rawQuery(selectQuery, null);

            if (c != null && c.moveToFirst()) {
                do {
                    reason = new Reason();
                    reason.setId(c.getInt(c.getColumnIndex(REASONS_KEY_ID)));
                    reason.setReasons(c.getString(c.getColumnIndex(KEY_TYPE_RESONS)));
                    resons_local.add(reason);

                } while (c.moveToNext());
            }
            if (c != null) {
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resons_local;
    }

    public void deleteNotes(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The id is bound as a string argument; an id with no matching row deletes nothing and
        // raises no error.
        db.delete(DemoDB.TABLE_DIARY_NOTES, DemoDB.DIARY_KEY_ID + " =?",
                new String[]{String.valueOf(id)});
    }

    public void deleteReason(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(DemoDB.TABLE_MYRESONS_FOR_QUITE_DRINKING, DemoDB.REASONS_KEY_ID + " =?",
                new String[]{String.valueOf(id)});
    }
    /**
     * note is the diary row id; all four data columns are overwritten, so callers must pass every
     * value, not just the changed ones.
     */
    public void updateNotes(int totalCraving, int feel, String comments, long dateinmillis, int note) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();


        values.put(DemoDB.KEY_TYPE_TOTAL_CRAVING, totalCraving);
        values.put(DemoDB.KEY_TYPE_FEEL, feel);
        values.put(DemoDB.KEY_TYPE_COMMENT, comments);
        values.put(DemoDB.KEY_TYPE_DATE, dateinmillis);
        db.update(DemoDB.TABLE_DIARY_NOTES,values,DIARY_KEY_ID
                +" =?", new String[]{String.valueOf(note)});
    }
    /**
     * Replaces only the reason text of the row whose id is resonsid.
     */
    public void updareReasons(String reason, int resonsid) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(DemoDB.KEY_TYPE_RESONS, reason);
        db.update(DemoDB.TABLE_MYRESONS_FOR_QUITE_DRINKING,values,REASONS_KEY_ID
                +" =?", new String[]{String.valueOf(resonsid)});
    }

    /**
     * New rewards always start as not purchased and not deleted, so they appear in getAllRewards
     * with computed progress.
     */
    public long addRewards(String item_name, int item_price) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(DemoDB.KEY_TYPE_ITEM_NAME, item_name);
        values.put(DemoDB.KEY_TYPE_PRIZE, item_price);
        values.put(DemoDB.KEY_TYPE_ITME_AVAILABILTY, REWARD_NOT_PURCHASED);
        values.put(DemoDB.KEY_TYPE_PURCHASE_ITEM_DELETE,ITEM_PURCHASHED_NOT_DLETE);
        long id = db.insert(DemoDB.TABLE_REWARDS, null, values);
        return id;
    }

    /**
     * After this, getAllRewards shows the row as "Purchased" at 100, and its price counts in
     * getSumofPurchasedItem.
     */
    public void setPurchaseAvailability(int id) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(DemoDB.KEY_TYPE_ITME_AVAILABILTY, REWARD_PURCHASED);
        db.update(DemoDB.TABLE_REWARDS,values,KEY_ID
                +" =?", new String[]{String.valueOf(id)});

    }
    /**
     * Soft delete: the row stays in the table and only disappears from getAllRewards; purchase
     * totals and records still include it.
     */
    public void setdeletePurchashedItem(int id) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(DemoDB.KEY_TYPE_PURCHASE_ITEM_DELETE,ITEM_PURCHASHED_DELETE);
        db.update(DemoDB.TABLE_REWARDS,values,KEY_ID
                +" =?", new String[]{String.valueOf(id)});

    }


    public List<Reward> getAllRewards(double availablebalance,double hours) {
        List<Reward> rewards_local = null;

        try {
            rewards_local = new ArrayList<Reward>();
            SQLiteDatabase db = this.getReadableDatabase();
            // Only rows whose delete flag is NO are read, so soft-deleted rewards are skipped.
            Cursor c = db.query(false,TABLE_REWARDS,null, KEY_TYPE_PURCHASE_ITEM_DELETE +" = ? ",
                    new String[]{ITEM_PURCHASHED_NOT_DLETE},null,null,null,null);
            if (c != null && c.moveToFirst()) {
                do {
                     reward = new Reward();

                    reward.setId(c.getInt(c.getColumnIndex(KEY_ID)));
                    reward.setItem(c.getString(c.getColumnIndex(KEY_TYPE_ITEM_NAME)));
                    int prize=c.getInt(c.getColumnIndex(KEY_TYPE_PRIZE));
                    reward.setPrize(prize);

                    // Purchased rows get a fixed label and full progress instead of a computed
                    // time.
                    if(c.getString(c.getColumnIndex(KEY_TYPE_ITME_AVAILABILTY)).equals(REWARD_PURCHASED)){
                        reward.setTime("Purchased");
                        reward.setProgress(100);
                    }else {
                        String time=setTimeForProgress(hours, availablebalance,prize);
                        reward.setTime(time);

                        // Percent of the price already covered, truncated; balance 30 on price 120
                        // gives 25, and balance 150 on price 100 gives 150, since nothing caps it.
                        reward.setProgress((int) ((100.0 * availablebalance) / prize));

                    }

                    reward.setAvailability(c.getString(c.getColumnIndex(KEY_TYPE_ITME_AVAILABILTY)));

                    rewards_local.add(reward);

                } while (c.moveToNext());
            }
            if (c != null) {
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rewards_local;
    }

    /**
     * Removes every reward row, purchased ones included, so getSumofPurchasedItem afterwards has
     * no rows to add up.
     */
    public void deleteAllrewards(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from "+ TABLE_REWARDS);
    }

    /**
     * Adds up the prices of all rewards marked purchased, including soft-deleted ones.
     */
    public int getSumofPurchasedItem(){
        SQLiteDatabase db = this.getReadableDatabase();
        int sum_prize=0;
        Cursor cur = db.rawQuery("select  sum(prize) from Rewards where itemavailability='YES'", null);
          if(cur.moveToFirst()){
              sum_prize=cur.getInt(0);
          }
        if (cur != null) {
            cur.close();
        }

        return sum_prize;
    }
    /**
     * Builds the "affordable in" text from the shortfall between price and balance, converted to
     * hours at the weekly spend rate.
     */
    public String setTimeForProgress(double hours,double availablebalance,double item_prize){
        double moneyneeded=(item_prize-availablebalance);

        // hoursTime is HOUR_IN_WEEK times the number of weekly spends still needed; for example, a
        // shortfall of 125 at a weekly spend of 50 gives 2.5 × HOUR_IN_WEEK. Because this is
        // double division, a weekly spend of zero does not throw.
        double hoursTime= (Constant.HOUR_IN_WEEK *moneyneeded)/AppPref.getMoneySpentWeeky(context);

        String timersetUpforhours="";
         try {

             // Continuing the example, weeks is 2 and remainweek is the leftover half week
             // expressed in HOUR_IN_DAY units.
             long weeks =  (long) (hoursTime / Constant.HOUR_IN_WEEK);
             double remainweek = (hoursTime - weeks *  Constant.HOUR_IN_WEEK) / Constant.HOUR_IN_DAY;
             long days = (long) remainweek;
             // remainday subtracts days from the whole hoursTime; it is only shown in the day
             // branch, which is reached when hoursTime is under one week and weeks is therefore 0.
             double remainday = hoursTime - days * Constant.HOUR_IN_DAY;

             // An affordable reward reads "available"; an unaffordable one needing under one hour
             // matches no branch and leaves the text empty.
             if(availablebalance>=item_prize){
                 timersetUpforhours="available";
             }else{

                 if(hoursTime/ Constant.HOUR_IN_WEEK >= 1.0){
                 // setScale with RoundingMode.DOWN truncates to one decimal, so 3.57 shows as 3.5.
                 timersetUpforhours=  weeks+" Weeks " + BigDecimal.valueOf(remainweek).setScale(1, RoundingMode.DOWN)+" Days";

             }
             else if(hoursTime /Constant.HOUR_IN_DAY >= 1.0 ) {
                 timersetUpforhours= days+" Days " + BigDecimal.valueOf(remainday).setScale(1, RoundingMode.DOWN) + " Hours";

             }
             else if(hoursTime >=1) {
                 timersetUpforhours= BigDecimal.valueOf(hoursTime).setScale(1, RoundingMode.DOWN) + " Hours";
             }}
         }catch ( Exception e){
             e.printStackTrace();
         }
        return timersetUpforhours;
    }

    /**
     * Saving an edit resets the reward to not purchased and not deleted.
     */
    public void updateRewards(String item_name, int item_price, int rewardid) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(DemoDB.KEY_TYPE_ITEM_NAME, item_name);
        values.put(DemoDB.KEY_TYPE_ITME_AVAILABILTY, "NO");
        values.put(DemoDB.KEY_TYPE_PRIZE, item_price);
        values.put(DemoDB.KEY_TYPE_PURCHASE_ITEM_DELETE,ITEM_PURCHASHED_NOT_DLETE);
        db.update(DemoDB.TABLE_REWARDS, values, KEY_ID
                + " =?", new String[]{String.valueOf(rewardid)});
    }

    public List<PurchasedItemRecord> getAllPurchasedItemRecord() {
        List<PurchasedItemRecord> purchaseRecord_available = null;

        try {
            purchaseRecord_available = new ArrayList<PurchasedItemRecord>();
            SQLiteDatabase db = this.getReadableDatabase();
            // Only name and price are fetched, because PurchasedItemRecord holds no id or flags.
            String[] coloumName={KEY_TYPE_ITEM_NAME,KEY_TYPE_PRIZE};
            // Selects by availability alone, so soft-deleted purchases are still listed.
            Cursor cursor = db.query(false, TABLE_REWARDS, coloumName, KEY_TYPE_ITME_AVAILABILTY + " = ? ", new String[]{REWARD_PURCHASED}, null, null, null, null);

            if (cursor.moveToFirst()) {
                do {
                     purchasedItemRecord = new PurchasedItemRecord();
                    purchasedItemRecord.setItem(cursor.getString(cursor.getColumnIndex(KEY_TYPE_ITEM_NAME)));
                    purchasedItemRecord.setPrize(cursor.getInt(cursor.getColumnIndex(KEY_TYPE_PRIZE)));
                    purchaseRecord_available.add(purchasedItemRecord);
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return purchaseRecord_available;
    }
}
