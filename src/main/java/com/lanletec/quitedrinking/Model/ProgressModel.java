/*
 * Plain holder for one progress item: an icon resource id, a progress percentage, a title, a
 * message, a time value and a selected flag, each with a getter and setter and no logic of its
 * own.
 */
package com.lanletec.quitedrinking.Model;

public class ProgressModel {

  int iconid;
   double progressper;
   String title;
   String message;
    boolean isselected;
    double time;

    /**
     * time is the fourth argument and message the fifth, the reverse of the field order; because
     * their types differ, a call that swaps them fails to compile rather than mixing them up.
     */
    public ProgressModel(int iconid, double progressper, String title, double time, String message, boolean isselected) {
        this.iconid = iconid;
        this.progressper = progressper;
        this.title = title;
        this.message = message;
        this.isselected = isselected;
        this.time = time;
    }

    public boolean isIsselected() {
        return isselected;
    }

    public void setIsselected(boolean isselected) {
        this.isselected = isselected;
    }

    public int getIconid() {
        return iconid;
    }

    public void setIconid(int iconid) {
        this.iconid = iconid;
    }

    public double getProgressper() {
        return progressper;
    }

    public void setProgressper(double progressper) {
        this.progressper = progressper;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public double getTime() {
        return time;
    }

    public void setTime(double time) {
        this.time = time;
    }
}
