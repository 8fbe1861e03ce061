/*
 * Groups three RewardLevel entries named high, mid and low; each stays null until it is set, and
 * the getters return the stored instance itself.
 */
package com.lemon.handzb.model2;

public class RewardLevels {

    private RewardLevel high;
    private RewardLevel low;
    private RewardLevel mid;



    public RewardLevel getHigh() {
        return high;
    }

    public RewardLevel getLow() {
        return low;
    }

    public RewardLevel getMid() {
        return mid;
    }

    public void setHigh(RewardLevel high) {
        this.high = high;
    }

    public void setLow(RewardLevel low) {
        this.low = low;
    }

    public void setMid(RewardLevel mid) {
        this.mid = mid;
    }
}
