/*
 * Shows a paged task list in a RecyclerView and opens a ShareWebFragment for the tapped task.
 * onRefresh and onLoadMore set the refreshing flag and call requestPage, which works out the page
 * number and asks the task SDK for it with this fragment as callback. onSuccess then replaces or
 * appends items according to the same flag, and onFail rolls the page number back. From the first
 * show until the view is destroyed, the fragment also listens on the EventBus for Dismiss events,
 * and each one reloads the list from page 1.
 */
package com.lemon.handzb.view.page.sub;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lemon.handzb.model.Dismiss;
import com.lemon.handzb.model2.TaskItem;
import com.lemon.handzb.model2.TaskPage;
import com.lemon.handzb.http.EventBus;
import com.lemon.handzb.http.SubscriptionUtils;
import com.lemon.handzb.util2.GsonUtils;
import com.lemon.handzb.view.adapter.TaskItemAdapter;
import com.lemon.handzb.view.base.FragmentInfo;
import com.lemon.handzb.view.page.RefreshFragment;
import com.lemon.handzb.widget.SpacingDecoration;
import com.lemon.handzb.widget.adapter.OnRecyclerItemClickListener;
import com.lemon.handzb.widget.refresh.LoadMode;

import rx.Subscription;

import org.json.JSONObject;

public class ListFragment extends RefreshFragment
        implements com.dalrozo.vj.f.RequestCallback, OnRecyclerItemClickListener {
    private TaskItemAdapter adapter;
    private RecyclerView list;
    /**
     * Page number of the last request, counting from 1; requestPage raises it before the request,
     * and onFail lowers it again after a failed load-more.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * True for a reload from page 1 and false for a load-more. onSuccess and onFail read it when
     * the reply arrives, so a new onRefresh or onLoadMore before then changes how that reply is
     * applied.
     */
    private boolean refreshing;
    private Subscription subscription;

    /**
     * Defaults to pages of 10 items and refresh mode, so the first requestPage asks for page 1.
     */
    public ListFragment() {
        pageSize = 10;
        refreshing = true;
    }

    public static FragmentInfo newInstance() {
        // The tag is the class's simple name followed by the current millisecond clock, so
        // separate calls get distinct tags unless they fall in the same millisecond.
        return new FragmentInfo(ListFragment.class, null, (new StringBuilder()).append(ListFragment.class.getSimpleName()).append(System.currentTimeMillis()).toString(), false);
    }

    static Boolean isRefreshEvent(Object obj) {
        return Boolean.valueOf(obj instanceof Dismiss);
    }

    /**
     * The event object is ignored: any Dismiss that passes the filter simply reloads from page 1.
     */
    void refreshOnSignal(Object obj) {
        onRefresh();
    }

    /**
     * Both numbers are sent as strings. For example, after pages 1 and 2 have loaded, a load-more
     * asks for page "3" with size "10"; a refresh always restarts at "1".
     */
    private void requestPage() {
        if (refreshing) {
            pageIndex = 1;
        } else {
            pageIndex = 1 + pageIndex;
        }
        com.dalrozo.vj.f.ShareTaskEntry.fetchTasks(getContext(), String.valueOf(pageIndex), String.valueOf(pageSize), this);
    }

    @Override
    protected void onFirstShow() {
        super.onFirstShow();
        requestPage();
        // Only Dismiss events pass the filter, and each one triggers a full refresh; onDestroyView() cancels
        // this subscription.
        subscription = EventBus.getInstance().getObservable().filter(InstanceCheckFunction.get()).subscribe(RefreshConsumer.create(this));
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        adapter = new TaskItemAdapter(getContext());
        adapter.setItemClickListener(this);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.addItemDecoration(new SpacingDecoration(getContext()));
        list.setAdapter(adapter);
    }

    @Override
    protected void onRefresh() {
        refreshing = true;
        requestPage();
    }

    @Override
    public Animation onCreateAnimation(int i, boolean flag, int j) {
        if (flag) {
            return AnimationUtils.loadAnimation(getContext(), 2131034134);
        } else {
            return AnimationUtils.loadAnimation(getContext(), 2131034137);
        }
    }

    @Override
    public void onItemClick(ViewGroup viewgroup, View view, int i) {
        // The position indexes the adapter's current items, so it has to fall within the loaded
        // list.
        FragmentInfo fragmentinfo = ShareWebFragment.newInstance((TaskItem) adapter.getItems().get(i));
        showPage(fragmentinfo);
    }

    @Override
    public void onFail(String code, String msg) {
        if (!refreshing) {
            // Undoes the increment from requestPage so that the next load-more asks for the same
            // page again; a failed refresh leaves the index at 1.
            pageIndex = pageIndex - 1;
        }
        stopRefreshing();
        showShortToast(2131099750);
    }

    @Override
    public void onSuccess(JSONObject jsonobject) {
        // When isDetached() is true, returns before stopping the indicator or changing the list.
        if (isDetached()) {
            return;
        }
        stopRefreshing();
        TaskPage taskpage = GsonUtils.fromJsonClass(jsonobject.toString(), TaskPage.class);
        if (taskpage != null) {
            // An isNextPage of 1 allows both pull-down refresh and load-more; any other value
            // leaves only the top refresh, so paging stops.
            if (taskpage.getIsNextPage() == 1) {
                setDirection(LoadMode.BOTH);
            } else {
                setDirection(LoadMode.TOP);
            }
            // A refresh replaces the adapter's contents, while a load-more appends the new page
            // after the items already shown.
            if (refreshing) {
                adapter.setItems(taskpage.getData());
            } else {
                adapter.addItems(taskpage.getData());
            }
        }
    }

    @Override
    protected void onLoadMore() {
        refreshing = false;
        requestPage();
    }

    @Override
    protected View createChildView(LayoutInflater layoutinflater) {
        // The list is built in code rather than inflated. onViewReady sets it up afterwards, so
        // this method must have run first.
        list = new RecyclerView(getContext());
        return list;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setSkipScrollWrap(true);
        setTitle(getString(2131099984));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the Dismiss subscription that onFirstShow opened.
        SubscriptionUtils.cancelSubscription(subscription);
    }
}
