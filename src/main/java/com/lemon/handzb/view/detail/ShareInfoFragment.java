/*
 * Promotion page that loads ShareInfo through a ConfigPresenter, lists its description lines,
 * shows the total amount and per-tier counts and amounts, and offers share actions.
 * createChildView keeps the inflater and binding. onViewReady builds the presenter, adds the share
 * option rows from resource arrays and writes zero placeholders. onFirstShow starts the load and
 * binds the clickable views. onSuccess2 stores shareDescs and shareUrl, and every click path
 * checks that shareDescs is non-empty before acting, so nothing opens until a load has succeeded.
 */
package com.lemon.handzb.view.detail;

import android.app.Dialog;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.lemon.hand.FragmentFansBinding;
import com.lemon.hand.R;
import com.lemon.handzb.api.ApiClient;
import com.lemon.handzb.callback.LoadListener;
import com.lemon.handzb.databinding.AbsorbBinding;
import com.lemon.handzb.model2.ShareInfo;
import com.lemon.handzb.presenter.ConfigPresenter;
import com.lemon.handzb.sharesdk.model.ShareModel;
import com.lemon.handzb.view.dialog.CountdownDialog;
import com.lemon.handzb.view.dialog.ShareDialog;
import com.lemon.handzb.view.page.RefreshFragment;

import java.util.concurrent.TimeUnit;

public class ShareInfoFragment extends RefreshFragment implements LoadListener<ShareInfo> {

    private ConfigPresenter presenter;
    private FragmentFansBinding binding5;
    /**
     * Null until the first successful load. Being non-empty is the gate for all click actions, and
     * element 0 is the text shared from actionButton.
     */
    private String[] shareDescs;
    // 分享链接地址
    private String shareUrl;
    /**
     * setStatsText takes its own pageIndex parameter, which shadows this field.
     */
    private int pageIndex = 1;
    /**
     * Saved by createChildView; initShareItems and showShareDesc inflate rows with it.
     */
    private LayoutInflater inflater;

    @Override
    protected View createChildView(LayoutInflater inflater) {
        // Kept for later row inflation, so initShareItems and showShareDesc must run after this.
        this.inflater = inflater;
        binding5 = DataBindingUtil.inflate(inflater, R.layout.fragment_fans, null, false);
        return binding5.getRoot();
    }

    /**
     * 判断分享文案是否已加载
     */
    private boolean isShareTextLoaded() {
        // An empty array counts as not loaded, the same as null.
        return shareDescs != null && shareDescs.length > 0;
    }

