/*
 * Shows one page of the guide. The position stored by newInstance picks which of four layouts is
 * inflated as the whole view, with no base title bar. onCreate turns on the custom layout before
 * the base onCreateView runs. createContentView then inflates and tags the layout, and onViewReady
 * pads it below the status bar when translucent status is supported.
 */
package com.lemon.handzb.view.tutorial;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.lemon.handzb.util2.DisplayUtils;
import com.lemon.handzb.util2.SystemUtils;
import com.lemon.handzb.view.base.BaseFragment;

public class GuidePageFragment extends BaseFragment {

    private ViewDataBinding binding;

    /**
     * Create pages only through this method, because createContentView reads position from the
     * arguments and fails without them.
     */
    public static GuidePageFragment newInstance(int position) {
        GuidePageFragment frag = new GuidePageFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before onCreateView, where customLayout decides the build path; the inflated
        // root is then used directly and must be a ViewGroup.
        setCustomLayout(true);
    }

    @Override
    protected void onFirstShow() {
        // do nothing
    }

    @Override
    protected void onViewReady() {
        // binding is set by createContentView, which onCreateView runs before onViewCreated calls
        // this method.
        if (SystemUtils.isTranslucentStatusSupported()) {
            // Leave room for the status bar
            binding.getRoot().setPadding(0, DisplayUtils.getStatusBarHeight(getContext()), 0, 0);
        }
    }

    /**
     * Positions 0 to 2 get their own layouts; any other value, for example 3 or -1, falls to the
     * default one.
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
        int position = getArguments().getInt("position", 0);
        binding = DataBindingUtil.inflate(inflater, layoutForPosition(position), null, false);
        // Tags the root with the class name plus the position, for example GuidePageFragment2 for
        // position 2, so that each page's root can be told apart.
        binding.getRoot().setTag(GuidePageFragment.class.getSimpleName() + position);
        return binding.getRoot();
    }
}
