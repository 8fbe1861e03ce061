/*
 * Gives app pages a shared base. onCreateView builds the root view once, either from
 * createContentView alone or inside a data-bound title bar, optionally wrapped in a swipe-back
 * layout, and caches it for later calls. onViewCreated wires toolbar clicks through small Action1
 * classes that call back into onBackClick and onHomeClick; by default both end in
 * MainActivity.popBackStack. onResume and setUserVisibleHint share viewCreated and firstShowDone
 * to decide when onFirstShow fires. setCustomLayout and setShowTitleBar are read only while
 * building, so they must be called before onCreateView.
 */
package com.lemon.handzb.view.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.lemon.hand.FragmentBaseBinding;
import com.lemon.handzb.callback.Checkable;
import com.lemon.handzb.view.activity.MainActivity;
import com.lemon.handzb.view.page.MainTabFragment;
import com.lemon.handzb.widget.SwipeMenuLayout;
import com.lemon.handzb.widget.toast.ToastUtils;

import java.util.concurrent.TimeUnit;

/**
 * Base Fragment to resolve some common problems.
 */

public abstract class BaseFragment extends Fragment implements Checkable {
    private ViewGroup rootView;
    private FragmentBaseBinding binding;
    private boolean viewCreated = false;
    private boolean firstShowDone = false;
    private boolean showTitleBar = true;
    /**
     * When true, the view from createContentView becomes the root itself and binding stays null,
     * so the toolbar steps are skipped and getTitleView cannot be used.
     */
    private boolean customLayout;
    private String title;

    protected abstract View createContentView(LayoutInflater inflater);

    protected abstract void onViewReady();

    protected abstract void onFirstShow();

    /**
     * Reached from BackNavigateAction; the Void parameter matches the click stream and is unused.
     */
    void onBackClick(Void v) {
        performBack();
    }

    void onHomeClick(Void v) {
        navigateHome();
    }

    static void ignore(Void v) {
        // do nothing
    }

    /**
     * Reads from binding, so it works only without a custom layout and after onCreateView has
     * built the view.
     */
    public TextView getTitleView() {
        return binding.toolbarLayout.subtitleView;
    }

    /**
     * Fallback used at build time when title is null or empty; subclasses override it to supply a
     * fixed title.
     */
    protected String getDefaultTitle() {
        return "";
    }

    private boolean showRightView = false;

    private boolean swipeBackEnabled = false;
    private SwipeMenuLayout swipeBackLayout;

