/*
 * Holds one diary entry (craving and feel ratings, an id, a date stored as a long, and a free-text
 * comment) and lets it travel in an Android Parcel. writeToParcel writes the five fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package com.lanletec.quitedrinking.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class DiaryNote implements Parcelable {



    int craving;
    int feel;
    int id;
    long date;
    String comment;

    /**
     * Reads fields in exactly the order writeToParcel writes them (int, int, int, long, String);
     * reordering either side without the other shifts every value into the wrong field.
     */
    public DiaryNote (Parcel in){

        this.craving = in.readInt();
        this.feel = in.readInt();
        this.id = in.readInt();
        this.date = in.readLong();
        this.comment = in.readString();

    }

    public DiaryNote(){
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setFeel(int feel) {
        this.feel = feel;
    }

    public int getFeel() {
        return feel;
    }

    public void setCraving(int craving) {
        this.craving = craving;
    }

    public int getCraving() {
        return craving;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getDate() {
        return date;
    }

    public static final Parcelable.Creator<DiaryNote> CREATOR = new Parcelable.Creator<DiaryNote>() {
        public DiaryNote createFromParcel(Parcel in) {
            return new DiaryNote(in);
        }

        public DiaryNote[] newArray(int size) {
            return new DiaryNote[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(this.craving);
        dest.writeInt(this.feel);
        dest.writeInt(this.id);
        dest.writeLong(this.date);
        dest.writeString(this.comment);

    }
}
