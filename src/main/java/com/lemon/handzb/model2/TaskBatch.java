package com.lemon.handzb.model2;

import java.util.List;

public class TaskBatch {

  public int startIndex;

  public int endIndex;

  /**
   * Raw List, so element types are not checked at compile time.
   */
  public List items;

  public boolean hasMore;

  public TaskBatch(int startIndex, int endIndex, List items, boolean hasMore) {
    this.startIndex = startIndex;
    this.endIndex = endIndex;
    this.items = items;
    this.hasMore = hasMore;
  }
}
