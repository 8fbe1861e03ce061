/*
 * Holds a reward and a time, and the reward getter scales the stored value.
 */
package com.lemon.handzb.model2;

public class RewardLevel {

    private float reward;

    private int time;


    /**
     * Divides by 200, so a stored 300 returns 1.5; setReward stores the value unscaled.
     */
    public float getReward() {
        return reward / 200;
    }

    public int getTime() {
        return time;
    }

    public void setReward(float reward) {
        this.reward = reward;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
