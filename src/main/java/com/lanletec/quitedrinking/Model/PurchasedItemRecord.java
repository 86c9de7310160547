package com.lanletec.quitedrinking.Model;

/**
 * A purchased reward as the balance screen lists it: its name and price.
 */
public class PurchasedItemRecord {

    String item;
    int prize;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public int getPrize() {
        return prize;
    }

    public void setPrize(int prize) {
        this.prize = prize;
    }
}
