/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter (com.chad.library.adapter.base),
 * which no registry here serves: a RecyclerView adapter over a list with one row layout, an item
 * click listener and "load more" paging. Only the members the client calls.
 * Load more: when the last row is shown (bound, or the list is scrolled to its end) and paging is
 * open, onLoadMoreRequested is called once; the caller answers with loadMoreComplete (more pages),
 * loadMoreEnd (no more pages) or loadMoreFail (a later scroll to the end retries). There is no
 * footer row.
 */
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private final int layoutResId;
    private final List<T> data;
    private OnItemClickListener onItemClickListener;
    private RequestLoadMoreListener requestLoadMoreListener;
    private RecyclerView recyclerView;
    private boolean nextLoadEnable;
    private boolean loading;
    private boolean loadFailed;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(K helper, T item);

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        K holder = createBaseViewHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    /** Every adapter of the client uses K = BaseViewHolder. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, data.get(position));
        if (position == data.size() - 1) {
            autoLoadMore(false);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        requestLoadMoreListener = listener;
        nextLoadEnable = true;
        loading = false;
        loadFailed = false;
        if (this.recyclerView != recyclerView) {
            this.recyclerView = recyclerView;
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    if (dy > 0 && !view.canScrollVertically(1)) {
                        autoLoadMore(true);
                    }
                }
            });
        }
    }

    private void autoLoadMore(boolean byScroll) {
        if (requestLoadMoreListener == null || !nextLoadEnable || loading || data.isEmpty()
                || (loadFailed && !byScroll)) {
            return;
        }
        loading = true;
        loadFailed = false;
        // not during layout: the listener changes the data
        recyclerView.post(requestLoadMoreListener::onLoadMoreRequested);
    }

    public void loadMoreComplete() {
        loading = false;
        loadFailed = false;
        nextLoadEnable = true;
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** @param gone the real library hides its footer row then; there is none here */
    public void loadMoreEnd(boolean gone) {
        loading = false;
        nextLoadEnable = false;
    }

    public void loadMoreFail() {
        loading = false;
        loadFailed = true;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
