/*
 * User profile data holder with plain getters and setters for head, nickname, tel, userid, sex,
 * message count, balance and an int flag named isbwechat. No getter converts or defaults anything,
 * so null strings and zero numbers come back as set, and each numeric flag stays a raw int for
 * callers to interpret.
 */
package com.lemon.handzb.model2;

/**
 * 用户信息实体类
 */

public class UserInfo {

  private String head;

  /**
   * Kept as an int; nothing here maps its values to a boolean.
   */
  private int isbwechat;

  private int msgCount;

  private String nickname;

  private int sex;

  private String tel;

  private int userid;

  /**
   * Balance is a float returned without formatting, unlike the money getters that append text.
   */
  private float usermoney;

  public String getHead() {
    return head;
  }

  public int getIsbwechat() {
    return isbwechat;
  }

  public int getMsgCount() {
    return msgCount;
  }

  public String getNickname() {
    return nickname;
  }

  public int getSex() {
    return sex;
  }

  public String getTel() {
    return tel;
  }

  public int getUserid() {
    return userid;
  }

  public float getUsermoney() {
    return usermoney;
  }

  public void setHead(String head) {
    this.head = head;
  }

  public void setIsbwechat(int isbwechat) {
    this.isbwechat = isbwechat;
  }

  public void setMsgCount(int msgCount) {
    this.msgCount = msgCount;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public void setSex(int sex) {
    this.sex = sex;
  }

  public void setTel(String tel) {
    this.tel = tel;
  }

  public void setUserid(int userid) {
    this.userid = userid;
  }

  public void setUsermoney(float usermoney) {
    this.usermoney = usermoney;
  }
}
