/*
 * Holder with public mutable fields for a batch: total, count, an untyped item list and a refresh
 * flag, all set together by the constructor.
 */
package com.lemon.handzb.model2;

import java.util.List;

public class TaskBatch {

  public int total;

  public int count;

  public List items;

  public boolean refresh;

  public TaskBatch(int total, int count, List items, boolean refresh) {
    this.total = total;
    this.count = count;
    this.items = items;
    this.refresh = refresh;
  }
}
