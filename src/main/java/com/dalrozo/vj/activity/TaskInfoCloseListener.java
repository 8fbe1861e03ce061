/*
 * Finishes the TaskInfoActivity on click, and nothing else is saved or reported.
 */
package com.dalrozo.vj.activity;

import android.view.View;

class TaskInfoCloseListener implements View.OnClickListener {
    final TaskInfoActivity activity;

    TaskInfoCloseListener(TaskInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
