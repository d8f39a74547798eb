package com.obtatix.newzhuangjia.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the tab and list fragments: inflates getLayoutId(), binds its views, then calls
 * createView; pull-to-refresh (a view with id swipe_refresh_layout, when the layout has one),
 * load-more at the end of a list and a progress dialog, as in SwipeRefreshBaseActivity.
 */
public abstract class SwipeRefreshBaseFragment extends Fragment implements RefreshHelper.Host {

    private final RefreshHelper refresh = new RefreshHelper(this);

    /** Calls loadMore() when the list is scrolled to its end, load-more is on and none is running. */
    protected RecyclerView.OnScrollListener onRcvScrollListener = refresh.scrollListener();

    public abstract int getLayoutId();

    public abstract void createView(ViewGroup container, View parentView, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        refresh.attach(view);
        createView(container, view, savedInstanceState);
        return view;
    }

    @Override
    public RefreshHelper refreshHelper() {
        return refresh;
    }

    /** Shows the refresh indicator (setRefresh(false) hides it). */
    public void showLoading() {
        setRefresh(true);
    }

    public void showProgress() {
        if (getActivity() != null) {
            refresh.showProgress(getActivity());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismiss();
    }
}
