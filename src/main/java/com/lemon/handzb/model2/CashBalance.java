/*
 * Balance response whose getter returns the float amount as text with a unit suffix, e.g. 3.0f
 * gives 3.0 then the suffix.
 */
package com.lemon.handzb.model2;

public class CashBalance extends BaseResponse {

  private float money;

  public String getMoney() {
    return money + "元";
  }

  public void setMoney(float money) {
    this.money = money;
  }
}
