/*
 * Guide screen that inflates its layout through data binding and fills the pager with the pages
 * from TabPagerAdapter.
 */
package com.lemon.handzb.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.lemon.hand.ActivityWelcomeBinding;
import com.lemon.hand.R;
import com.lemon.handzb.view.adapter.TabPagerAdapter;
import com.lemon.handzb.view.base.BaseActivity;

/**
 * The guide: four pages in a pager.
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWelcomeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome);
        // The adapter gets this activity's support fragment manager, so the pages' fragments
        // follow the activity's lifecycle.
        binding.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
    }
}
