/*
 * Gives callers an Observable of per-permission results and bridges them to PermissionActivity.
 * request() answers granted permissions at once. For the rest it keeps one PublishSubject per
 * permission in the shared requests map and launches the activity only for those not already
 * pending. dispatchResult(), called by the activity, later emits on those subjects, completes them
 * and removes them. Callers and the activity must reach the same singleton for the answers to meet
 * their subjects.
 */
package com.lemon.app.rx.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PermissionManager {
    private static PermissionManager instance;
    private Context context;
    /**
     * Holds pending permissions only: an entry lives from the first request until its answer is
     * dispatched.
     */
    private HashMap<String, rx.subjects.PublishSubject<PermissionResult>> requests = new HashMap<>();

    private PermissionManager(Context context) {
        this.context = context;
    }

    /**
     * Keeps the context of the first call; contexts passed later are ignored.
     */
    public static PermissionManager getInstance(Context context) {
        if (instance == null) {
            instance = new PermissionManager(context);
        }

        return instance;
    }

    /**
     * One result per permission: at once for a granted one, else when PermissionActivity has asked
     * the user. A permission already being asked for joins that request.
     */
    public rx.Observable<PermissionResult> request(String... permissions) {
        List<rx.Observable<PermissionResult>> results = new ArrayList<>();
        List<String> asked = new ArrayList<>();
        // Example: with CAMERA granted and CONTACTS not, request(CAMERA, CONTACTS) emits CAMERA
        // true at once and opens the activity for CONTACTS alone; the merged stream completes once
        // CONTACTS is answered.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                results.add(rx.Observable.just(new PermissionResult(permission, true)));
                continue;
            }
            rx.subjects.PublishSubject<PermissionResult> subject = requests.get(permission);
            if (subject == null) {
                subject = rx.subjects.PublishSubject.create();
                requests.put(permission, subject);
                asked.add(permission);
            }
            results.add(subject);
        }
        if (!asked.isEmpty()) {
            Intent intent = new Intent(context, PermissionActivity.class);
            intent.putExtra("permissions", asked.toArray(new String[asked.size()]));
            // Needed because the stored context need not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return rx.Observable.merge(rx.Observable.from(results));
    }

    /**
     * Pairs each answered permission with its result by position in the two arrays; permissions
     * with no pending subject are skipped.
     */
    void dispatchResult(int code, String[] permissions, int[] results) {
        int length = permissions.length;
        // An empty answer resolves every pending permission as denied, not just those this
        // activity asked for.
        if (length == 0) {
            // Iterates over a copy because entries are removed inside the loop.
            for (String pending : new ArrayList<>(requests.keySet())) {
                rx.subjects.PublishSubject<PermissionResult> stale = requests.remove(pending);
                stale.onNext(new PermissionResult(pending, false));
                stale.onCompleted();
            }
            return;
        }
        for (int i = 0; i < length; i++) {
            final String perm = permissions[i];
            rx.subjects.PublishSubject<PermissionResult> subject = requests.get(permissions[i]);

            if (subject == null) {
                continue;
            }

            // Removed before emitting, so a later request opens a new prompt instead of joining a
            // finished subject.
            requests.remove(perm);
            boolean granted = results[i] == PackageManager.PERMISSION_GRANTED;
            subject.onNext(new PermissionResult(permissions[i], granted));
            subject.onCompleted();
        }
    }
}
