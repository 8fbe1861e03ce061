package com.lemon.handzb.view.adapter;

import com.lemon.handzb.model2.TaskItem2;

/**
 * Callback that TaskListAdapter calls with the task whose badge was clicked.
 */
public interface OnTaskClickListener {
    void onTaskClick(TaskItem2 task);
}
