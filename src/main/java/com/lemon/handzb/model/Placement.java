/*
 * Holds x together with either y or a FragmentInfo target. The field a constructor does not set
 * stays 0 or null.
 */
package com.lemon.handzb.model;

import com.lemon.handzb.view.base.FragmentInfo;

public class Placement {
  public int x;
  public int y;
  public FragmentInfo target;

  public Placement(int x, int y) {
    this.x = x;
    this.y = y;
  }

  public Placement(int x, FragmentInfo target) {
    this.x = x;
    this.target = target;
  }
}
