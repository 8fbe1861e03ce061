/*
 * Holds one withdrawal record and maps its int status and type codes to Chinese display labels.
 */
package com.lemon.handzb.model2;

public class WithdrawRecord {


    private float money;
    private String order;
    private int status;
    private long time;
    private int type;

    /**
     * True only for status 5 or 6.
     */
    public boolean isFinalized() {
        return status == 6 || status == 5;
    }

    public float getMoney() {
        return money;
    }

    public String getOrder() {
        return order;
    }

    /**
     * Statuses 1, 2 and 5 have their own labels; any other status, including 0, 3 and 6, falls
     * through to "撤销".
     */
    public String getStateStr() {
        switch (status) {
            case 1:
                return "审核";
            case 2:
                return "完成";
            case 5:
                return "异常";
        }
        return "撤销";
    }

    public int getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    /**
     * Only type 1 has its own label; every other type, 0 included, falls through to the other
     * label.
     */
    public String getTypeStr() {
        switch (type) {
            case 1:
                return "微信提现";
        }
        return "支付宝提现";
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
