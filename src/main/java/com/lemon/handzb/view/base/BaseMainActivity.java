/*
 * Hosts page fragments in one container and routes navigation requests described by FragmentInfo.
 * navigateTo drops requests for the current page. It sends the main tab and account bind pages to
 * addFragment, which replaces the container and clears the back stack, and every other page to
 * switchFragment, which adds it on top as a named back-stack entry. getCurrentFragment relies on
 * those entry names being fragment tags.
 */
package com.lemon.handzb.view.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lemon.hand.AppApplication;
import com.lemon.handzb.view.page.MainTabFragment;
import com.lemon.handzb.view.page.SplashFragment;
import com.lemon.handzb.view.account.AccountBindFragment;

import java.util.List;

public abstract class BaseMainActivity extends BaseActivity {

    /**
     * Id of the view that holds every page; it stays 0 until setContainerId is called, and both
     * transaction paths use it.
     */
    private int containerId;

    public Fragment findFragment(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Override
    public void finish() {
        // Finishing this activity also calls exitApp on the application instance, after the normal
        // finish.
        super.finish();
        AppApplication.getInstance().exitApp();
    }

    /**
     * addToBackStack only decides whether the splash entry is popped first; the new transaction is
     * always pushed with tag as its entry name.
     */
    protected void switchFragment(Fragment toFragment, String tag, boolean addToBackStack) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (addToBackStack) {
            // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the splash entry and every entry above it are
            // popped; if no entry has that name, nothing is popped.
            fm.popBackStack(SplashFragment.class.getSimpleName(), 1);
        }
        if (tag.equals(SplashFragment.class.getSimpleName())) {
            // setCustomAnimations takes enter, exit, pop-enter and pop-exit; the splash page
            // passes 0, meaning no animation, for both entering slots.
            ft.setCustomAnimations(0, 2131034138, 0, 2131034138);
        } else if (tag.equals(AccountBindFragment.class.getSimpleName())) {
            ft.setCustomAnimations(2131034136, 2131034138, 2131034135, 2131034138);
        } else {
            ft.setCustomAnimations(2131034136, 2131034139, 2131034136, 2131034139);
        }

        // add rather than replace keeps earlier fragments in the container beneath the new one.
        ft.add(containerId, toFragment, tag);
        ft.addToBackStack(tag);
        ft.commit();
        // Runs after the commit is queued. For a BaseFragment, this call reads title and swipeback
        // from the bundle that Fragment.instantiate stored, before onCreateView runs.
        toFragment.setArguments((Bundle) null);
    }

    /**
     * 添加fragment
     */
    public void addFragment(FragmentInfo info) {
        String tag = info.getTag();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(2131034136, 2131034138);

        List<Fragment> fragments = null;
        try {
            fragments = fm.getFragments();
            if (fragments != null) {
                for (Fragment f : fragments) {
                    // Null entries are skipped, and so are entries whose getTag() is null and the one
                    // whose getTag() equals the new tag.
                    if (f != null && f.isVisible() && f.getTag() != null && !f.getTag().equals(tag)) {
                        ft.hide(f);
                    }
                }
            }
        } catch (Exception e) {

        }

        Fragment toFragment = Fragment.instantiate(this, info.getFragmentClass().getName(), info.getArguments());
        ft.replace(containerId, toFragment, tag);
        ft.commit();
        toFragment.setArguments((Bundle) null);
        // A null name with the inclusive flag pops every back-stack entry, so the new page becomes
        // the root; the pop runs after the replace because both are queued in order.
        fm.popBackStack(null, 1);
    }

    /**
     * 导航至目标页面
     */
    public void navigateTo(FragmentInfo info) {
        if (info == null) {
            return;
        }

        // Returns early only when a current fragment exists and its tag equals the requested one;
        // with no current fragment the request goes on.
        if (getCurrentFragment() != null && (getCurrentFragment() == null || info.getTag().equals(getCurrentFragment().getTag()))) {
            return;
        }

        // These two tags are treated as root pages and go through addFragment, which clears the
        // back stack.
        if (info.getTag().equals(MainTabFragment.class.getSimpleName()) || info.getTag().equals(AccountBindFragment.class.getSimpleName())) {
            addFragment(info);
            return;
        }

        Fragment toFragment = Fragment.instantiate(this, info.getFragmentClass().getName(), info.getArguments());
        switchFragment(toFragment, info.getTag(), info.isAddToBackStack());
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    /**
     * Returns true only when getBackStackEntryCount() is positive and popBackStack() completes. An IllegalStateException from
     * either gives false instead of propagating.
     */
    public boolean popBackStack() {
        try {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
                return true;
            } else {
                return false;
            }
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /**
     * 获得当前Fragment
     */
    public Fragment getCurrentFragment() {
        Fragment toFragment = null;
        // With a positive count, the top entry's tag is looked up. Otherwise the first non-null
        // fragment whose isVisible() is true is used. Returns null when neither finds one, and list errors
        // are swallowed.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            FragmentManager fm = getSupportFragmentManager();
            // The top entry's name is the tag that switchFragment gave to addToBackStack, which is
            // also the fragment tag, so findFragment resolves it.
            String tag = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName();
            toFragment = findFragment(tag);
        } else {
            List<Fragment> fragments = null;
            try {
                fragments = getSupportFragmentManager().getFragments();
                if (fragments != null) {
                    for (Fragment f : fragments) {
                        if (f != null && f.isVisible()) {
                            toFragment = f;
                            break;
                        }
                    }
                }
            } catch (Exception e) {

            }
        }

        return toFragment;
    }
}
