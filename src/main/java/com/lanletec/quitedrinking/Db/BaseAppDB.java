/*
 * Defines the app's SQLite schema of three tables: rewards, diary notes and reasons. Table and
 * column names are public constants so the subclass can build its queries from them. The
 * constructor fills instance fields with SQL fragments and the YES/NO flag strings, and the
 * private create methods concatenate these into CREATE TABLE statements. onCreate runs the three
 * statements when the database file is first created. onUpgrade drops all three tables and
 * recreates them, so every stored row is lost when the version rises.
 */
package com.lanletec.quitedrinking.Db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BaseAppDB extends SQLiteOpenHelper {


    public static final String TABLE_DIARY_NOTES = "DiaryNotes";
    public static final String TABLE_MYRESONS_FOR_QUITE_DRINKING = "Reason";
    public static final String TABLE_REWARDS = "Rewards";

    /**
     * Primary key column of the rewards table; the other tables have their own key constants
     * below.
     */
    public static final String KEY_ID = "rwardid";
    public static final String KEY_TYPE_ITEM_NAME= "itemname";
    public static final String KEY_TYPE_ITME_AVAILABILTY ="itemavailability";
    public static final String KEY_TYPE_PRIZE = "prize";
    public static final String KEY_TYPE_PURCHASE_ITEM_DELETE = "deletepurchaseitem";

    public static final String REASONS_KEY_ID ="reasonid";
    public static final String KEY_TYPE_RESONS= "reasons";

    /**
     * Primary key of the diary table; the note text itself lives in the comment column.
     */
    public static final String DIARY_KEY_ID = "note";
    public static final String KEY_TYPE_TOTAL_CRAVING = "craving";
    public static final String KEY_TYPE_FEEL = "feel";
    public static final String KEY_TYPE_COMMENT = "comment";
    public static final String KEY_TYPE_DATE = "noteadddate";
    

    private static final String DB_NAME = "QUiteDrinking.db";
    /**
     * Raising this number makes the helper call onUpgrade on the next open, which discards all
     * data.
     */
    private static final int DB_VERSION = 1;

    /**
     * SQL fragments carry their own spacing (trailing space after keywords, leading space before
     * type names), so the create methods concatenate them without adding separators.
     */
    public String createTable;
    public String dropTable;
    public String textType;
    public String integerType;



    /**
     * Flag values stored as TEXT in the rewards table: availability YES marks a purchased reward,
     * and delete YES hides a reward from the main list.
     */
    public String REWARD_PURCHASED,REWARD_NOT_PURCHASED;
    public String ITEM_PURCHASHED_DELETE,ITEM_PURCHASHED_NOT_DLETE;
    public String selectStarFrom;

    public BaseAppDB(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        REWARD_PURCHASED="YES";
        REWARD_NOT_PURCHASED="NO";
        ITEM_PURCHASHED_DELETE="YES";
        ITEM_PURCHASHED_NOT_DLETE="NO";


        createTable = "CREATE TABLE ";

        dropTable = "DROP TABLE IF EXISTS ";

        textType = " TEXT";
        integerType = " INTEGER";
        selectStarFrom = "SELECT  * FROM ";
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(createRewardsTable());
        sqLiteDatabase.execSQL(createDiaryNoteTable());
        sqLiteDatabase.execSQL(createReasonsTable());
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Dropping first is required because the create statements have no IF NOT EXISTS and would
        // fail on tables that already exist.
        sqLiteDatabase.execSQL(dropTable + TABLE_DIARY_NOTES);
        sqLiteDatabase.execSQL(dropTable + TABLE_MYRESONS_FOR_QUITE_DRINKING);
        sqLiteDatabase.execSQL(dropTable + TABLE_REWARDS);
        onCreate(sqLiteDatabase);
    }

    private String createDiaryNoteTable(){
        String DIARY_NOTE_TABLE_CREATE = createTable + TABLE_DIARY_NOTES + " ( ";
        // The finished string reads "CREATE TABLE DiaryNotes ( note INTEGER primary key
        // AUTOINCREMENT,craving NUMERIC,feel NUMERIC,comment TEXT,noteadddate NUMERIC ) ".
        DIARY_NOTE_TABLE_CREATE += DIARY_KEY_ID+ integerType + " primary key AUTOINCREMENT,";
        DIARY_NOTE_TABLE_CREATE += KEY_TYPE_TOTAL_CRAVING+ " NUMERIC,";
        DIARY_NOTE_TABLE_CREATE += KEY_TYPE_FEEL+ " NUMERIC,";
        DIARY_NOTE_TABLE_CREATE += KEY_TYPE_COMMENT+ textType + ",";
        DIARY_NOTE_TABLE_CREATE += KEY_TYPE_DATE+ " NUMERIC ) ";

    return DIARY_NOTE_TABLE_CREATE ;
    }

    private String createReasonsTable(){
        String REASONS_TABLE_CREATE = createTable + TABLE_MYRESONS_FOR_QUITE_DRINKING + " ( ";
        REASONS_TABLE_CREATE+=REASONS_KEY_ID+ integerType + " primary key AUTOINCREMENT,";
        REASONS_TABLE_CREATE+= KEY_TYPE_RESONS+ textType+ " ) ";

        return REASONS_TABLE_CREATE ;
    }


    /**
     * Creates the rewards table
     * **/

    private String createRewardsTable(){
        String REWARDS_TABLE_CREATE = createTable + TABLE_REWARDS + " ( ";
        REWARDS_TABLE_CREATE += KEY_ID+ integerType + " primary key AUTOINCREMENT,";
        REWARDS_TABLE_CREATE += KEY_TYPE_ITEM_NAME+ textType + ",";
        // The price is NUMERIC, while both flag columns are TEXT holding the YES/NO strings set in
        // the constructor.
        REWARDS_TABLE_CREATE += KEY_TYPE_PRIZE+ " NUMERIC,";
        REWARDS_TABLE_CREATE += KEY_TYPE_ITME_AVAILABILTY+ textType+",";
        REWARDS_TABLE_CREATE += KEY_TYPE_PURCHASE_ITEM_DELETE+ textType+" ) ";

        return REWARDS_TABLE_CREATE;
    }


}
