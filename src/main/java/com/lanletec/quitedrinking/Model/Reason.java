package com.lanletec.quitedrinking.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One reason to quit, a row of the Reason table; travels between screens in intent extras.
 */
public class Reason implements Parcelable {

    int id;
    String reasons;

    /**
     * Reads fields in the order writeToParcel writes them: id, reasons.
     */
    public Reason(Parcel in) {
        this.id = in.readInt();
        this.reasons = in.readString();
    }

    public Reason() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReasons() {
        return reasons;
    }

    public void setReasons(String reasons) {
        this.reasons = reasons;
    }

    public static final Parcelable.Creator<Reason> CREATOR = new Parcelable.Creator<Reason>() {
        public Reason createFromParcel(Parcel in) {
            return new Reason(in);
        }

        public Reason[] newArray(int size) {
            return new Reason[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor.
        dest.writeInt(this.id);
        dest.writeString(this.reasons);
    }
}
