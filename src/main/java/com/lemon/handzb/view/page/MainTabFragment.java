/*
 * The app's main screen, five tabs over a bottom bar. Each tab's fragment is created when it is
 * first chosen and later only shown or hidden, so pages keep their state. Events from the app's
 * event bus switch tabs, open pages or reload the web tabs. On first show, the page offers either
 * the red packet dialog or today's tasks. Back presses go to the current tab's page first.
 */
package com.lemon.handzb.view.page;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;

import com.dalrozo.vj.f.ShareTaskEntry;
import com.lemon.hand.AppApplication;
import com.lemon.hand.HandleMainFragmentBinding;
import com.lemon.hand.R;
import com.lemon.handzb.api.RequestParams;
import com.lemon.handzb.callback.LoadListener;
import com.lemon.handzb.http.EventBus;
import com.lemon.handzb.http.SubscriptionUtils;
import com.lemon.handzb.manager.NoticePoller;
import com.lemon.handzb.model.Placement;
import com.lemon.handzb.model.Reset;
import com.lemon.handzb.model2.AppInfo2;
import com.lemon.handzb.presenter.AppListPresenter;
import com.lemon.handzb.view.account.UserCenterFragment;
import com.lemon.handzb.view.base.BaseFragment;
import com.lemon.handzb.view.base.FragmentInfo;
import com.lemon.handzb.view.detail.ShareInfoFragment;
import com.lemon.handzb.view.dialog.ProgressDialog;
import com.lemon.handzb.view.dialog.RedPacketDialog;
import com.lemon.handzb.view.install.HomeTabFragment;
import com.lemon.handzb.widget.bottomnavigation.BottomNavigation;

import cn.waps.AppConnect;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * The main page: five tabs (0 home, 1 cash, 2 tasks, 3 fans, 4 user center) over a bottom bar.
 * A tab's page is added the first time it is chosen and then only shown or hidden.
 */
public class MainTabFragment extends BaseFragment implements BottomNavigation.OnTabSelectedListener {
    private HandleMainFragmentBinding binding;
    /**
     * Indexed by tab position 0 to 4; a slot stays null until that tab is first chosen.
     */
    private final Fragment[] tabs = new Fragment[5];
    /**
     * Kept so onDestroy can cancel the bus subscription.
     */
    private Subscription eventSubscription;

    public static FragmentInfo buildPage() {
        return new FragmentInfo(MainTabFragment.class, null, MainTabFragment.class.getSimpleName(), false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomLayout(true);
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_handle_main, null, false);
        BottomNavigation navigation = binding.bottomNavigation;
        // The order of addItem calls fixes the tab indices used by onTabSelected, createTab and
        // handleEvent.
        navigation.addItem("首页", R.mipmap.icon_homepage);
        navigation.addItem(getString(R.string.title_withdraw), R.mipmap.icon_money);
        navigation.addItem(getString(R.string.title_task), R.mipmap.icon_tasks);
        navigation.addItem(getString(R.string.title_fans), R.mipmap.icon_fans);
        navigation.addItem(getString(R.string.title_myth), R.mipmap.icon_myth);
        navigation.setOnTabSelectedListener(this);
        return binding.getRoot();
    }

    @Override
    protected void onViewReady() {
        // A negative index means no tab has been chosen yet, so home is chosen. A tab chosen
        // earlier is kept when the view is rebuilt.
        if (binding.bottomNavigation.getSelectedIndex() < 0) {
            binding.bottomNavigation.setSelectedIndex(0);
        }
    }

    @Override
    protected void onFirstShow() {
        // Events are received on the main thread, because the handler changes fragments and views.
        eventSubscription = EventBus.getInstance().getObservable()
                .filter(IdentityMapper.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PageEventAction.create(this));
        AppConnect.getInstance(getContext()).setOffersCloseListener(new OffersCloseListener(this));
        // A user whose session has not had the invitation red packet is offered it; otherwise
        // today's tasks, when there are any.
        if (!AppApplication.getInstance().isPremium()) {
            RedPacketDialog dialog = new RedPacketDialog(getContext());
            dialog.setOnCancelListener(CancelDialogListener.create(this));
            dialog.show();
        } else {
            final AppListPresenter presenter = new AppListPresenter(getContext());
            presenter.setCallback(new LoadListener<List<AppInfo2>>() {
                @Override
                public void onLoadStart() {
                }

                @Override
                public void onError2(Throwable error) {
                }

                @Override
                public void onSuccess2(List<AppInfo2> products) {
                    // isAdded stops the dialog from being shown after this fragment has left its
                    // activity, since the list arrives later. An empty list shows nothing.
                    if (!products.isEmpty() && isAdded()) {
                        new ProgressDialog(getContext()).setProducts(products).show();
                    }
                }

                @Override
                public void onComplete2() {
                    // The presenter is released once loading finishes, whether it succeeded or
                    // failed.
                    presenter.unsubscribe();
                }
            });
            presenter.load();
        }
    }

