/*
 * Click handler that closes the TaskCenterPageActivity it holds by calling finish, with no checks.
 */
package com.dalrozo.vj.activity;

import android.view.View;

class TaskCenterCloseListener implements View.OnClickListener {
    final TaskCenterPageActivity activity;

    TaskCenterCloseListener(TaskCenterPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
