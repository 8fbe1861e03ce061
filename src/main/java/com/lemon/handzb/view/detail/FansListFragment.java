/*
 * Shows a paged, single-column list of fans for the grade level passed in the arguments, loading
 * pages through a PagedListPresenter. onViewReady builds the presenter and adapter, and
 * onFirstShow, onRefresh and onLoadMore all use them, so onViewReady has to run first. Refresh
 * passes true to loadPage and load-more passes false. The presenter reports back in a fixed
 * pattern: onLoadStart clears any hint header, onSuccess2 or onError2 handles the result, and
 * onComplete2 stops the refresh indicator. One detached TextView from createChildView is reused as
 * the adapter header for both the empty hint and the failure hint.
 */
package com.lemon.handzb.view.detail;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lemon.hand.R;
import com.lemon.handzb.callback.LoadListener;
import com.lemon.handzb.model2.TaskBatch;
import com.lemon.handzb.model2.UserProfile;
import com.lemon.handzb.presenter.PagedListPresenter;
import com.lemon.handzb.view.adapter.FansAdapter;
import com.lemon.handzb.view.base.FragmentInfo;
import com.lemon.handzb.view.page.RefreshFragment;
import com.lemon.handzb.widget.SpacingDecoration;
import com.lemon.handzb.widget.adapter.OnRecyclerItemClickListener;
import com.lemon.handzb.widget.refresh.LoadMode;

public class FansListFragment extends RefreshFragment implements LoadListener<TaskBatch>,
  OnRecyclerItemClickListener {

    private RecyclerView recyclerView;
    private FansAdapter adapter;
    private TextView emptyView;
    private PagedListPresenter presenter;

    /**
     * Builds the FragmentInfo that opens this page; the level is stored under "fans_grade", which
     * onViewReady reads back with 1 as the default.
     */
    public static FragmentInfo newInstance(String title, int level) {
        final Bundle args = new Bundle();
        args.putString("title", title);
        args.putBoolean("swipeback", true);
        args.putInt("fans_grade", level);
        return new FragmentInfo(FansListFragment.class, args,
          FansListFragment.class.getSimpleName(), false);
    }

    @Override
    protected void onFirstShow() {
        super.onFirstShow();
        // Passes the same true argument that onRefresh uses, so the first load behaves like a
        // pull-to-refresh.
        presenter.loadPage(true);
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // A missing "fans_grade" argument falls back to grade 1.
        presenter = new PagedListPresenter(getArguments().getInt("fans_grade", 1));
        presenter.setCallback(this);
        adapter = new FansAdapter(getContext());
        adapter.setItemClickListener(this);
        // A staggered grid with a single span lays the fans out as one vertical column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new SpacingDecoration(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onRefresh() {
        presenter.loadPage(true);
    }

    @Override
    protected void onLoadMore() {
        presenter.loadPage(false);
    }

    @Override
    public void onItemClick(ViewGroup container, View item, int position) {
        // The position indexes the adapter's items directly and casts the item to UserProfile; its
        // getFans value becomes the id for the detail page that opens.
        showPage(UserDetailFragment.newInstance(((UserProfile) adapter.getItems().get(position)).getFans()));
    }

    @Override
    public void onSuccess2(TaskBatch list) {
        // A zero total or count counts as an empty result. The empty hint is set as a header
        // and the current items are left as they are.
        if (list.total == 0 || list.count == 0) {
            emptyView.setText(R.string._string_fans_list_empty);
            adapter.setHeader(emptyView);
            return;
        }
        // Non-zero counts with a null item list are passed to onError2, so the toast and the
        // failure header apply.
        if (list.items == null) {
            onError2(new NullPointerException());
            return;
        }
        // With refresh set, the page replaces all items; otherwise it is appended to those already
        // shown.
        if (list.refresh) {
            adapter.setItems(list.items);
        } else {
            adapter.addItems(list.items);
        }
        final int total = list.total;
        // Example: total 20 with 20 items shown gives TOP only. With 10 items shown it gives
        // BOTH, so load-more stays available.
        if (total <= adapter.getDataCount()) {
            setDirection(LoadMode.TOP);
        } else {
            setDirection(LoadMode.BOTH);
        }
    }

    @Override
    public void onError2(Throwable e) {
        // The toast shows on every failure, but the failure header only appears when the adapter
        // is missing or holds no data; a failed load-more keeps the rows already shown.
        showShortToast(R.string._string_data_load_failed);
        if (adapter == null || adapter.getDataCount() <= 0) {
            emptyView.setText(R.string._string_list_fail);
            adapter.setHeader(emptyView);
        }
    }


    @Override
    protected View createChildView(LayoutInflater inflater) {
        recyclerView = new RecyclerView(getContext());
        // Inflated with no parent and kept detached, so it can be attached later as the adapter
        // header.
        emptyView = (TextView) inflater.inflate(R.layout.include_empty_view, null, false);
        return recyclerView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSkipScrollWrap(true);
    }

    @Override
    public void onLoadStart() {
        // Removes any empty or failure header left from an earlier attempt before the new load
        // starts.
        adapter.removeHeader();
    }

    @Override
    public void onComplete2() {
        stopRefreshing();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // presenter is still null if the view is destroyed before onViewReady has run.
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }
}
