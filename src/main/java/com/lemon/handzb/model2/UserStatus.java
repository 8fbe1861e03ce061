/*
 * User status holding several int flags, a share model, counts and totals, and two lists. A few
 * helpers read flags and lists as booleans while the plain getters still return the raw values, so
 * callers can use either form. The two list checks differ: one needs a non-empty list, the other
 * only a non-null one.
 */
package com.lemon.handzb.model2;

import com.lemon.handzb.sharesdk.model.ShareModel;

import java.util.List;

public class UserStatus {

  private int isphone;

  private int isred;

  private int iswechat;

  private ShareModel share;

  private int sharestatus;

  private int status;

  private int subwechat;

  private int unioncount;

  private List<UnionItem> unionlist;

  private int uniontotal;

  private int userdata;

  private int zreancount;

  private List<AppInfo3> zreanlist;

  private int zreantotal;

  /**
   * True only for a non-null list with at least one entry.
   */
  public boolean hasZreanList() {
    return zreanlist != null && zreanlist.size() > 0;
  }

  /**
   * Checks for null only, so an empty union list still returns true, unlike hasZreanList.
   */
  public boolean hasUnionList() {
    return unionlist != null;
  }

  /**
   * Only isred equal to 1 is true; any other value is false.
   */
  public boolean isRed() {
    return isred == 1;
  }

  /**
   * status 1 means active; getStatus still returns the raw int for other values.
   */
  public boolean isActive() {
    return status == 1;
  }

  public int getIsphone() {
    return isphone;
  }

  public int getIswechat() {
    return iswechat;
  }

  public ShareModel getShare() {
    return share;
  }

  public int getSharestatus() {
    return sharestatus;
  }

  public int getStatus() {
    return status;
  }

  public int getSubwechat() {
    return subwechat;
  }

  public int getUnioncount() {
    return unioncount;
  }

  public List<UnionItem> getUnionlist() {
    return unionlist;
  }

  public int getUniontotal() {
    return uniontotal;
  }

  public int getUserdata() {
    return userdata;
  }

  public int getZreancount() {
    return zreancount;
  }

  public List<AppInfo3> getZreanlist() {
    return zreanlist;
  }

  public int getZreantotal() {
    return zreantotal;
  }

  public void setIsphone(int isphone) {
    this.isphone = isphone;
  }

  public void setIswechat(int iswechat) {
    this.iswechat = iswechat;
  }

  public void setShare(ShareModel share) {
    this.share = share;
  }

  public void setSharestatus(int sharestatus) {
    this.sharestatus = sharestatus;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setSubwechat(int subwechat) {
    this.subwechat = subwechat;
  }

  public void setUnioncount(int unioncount) {
    this.unioncount = unioncount;
  }

  public void setUnionlist(List<UnionItem> unionlist) {
    this.unionlist = unionlist;
  }

  public void setUniontotal(int uniontotal) {
    this.uniontotal = uniontotal;
  }

  public void setUserdata(int userdata) {
    this.userdata = userdata;
  }

  public void setZreancount(int zreancount) {
    this.zreancount = zreancount;
  }

  public void setZreanlist(List<AppInfo3> zreanlist) {
    this.zreanlist = zreanlist;
  }

  public void setZreantotal(int zreantotal) {
    this.zreantotal = zreantotal;
  }
}
