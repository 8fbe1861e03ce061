package com.lemon.handzb.view.tutorial;

import android.databinding.f;
import android.databinding.z;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.lemon.handzb.util2.DisplayUtils;
import com.lemon.handzb.util2.SystemUtils;
import com.lemon.handzb.view.base.BaseFragment;

/**
 * One page of the tutorial. The page's layout is picked from the "position" int that newInstance
 * stores.
 */
public class GuidePageFragment extends BaseFragment {

    private z binding;

    public static GuidePageFragment newInstance(int position) {
        GuidePageFragment frag = new GuidePageFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        frag.b(args);
        return frag;
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        // This is set before the view is built, so createContentView's view becomes the whole root
        // and the shared title bar layout is not used.
        setCustomLayout(true);
    }

    @Override
    protected void onFirstShow() {
        // do nothing
    }

    @Override
    protected void onViewReady() {
        if (SystemUtils.isTranslucentStatusSupported()) {
            // Leave room for the status bar
            binding.e().setPadding(0, DisplayUtils.getStatusBarHeight(d()), 0, 0);
        }
    }

    /**
     * Positions 0, 1 and 2 each get their own layout. Any other value, including a negative one,
     * gets the default layout.
     */
    private int layoutForPosition(int position) {
        int layoutId;
        switch (position) {
            case 0:
                layoutId = 2130968645;
                break;
            case 1:
                layoutId = 2130968647;
                break;
            case 2:
                layoutId = 2130968646;
                break;
            default:
                layoutId = 2130968644;
        }
        return layoutId;
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        // A missing "position" reads as 0, the first page.
        int position = c().getInt("position", 0);
        binding = f.a(inflater, layoutForPosition(position), null, false);
        // The tag joins the class name and the position, for example "GuidePageFragment2", so each
        // page's root view can be told apart.
        binding.e().setTag(GuidePageFragment.class.getSimpleName() + position);
        return binding.e();
    }
}
