/*
 * Screen for one task's shot items: it loads them, pairs them with paths passed in as arguments,
 * shows them in a grid with a full-screen preview, and on submit uploads them and reports the
 * outcome. Setup follows the lifecycle: onCreate reads the arguments, createChildView inflates
 * binding12, onViewReady creates model, and onFirstShow starts the load and builds adapter. Loaded
 * items come back through the LoadListener callbacks. Upload results flow through an RxJava chain
 * of small helper classes back into this fragment. model holds the EventBus and upload
 * subscriptions until onDestroyView releases them.
 */
package com.lemon.handzb.view.install;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.jakewharton.rxbinding.view.RxView;
import com.lemon.hand.FragmentTaskShotSubmitBinding;
import com.lemon.handzb.api.ApiClient;
import com.lemon.handzb.callback.LoadListener;
import com.lemon.handzb.model.ItemList;
import com.lemon.handzb.model.TextHolder;
import com.lemon.handzb.model2.AppInfo;
import com.lemon.handzb.model2.ShotItem;
import com.lemon.handzb.model2.UploadResult;
import com.lemon.handzb.presenter.ImageUploader;
import com.lemon.handzb.http.EventBus;
import com.lemon.handzb.util2.CommonUtils;
import com.lemon.handzb.util2.DensityUtil;
import com.lemon.handzb.util2.DisplayUtils;
import com.lemon.handzb.view.adapter.ShotAdapter;
import com.lemon.handzb.view.adapter.ShotAdapterListener;
import com.lemon.handzb.view.base.FragmentInfo;
import com.lemon.handzb.view.dialog.superdialog.StatusDialog;
import com.lemon.handzb.view.page.GridListFragment;
import com.lemon.handzb.view.page.RefreshFragment;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ShotUploadFragment extends RefreshFragment implements LoadListener<List<ShotItem>>,
        ShotAdapterListener {

    private String taskPn;
    private String taskDesc;
    private String taskCode;
    private boolean submitEnabled;
    private ShotAdapter adapter;
    /**
     * Status dialog opened by onBackClick and reused by showConfirmDialog and showUploadError. It
     * stays null until the first submit, which is why onDestroyView checks it.
     */
    private StatusDialog dialog;
    private ImageUploader model;
    /**
     * Paths from the "shot_path" argument. This may be null, and bindResults pairs the paths with
     * the loaded items by index.
     */
    private ArrayList<String> shotPaths;
    private String taskDepthCode;
    private FragmentTaskShotSubmitBinding binding12;

    /**
     * True only for TextHolder. SuccessCheckFunction uses this to filter the EventBus stream, so
     * setResults only ever casts TextHolder values.
     */
    static Boolean isResponse(Object object) {
        return object instanceof TextHolder;
    }

    /**
     * Appending the current time gives each opened page a distinct tag. These keys must match the
     * ones read in onCreate(Bundle).
     */
    public static FragmentInfo newInstance(ArrayList<String> result, String pn,
                                            String task_description,
                                            String task_code,
                                            String task_depth_code,
                                            boolean submitEnable) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("swipeback", true);
        arguments.putString("task_pn", pn);
        arguments.putString("task_desc", task_description);
        arguments.putString("task_code", task_code);
        arguments.putString("task_depth_code", task_depth_code);
        arguments.putBoolean("task_submit_enable", submitEnable);
        arguments.putStringArrayList("shot_path", result);
        return new FragmentInfo(ShotUploadFragment.class,
                arguments, ShotUploadFragment.class.getSimpleName() + System.currentTimeMillis(), false);
    }

    static void ignoreError(Throwable throwable) {

    }

    static void logMessage(String message) {

    }

    /**
     * Marks the preview container invisible at once, then plays the hide animation on it. Both
     * goBack and onHomeClick lead here.
     */
    private void hidePreview() {
        binding12.progressContainer.setVisibility(View.INVISIBLE);
        binding12.progressContainer.startAnimation(AnimationUtils
                .loadAnimation(getContext(), 2131034137));
    }

    /**
     * Runs when the confirmation dialog is dismissed. goBack comes first, so an open preview
     * closes instead of the page. The list in dialog, built by buildUploadRecords, is then
     * published on the EventBus as an ItemList.
     */
    void postUploadEvent(List dialog, StatusDialog uploadResults) {
        goBack();
        EventBus.getInstance().publish(new ItemList(dialog));
    }

    /**
     * Submit handler. If the adapter reports it is ready, this opens a status dialog, runs
     * prepareUploads off the main thread and maps the results through buildUploadRecords. The
     * records or the error are delivered on the main thread. Otherwise it only shows a toast.
     */
    void onBackClick(Void onBackClick) {
        if (adapter.isReadyToUpload()) {
            dialog = new StatusDialog(getContext(), 4)
                    .setMessage(getString(2131099964));
            dialog.show();
            // subscribeOn moves the work to a new thread, and observeOn brings delivery back to
            // the main thread, because both consumers change the dialog.
            Subscription three = model.prepareUploads(adapter.getShotPaths())
                    .map(UploadResultMapper.create(this))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(UploadDialogConsumer.create(this),
                            ErrorDialogConsumer.create(this));
            // Registered on model so onDestroyView() can unsubscribe it when the fragment goes away.
            model.addSubscription(three);
        } else {
            showShortToast(2131099782);
        }
    }

    /**
     * Wires the click handlers and fills the adapter once items have loaded. Example: with three
     * paths and two items, items 0 and 1 get paths and the loop breaks at k = 2. With one path and
     * two items, only item 0 gets one.
     */
    private void bindResults(List<ShotItem> results) {
        RxView.clicks(binding12.shotImage).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(UploadFinishedConsumer.create(this));

        // The submit button is wired only when submitting is enabled; onViewReady removes it
        // otherwise.
        if (submitEnabled) {
            RxView.clicks(binding12.submitButton).throttleFirst(2L, TimeUnit.SECONDS)
                    .subscribe(SubmitConsumer.create(this));
        }

        // A null or empty shotPaths leaves every item's path as it was loaded.
        if (shotPaths != null && shotPaths.size() > 0) {
            for (int k = 0; k < shotPaths.size(); k++) {
                if (k >= results.size()) {
                    break;
                }
                results.get(k).setShotPath(shotPaths.get(k));
            }
        }

        adapter.setItems(results);
    }

    /**
     * While the preview shows, going back only hides it. One back step closes the preview and the
     * next leaves the page.
     */
    @Override
    public void goBack() {
        if (binding12.progressContainer.getVisibility() == View.VISIBLE) {
            hidePreview();
        } else {
            super.goBack();
        }
    }

    @Override
    protected void onFirstShow() {
        super.onFirstShow();
        // The callback is set before the load starts, so the results model delivers reach this
        // fragment's LoadListener methods.
        model.setCallback(this);
        model.upload(taskCode, taskDepthCode);

        // preview fills the screen below the bars, width keeps a 9:16 ratio
        int imageHeight = DisplayUtils.getScreenHeight(getContext())
                - DisplayUtils.getActionBarSize(getContext())
                - DisplayUtils.getStatusBarHeight(getContext())
                - DensityUtil.dip2px(getContext(), 32f);
        binding12.setImageHeight(imageHeight);
        // Multiplication runs before the integer division. A height of 1000 gives 9000 / 16 = 562
        // pixels, with the remainder dropped.
        binding12.setImageWidth(imageHeight * 9/16);

        // Each TextHolder from the bus updates a shot. Adding the subscription to model lets onDestroyView()
        // release it.
        Subscription two = EventBus.getInstance().getObservable()
                .filter(SuccessCheckFunction.getInstance())
                .subscribe(ResultConsumer.create(this));
        model.addSubscription(two);

        adapter = new ShotAdapter(getContext(), 2130968666);
        // Registers this fragment as the adapter's ShotAdapterListener.
        adapter.setListener(this);
        binding12.shotGrid.setAdapter(adapter);
    }

    void setResults(Object value) {
        TextHolder textHolder = (TextHolder) value;
        // The holder's text is handed to updateShot, which decides which shot it changes.
        adapter.updateShot(textHolder.text);
    }

    void showConfirmDialog(List dialog) {
        // Switches the dialog that is already open to status 2 with a new message, set to cancel
        // on timeout. Its dismissal passes the records on through ConfirmDialogListener.
        this.dialog.setMessage(getString(2131099830))
                .setCancelOnTimeout(true)
                .setDismissedListener(ConfirmDialogListener.create(this, dialog))
                .setStatus(2);
    }

    void showUploadError(Throwable throwable) {
        // Switches the open dialog to status 1, then sends a crash log built from taskPn and the
        // stack trace. The log request's response goes to StringSink and its error to
        // ThrowableSink.
        dialog.setMessage(getString(2131099828))
                .setCancelOnTimeout(true)
                .setStatus(1);
        ApiClient.sendLog("crash_log->shot_upload" + taskPn
                + CommonUtils.getStackTraceString(throwable))
                .subscribe(StringSink.getInstance(), ThrowableSink.getInstance());
    }

    void onHomeClick(Void onHomeClick) {
        hidePreview();
    }

    /**
     * Results are paired with adapter items by index, so their order must match getItems(). A null
     * entry (a failed upload) fails the whole upload.
     */
    List buildUploadRecords(List results) {
        List<AppInfo> upload = new ArrayList<>();
        for (int i = 0; i < results.size(); i++) {
            if (results.get(i) == null) {
                // Thrown inside the map step, so RxJava routes it to ErrorDialogConsumer and the
                // user sees the upload error instead of a crash.
                throw new NullPointerException("upload result unsuccessed!");
            }
            UploadResult result = (UploadResult) results.get(i);
            // Each record pairs the code of the adapter item at index i with the code of the i-th
            // upload result.
            upload.add(new AppInfo(((ShotItem) adapter.getItems().get(i)).getCode(), result.getCode()));
        }
        return upload;
    }

    @Override
    protected View createChildView(LayoutInflater inflater) {
        // Every later view access in this class goes through binding12.
        binding12 = DataBindingUtil.inflate(inflater, 2130968639, null, false);
        return binding12.getRoot();
    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // Without submitting enabled the button leaves the layout, and bindResults never wires it.
        if (!submitEnabled) {
            binding12.submitButton.setVisibility(View.GONE);
        }
        // model is created here and used by initViews, onRefresh and onDestroyView().
        model = new ImageUploader();
        binding12.setCaption(taskDesc);
    }

    @Override
    protected void onRefresh() {
        // Refreshing repeats the same load as onFirstShow, and its results arrive through the same
        // callbacks.
        model.upload(taskCode, taskDepthCode);
    }

    @Override
    public void openPreview() {
        showPage(GridListFragment.buildPage(taskPn, adapter.getShotPaths()));
    }

    @Override
    public void onComplete2() {
        stopRefreshing();
    }

    @Override
    public void onError2(Throwable throwable) {
        showShortToast(2131099804);
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onSuccess2(List<ShotItem> results) {
        // Refresh is switched off once items load, then the items are bound.
        setRefreshEnabled(false);
        bindResults(results);
    }

    /**
     * Shows the preview for path. hidePreview() hides it again.
     */
    @Override
    public void showPreview(String path) {
        // Visibility is set first because goBack reads it to choose between hiding the preview and
        // leaving.
        binding12.progressContainer.setVisibility(View.VISIBLE);
        binding12.progressContainer.startAnimation(AnimationUtils
                .loadAnimation(getContext(), 2131034134));
        binding12.setImagePath(path);
    }

    @Override
    public boolean isReady() {
        // Always returns true after calling goBack, so goBack alone decides between closing the
        // preview and leaving.
        goBack();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(2131099993));
        setSkipScrollWrap(false);

        // Without arguments every field keeps its default: strings null and submitEnabled false.
        if (getArguments() != null) {
            shotPaths = getArguments().getStringArrayList("shot_path");
            taskPn = getArguments().getString("task_pn");
            taskDesc = getArguments().getString("task_desc");
            taskCode = getArguments().getString("task_code");
            taskDepthCode = getArguments().getString("task_depth_code");

            // A missing flag defaults to false, which hides the submit button.
            submitEnabled = getArguments().getBoolean("task_submit_enable", false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // model stays null until onViewReady creates it. unsubscribe releases the subscriptions
        // added to it.
        if (model != null) {
            model.unsubscribe();
        }
        // dialog exists only after a submit. Cancelling it keeps it from outliving the view.
        if (dialog != null) {
            dialog.cancel();
        }
    }
}
