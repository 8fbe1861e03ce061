package com.lemon.app.rx.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.HashMap;

public class PermissionManager {
    private static PermissionManager instance;
    private Context context;
    private HashMap<String, rx.subjects.PublishSubject<PermissionResult>> requests = new HashMap<>();

    private PermissionManager(Context context) {
        this.context = context;
    }

    public static PermissionManager getInstance(Context context) {
        if (instance == null) {
            instance = new PermissionManager(context);
        }

        return instance;
    }

    void dispatchResult(int code, String[] permissions, int[] results) {
        int length = permissions.length;
        for (int i = 0; i < length; i++) {
            final String perm = permissions[i];
            rx.subjects.PublishSubject<PermissionResult> subject = requests.get(permissions[i]);

            if (subject == null) {
                throw new IllegalStateException("didn't find the corresponding permission request.");
            }

            requests.remove(perm);
            boolean granted = results[i] == PackageManager.PERMISSION_GRANTED;
            subject.onNext(new PermissionResult(permissions[i], granted));
            subject.onCompleted();
        }
    }
}
