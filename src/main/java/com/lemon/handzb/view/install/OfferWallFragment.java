/*
 * Builds the newbie reward-task screen from a UserStatus loaded by a RewardPresenter, with one row
 * per task, two adapter-backed lists and a spinning header shown while a download runs.
 * onViewReady creates the presenter and fills placeholder titles, and onFirstShow then registers
 * this fragment with it in three roles and starts the first load. The presenter reports back
 * through the overridden callbacks: data loads lead to bindData, download events show or hide the
 * header and update the title percentage, and submission events drive progressDialog.
 * progressDialog is created only in onComplete, so onError and showCheckFailure depend on that
 * call coming first. Leaving a web page opened from the user row reloads the data through
 * onBackStackChanged.
 */
package com.lemon.handzb.view.install;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;

import cn.gm.tasklist.OpenIntegralWall;
import cn.waps.AppConnect;

import com.android.main.qy.DataInit;
import com.bb.dd.BeiduoPlatform;
import com.dc.wall.DianCai;
import com.jakewharton.rxbinding.view.RxView;
import com.lemon.handzb.api.ApiClient;
import com.lemon.hand.AppApplication;
import com.lemon.hand.FragmentNewbieTaskBinding;
import com.lemon.hand.R;
import com.lemon.handzb.callback.LoadListener;
import com.lemon.handzb.callback.ResultListener;
import com.lemon.handzb.exception.ServiceException;
import com.lemon.handzb.manager.NoticePoller;
import com.lemon.handzb.model.MessageUpdated;
import com.lemon.handzb.model.Placement;
import com.lemon.handzb.model2.UnionItem;
import com.lemon.handzb.model2.UserStatus;
import com.lemon.handzb.presenter.RewardPresenter;
import com.lemon.handzb.presenter.RewardView;
import com.lemon.handzb.http.EventBus;
import com.lemon.handzb.util2.DisplayUtils;
import com.lemon.handzb.view.adapter.UnionAdapter;
import com.lemon.handzb.view.adapter.ZreanAdapter;
import com.lemon.handzb.view.base.FragmentInfo;
import com.lemon.handzb.view.dialog.ShareDialog;
import com.lemon.handzb.view.dialog.superdialog.StatusDialog;
import com.lemon.handzb.view.page.RefreshFragment;
import com.lemon.handzb.view.page.WebFragment;
import com.lemon.handzb.view.page.sub.ListFragment;
import com.lemonhand.DevInit;
import com.yow.YoManage;
import com.yql.dr.sdk.DRSdk;

import java.util.concurrent.TimeUnit;

import net.youmi.android.offers.OffersManager;

/**
 * A refreshable page that is also the listener, view and result receiver for its own presenter, so
 * every callback below runs against the same binding and dialog fields.
 */
