/*
 * Base for the app's activities. It keeps no saved state, and when the system recreates it with a
 * saved bundle it starts the package's launch activity instead of restoring. It also offers a
 * short bottom toast by resource id.
 */
package com.lemon.handzb.view.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lemon.handzb.widget.toast.ToastUtils;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Do not save instance state
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Being recreated: relaunch the app's launch activity
            Intent intent = getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage(getBaseContext().getPackageName());
            // CLEAR_TOP clears activities that sit above an existing launch activity instance in
            // the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    public void showShortToast(int resId) {
        ToastUtils.makeBottomToast(this, resId, 2000).show();
    }
}
