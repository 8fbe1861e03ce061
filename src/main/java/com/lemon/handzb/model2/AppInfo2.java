/*
 * Adds a float money amount and a preset flag to AppInfo3's fields; they default to 0 and false.
 */
package com.lemon.handzb.model2;

public class AppInfo2 extends AppInfo3 {

    private float money;

    private boolean preset;

    public float getMoney() {
        return money;
    }

    public boolean isPreset() {
        return preset;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setPreset(boolean preset) {
        this.preset = preset;
    }
}
