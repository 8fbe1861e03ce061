package com.lemon.handzb.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lemon.hand.ActivityHandleMainBinding;
import com.lemon.hand.R;
import com.lemon.handzb.callback.Checkable;
import com.lemon.handzb.view.base.BaseMainActivity;
import com.lemon.handzb.view.page.SplashFragment;

/**
 * The launcher: one container for every page, starting with the splash page.
 */
public class MainActivity extends BaseMainActivity {
    private long lastBackTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHandleMainBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_handle_main);
        // the layout gives the container no id; the pages are placed by one
        binding.container.setId(View.generateViewId());
        setContainerId(binding.container.getId());
        navigateTo(SplashFragment.buildPage());
    }

    /**
     * The current page may consume back; otherwise the top page is popped; at the root a second
     * press within 2 s exits.
     */
    @Override
    public void onBackPressed() {
        Fragment current = getCurrentFragment();
        if (current instanceof Checkable && ((Checkable) current).isReady()) {
            return;
        }
        if (popBackStack()) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now - lastBackTime > 2000) {
            lastBackTime = now;
            showShortToast(R.string.hint_click_again_and_exit);
            return;
        }
        finish();
    }
}