    /**
     * Needs the fragment to be attached, since getContext() is null otherwise; every toast helper
     * goes through it.
     */
    public Context getAppContext() {
        return getContext().getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only on the first call; later calls reuse the cached rootView, so
        // content made by createContentView keeps its state.
        if (rootView == null) {
            if (swipeBackEnabled) {
                swipeBackLayout = new SwipeMenuLayout(getContext());
                swipeBackLayout.setBackgroundColor(0x00);
            }

            if (customLayout) {
                // The returned view is cast to ViewGroup, so a custom content view must be a
                // ViewGroup.
                rootView = (ViewGroup) createContentView(inflater);
            } else {
                binding = DataBindingUtil.inflate(inflater, 2130968624, null, false);
                binding.setShowBack(showTitleBar);
                if (showTitleBar) {
                    // The title comes from setTitle or the title argument; when that is null or
                    // empty, getDefaultTitle is used.
                    binding.setTitle(TextUtils.isEmpty(title) ? getDefaultTitle() : title);
                }
                rootView = (ViewGroup) binding.getRoot();
                rootView.addView(createContentView(inflater), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            // viewCreated lets setUserVisibleHint(true) run the first-show step once a view exists.
            if (rootView != null) {
                viewCreated = true;
            }
        }

        // A cached rootView may still be attached to an earlier container. Detaching it first
        // avoids the IllegalStateException that adding a view which already has a parent throws.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // attachToFragment is called on every pass, each time with the same cached rootView and
        // swipeBackLayout.
        if (swipeBackEnabled) {
            swipeBackLayout.attachToFragment(this, rootView);
            swipeBackLayout.setEdgeOrientation(3);
            return swipeBackLayout;
        } else {
            return rootView;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Swallow clicks on the root view
        RxView.clicks(view).subscribe(IgnoreVoidAction.getInstance());
        if (!customLayout) {
            if (showTitleBar) {
                // The home icon is set up only for fragments with a non-null tag that does not
                // start with MainTabFragment's simple name; tab pages get no icon change and no
                // home handler.
                if (getTag() != null && !getTag().startsWith(MainTabFragment.class.getSimpleName())) {
                    binding.toolbarLayout.iconView.setImageResource(2130837606);
                    // throttleFirst passes the first tap and drops further taps within one second,
                    // so a double tap pops the back stack only once.
                    RxView.clicks(binding.toolbarLayout.iconView).throttleFirst(1L, TimeUnit.SECONDS)
                            .subscribe(HomeNavigateAction.of(this));
                }
            }
        }

        if (!customLayout) {
            // This only turns the view on; when showRightView is false, the layout's own
            // visibility stands.
            if (showRightView) {
                binding.toolbarLayout.titleView.setVisibility(View.VISIBLE);
            }
        }

        if (!customLayout) {
            // Taps on titleView go through BackNavigateAction to onBackClick and on to goBack,
            // with the same one-second throttle.
            RxView.clicks(binding.toolbarLayout.titleView).throttleFirst(1L, TimeUnit.SECONDS)
                    .subscribe(BackNavigateAction.of(this));
        }
        onViewReady();
    }

    @Override
    public void setArguments(Bundle savedInstanceState) {
        // Title and swipeback are read from the bundle already stored, before the new one is
        // passed on. Fragment.instantiate stores its bundle through here, and the later
        // setArguments(null) from BaseMainActivity then reads title and swipeback from it. A null
        // bundle leaves the stored one in place.
        if (getArguments() != null) {
            title = getArguments().getString("title", "");
            swipeBackEnabled = getArguments().getBoolean("swipeback", false);
        }
        if (savedInstanceState != null) {
            super.setArguments(savedInstanceState);
        }
    }

    /**
     * Always returns false; subclasses override it to report readiness.
     */
    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the first-show step only if getUserVisibleHint() is true and it has not run yet.
        if (getUserVisibleHint()) {
            if (!firstShowDone) {
                dispatchFirstShow();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (viewCreated) {
                dispatchFirstShow();
            }
        }
    }

    public void showShortToast(String message) {
        // Null or empty messages show nothing; the resource-id variants have no such check.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.makeBottomToast(getAppContext(), message, 2000).show();
        }
    }

    public void showShortToast(int resId) {
        ToastUtils.makeBottomToast(getAppContext(), resId, 2000).show();
    }

    /**
     * Same as the short variants except that it passes 5000 where they pass 2000.
     */
    public void showLongToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.makeBottomToast(getAppContext(), message, 5000).show();
        }
    }

    public void showLongToast(int resId) {
        ToastUtils.makeBottomToast(getAppContext(), resId, 5000).show();
    }

    /**
     * Before the view exists only the field changes, and it is applied at build. Afterwards the
     * binding is updated at once, and an empty title here is not replaced by getDefaultTitle.
     */
    public void setTitle(String title) {
        this.title = title;
        if (binding != null) {
            binding.setTitle(title);
        }
    }

    public void setCustomLayout(boolean customLayout) {
        this.customLayout = customLayout;
    }

    public void setShowTitleBar(boolean showTitleBar) {
        this.showTitleBar = showTitleBar;
    }

    /**
     * Does nothing until onCreateView has created swipeBackLayout, which happens only when
     * swipeback was enabled.
     */
    public void setGestureEnabled(boolean enabled) {
        if (swipeBackLayout != null) {
            swipeBackLayout.setEnableGesture(enabled);
        }
    }

    public void setShowRightView(boolean showRightView) {
        this.showRightView = showRightView;
        if (binding != null) {
            // Hides with INVISIBLE, so the view keeps its space in the toolbar.
            binding.toolbarLayout.titleView.setVisibility(this.showRightView ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void performBack() {
        goBack();
    }

    /**
     * onFirstShow runs at most once per instance. This sets firstShowDone, which onResume() checks, and
     * clears viewCreated, which setUserVisibleHint() checks and which is only set on the first build.
     */
    private void dispatchFirstShow() {
        onFirstShow();
        firstShowDone = true;
        viewCreated = false;
    }

    /**
     * Casts getActivity() to MainActivity, so the fragment must be hosted there or a ClassCastException
     * follows.
     */
    protected void showPage(FragmentInfo info) {
        ((MainActivity) getActivity()).navigateTo(info);
    }

    /**
     * Home behaves like back: both pop one back-stack entry through goBack.
     */
    public void navigateHome() {
        goBack();
    }

    /**
     * Requires a MainActivity host, like showPage; it reports nothing when the stack is empty and
     * popBackStack returns false.
     */
    public void goBack() {
        ((MainActivity) getActivity()).popBackStack();
    }

    /**
     * If getActivity() returns null, the NullPointerException is caught and printed, so a call
     * while detached does nothing.
     */
    public void finishActivity() {
        try {
            getActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
