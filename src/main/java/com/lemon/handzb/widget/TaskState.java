/*
 * States a DownloadButton displays; setTaskState maps each one to colours, clickability and a
 * label.
 */
package com.lemon.handzb.widget;

public enum  TaskState {
    NORMAL,INSTALL,DOWNLOADING,START,WILL_START,AUDIT,COMPLETED,FINISH,FINISH_ALL;
}
