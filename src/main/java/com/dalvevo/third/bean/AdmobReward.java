/*
 * A plain holder filled through setters. Until set, amount is 0 and type is null.
 */
package com.dalvevo.third.bean;

/**
 * The reward an AdMob rewarded video granted: its type and amount.
 */
public class AdmobReward {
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
