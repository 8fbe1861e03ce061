/*
 * Step report for a task, extending DeviceInfo. The constructor stores package, task, depth and
 * step, records root status through RootUtils at construction time, and fixes cdesc to 1 and
 * cstatus to empty text. Only task has a getter.
 */
package com.lemon.handzb.model2;

import com.lemon.handzb.util2.RootUtils;

public class TaskStep extends DeviceInfo {

  private String task;

  private String packagename;

  private int depth;

  private int step;

  private boolean isroot;

  private int cdesc;

  private String cstatus;

  public TaskStep(String packagename, String task, int depth, int step) {
    this.packagename = packagename;
    this.task = task;
    this.depth = depth;
    isroot = RootUtils.isRooted();
    this.step = step;
    cdesc = 1;
    cstatus = "";
  }

  public String getTask() {
    return task;
  }
}
