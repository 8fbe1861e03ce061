package com.lemon.handzb.presenter;

import android.text.TextUtils;

import com.lemon.hand.StoragePaths;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LocalImageLoader extends CallbackPresenter<List<String>> {
    private String nameKeyword;
    private String[] excludedPaths;

    public LocalImageLoader(String nameKeyword, String[] excludedPaths) {
        this.excludedPaths = excludedPaths;
        this.nameKeyword = nameKeyword;
    }

    /**
     * file is the directory being listed, not the entry. A name passes if it ends in ".png",
     * contains StoragePaths.logTag and, when a keyword is set, contains it with dots turned to
     * underscores, e.g. keyword "a.b" needs "a_b".
     */
    final boolean acceptFile(File file, String s) {
        return s.endsWith(".png") && s.contains(StoragePaths.logTag)
            && (TextUtils.isEmpty(this.nameKeyword) || s.contains(this.nameKeyword.replace(".", "_")));
    }

    // newest first
    private static int compareByModified(File file1, File file2) {
        // Long.compare avoids the overflow a subtraction of timestamps could cause.
        return Long.compare(file2.lastModified(), file1.lastModified());
    }

    static Boolean isNotDirectory(File file) {
        return !file.isDirectory();
    }

    /**
     * The test runs backwards: an entry excludes a file when the entry contains the file's
     * absolute path. An entry holding several paths can therefore exclude them all. A null or
     * empty array excludes nothing.
     */
    private Boolean isNotExcluded(File file) {
        if (this.excludedPaths != null && this.excludedPaths.length != 0) {
            String[] arr = this.excludedPaths;
            for (String token : arr) {
                if (token.contains(file.getAbsolutePath())) {
                    return false;
                }
            }
        }
        return true;
    }

    private static void addFileUri(List list, File file) {
        list.add("file://" + file.getAbsolutePath());
    }

    private void emitImages(Subscriber emitter) {
        try {
            ArrayList resultList = new ArrayList();
            FilenameFilter filter = (file, name) -> acceptFile(file, name);
            File dir = new File(StoragePaths.screenShotDir);
            // listFiles returns null for a missing or unreadable directory; Arrays.asList then
            // throws, and the catch turns that into onError.
            File[] children = dir.listFiles(filter);
            List imageList = Arrays.asList(children);
            Collections.sort(imageList, (file1, file2) -> compareByModified((File) file1, (File) file2));
            // The inner stream is synchronous, so resultList is complete before onNext hands it
            // on.
            Observable.from(imageList)
                .filter(file -> isNotExcluded((File) file))
                .filter(file -> isNotDirectory((File) file))
                .subscribe(file -> addFileUri(resultList, (File) file), throwable -> ignoreError((Throwable) throwable));
            emitter.onNext(resultList);
            emitter.onCompleted();
        } catch (Exception ex) {
            emitter.onError(ex);
        }
    }

    /**
     * Errors in the inner pass are dropped; the list still goes out with whatever was gathered.
     */
    static void ignoreError(Throwable throwable) {
    }

    private void reportError(Throwable throwable) {
        this.notifyError(throwable);
        this.notifyComplete();
    }

    private void deliver(List r) {
        this.notifySuccess(r);
    }

    final void finish() {
        this.notifyComplete();
    }

    public void load() {
        this.notifyStart();

        Observable obj = Observable.create(o -> emitImages((Subscriber) o));
        // Listing runs on the IO scheduler; callbacks run on the main thread.
        obj.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> deliver((List) o),
                o -> reportError((Throwable) o), () -> finish());
    }

}
