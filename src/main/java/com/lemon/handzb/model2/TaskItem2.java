/*
 * Holds one task row: a canDo flag, several int codes and counters, a description, a money amount
 * and a next time. getMoney formats the amount as a signed label and getRealMoney returns the
 * float. getNextTimes turns the long nexttime into text once and keeps the result in nextTimes.
 */
package com.lemon.handzb.model2;

import com.lemon.handzb.util2.TimeUtils;

public class TaskItem2 {

    private boolean canDo;

    private int code;

    private int day;

    private String desc;

    private int hover;

    private float money;

    /**
     * Cache for getNextTimes: it stays null until the first call with a non-zero nexttime, or
     * until it is set directly.
     */
    private String nextTimes;

    private long nexttime;

    private int order;

    private int status;

    private int time;

    private int type;


    public boolean isCanDo() {
        return canDo;
    }

    public int getCode() {
        return code;
    }

    public int getDay() {
        return day;
    }

    public String getDesc() {
        return desc;
    }

    public int getHover() {
        return hover;
    }

    /**
     * Returns display text, so money 0.5 gives "+0.5元"; use getRealMoney to get the number.
     */
    public String getMoney() {
        return "+" + money + "元";
    }

    /**
     * Converts nexttime with TimeUtils only when nexttime is non-zero and nothing is cached yet,
     * and returns null when nexttime is 0 and nothing was set. Once cached, the text is reused
     * even if setNexttime changes nexttime later.
     */
    public String getNextTimes() {
        if (nexttime != 0 && nextTimes == null) {
            nextTimes = TimeUtils.getTimeAfterSeconds(nexttime);
        }
        return nextTimes;
    }

    public long getNexttime() {
        return nexttime;
    }

    public int getOrder() {
        return order;
    }

    public float getRealMoney() {
        return money;
    }

    public int getStatus() {
        return status;
    }

    public int getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setCanDo(boolean canDo) {
        this.canDo = canDo;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHover(int hover) {
        this.hover = hover;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setNextTimes(String nextTimes) {
        this.nextTimes = nextTimes;
    }

    public void setNexttime(long nexttime) {
        this.nexttime = nexttime;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