    /**
     * 显示描述
     */
    private void showDescription(float money) {
        StringBuffer acText = new StringBuffer(getString(R.string.fans_task));
        // start is taken before the insert, so the number lands before the last character and the
        // color span runs from the number to the end, e.g. "abc" with 5.0f gives "ab5.0c" with
        // "5.0c" colored.
        int start = acText.length() - 1;
        acText.insert(start, money);
        SpannableString spannableString = new SpannableString(acText.toString());
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), start, acText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding5.nameText.setText(spannableString);
    }

    /**
     * 设置统计数据
     */
    private void setStatsText(int pageIndex, int count, float money) {
        TextView statText;
        StringBuffer acText;
        // pageIndex 1 selects countText1 and the link text; any other value selects countText2 and
        // the card text.
        if (pageIndex == 1) {
            statText = binding5.countText1;
            acText = new StringBuffer(getString(R.string.fans_share_link));
        } else {
            statText = binding5.countText2;
            acText = new StringBuffer(getString(R.string.fans_share_card));
        }
        // 设置文字
        acText.insert(acText.length() - 3, count);
        // The count goes three characters before the end, then the amount before the last one. For
        // example, "abcdef" with 7 and 1.5f gives "abc7de1.5f" with start 6, so the color and
        // small-size spans cover "1.5f". The resource needs at least three characters.
        int start = acText.length() - 1;
        acText.insert(start, money);
        SpannableString spannableString = new SpannableString(acText.toString());
        // 设置字体颜色和大小
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), start, acText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(getContext().getResources().getDimensionPixelSize(R.dimen.text_small)), start, acText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置文字
        statText.setText(spannableString);
    }

    /**
     * 点击提交操作
     */
    private void onBackClick(Void aVoid) {
        // A type 1 share with the share title, the first share text, shareUrl and the logo image
        // under ApiClient.BASE_URL.
        ShareDialog shareDialog = new ShareDialog(getContext());
        // shareDescs[0] exists only when isShareTextLoaded() is true. The step before this one in the
        // actionButton chain returns that check.
        shareDialog.setShareModel(new ShareModel(1, getString(R.string.share_title), shareDescs[0], shareUrl, ApiClient.BASE_URL + "/images/logo80.png"))
                .show();
    }

    /**
     * 判断分享文案是否已加载
     */
    private Boolean onHomeClick(Void aVoid) {
        // Serves as the filter for actionButton clicks, so onBackClick runs only after a load.
        return isShareTextLoaded();
    }

    /**
     * 点击列表操作
     */
    private void onItemClick(int position, Void aVoid) {
        dispatchItemAction(position);
    }

    /**
     * 倒计时弹窗的分享回调
     */
    private void showShareDialog(Dialog dialogView, String link, String text) {
        // Called from the CountdownDialog listener set in dispatchItemAction, with the same logo
        // image as onBackClick.
        ShareDialog shareDialog = new ShareDialog(getContext());
        shareDialog.setShareModel(new ShareModel(1, getString(R.string.share_title),
                link, text, ApiClient.BASE_URL + "/images/logo80.png"))
                .show();
    }

    /**
     * 显示分享描述
     */
    private void showShareDesc(String[] shareDesc) {
        // Clears old lines first so a refresh replaces them instead of appending; shareDesc must
        // be non-null.
        binding5.contentLayout.removeAllViews();
        for (String desc : shareDesc) {
            // absorb_description must have a TextView as its root, or this cast throws.
            TextView textView = (TextView) inflater.inflate(R.layout.absorb_description, null, false);
            textView.setText(desc);
            binding5.contentLayout.addView(textView);
        }
    }

    /**
     * 初始化所有分享选项
     */
    private void initShareItems() {
        // 读取图标、描述和名称
        TypedArray icons = getResources().obtainTypedArray(R.array.share_icons);
        // descs and names are read by the icon index, so each needs at least as many entries as
        // share_icons.
        String[] descs = getResources().getStringArray(R.array.share_desc);
        String[] names = getResources().getStringArray(R.array.share_names);
        // 绑定列表数据
        for (int i = 0; i < icons.length(); i++) {
            // Each row is inserted into the root LinearLayout at index i + 8, so the root needs at
            // least 8 children before the first row; later rows then follow in order.
            AbsorbBinding absorbBinding = DataBindingUtil.inflate(inflater, R.layout.item_layout_absorb, null, false);
            absorbBinding.setTitle(names[i]);
            absorbBinding.setSubtitle(descs[i]);
            absorbBinding.setIcon(icons.getDrawable(i));
            // Only the row at index 3, which dispatchItemAction maps to the poster page, starts
            // expanded.
            if (i == 3) {
                absorbBinding.setExpanded(true);
            }
            ((LinearLayout) binding5.getRoot()).addView(absorbBinding.getRoot(), i + 8);
            // 构建点击事件
            final int position = i;
            // position is a per-row copy of i, so each row's clicks reach dispatchItemAction with
            // its own index, at most once per second.
            RxView.clicks(absorbBinding.getRoot()).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> {
                onItemClick(position, (Void) o);
            });
        }
        // The drawables were already taken out above, so the TypedArray can be released here.
        icons.recycle();
    }

    /**
     * 打开粉丝列表（类型 2）
     */
    private void ignore(Void aVoid) {
        // countText2 opens the fans list with type 2, the counterpart of openLinkShare's type 1
        // for countText1.
        showPage(FansListFragment.newInstance(getString(R.string.fans_card_title), 2));
    }

    /**
     * 判断分享文案是否已加载
     */
    private Boolean checkCardContent(Void aVoid) {
        return isShareTextLoaded();
    }

    /**
     * 查看分享链接条目
     */
    private void openLinkShare(Void aVoid) {
        showPage(FansListFragment.newInstance(getString(R.string.label_share_list), 1));
    }

    /**
     * 判断分享文案是否已加载
     */
    private Boolean checkPosterContent(Void aVoid) {
        return isShareTextLoaded();
    }

    /**
     * 判断分享文案是否已加载
     */
    private Boolean checkLinkContent(Void aVoid) {
        return isShareTextLoaded();
    }

    /**
     * 打开 WelcomeFragment 页面
     */
    private void openTextShare(Void aVoid) {
        showPage(WelcomeFragment.newInstance());
    }

    /**
     * 分发列表点击事件操作
     *
     * @param position 索引
     */
    private void dispatchItemAction(int position) {
        // Repeats the isShareTextLoaded check because row clicks pass through no filter; positions
        // above 3 do nothing.
        if (shareDescs != null && shareDescs.length > 0) {
            switch (position) {
                case 0:
                    showPage(ShareFragment.newInstance(shareUrl));
                    break;
                case 1:
                    showPage(ImageDetailFragment.newInstance(getString(R.string.share_bask), shareUrl));
                    break;
                case 2:
                    // Gets the whole shareDescs array and shareUrl; its listener forwards to
                    // showShareDialog.
                    CountdownDialog countdownDialog = new CountdownDialog(getContext(), shareDescs, shareUrl);
                    countdownDialog.setListener((dialogView, link, text) -> {
                        showShareDialog(dialogView, link, text);
                    }).show();
                    break;
                case 3:
                    showPage(PosterFragment.newInstance(getString(R.string.share_poster), shareUrl));
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置自定义布局
        setCustomLayout(true);
    }

    @Override
    protected void onFirstShow() {
        super.onFirstShow();
        // 加载数据
        presenter.load();
        // 绑定点击事件
        RxView.clicks(binding5.avatarImage).throttleFirst(2L, TimeUnit.SECONDS)
                .filter(o -> {
                    // Each filter below drops clicks until a load fills shareDescs. throttleFirst
                    // runs before the filter, so a dropped click still opens a 2-second window in
                    // which later clicks are ignored.
                    return checkLinkContent((Void) o);
                })
                .subscribe(o -> {
                    openTextShare((Void) o);
                });
        RxView.clicks(binding5.countText1).throttleFirst(2L, TimeUnit.SECONDS)
                .filter(o -> {
                    return checkPosterContent((Void) o);
                })
                .subscribe(o -> {
                    openLinkShare((Void) o);
                });
        RxView.clicks(binding5.countText2).throttleFirst(2L, TimeUnit.SECONDS)
                .filter(o -> {
                    return checkCardContent((Void) o);
                })
                .subscribe(o -> {
                    ignore((Void) o);
                });
        // 设置点击事件
        RxView.clicks(binding5.actionButton).throttleFirst(2L, TimeUnit.SECONDS)
                .filter(o -> {
                    return onHomeClick((Void) o);
                })
                .subscribe(o -> {
                    onBackClick((Void) o);
                });
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // 初始化分享界面
        presenter = new ConfigPresenter();
        presenter.setCallback(this);
        // The rows need the inflater saved in createChildView.
        initShareItems();
        // 显示初始值
        showDescription(0.0f);
        // Zero placeholders stay until onSuccess2 writes the loaded numbers.
        setStatsText(1, 0, 0.0f);
        setStatsText(2, 0, 0.0f);
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    protected void onRefresh() {
        presenter.load();
    }

    @Override
    protected void onLoadMore() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // The null check covers a view destroyed before onViewReady ran.
            presenter.unsubscribe();
        }
    }

    @Override
    public void onComplete2() {
        stopRefreshing();
    }

    @Override
    public void onSuccess2(ShareInfo data) {
        // Replaced on every load; an empty array switches the click gates back off.
        shareDescs = data.getSharedesc();
        shareUrl = data.getShareurl();
        // 显示描述
        showShareDesc(data.getDesc());
        // 显示推广数据
        showDescription(data.getTotalMoney());
        setStatsText(1, data.getFans1count(), data.getFans1money());
        setStatsText(2, data.getFans2count(), data.getFans2money());
    }

    @Override
    public void onError2(Throwable e) {
        // Only a toast is shown; values from an earlier successful load stay in place and keep the
        // clicks enabled.
        showShortToast(R.string.check_loading);
    }
}
