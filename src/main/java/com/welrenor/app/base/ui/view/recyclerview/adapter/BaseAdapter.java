package com.welrenor.app.base.ui.view.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welrenor.app.base.ui.view.recyclerview.holder.BaseViewHolder;
import com.welrenor.app.base.ui.view.recyclerview.interfaces.OnItemClickListener;
import com.welrenor.app.base.ui.view.recyclerview.interfaces.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A list with header views, an empty or reload view while it has no items, and a load-more
 * footer: the loading view asks the OnLoadMoreListener for the next page when it comes into view
 * (isReload false), the failed view asks again when clicked (isReload true), the end view asks
 * nothing. Subclasses create and bind the items (isCommonItemView).
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = 100002;
    private static final int TYPE_EMPTY = 100003;
    private static final int TYPE_HEADER = 200000;

    protected Context mContext;
    protected List<T> mDatas;
    private final boolean mOpenLoadMore;
    private final boolean mOpenAddHead;

    private final List<View> mHeaderViews = new ArrayList<>();
    private View mEmptyView;
    private View mReloadView;
    private View mLoadingView;
    private View mFooterView;
    /** The containers shown now of the no-items view and of the footer. */
    private FrameLayout mEmptyLayout;
    private FrameLayout mFooterLayout;
    /** A page was asked for and has not come yet. */
    private boolean isLoading;

    private OnLoadMoreListener mLoadMoreListener;
    protected OnItemClickListener<T> mItemClickListener;

    public BaseAdapter(Context context, List<T> datas, boolean isOpenLoadMore) {
        this(context, datas, isOpenLoadMore, false);
    }

    public BaseAdapter(Context context, List<T> datas, boolean isOpenLoadMore, boolean isOpenAddHead) {
        mContext = context;
        mDatas = datas == null ? new ArrayList<T>() : datas;
        mOpenLoadMore = isOpenLoadMore;
        mOpenAddHead = isOpenAddHead;
    }

    /** The item view type of the data at that position (headers not counted). */
    protected abstract int getViewType(int position, T data);

    public int getHeaderViewCount() {
        return mOpenAddHead ? mHeaderViews.size() : 0;
    }

    private boolean hasFooter() {
        return mOpenLoadMore && !mDatas.isEmpty() && mFooterView != null;
    }

    @Override
    public int getItemCount() {
        if (mDatas.isEmpty()) {
            return getHeaderViewCount() + (mReloadView != null || mEmptyView != null ? 1 : 0);
        }
        return getHeaderViewCount() + mDatas.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderViewCount();
        if (position < headers) return TYPE_HEADER + position;
        if (mDatas.isEmpty()) return TYPE_EMPTY;
        if (position - headers < mDatas.size()) return getViewType(position - headers, mDatas.get(position - headers));
        return TYPE_FOOTER;
    }

    public boolean isCommonItemView(int viewType) {
        return viewType != TYPE_FOOTER && viewType != TYPE_EMPTY && viewType < TYPE_HEADER;
    }

    /** Headers, the empty or reload view and the footer each sit in a container of their own. */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(mContext);
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder(container);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int viewType = holder.getItemViewType();
        if (viewType >= TYPE_HEADER) {
            show((FrameLayout) holder.itemView, mHeaderViews.get(viewType - TYPE_HEADER));
        } else if (viewType == TYPE_EMPTY) {
            mEmptyLayout = (FrameLayout) holder.itemView;
            show(mEmptyLayout, mReloadView != null ? mReloadView : mEmptyView);
        } else if (viewType == TYPE_FOOTER) {
            mFooterLayout = (FrameLayout) holder.itemView;
            show(mFooterLayout, mFooterView);
            loadMoreIfShown();
        }
    }

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) loadMoreIfShown();
        }
    };

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(mScrollListener);
        recyclerView.addOnScrollListener(mScrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(mScrollListener);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /** Asks for the next page while the loading footer is on screen and none is on its way. */
    private void loadMoreIfShown() {
        if (hasFooter() && mFooterView == mLoadingView && !isLoading && mLoadMoreListener != null
                && mFooterLayout != null && mFooterLayout.isAttachedToWindow()) {
            isLoading = true;
            mLoadMoreListener.onLoadMore(false);
        }
    }

    private static void show(FrameLayout container, View view) {
        if (container == null || (view != null && view.getParent() == container)) return;
        container.removeAllViews();
        if (view == null) return;
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        container.addView(view);
    }

    private void setFooterView(View view) {
        mFooterView = view;
        show(mFooterLayout, view);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mItemClickListener = listener;
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        notifyDataSetChanged();
    }

    public void setEmptyView(View view) {
        mEmptyView = view;
        notifyDataSetChanged();
    }

    public void setReloadView(View view) {
        mReloadView = view;
        show(mEmptyLayout, view);
        notifyDataSetChanged();
    }

    public void removeReloadView() {
        mReloadView = null;
        show(mEmptyLayout, mEmptyView);
        notifyDataSetChanged();
    }

    public void setLoadingView(int layoutId) {
        mLoadingView = inflate(layoutId);
        setFooterView(mLoadingView);
    }

    /** The footer of a failed page: a click asks for it again. */
    public void setLoadFailedView(int layoutId) {
        isLoading = false;
        View failedView = inflate(layoutId);
        failedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFooterView(mLoadingView);
                if (mLoadMoreListener != null) {
                    isLoading = true;
                    mLoadMoreListener.onLoadMore(true);
                }
            }
        });
        setFooterView(failedView);
        notifyDataSetChanged();
    }

    /** The footer of a list that has no more pages. */
    public void setLoadEndView(int layoutId) {
        isLoading = false;
        setFooterView(inflate(layoutId));
        notifyDataSetChanged();
    }

    private View inflate(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    public void clear() {
        mDatas.clear();
        mHeaderViews.clear();
        isLoading = false;
        notifyDataSetChanged();
    }

    /** The first page: replaces the items. */
    public void setNewData(List<T> datas) {
        mDatas.clear();
        setLoadMoreData(datas);
    }

    /** A further page: appended to the items. */
    public void setLoadMoreData(List<T> datas) {
        isLoading = false;
        mDatas.addAll(datas);
        setFooterView(mLoadingView);
        notifyDataSetChanged();
    }
}
