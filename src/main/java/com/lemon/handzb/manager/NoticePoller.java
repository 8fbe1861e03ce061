/*
 * Polls the notice API on a timer and raises a notification when the message text changes. start
 * subscribes an interval whose ticks go to LongValueConsumer. pollNotices fetches the notice and
 * hands the result to ResultConsumer. showNotice compares the message with the last one shown;
 * when it differs, it publishes MessageUpdated on the event bus and posts a system notification.
 * stop clears the remembered message and cancels the timer.
 */
package com.lemon.handzb.manager;

import android.content.Intent;

import com.lemon.hand.StoragePaths;
import com.lemon.handzb.api.ApiClient;
import com.lemon.handzb.model.MessageUpdated;
import com.lemon.handzb.model2.ApiResult;
import com.lemon.handzb.http.EventBus;
import com.lemon.handzb.http.SubscriptionUtils;

import rx.Subscription;
import rx.Observable;

import java.util.concurrent.TimeUnit;

/**
 * 定时通知管理器
 * */
public class NoticePoller {

  private static NoticePoller instance;
  private Subscription subscription;
  /**
   * The message text shown last. A result with the same text is skipped until stop resets this
   * field.
   */
  private String lastMessage;

  public static NoticePoller getInstance() {
    if (instance == null) {
      instance = new NoticePoller();
    }

    return instance;
  }

  void pollNotices(Long tick) {
    ApiClient.getNotice().subscribe(ResultConsumer.create(this), ErrorLogConsumer.getInstance());
  }

  void showNotice(ApiResult result) {
    if (result != null && result.getCount() != 0) {
      // Example: polls returning "A" and then "A" again show one notification, while "A" then "B"
      // show two.
      if (!result.getMsg().equals(lastMessage)) {
        lastMessage = result.getMsg();
        EventBus.getInstance().publish(new MessageUpdated());
        NotificationHelper.getInstance().showNotification(result.getMsg(), new Intent(StoragePaths.cancelNotifiAction));
      }
    }
  }

  public void start() {
    // A new timer is built only when there is none or subscription.isUnsubscribed() returns true. Otherwise
    // start does nothing.
    if (subscription == null || subscription.isUnsubscribed()) {
      // 15秒后开始, 每10秒轮询一次
      subscription = Observable.interval(15L, 10L, TimeUnit.SECONDS)
          .subscribe(LongValueConsumer.create(this), ErrorConsumer.getInstance());
    }
  }

  public void stop() {
    lastMessage = "";
    // 释放订阅, 等待下一次启动
    SubscriptionUtils.cancelSubscription(subscription);
  }

  static void reportError(Throwable error) {
  }

  static void ignoreError(Throwable error) {
  }
}
