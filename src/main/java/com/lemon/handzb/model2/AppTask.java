/*
 * Holds one app task's data behind plain setters and getters, several of which turn raw fields
 * into display text or fill in defaults instead of returning them as stored. The description is
 * rendered from HTML, size and install count get fixed text labels, and money gets a plus sign and
 * a unit suffix. The two array getters swap null or short arrays for placeholders and store the
 * result in the field, so later calls return that same array. isfirstinstall and isInstall can be
 * set but have no getter.
 */
package com.lemon.handzb.model2;

import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;

import com.lemon.handzb.util2.CommonUtils;

import java.util.List;

public class AppTask {

  private boolean isDepth;

  private String appdesc;

  private String applogo;

  private String appname;

  private long appsize;

  private String cue;

  private int depthcode;

  private List<TaskItem2> depthlist;

  private int[] depthtask;

  private String desc;

  private int download;

  private String downloadurl;

  private int downmode;

  private String[] image;

  private float money;

  private String packagename;

  private float price;

  private int status;

  private String task;

  private int today;

  private boolean isfirstinstall;

  // 是否已经安装
  private boolean isInstall;

  public boolean isDepth() {
    return isDepth;
  }

  /**
   * Null or empty text yields an empty SpannedString without parsing; otherwise Html.fromHtml
   * renders the stored markup, so tags become styling rather than appearing as literal text.
   */
  public Spanned getAppdesc() {
    return TextUtils.isEmpty(appdesc) ? new SpannedString("") : Html.fromHtml(appdesc);
  }

  public String getApplogo() {
    return applogo;
  }

  public String getAppname() {
    return appname;
  }

  /**
   * Returns a fixed label followed by CommonUtils.formatFileSize of the field, never the raw long;
   * there is no getter for the number itself.
   */
  public String getAppsize() {
    return "大小 " + CommonUtils.formatFileSize(appsize);
  }

  public String getCue() {
    return cue;
  }

  public int getDepthcode() {
    return depthcode;
  }

  public List<TaskItem2> getDepthlist() {
    return depthlist;
  }

  /**
   * A null array is replaced by an empty one and stored, so callers can loop without a null check;
   * the field's own array is returned, so changing its elements changes this object.
   */
  public int[] getDepthtask() {
    if (depthtask == null) {
      depthtask = new int[0];
    }
    return depthtask;
  }

  public String getDesc() {
    return desc;
  }

  /**
   * Builds display text around the count, e.g. download 12 gives the fixed prefix, 12, then the
   * fixed suffix; setDownload still takes the raw int.
   */
  public String getDownload() {
    return "安装 " + download + "次";
  }

  public String getDownloadurl() {
    return downloadurl;
  }

  public int getDownmode() {
    return downmode;
  }

  /**
   * Always returns at least two entries: null becomes two empty strings, an empty array also two
   * empty strings, and a one-element array {a} becomes {a, ""}; arrays of two or more come back
   * unchanged. The padded array overwrites the field, so this getter changes state.
   */
  public String[] getImage() {
    if (image == null) {
      image = new String[]{"", ""};
      return image;
    } else {
      if (image.length <= 1) {
        image = new String[]{image.length == 0 ? "" : image[0], ""};
      }
      return image;
    }
  }

  /**
   * The float is concatenated as Java prints it, so 1.5f gives +1.5 and 2f gives +2.0, each
   * followed by the unit suffix.
   */
  public String getMoney() {
    return "+" + money + "元";
  }

  public String getPackagename() {
    return packagename;
  }

  public float getPrice() {
    return price;
  }

  public int getStatus() {
    return status;
  }

  public String getTask() {
    return task;
  }

  public int getToday() {
    return today;
  }

  public void setAppdesc(String appdesc) {
    this.appdesc = appdesc;
  }

  public void setApplogo(String applogo) {
    this.applogo = applogo;
  }

  public void setAppname(String appname) {
    this.appname = appname;
  }

  public void setAppsize(long appsize) {
    this.appsize = appsize;
  }

  public void setCue(String cue) {
    this.cue = cue;
  }

  public void setDepthcode(int depthcode) {
    this.depthcode = depthcode;
  }

  public void setDepthlist(List<TaskItem2> depthlist) {
    this.depthlist = depthlist;
  }

  public void setDepthtask(int[] depthtask) {
    this.depthtask = depthtask;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public void setDownload(int download) {
    this.download = download;
  }

  public void setDownloadurl(String downloadurl) {
    this.downloadurl = downloadurl;
  }

  public void setDownmode(int downmode) {
    this.downmode = downmode;
  }

  public void setImage(String[] image) {
    this.image = image;
  }

  public void setIsDepth(boolean depth) {
    isDepth = depth;
  }

  public void setIsInstall(boolean install) {
    isInstall = install;
  }

  public void setIsfirstinstall(boolean isfirstinstall) {
    this.isfirstinstall = isfirstinstall;
  }

  public void setMoney(float money) {
    this.money = money;
  }

  public void setPackagename(String packagename) {
    this.packagename = packagename;
  }

  public void setPrice(float price) {
    this.price = price;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setTask(String task) {
    this.task = task;
  }

  public void setToday(int today) {
    this.today = today;
  }
}
