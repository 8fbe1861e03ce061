/*
 * Draws one indicator dot as a circle centred in the view, with the radius set on its DotPosition.
 */
package com.lemon.handzb.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

class DotView extends View {
  private Paint paint;
  private DotPosition position;

  public DotView(Context context) {
    this(context, null);
  }

  public DotView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DotView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initPaint();
  }

  private void initPaint() {
    position = new DotPosition();
    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.FILL_AND_STROKE);
    paint.setStrokeWidth(1);
  }

  public DotPosition getPosition() {
    return position;
  }

  public void setColor(int color) {
    paint.setColor(color);
  }

  /**
   * The radius stays 0 until a caller sets it.
   */
  @Override protected void onDraw(Canvas canvas) {
    canvas.drawCircle(position.getX(), position.getY(), position.getRadius(), paint);
    super.onDraw(canvas);
  }

  /**
   * The centre follows the size: a 24 by 24 view puts it at (12,12). Integer division drops the
   * half pixel, so a width of 25 gives 12.
   */
  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    position.setX(w / 2);
    position.setY(h / 2);
  }
}
