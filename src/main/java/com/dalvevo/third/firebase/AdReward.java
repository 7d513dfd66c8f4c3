package com.dalvevo.third.firebase;

/**
 * The reward AdMob granted for a watched video.
 */
public class AdReward {
    private String type;
    private int amount;

    public int getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setType(String type) {
        this.type = type;
    }
}
