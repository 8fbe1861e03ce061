/*
 * Record of a finished task with count, time, image text, price and title. Getters default an
 * empty image to zero text, parse it to an int, and compute the total money as price times count
 * with BigDecimal so the result keeps short decimal form.
 */
package com.lemon.handzb.model2;

import android.text.TextUtils;

import java.math.BigDecimal;

public class TaskRecord {

  private int count;

  private long ctime;

  private String img;

  private float price;

  private int task;

  private String title;

  public int getCount() {
    return count;
  }

  public long getCtime() {
    return ctime;
  }

  /**
   * Null or empty img reads as the text 0 here.
   */
  public String getImg() {
    return TextUtils.isEmpty(img) ? "0" : img;
  }

  /**
   * Parses the raw field, not getImg, so null or non-numeric text prints a stack trace and yields
   * 0; e.g. 12 gives 12, abc gives 0.
   */
  public int getImgInt() {
    int num = 0;
    try {
      num = Integer.parseInt(img);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return num;
  }

  /**
   * Float.toString feeds BigDecimal the float's short form, so 0.1f times 3 gives 0.3 rather than
   * the long binary expansion new BigDecimal(0.1f) would carry.
   */
  public String getMoney() {
    BigDecimal money = new BigDecimal(Float.toString(price));
    BigDecimal countFloat = new BigDecimal(count);
    return money.multiply(countFloat).toString();
  }

  public float getPrice() {
    return price;
  }

  public int getTask() {
    return task;
  }

  public String getTitle() {
    return title;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void setCtime(long ctime) {
    this.ctime = ctime;
  }

  public void setImg(String img) {
    this.img = img;
  }

  public void setPrice(float price) {
    this.price = price;
  }

  public void setTask(int task) {
    this.task = task;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
