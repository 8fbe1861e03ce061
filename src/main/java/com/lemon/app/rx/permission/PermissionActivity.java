/*
 * Asks the user for the permissions named in the "permissions" extra of the launching intent. The
 * answer goes to PermissionManager.dispatchResult, and then the activity finishes; a new intent
 * sent to a running instance asks again.
 */
package com.lemon.app.rx.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

public class PermissionActivity extends Activity {

    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissionsFromIntent(Intent intent) {
        // Code 99 must match the check in onRequestPermissionsResult, or the answer is never
        // dispatched.
        requestPermissions(intent.getStringArrayExtra("permissions"), 99);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when recreated from saved state, so one launch asks only once.
        if (savedInstanceState == null) {
            requestPermissionsFromIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        requestPermissionsFromIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == 99) {
            PermissionManager.getInstance(this).dispatchResult(requestCode, permissions, grantResults);
        }
        // Finishes whatever the request code, so the activity lives for a single request.
        finish();
    }
}
