package com.obtatix.newzhuangjia.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.utils.LogUtils;
import com.obtatix.newzhuangjia.utils.ToastUtil;

/**
 * The refresh, load-more and progress state that SwipeRefreshBaseActivity and
 * SwipeRefreshBaseFragment share.
 */
public class RefreshHelper {

    /** The members both bases offer their subclasses. */
    public interface Host {
        RefreshHelper refreshHelper();

        /** Pull-to-refresh asks for page 1 again. */
        default void requestDataRefresh() {
        }

        default void loadMore() {
        }

        default void setRefresh(boolean refreshing) {
            refreshHelper().setRefresh(refreshing);
        }

        default void setLoadingMore(boolean loadingMore) {
            refreshHelper().setLoadingMore(loadingMore);
        }

        /** false after the last page: the end of the list no longer loads more. */
        default void setLoadEnable(boolean enable) {
            refreshHelper().setLoadEnable(enable);
        }

        default void setLoadMoreEnable(boolean enable) {
            refreshHelper().setLoadEnable(enable);
        }

        /** A request has ended: stops the refresh indicator and the running load-more. */
        default void setCancleState() {
            setRefresh(false);
            setLoadingMore(false);
        }

        default void dismiss() {
            refreshHelper().dismiss();
        }

        /** A request failed: tells the user. */
        default void loadError(View view, Throwable throwable) {
            LogUtils.d("loadError: " + throwable);
            ToastUtil.show("网络异常，请稍后重试");
        }
    }

    private final Host host;
    private SwipeRefreshLayout swipe;
    private boolean loadMoreEnable = true;
    private boolean loadingMore;
    private ProgressDialog progressDialog;

    RefreshHelper(Host host) {
        this.host = host;
    }

    /** Wires the layout's swipe_refresh_layout, if it has one, to requestDataRefresh(). */
    void attach(View root) {
        View v = root.findViewById(R.id.swipe_refresh_layout);
        if (v instanceof SwipeRefreshLayout) {
            swipe = (SwipeRefreshLayout) v;
            swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    host.requestDataRefresh();
                }
            });
        }
    }

    /** Calls loadMore() when the list is scrolled to its end, load-more is on and none is running. */
    RecyclerView.OnScrollListener scrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && loadMoreEnable && !loadingMore && !recyclerView.canScrollVertically(1)) {
                    loadingMore = true;
                    host.loadMore();
                }
            }
        };
    }

    void setRefresh(boolean refresh) {
        if (swipe != null) {
            swipe.setRefreshing(refresh);
        }
    }

    void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    void setLoadEnable(boolean enable) {
        loadMoreEnable = enable;
    }

    void showProgress(Context context) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("加载中...");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    void dismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
