package com.lemon.handzb.widget.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;

import com.lemon.handzb.util2.DensityUtil;

/**
 * Pull-to-refresh container. In LoadMode.BOTH, pulling up once the content can scroll no further
 * down starts a load-more; setRefreshing(false) ends either one.
 */
public class RefreshLayout extends SwipeRefreshLayout {
    private LoadMode direction = LoadMode.TOP;
    private OnPullListener pullListener;
    private View target;
    //上拉触发加载的距离
    private final int loadDistance;
    private float downY;

    public RefreshLayout(Context context) {
        super(context);
        loadDistance = DensityUtil.dp2px(context, 64);
    }

    public void setOnRefreshListener(OnPullListener listener) {
        pullListener = listener;
        super.setOnRefreshListener(listener);
    }

    public void setDirection(LoadMode direction) {
        this.direction = direction;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // The spinner is added in the constructor, so the last child added is the content.
        target = child;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (direction == LoadMode.BOTH && isEnabled() && !isRefreshing() && pullListener != null
                        && target != null && !target.canScrollVertically(1) && downY - ev.getY() > loadDistance) {
                    setRefreshing(true);
                    pullListener.onLoadMore();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
