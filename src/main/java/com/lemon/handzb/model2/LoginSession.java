/*
 * Login response holding agent, user, token and token expiry plus one boolean flag; every getter
 * returns its field as stored, with no checks or defaults. The flag's getter is named isHb while
 * its setter is setIshb, and the expiry is a plain int whose unit is not fixed by this class.
 */
package com.lemon.handzb.model2;

public class LoginSession extends BaseResponse {

  private String agent;

  private boolean ishb;

  private String token;

  private int token_expire;

  private String user;

  public boolean isHb() {
    return ishb;
  }

  public String getAgent() {
    return agent;
  }

  public String getToken() {
    return token;
  }

  public int getToken_expire() {
    return token_expire;
  }

  public String getUser() {
    return user;
  }

  public void setAgent(String agent) {
    this.agent = agent;
  }

  public void setIshb(boolean ishb) {
    this.ishb = ishb;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public void setToken_expire(int token_expire) {
    this.token_expire = token_expire;
  }

  public void setUser(String user) {
    this.user = user;
  }
}
