/*
 * On click, opens the activity's shareHelper with the activity and its qdiData, which is read at
 * click time.
 */
package com.dalrozo.vj.activity;

import android.view.View;

class TaskInfoShareListener implements View.OnClickListener {
    final TaskInfoActivity activity;

    TaskInfoShareListener(TaskInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareHelper.show(activity, activity.qdiData);
    }
}
