package com.dalrozo.vj.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dalrozo.vj.a.TaskAdapter;
import com.dalrozo.vj.d.TaskItem;
import com.dalrozo.vj.model.ShareContent;

/**
 * A share task opens its detail page, a download task its CPA page, the "more" row loads more download tasks.
 * Results come back to onActivityResult (1000 reloads the list).
 */
class QdiItemClickListener implements AdapterView.OnItemClickListener {
    final QdiActivity activity;

    QdiItemClickListener(QdiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition skips the list's header; it gives null for the header and footer rows.
        Object item = parent.getItemAtPosition(position);
        if (item instanceof ShareContent) {
            Intent intent = new Intent(activity, TaskCenterPageActivity.class);
            intent.putExtra("qdidata", (ShareContent) item);
            intent.putExtra("rid", activity.rid);
            activity.startActivityForResult(intent, 1000);
        } else if (item instanceof TaskItem) {
            Intent intent = new Intent(activity, CpaTaskInfoActivity.class);
            intent.putExtra("taskitem", (TaskItem) item);
            activity.startActivityForResult(intent, 1000);
        } else if (TaskAdapter.MORE.equals(item)) {
            activity.mode1Page++;
            activity.loadData(activity.modeOne);
        }
    }
}
