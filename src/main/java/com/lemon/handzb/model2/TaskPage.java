/*
 * One page of TaskItem results with a unit string and an int next-page flag; the flag is returned
 * as stored, with no helper deciding which values mean another page exists.
 */
package com.lemon.handzb.model2;

import java.util.List;

public class TaskPage {

  private String unit;

  private int isNextPage;

  private List<TaskItem> data;

  public List<TaskItem> getData() {
    return data;
  }

  public int getIsNextPage() {
    return isNextPage;
  }

  public String getUnit() {
    return unit;
  }

  public void setData(List<TaskItem> data) {
    this.data = data;
  }

  public void setIsNextPage(int isNextPage) {
    this.isNextPage = isNextPage;
  }

  public void setUnit(String unit) {
    this.unit = unit;
  }
}
