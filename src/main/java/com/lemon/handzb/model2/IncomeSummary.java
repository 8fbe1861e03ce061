/*
 * Holds a user's income figures and turns some of them into Chinese display text. getDataStrs,
 * getMoney and getName return formatted or defaulted strings, while the other getters return raw
 * values.
 */
package com.lemon.handzb.model2;

import android.text.TextUtils;

public class IncomeSummary {

    private int fanscount;

    private float fansmoney;

    private String head;

    private float money;

    private String name;

    private float taskmoney;

    private int useday;


    /**
     * Builds four labels in fixed order: days used, task money, fans money and fan count. With
     * useday 3 and taskmoney 1.5 the first two are "3天" and "1.5元"; floats use Java's default
     * text, so 2 shows as "2.0元".
     */
    public String[] getDataStrs() {
        return new String[]{useday + "天", taskmoney + "元", fansmoney + "元", fanscount + "个"};
    }

    public int getFanscount() {
        return fanscount;
    }

    public float getFansmoney() {
        return fansmoney;
    }

    public String getHead() {
        return head;
    }

    /**
     * Returns a label, not the float: a money value of 12.5 becomes "累计收入12.5元". No getter returns
     * the raw number.
     */
    public String getMoney() {
        return "累计收入" + money + "元";
    }

    /**
     * For a null or empty name, writes the placeholder into the field and returns it, so later
     * calls see the placeholder instead of the empty value.
     */
    public String getName() {
        if (TextUtils.isEmpty(name)) {
            return name = "暂无昵称";
        }
        return name;
    }

    public float getTaskmoney() {
        return taskmoney;
    }

    public int getUseday() {
        return useday;
    }

    public void setFanscount(int fanscount) {
        this.fanscount = fanscount;
    }

    public void setFansmoney(float fansmoney) {
        this.fansmoney = fansmoney;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTaskmoney(float taskmoney) {
        this.taskmoney = taskmoney;
    }

    public void setUseday(int useday) {
        this.useday = useday;
    }
}
