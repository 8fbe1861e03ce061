/*
 * Pull-to-refresh page that lists image paths in a three-column grid. onViewReady builds a
 * LocalImageLoader from the packagename and wipe_shot arguments. onFirstShow and each pull-down
 * call its load, and the LoadListener callbacks fill the adapter and stop the spinner. Tapping a
 * cell closes the page and publishes the tapped path on the EventBus as a TextHolder. Arguments
 * must come from buildPage, because onViewReady reads them without a null check.
 */
package com.lemon.handzb.view.page;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lemon.hand.R;
import com.lemon.handzb.callback.LoadListener;
import com.lemon.handzb.model.TextHolder;
import com.lemon.handzb.presenter.LocalImageLoader;
import com.lemon.handzb.view.adapter.ImageGridAdapter;
import com.lemon.handzb.view.base.FragmentInfo;
import com.lemon.handzb.widget.GridSpacingDecoration;
import com.lemon.handzb.widget.adapter.OnRecyclerItemClickListener;
import com.lemon.handzb.http.EventBus;

import java.util.List;

public class GridListFragment extends RefreshFragment implements LoadListener<List<String>>, OnRecyclerItemClickListener {
    private LocalImageLoader presenter;
    private ImageGridAdapter adapter;

    public static FragmentInfo buildPage(final String packagename, final String[] shot) {
        Bundle args = new Bundle();
        args.putString("packagename", packagename);
        args.putStringArray("wipe_shot", shot);
        // The tag appends the current time to the class name, so each opened grid gets its own
        // tag.
        return new FragmentInfo(GridListFragment.class, args, GridListFragment.class.getSimpleName() + System
                .currentTimeMillis(), false);
    }

    @Override
    protected void onFirstShow() {
        super.onFirstShow();
        // super starts the spinner first; onComplete2 stops it once this load ends.
        presenter.load();
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        presenter = new LocalImageLoader(getArguments().getString("packagename"), getArguments().getStringArray("wipe_shot"));
        presenter.setCallback(this);
    }

    @Override
    protected void onRefresh() {
        presenter.load();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (enter) {
            return AnimationUtils.loadAnimation(getContext(), R.anim.grid_show_enter);
        }
        return AnimationUtils.loadAnimation(getContext(), R.anim.grid_show_exit);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        goBack();
        // Items are image path strings, so the clicked entry is cast to String and wrapped for
        // whoever listens for TextHolder.
        EventBus.getInstance().publish(new TextHolder((String) adapter.getItems().get(position)));
    }

    @Override
    public void onError2(Throwable t) {
        showShortToast(R.string.load_failed);
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onSuccess2(List<String> list) {
        setCustomLayout(false);
        // An empty list shows a toast and keeps whatever items the grid already had.
        if (list.size() == 0) {
            showShortToast(R.string.no_image_hint);
        } else {
            adapter.setItems(list);
        }
    }

    @Override
    public void onComplete2() {
        stopRefreshing();
    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    protected View createChildView(LayoutInflater inflater) {
        adapter = new ImageGridAdapter(getContext());
        adapter.setItemClickListener(this);
        RecyclerView recyclerView = new RecyclerView(getContext());
        // The decoration's span count of 3 must match the GridLayoutManager's, or the spacing is
        // laid out for the wrong columns.
        recyclerView.addItemDecoration(new GridSpacingDecoration(getResources().getDimensionPixelSize(R.dimen.grid_divider), 3));
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The RecyclerView scrolls itself, so RefreshFragment adds it to the refresh layout
        // without a NestedScrollView.
        setSkipScrollWrap(true);
        setTitle(getString(R.string.screen_shot));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // presenter stays null if the view was destroyed before onViewReady ran.
        if (presenter != null) {
            presenter.unsubscribe();
        }
        System.gc();
    }
}