public class OfferWallFragment extends RefreshFragment
        implements android.support.v4.app.FragmentManager.OnBackStackChangedListener, LoadListener<UserStatus>, ResultListener, RewardView {
    /**
     * Adapters are created lazily on the first bindData call whose list is present, and are reused
     * on later refreshes.
     */
    private UnionAdapter adapter;
    private FragmentNewbieTaskBinding binding;
    private RewardPresenter manager;
    private ZreanAdapter zreanAdapter;
    /**
     * Set only in onComplete, so it stays null until a submission has begun.
     */
    private StatusDialog progressDialog;

    /**
     * The FragmentInfo is named with the class's simple name, which onBackStackChanged compares against.
     * "swipeback" is set to true for this page.
     */
    public static FragmentInfo newInstance() {
        final Bundle args = new Bundle();
        args.putBoolean("swipeback", true);
        return new FragmentInfo(OfferWallFragment.class, args, OfferWallFragment.class.getSimpleName(), false);
    }

    /**
     * Replaces every "$" with total and every "@" with finished in the resource text; for example,
     * a template "done @ of $" with total 5 and finished 2 yields "done 2 of 5".
     */
    private String getFormattedText(int resId, int total, int finished) {
        return getString(resId)
                .replace("$", String.valueOf(total))
                .replace("@", String.valueOf(finished));
    }

    /**
     * Each tap on the task list toggles that row's selection; the selection is later read back by
     * ignore.
     */
    private void onAdapterItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        zreanAdapter.toggleItem(arg2);
    }

    /**
     * Runs as the loading dialog's show callback, so the dialog is cancelled before the offer wall
     * for the tapped row's code is opened.
     */
    private void onUnionItemConfirm(UserStatus result, int which, StatusDialog dialog1) {
        dialog1.cancel();
        UnionItem item = adapter.getItems().get(which);
        showOfferWall(item.getCode());
    }

    /**
     * arg2 is the tapped position in the union list, and it is captured for the confirm callback,
     * which looks up the item by that index.
     */
    final void showUnionDialog(UserStatus result, AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        StatusDialog dialog = new StatusDialog(getContext());
        dialog.setTitle(getString(R.string.dialog_tip));
        dialog.setProgressText(getString(R.string.tip_loading));
        dialog.setDetail(getString(R.string.msg_still_proccessing));
        dialog.setShowCallback(dialog1 -> onUnionItemConfirm(result, arg2, dialog1));
        dialog.setLoading(true);
        dialog.show();
    }

    /**
     * result is the UserStatus captured when the action button was bound, so isActive reflects the
     * last bound load and not a fresh server check.
     */
    private void handleCheckResult(UserStatus result, Void notUsed) {
        if (result.isActive()) {
            manager.refresh();
        } else {
            showShortToast(R.string.msg_reward_task_incompleted);
        }
    }

    // Keeps the parent from intercepting touches while the overlay is pressed.
    private boolean handleTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
            setDisallowIntercept(true);
        else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL)
            setDisallowIntercept(false);
        // Returning false leaves the touch unconsumed, so the overlay's own handling still runs.
        return false;
    }

    /**
     * goBack may show the exit dialog instead of leaving when the download header is visible, and
     * the Placement event is published in either case.
     */
    private void resetTasks() {
        goBack();
        EventBus.getInstance().publish(new Placement(4, 0));
    }

    /**
     * Opens a confirm dialog whose cancel path only closes it and whose confirm path runs
     * onDialogConfirm, which stops the download state and reloads.
     */
    private void showExitDialog() {
        StatusDialog dialog = new StatusDialog(getContext());
        dialog.setTitle(getString(R.string.dialog_tip));
        dialog.setProgressText(getString(R.string.msg_reward_task_backpress))
                .setProgress(1)
                .setLoading(true)
                .setCaption(getString(R.string.button_cancel))
                .setDismissCallback(OfferWallFragment::dismissDialog)
                .setDetail(getString(R.string.msg_reward_task_backpress2))
                .setShowCallback(this::onDialogConfirm)
                .setStatus(0).show();
    }


    /**
     * Shows the header, animates it in and spins the banner, and disables swipe gestures and
     * pull-to-refresh so the page cannot be left or reloaded mid-download.
     */
    private void showLoading() {
        binding.headerLayout.setVisibility(View.VISIBLE);
        binding.headerLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dialog_enter));
        // The pivot is the view's centre (0.5 of its own width and height), so the image turns in
        // place.
        Animation animation = new RotateAnimation(0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        animation.setDuration(1000);
        // A repeat count of -1 is Animation.INFINITE; with the linear interpolator the image turns
        // at a steady one turn per 1000 ms until clearAnimation.
        animation.setRepeatCount(-1);
        animation.setInterpolator(new LinearInterpolator());
        binding.bannerImage.startAnimation(animation);
        setGestureEnabled(false);
        setRefreshEnabled(false);
    }

    /**
     * The exit animation runs only if the header is showing, but the confirm button is hidden and
     * gestures and refresh are re-enabled every time.
     */
    private void hideLoading() {
        if (binding.headerLayout.getVisibility() == View.VISIBLE) {
            binding.headerLayout.setVisibility(View.GONE);
            binding.headerLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dialog_exit));
            binding.bannerImage.clearAnimation();
        }
        onSelectionChanged(false);
        setGestureEnabled(true);
        setRefreshEnabled(true);
    }

    /**
     * Each titled row gets a completion suffix when its status field says so, and click handlers
     * are attached through throttleFirst, which passes the first click and drops the rest within
     * the window.
     */
    private void bindData(final UserStatus result) {
        binding.setTaskTitle(getFormattedText(R.string.title_reward_task,
                result.getZreantotal(), result.getZreancount()));
        binding.setExtraTitle(getFormattedText(R.string.title_reward_extra,
                result.getUniontotal(), result.getUnioncount()));
        // For the user, share and header rows, the click handler is bound whether or not the task
        // is already completed.
        if (result.getUserdata() != 0)
            binding.setRewardTitle(getString(R.string.title_reward_info) + "(已完成)");
        RxView.clicks(binding.rewardItem.getRoot())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::openUserPage);
        if (result.getSharestatus() != 0)
            binding.setBonusTitle(getString(R.string.title_reward_share) + "(已完成)");
        RxView.clicks(binding.bonusItem.getRoot())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> showShareDialog(result, v));
        if (result.getSubwechat() != 0)
            binding.setHeaderTitle(getString(R.string.title_reward_header) + "(已完成)");
        RxView.clicks(binding.headerItem.getRoot())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::openWechatPage);
        // The WeChat and phone rows are clickable only while not completed, and both handlers go
        // through resetTasks.
        if (result.getIswechat() == 1)
            binding.setDoneTitle(getString(R.string.title_forward_done) + "(已完成)");
        else
            RxView.clicks(binding.doneItem.getRoot())
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(this::onRetryRequested);
        if (result.getIsphone() == 1)
            binding.setStepTitle(getString(R.string.title_reward_step) + "(已完成)");
        else
            RxView.clicks(binding.stepItem.getRoot())
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(this::onResetRequested);
        // The divider and the selection submit button apply only when the high-price list is
        // present; otherwise an existing adapter is still given the list so stale rows are
        // replaced.
        if (result.hasZreanList()) {
            binding.setShowDivider(true);
            // The adapter and its item-click listener are set once, and later loads only swap the
            // items.
            if (zreanAdapter == null) {
                zreanAdapter = new ZreanAdapter(getContext(),
                        R.layout.item_layout_hptask);
                binding.taskList.setAdapter(zreanAdapter);
                binding.taskList.setOnItemClickListener((arg0, arg1, arg2, arg3) -> onAdapterItemClick(arg0, arg1, arg2, arg3));
            }
            zreanAdapter.setItems(result.getZreanlist());
            // The submit button sends the currently selected rows of the task list to the
            // presenter.
            RxView.clicks(binding.taskItem.button)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(ignored -> ignore(ignored));
        } else {
            if (zreanAdapter != null) {
                zreanAdapter.setItems(result.getZreanlist());
            }
            binding.setShowDivider(false);
        }
        // When the union list is absent, the union adapter keeps whatever items it already has.
        if (result.hasUnionList()) {
            if (adapter == null) {
                adapter = new UnionAdapter(getContext(), R.layout.item_layout_chanel_task);
                binding.rewardList.setAdapter(adapter);
                binding.rewardList.setOnItemClickListener((arg0, arg1, arg2, arg3) -> showUnionDialog(result, arg0, arg1, arg2, arg3));
            }
            adapter.setItems(result.getUnionlist());
        }
        RxView.clicks(binding.closeIcon)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onHomeClick);
        RxView.clicks(binding.confirmButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::onBackClick);
        // A red status disables the action button with the closed caption; otherwise clicks go
        // through handleCheckResult at most once per two seconds.
        if (result.isRed()) {
            binding.actionButton.setText(R.string.caption_task_closed);
            binding.actionButton.setEnabled(false);
        } else {
            RxView.clicks(binding.actionButton)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(v -> handleCheckResult(result, v));
        }
    }

    private void showShareDialog(UserStatus result, Void v) {
        new ShareDialog(getContext()).setShareModel(result.getShare()).show();
    }

    /**
     * Resets the presenter's count and leaves the loading state before reloading, so the header is
     * gone when fresh data binds.
     */
    private void onDialogConfirm(StatusDialog dialog) {
        manager.resetCount();
        hideLoading();
        dialog.cancelDialog(false);
        onRefresh();
    }

    /**
     * Bound to the confirm button, which onSelectionChanged shows only while something is
     * selected.
     */
    void onBackClick(Void aVoid) {
        manager.pauseAdapter();
    }

    private static void dismissDialog(StatusDialog dialog) {
        dialog.cancel();
    }

    private void onHomeClick(Void v) {
        showExitDialog();
    }

    private void ignore(Void ignored) {
        manager.submitSelection(zreanAdapter.getSelectedItems());
    }


    /**
     * Opens the offer wall that matches the union item's code; each matched code calls one SDK
     * entry point or in-app page, and any unmatched code does nothing.
     */
    private void showOfferWall(final int which) {
        switch (which) {
            case 7:
                AppConnect.getInstance(getContext()).showOffers(
                        getContext(),
                        AppApplication.getInstance().getLoginUserId());
                break;
            case 8:
                OpenIntegralWall.getInstance().show(
                        AppApplication.getInstance().getLoginUserId());
                break;
            case 3:
                OffersManager.getInstance(getContext().getApplicationContext()).showOffersWall();
                break;
            case 2:
                DRSdk.showOfferWall(getContext().getApplicationContext(), 1);
                break;
            case 12:
                BeiduoPlatform.showOfferWall(getContext());
                break;
            case 10:
                DevInit.showOffers(getContext());
                break;
            case 13:
                DianCai.showOfferWall();
                break;
            // This code opens an in-app list page instead of an external SDK screen.
            case 19:
                showPage(ListFragment.newInstance());
                break;
            case 17:
                // The cast requires the fragment's context to be an Activity.
                DataInit.showList((Activity) getContext(), "QY_APP_ID",
                        AppApplication.getInstance().getLoginUserId());
                break;
            case 18:
                // The instance is requested before the static showOffer call, so the SDK is set up
                // with this context first.
                YoManage.getInstance(getContext());
                YoManage.showOffer(getContext(), AppApplication.getInstance()
                        .getLoginUserId());
                break;
        }
    }

    private void onResetRequested(Void ignored) {
        resetTasks();
    }

    private void onRetryRequested(Void ignored) {
        resetTasks();
    }

    /**
     * Unlike openUserPage, no back-stack listener is added here, so returning from this page does
     * not reload.
     */
    private void openWechatPage(Void ignored) {
        showPage(WebFragment
                .newInstance(ApiClient.BASE_URL + "/app/zzbwechat/index", null, false));
    }

    private void openUserPage(Void ignored) {
        showPage(
                WebFragment.newInstance(ApiClient.BASE_URL + "/appuser/index", null,
                        false));
        // The listener is added after the page is shown, so onBackStackChanged can reload when
        // this fragment's entry is back on top.
        getFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    public void goBack() {
        // While a download is showing, back navigation asks for confirmation instead of leaving.
        if (binding.headerLayout.getVisibility() == View.VISIBLE) {
            showExitDialog();
        } else {
            super.goBack();
        }
    }

    @Override
    protected void onFirstShow() {
        super.onFirstShow();
        // All three registrations come before loadData so that the first results reach this
        // fragment.
        manager.setCallback(this);
        manager.setView(this);
        manager.setListener(this);
        manager.loadData();
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // initData, onRefresh and onBackStackChanged all dereference manager, which is only assigned here.
        manager = new RewardPresenter(getContext());
        // Pads the footer by the usable height; for example, with a 1920 px screen, a 168 px
        // action bar and a 72 px status bar, the padding is 1680 px.
        binding.setFooterPadding(DisplayUtils.getScreenHeight(getContext())
                - DisplayUtils.getActionBarSize(getContext())
                - DisplayUtils.getStatusBarHeight(getContext()));
        binding.setBonusCount(R.mipmap.icon_newbie_share);
        binding.setHeaderCount(R.mipmap.icon_newbie_binding);
        binding.setTaskCount(R.mipmap.icon_newbie_high_price);

        binding.setExtraCount(R.mipmap.icon_newbie_union);

        binding.setRewardCount(R.mipmap.icon_newbie_attention);
        binding.setDoneCount(R.mipmap.icon_newbie_wechat);
        binding.setStepCount(R.mipmap.icon_newbie_attention);
        binding.setBonusTitle(getString(R.string.title_reward_share));
        binding.setHeaderTitle(getString(R.string.title_reward_header));
        // Placeholder counts of zero are shown until bindData replaces them with the loaded
        // totals.
        binding.setTaskTitle(getFormattedText(R.string.title_reward_task, 0, 0));
        binding.setExtraTitle(getFormattedText(R.string.title_reward_extra, 0, 0));
        binding.setRewardTitle(getString(R.string.title_reward_info));
        binding.setDoneTitle(getString(R.string.title_forward_done));
        binding.setStepTitle(getString(R.string.title_reward_step));
        binding.headerLayout
                .setOnTouchListener((v, event) -> handleTouch(v, event));
    }

    @Override
    protected void onRefresh() {
        // Pull-to-refresh and the explicit reloads in this class all go through the presenter's
        // loadData.
        manager.loadData();
    }

    @Override
    public void onSuccess2(final UserStatus result) {
        bindData(result);
        // Stops the banner spin once data is bound, even if the header itself stays visible.
        binding.bannerImage.clearAnimation();
    }

    @Override
    public void onError2(Throwable error) {
        showShortToast(R.string.msg_get_task_failure);
    }

    @Override
    protected void onLoadMore() {
    }

    @Override
    public void onDownloadStart() {
        showLoading();
    }

    @Override
    public void onProgressUpdate() {
        // The end of progress leaves the loading state and immediately reloads the task data.
        hideLoading();
        onRefresh();
    }

    @Override
    public void onLoadEnd() {
        // Restores the normal title after onCountChanged has replaced it with a percentage.
        binding.titleText.setText(R.string.title_task_reward);
    }

    @Override
    protected View createChildView(LayoutInflater inflater) {
        // The binding is created here, before onViewReady and any other method that reads it.
        binding = (FragmentNewbieTaskBinding) android.databinding.DataBindingUtil.inflate(inflater,
                R.layout.fragment_newbie_task, null, false);
        return binding.getRoot();
    }

    @Override
    public void onSuccess(Object result) {
        // A successful submit result is a string that showCheckFailure places into the denial
        // message.
        showCheckFailure((String) result);
    }

    @Override
    public void onError(Throwable error) {
        // Switches the in-progress dialog to its failure state, and a ServiceException
        // additionally shows its reason as a long toast.
        progressDialog.setStatus(1)
                .setMessage(getString(R.string.msg_commit_task_failure))
                .setCancelOnTimeout(true);
        if (error instanceof ServiceException)
            showLongToast(((ServiceException) error).getReason());
    }

    @Override
    public boolean isReady() {
        // Returns true after showing the exit dialog instead of deferring to the superclass, the
        // same guard goBack applies.
        if (binding.headerLayout.getVisibility() == View.VISIBLE) {
            showExitDialog();
            return true;
        }
        return super.isReady();
    }

    @Override
    public void onCountChanged(int count) {
        // count is shown as a whole percentage, for example 42 gives the title with 42%.
        binding.titleText.setText("下载进度：" + count + "%");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.title_my_reward));
    }

    @Override
    public void onLoadStart() {
        hideLoading();
    }

    public void showCheckFailure(String result) {
        // Every "@" in the denial text is replaced by the result string, and the action button is
        // then locked just as when the status is red.
        progressDialog.setStatus(2)
                .setMessage(
                        getString(R.string.msg_reward_task_denied).replace("@",
                                String.valueOf(result)))
                .setCancelOnTimeout(true);
        binding.actionButton.setText(R.string.caption_task_closed);
        binding.actionButton.setEnabled(false);
    }

    @Override
    public void onComplete2() {
        stopRefreshing();
    }

    @Override
    public void onBackStackChanged() {
        android.support.v4.app.FragmentManager manager = getFragmentManager();
        // Acts only when the last entry's name equals this class's simple name, the same name
        // newInstance uses. Any other entry on top leaves the listener in place and skips the
        // reload.
        String name = manager.getBackStackEntryAt(manager.getBackStackEntryCount() - 1).getName();
        if (name.equals(OfferWallFragment.class.getSimpleName())) {
            getFragmentManager().removeOnBackStackChangedListener(this);
            this.manager.loadData();
        }
    }

    @Override
    public void onComplete() {
        // Created fresh for each submission; onSuccess and onError later change this same dialog's
        // status.
        progressDialog = new StatusDialog(getContext(), 4)
                .setMessage(getString(R.string.msg_commit_data));
        progressDialog.show();
    }

    @Override
    public void onSelectionChanged(boolean checked) {
        // The button changes only between VISIBLE and GONE, so if it is INVISIBLE, neither branch
        // runs.
        if (checked && this.binding.confirmButton.getVisibility() == View.GONE) {
            this.binding.confirmButton.setVisibility(View.VISIBLE);
        } else if (!checked
                && this.binding.confirmButton.getVisibility() == View.VISIBLE) {
            this.binding.confirmButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The poller is stopped on every pause, and the adapter is resumed only once onViewReady
        // has created the presenter.
        NoticePoller.getInstance().stop();
        if (this.manager != null)
            this.manager.resumeAdapter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null checks cover a view destroyed before the presenter or the dialog were created.
        if (this.manager != null)
            this.manager.unsubscribe();
        if (this.progressDialog != null)
            this.progressDialog.cancel();
        // A MessageUpdated event is published each time the view is torn down.
        EventBus.getInstance().publish(new MessageUpdated());
        // System.gc only requests a collection; the runtime may ignore it.
        System.gc();
    }
}
