/*
 * Red packet state with count, total, money and an int flag; two helpers turn the raw ints into
 * booleans while plain getters still expose them.
 */
package com.lemon.handzb.model2;

public class RedPacket {

  private int count;

  private int isred;

  private float money;

  private int total;

  /**
   * Only isred equal to 1 is true; 0, 2 or any other value is false.
   */
  public boolean isRedPacket() {
    return isred == 1;
  }

  /**
   * True only when total equals count exactly, so a count above total also reads as not finished.
   */
  public boolean isFinished() {
    return total == count;
  }

  public int getCount() {
    return count;
  }

  public int getIsred() {
    return isred;
  }

  public float getMoney() {
    return money;
  }

  public int getTotal() {
    return total;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void setIsred(int isred) {
    this.isred = isred;
  }

  public void setMoney(float money) {
    this.money = money;
  }

  public void setTotal(int total) {
    this.total = total;
  }
}