    @Override
    public void onTabSelected(int index) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // Every existing tab is hidden first, so only the chosen tab is visible after the commit.
        for (Fragment tab : tabs) {
            if (tab != null) {
                ft.hide(tab);
            }
        }
        if (tabs[index] == null) {
            tabs[index] = createTab(index);
            // Added under the tag "MainTabFragment" plus its index, for example "MainTabFragment2"
            // for the tasks tab.
            ft.add(binding.contentContainer.getId(), tabs[index], MainTabFragment.class.getSimpleName() + index);
        } else {
            ft.show(tabs[index]);
        }
        ft.commit();
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 2:
                return new HomeTabFragment();
            case 3:
                return new ShareInfoFragment();
            case 4:
                return new UserCenterFragment();
            default:
                // Indices 0 and 1, and any index without its own case, become web tabs.
                return WebTabFragment.newInstance(index);
        }
    }

    /**
     * The bus events this page acts on.
     */
    static Boolean checkEvent(Object event) {
        // Only Placement and Reset give true; every other bus event gives false.
        return event instanceof Placement || event instanceof Reset;
    }

    /**
     * Placement: x -1 opens its target page, or the share-task list when it has none; x 0..4
     * chooses that tab, and for the task tab y picks its segment. Reset: the web tabs load their
     * pages again.
     */
    void handleEvent(Object event) {
        if (event instanceof Reset) {
            reloadWebTabs();
            return;
        }
        // Any event that is not a Reset is cast to Placement here.
        Placement placement = (Placement) event;
        if (placement.x == -1) {
            if (placement.target == null) {
                ShareTaskEntry.openTaskList(getContext(), SdkResultListener.getInstance());
            } else {
                showPage(placement.target);
            }
            return;
        }
        // Choosing the index runs through the bottom bar, and the selection listener is this
        // fragment's onTabSelected.
        binding.bottomNavigation.setSelectedIndex(placement.x);
        if (placement.x == 2 && placement.y >= 0) {
            ((HomeTabFragment) tabs[2]).selectPageDelayed(placement.y);
        }
    }

    private void reloadWebTabs() {
        for (Fragment tab : tabs) {
            // The instanceof test also skips null slots of tabs that were never opened.
            if (tab instanceof WebFragment) {
                ((WebFragment) tab).reload();
            }
        }
    }

    /**
     * After the red packet dialog is cancelled, the web tabs reload, so their pages show the new
     * state.
     */
    void onDialogDismissed(DialogInterface dialog) {
        reloadWebTabs();
    }

    /**
     * The share-task list's status: 3 opened, 2 closed; notices are polled while it is open.
     */
    static void onTaskListStatus(int status) {
        // Any other status leaves the poller as it is.
        if (status == 3) {
            NoticePoller.getInstance().start();
        } else if (status == 2) {
            NoticePoller.getInstance().stop();
        }
    }

    /**
     * The url signed with the user's key.
     */
    Object loadUrl(String url, String value) {
        // For example, url "a" yields "a?" followed by the signed parameters built from value.
        return url + "?" + RequestParams.signedParams(value);
    }

    /**
     * Back is first offered to the page of the current tab.
     */
    @Override
    public boolean isReady() {
        // Before the view exists binding is null, and back falls through to the base class.
        int index = binding == null ? -1 : binding.bottomNavigation.getSelectedIndex();
        if (index >= 0 && tabs[index] instanceof BaseFragment && ((BaseFragment) tabs[index]).isReady()) {
            return true;
        }
        return super.isReady();
    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy, so no bus event reaches a destroyed page.
        SubscriptionUtils.cancelSubscription(eventSubscription);
        super.onDestroy();
    }
}
