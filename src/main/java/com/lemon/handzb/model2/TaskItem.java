/*
 * Task item with plain getters and setters; it implements Serializable so it can pass through Java
 * serialization. Three reward getters scale the stored float down by 200, and the period reward
 * has both a raw getter and a formatted text getter.
 */
package com.lemon.handzb.model2;

import com.lemon.handzb.util2.CommonUtils;

import java.io.Serializable;

public class TaskItem implements Serializable {

  private String ad;

  private String ad_shared_times;

  private int ad_status;

  private float browser_reward;

  private int browser_times;

  private String content;

  private DispatchTimeInfo dtoption;

  private String end_time;

  private String icon;

  private String imapurl;

  private int left_times;

  private float max_reward;

  private RewardLevels period_reward;

  private int reward_type;

  private String shareLink;

  private String share_link_url;

  private float share_reveune;

  private int[] sharetargettype;

  private String task_intro;

  private int task_status;

  private String title;

  public String getAd() {
    return ad;
  }

  public String getAd_shared_times() {
    return ad_shared_times;
  }

  public int getAd_status() {
    return ad_status;
  }

  /**
   * Divides the stored value by 200, e.g. stored 300 gives 1.5; setBrowser_reward stores the raw
   * value, so a set followed by a get does not return the same number.
   */
  public float getBrowser_reward() {
    return browser_reward / 200;
  }

  public int getBrowser_times() {
    return browser_times;
  }

  public String getContent() {
    return content;
  }

  public DispatchTimeInfo getDtoption() {
    return dtoption;
  }

  public String getEnd_time() {
    return end_time;
  }

  public String getIcon() {
    return icon;
  }

  public String getImapurl() {
    return imapurl;
  }

  public int getLeft_times() {
    return left_times;
  }

  /**
   * Same scaling by 200 as the browser reward, e.g. stored 1000 gives 5.0.
   */
  public float getMax_reward() {
    return max_reward / 200;
  }

  /**
   * Returns the raw RewardLevels object, unlike getPeriod_reward which turns it into text.
   */
  public RewardLevels getPeriodReward() {
    return period_reward;
  }

  /**
   * Empty text when no RewardLevels is set; otherwise the low and high rewards, each passed
   * through CommonUtils.formatFloat, joined by a hyphen.
   */
  public String getPeriod_reward() {
    return period_reward == null ? "" : CommonUtils.formatFloat(period_reward.getLow().getReward())
        + "-" + CommonUtils.formatFloat(period_reward.getHigh().getReward());
  }

  public int getReward_type() {
    return reward_type;
  }

  public String getShareLink() {
    return shareLink;
  }

  public String getShare_link_url() {
    return share_link_url;
  }

  /**
   * Also divided by 200, e.g. stored 50 gives 0.25; the setter keeps the raw value.
   */
  public float getShare_reveune() {
    return share_reveune / 200;
  }

  public int[] getSharetargettype() {
    return sharetargettype;
  }

  public String getTask_intro() {
    return task_intro;
  }

  public int getTask_status() {
    return task_status;
  }

  public String getTitle() {
    return title;
  }

  public void setAd(String ad) {
    this.ad = ad;
  }

  public void setAd_shared_times(String ad_shared_times) {
    this.ad_shared_times = ad_shared_times;
  }

  public void setAd_status(int ad_status) {
    this.ad_status = ad_status;
  }

  public void setBrowser_reward(float browser_reward) {
    this.browser_reward = browser_reward;
  }

  public void setBrowser_times(int browser_times) {
    this.browser_times = browser_times;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setDtoption(DispatchTimeInfo dtoption) {
    this.dtoption = dtoption;
  }

  public void setEnd_time(String end_time) {
    this.end_time = end_time;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  public void setImapurl(String imapurl) {
    this.imapurl = imapurl;
  }

  public void setLeft_times(int left_times) {
    this.left_times = left_times;
  }

  public void setMax_reward(float max_reward) {
    this.max_reward = max_reward;
  }

  public void setPeriod_reward(RewardLevels period_reward) {
    this.period_reward = period_reward;
  }

  public void setReward_type(int reward_type) {
    this.reward_type = reward_type;
  }

  public void setShareLink(String shareLink) {
    this.shareLink = shareLink;
  }

  public void setShare_link_url(String share_link_url) {
    this.share_link_url = share_link_url;
  }

  public void setShare_reveune(float share_reveune) {
    this.share_reveune = share_reveune;
  }

  public void setSharetargettype(int[] sharetargettype) {
    this.sharetargettype = sharetargettype;
  }

  public void setTask_intro(String task_intro) {
    this.task_intro = task_intro;
  }

  public void setTask_status(int task_status) {
    this.task_status = task_status;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
