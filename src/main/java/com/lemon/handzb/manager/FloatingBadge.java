/*
 * Shows a draggable counter bubble as a TYPE_TOAST overlay window and reports taps through an Rx
 * subject. The single shared instance builds its layout params and TextView lazily on the first
 * show. It picks a text size from the string length, adds the view once and only updates it
 * afterwards. onTouch tracks the finger, moves the window during a drag and forwards every event
 * to a GestureDetector whose double-tap listener pushes values into subject. hide removes the view
 * and moves the stored position back to the top-left corner.
 */
package com.lemon.handzb.manager;

import android.content.Context;
import android.graphics.PixelFormat;
import android.support.v4.view.GestureDetectorCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lemon.hand.AppApplication;
import com.lemon.hand.R;
import com.lemon.handzb.util2.DensityUtil;

import rx.Observable;

/**
 * Android悬浮窗的动态绘制(运行计数显示)
 * */
public class FloatingBadge implements View.OnTouchListener {

  /* 加载层的布局初始化 */

  private Context context;
  private WindowManager windowManager;
  private WindowManager.LayoutParams layoutParams;

  private TextView label;
  /**
   * True between addView in show and removeView in hide. It decides whether show adds or only
   * updates the view, and stops hide from removing a view that is not attached.
   */
  private boolean shown;

  /* 按位数切换的字号 */

  private int textSizeLong;
  private int textSizeMedium;
  private int textSizeShort;

  /* 落点计算 */

  private float downX;
  /**
   * Finger position inside the label at ACTION_DOWN, with downY shifted by half the label height.
   * Both values are reset to zero on ACTION_UP.
   */
  private float downY;
  /**
   * Screen-absolute finger position from the latest event. Subtracting the down offsets gives the
   * window's top-left corner.
   */
  private float rawX;
  private float rawY;

  /* 事件委托, 属于观察者模式 */

  rx.subjects.PublishSubject subject;

  private GestureDetectorCompat gestureDetector;

  /* [1]内部初始化 */

  private FloatingBadge() {
    // Uses the application context, so the badge does not depend on any activity's lifetime.
    context = AppApplication.getInstance();
    windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

    textSizeLong = 16;
    textSizeMedium = 20;
    textSizeShort = 24;

    subject = rx.subjects.PublishSubject.create();
    // Every callback of this adapter returns false or does nothing. The detector is kept for the
    // double-tap listener attached next.
    gestureDetector = new GestureDetectorCompat(context, new GestureListenerAdapter(FloatingBadge.this));
    // 双击事件委派
    gestureDetector.setOnDoubleTapListener(new DoubleTapListener(FloatingBadge.this));
  }

  private static FloatingBadge instance;

  public static FloatingBadge getInstance() {
    if (instance == null) {
      instance = new FloatingBadge();
    }

    return instance;
  }

  private void updatePosition(MotionEvent event) {
    float tx = event.getX();
    // Applies the same half-height shift as downY at ACTION_DOWN, so both points are measured the
    // same way.
    float ty = event.getY() + label.getHeight() / 2;

    // 忽略10像素以内的抖动落点
    if (!(Math.abs(tx - downX) < 10 && Math.abs(ty - downY) < 10)) {
      // Example: a finger at raw (300, 500) with down offsets (40, 60) places the window origin at
      // (260, 440).
      layoutParams.x = (int) (rawX - downX);
      layoutParams.y = (int) (rawY - downY);

      windowManager.updateViewLayout(label, layoutParams);
    }
  }

  private void createLayoutParams() {
    layoutParams = new WindowManager.LayoutParams();
    // Keeps the screen on while the badge is shown. The window never takes focus, so key input
    // still reaches the app underneath.
    layoutParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    layoutParams.alpha = 1.0f;
    // Square window: the width is 70 dp converted to pixels, and the height copies it.
    layoutParams.width = DensityUtil.dpToPx(context, 70.0F);
    layoutParams.height = layoutParams.width;
    // With top-left gravity, x and y are offsets from the screen's top-left corner, which matches
    // the raw-coordinate math in updatePosition.
    layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
    layoutParams.format = PixelFormat.TRANSLUCENT;
    layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
    layoutParams.packageName = context.getPackageName();
    // 默认在左上角
    layoutParams.y = 0;
    layoutParams.x = 0;
  }

  private void createLabel() {
    label = new TextView(context);
    label.setBackgroundResource(R.drawable.ic_control_help);
    label.setGravity(Gravity.CENTER);
    label.setTextColor(0xffffffff);
    // Touches on the label reach onTouch, which drags the window and feeds the gesture detector.
    label.setOnTouchListener(this);
  }

  /* [2]显示或更新计数 */

  public FloatingBadge show(String digit) {
    // Layout params and label are built once and kept across hide, so a later show reuses them.
    if (layoutParams == null) {
      createLayoutParams();
    }

    if (label == null) {
      createLabel();
    }

    // Longer strings get smaller text: "7" uses 24 sp, "42" uses 20 sp, and "100" or longer uses
    // 16 sp. An empty string also gets 24 sp.
    if (digit.length() > 2) {
      label.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeLong);
    } else if (digit.length() == 2) {
      label.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeMedium);
    } else {
      label.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeShort);
    }

    label.setText(digit);

    if (!shown) {
      windowManager.addView(label, layoutParams);
    } else {
      windowManager.updateViewLayout(label, layoutParams);
    }

    shown = true;
    // Returns the static instance for chaining, which is this object when it was obtained through
    // getInstance.
    return instance;
  }

  /* [3]生命周期的动态管理 */

  /**
   * 隐藏悬浮窗, 并将坐标复位到左上角
   * */
  public FloatingBadge hide() {
    // A second hide leaves the window alone because shown is already false.
    if (label != null && shown) {
      shown = false;
      windowManager.removeView(label);
    }

    // Resetting x and y means the next show places the badge at the top-left corner again.
    if (layoutParams != null) {
      layoutParams.x = 0;
      layoutParams.y = 0;
    }

    return instance;
  }

  /**
   * 根据label的状态获取事件源的句柄
   * */
  public Observable getSubject() {
    // Returns null until show has created the label. After that, the subject stays available even
    // while the badge is hidden.
    return label != null ? subject : null;
  }

  /* [4]用户滑动事件委派 */

  @Override public boolean onTouch(View v, MotionEvent event) {
    // Raw coordinates are refreshed on every event, so updatePosition always works from the
    // current finger position.
    rawX = event.getRawX();
    rawY = event.getRawY();

    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        downY = event.getY() + label.getHeight() / 2;
        break;
      case MotionEvent.ACTION_MOVE:
        updatePosition(event);
        break;
      case MotionEvent.ACTION_UP:
        updatePosition(event);
        // Clearing the down offsets after the final move ends the drag.
        downX = downY = 0.0f;
        break;
    }

    // 通用委派双击事件
    gestureDetector.onTouchEvent(event);
    // Returning false leaves the event for the TextView's own handling as well.
    return false;
  }
}
