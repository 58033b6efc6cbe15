/*
 * Holds the single int reward_fuqi from a sign reply; it reads 0 until set.
 */
package com.dorvelia.onlyde.entity;

public class SignEntity {

    private int reward_fuqi;

    public int getReward_fuqi() {
        return reward_fuqi;
    }

    public void setReward_fuqi(int reward_fuqi) {
        this.reward_fuqi = reward_fuqi;
    }
}
