/*
 * Plain holder for one reward: an id, an item name, a prize amount, a time string, a progress
 * value and an availability string, filled either through the six-argument constructor or through
 * setters after the empty constructor.
 */
package com.lanletec.quitedrinking.Model;

public class Reward {



    int prize;
    String item;
    String time;
    int progress , progresspersentage;
    int id;
    String Availability;

    /**
     * Arguments run id, item, prize, time, progress, Availability; progresspersentage is not among
     * them and keeps its default of 0.
     */
    public Reward(int id , String item , int prize , String time,int progress ,String Availability){

        this.id = id;
        this.item = item;
        this.prize = prize;
        this.Availability = Availability;
        this.progress = progress;
        this.time = time;


    }

    public Reward(){


    }
    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }
    public void setItem(String item) {
        this.item = item;
    }
    public String getItem() {
        return item;
    }

    public void setPrize(int prize) {
        this.prize = prize;
    }
    public int getPrize() {
        return prize;
    }

    public int getProgress() {
        return progress;
    }
    public void setProgress(int progress) {
        this.progress = progress;
    }


    public String getAvailability() {
        return Availability;
    }
    public void setAvailability(String availability) {
        Availability = availability;
    }

    public void setTime(String time) {
        this.time = time;
    }
    public String getTime() {
        return time;
    }

}
