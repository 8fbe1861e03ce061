/*
 * Mutable centre and radius of one drawn circle, shared by reference between the view that draws
 * it and the code that moves it.
 */
package com.lemon.handzb.widget.indicator;

class DotPosition {
  private float x;
  private float y;
  private float radius;

  public float getX() {
    return x;
  }

  public void setX(float x) {
    this.x = x;
  }

  public float getY() {
    return y;
  }

  public void setY(float y) {
    this.y = y;
  }

  public float getRadius() {
    return radius;
  }

  public void setRadius(float radius) {
    this.radius = radius;
  }
}
