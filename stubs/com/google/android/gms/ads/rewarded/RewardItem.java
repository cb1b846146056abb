package com.google.android.gms.ads.rewarded;

/** Stand-in for Google Mobile Ads' RewardItem: the amount and type of a reward. */
public class RewardItem {
    private final int amount;
    private final String type;

    /**
     * This is a class with a public constructor, whereas Google Mobile Ads' RewardItem is an
     * interface.
     */
    public RewardItem(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }
}
