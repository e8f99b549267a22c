/*
 * Carries the coin amount and icon resource that RewardDialog shows.
 */
package com.calrovan.project.model;

public class Reward {

    private final int amount;
    private final int icon;

    public Reward(String type, int amount, String title, int icon, String description) {
        this.amount = amount;
        this.icon = icon;
    }

    public int getAmount() {
        return amount;
    }

    public int getIcon() {
        return icon;
    }
}
