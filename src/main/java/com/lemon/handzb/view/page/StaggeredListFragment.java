/*
 * Paged list page whose content depends on an integer type. Type 0 shows messages, 2 shows
 * withdraw records, and 1 or any other value shows channel tasks; type also picks the empty-state
 * text. onFirstShow builds the matching adapter and a PagedListLoader, and pull-down or pull-up
 * ask it for the first or next page. onSuccess2 replaces or appends items and offers load-more
 * only while the server total exceeds what is shown. Empty or failed loads show a TextView header
 * instead of rows.
 */
package com.lemon.handzb.view.page;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lemon.handzb.api.ApiClient;
import com.lemon.hand.R;
import com.lemon.handzb.callback.LoadListener;
import com.lemon.handzb.model2.TaskBatch;
import com.lemon.handzb.model2.WithdrawRecord;
import com.lemon.handzb.presenter.PagedListLoader;
import com.lemon.handzb.view.adapter.ChannelTaskAdapter;
import com.lemon.handzb.view.adapter.WithdrawRecordAdapter;
import com.lemon.handzb.view.adapter.MessageAdapter;
import com.lemon.handzb.view.base.FragmentInfo;
import com.lemon.handzb.widget.SpacingDecoration;
import com.lemon.handzb.widget.adapter.HeaderFooterAdapter;
import com.lemon.handzb.widget.adapter.OnRecyclerItemClickListener;
import com.lemon.handzb.widget.refresh.LoadMode;
import com.lemon.handzb.model.MessageUpdated;
import com.lemon.handzb.http.EventBus;

public class StaggeredListFragment extends RefreshFragment implements LoadListener<TaskBatch>, OnRecyclerItemClickListener {
    private int type;
    private RecyclerView recyclerView;
    private HeaderFooterAdapter adapter;
    private TextView emptyView;
    private PagedListLoader presenter;
    /**
     * One text per type 0 to 3, indexed by type in onSuccess2.
     */
    private int[] emptyTexts = {R.string.hint_no_message_and_pull_down_refresh, R.string.hint_no_task_record_and_to_do_now, R.string.hint_no_exchange_record_and_to_do_now, R.string.hint_no_task_record_and_to_do_now};

    public static StaggeredListFragment newInstance(int type, boolean tab) {
        StaggeredListFragment f = new StaggeredListFragment();
        f.setShowTitleBar(tab);
        f.setType(type);
        return f;
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new SpacingDecoration(getContext()));
    }

    public static FragmentInfo buildPage(final String title, final int type, final boolean tab) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putBoolean("toolbar_enable", tab);
        args.putInt("type", type);
        args.putBoolean("swipeback", true);
        return new FragmentInfo(StaggeredListFragment.class, args, StaggeredListFragment.class.getSimpleName() +
                System.currentTimeMillis(), true);
    }

    private HeaderFooterAdapter createAdapter() {
        switch (type) {
            case 0:
                return new MessageAdapter(R.layout.item_layout_message);
            case 1:
                return new ChannelTaskAdapter(getContext(), R.layout.item_layout_chanel_task);
            case 2:
                return new WithdrawRecordAdapter(getContext(), R.layout.item_layout_exchange_record);
            default:
                return new ChannelTaskAdapter(getContext(), R.layout.item_layout_chanel_task);
        }
    }

    @Override
    protected void onFirstShow() {
        super.onFirstShow();
        // The adapter is created before the loader because onLoadStart and the result callbacks
        // use it without a null check.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        // Only withdraw records react to taps, which onItemClick relies on when it casts the item
        // to WithdrawRecord.
        if (type == 2) {
            adapter.setItemClickListener(this);
        }
        presenter = new PagedListLoader(type);
        presenter.setCallback(this);
        // true asks for a fresh first page; onLoadMore passes false for the next one.
        presenter.loadPage(true);
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        setupRecyclerView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSkipScrollWrap(true);
        // newInstance sets type on the field; onCreate replaces it only when arguments exist,
        // reading 0 if the type key is missing.
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
        }
    }

    @Override
    protected void onRefresh() {
        presenter.loadPage(true);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        WithdrawRecord record = (WithdrawRecord) adapter.getItems().get(position);
        // Records that are not finalized ignore the tap; finalized ones open the order's web page
        // by its order value.
        if (record.isFinalized()) {
            showPage(WebFragment.newInstance(ApiClient.BASE_URL + "/appcash/order?order=" + record.getOrder(), "", true));
        }
    }

    @Override
    public void onSuccess2(TaskBatch taskBatch) {
        // A zero total or zero count shows the empty header, and items are then not read at
        // all.
        if (taskBatch.total == 0 || taskBatch.count == 0) {
            emptyView.setText(emptyTexts[type]);
            adapter.setHeader(emptyView);
        } else if (taskBatch.items == null) {
            onError2(new NullPointerException());
        } else {
            // refresh set means a first page, which replaces the list; otherwise the page is
            // appended.
            if (taskBatch.refresh) {
                adapter.setItems(taskBatch.items);
            } else {
                adapter.addItems(taskBatch.items);
            }
            // Example: total 25 with 20 rows shown keeps both directions; after the last 5 arrive,
            // 25 <= 25 leaves only pull-down.
            if (taskBatch.total <= adapter.getDataCount()) {
                setDirection(LoadMode.TOP);
            } else {
                setDirection(LoadMode.BOTH);
            }
        }
    }

    @Override
    public void onError2(Throwable t) {
        showShortToast(R.string.hint_load_data_fail);
        // The error header appears only when no rows are shown; existing rows stay on screen.
        if (adapter.getDataCount() <= 0) {
            emptyView.setText(R.string.load_error);
            adapter.setHeader(emptyView);
        }
    }

    @Override
    protected void onLoadMore() {
        presenter.loadPage(false);
    }

    @Override
    protected View createChildView(LayoutInflater inflater) {
        // emptyView is inflated once and reused as the header for both the empty and the error
        // state.
        emptyView = (TextView) inflater.inflate(R.layout.item_empty, null, false);
        recyclerView = new RecyclerView(getContext());
        return recyclerView;
    }

    public void setType(final int type) {
        this.type = type;
    }

    @Override
    public void onLoadStart() {
        // Each load clears the empty or error header before results arrive.
        adapter.removeHeader();
    }

    @Override
    public void onComplete2() {
        stopRefreshing();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.unsubscribe();
        }
        // Leaving the message list publishes MessageUpdated for listeners on the EventBus.
        if (type == 0) {
            EventBus.getInstance().publish(new MessageUpdated());
        }
        System.gc();
    }
}
