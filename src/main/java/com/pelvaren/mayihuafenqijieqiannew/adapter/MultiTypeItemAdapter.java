/*
 * Maps adapter positions onto three lists plus an optional last row by offset arithmetic. Header
 * and footer rows get negative view types that encode their index, so onCreateViewHolder recovers
 * the view without a lookup table. Data rows are inflated from their layout id and handed to
 * convert; header and footer rows use the caller's own View objects. Load-more progress lives in
 * loading and loadMoreState: the scroll trigger sets them, and the three public state methods and
 * clearn reset them.
 */
package com.pelvaren.mayihuafenqijieqiannew.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.enmu.LoadMoreState;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows in order: header views, data items (view type = the item's layout id), footer views and,
 * once an OnLoadMoreListener is set, a load-more footer showing the LoadMoreState. Scrolling down
 * to that footer starts one load; the next starts only after showLoadEndForOnce or clearn, and
 * none after showLoadEndForAll.
 */
public abstract class MultiTypeItemAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Header types are TYPE_HEADER + position and footer types are TYPE_FOOTER + index, so all are
     * negative, and headers sort below TYPE_FOOTER. Data rows use layout resource ids, which are
     * positive, so the three ranges don't meet.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE / 2;
    private static final int TYPE_LOAD_MORE = -1;

    private final List<T> datas = new ArrayList<>();
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private OnLoadMoreListener onLoadMoreListener;
    private LoadMoreState loadMoreState = LoadMoreState.STATE_HIDE;
    private boolean loading;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // dy > 0 only on downward scrolls. A non-null holder for the last position means that
            // row, the load-more footer since a listener is set, has been laid out.
            if (dy > 0 && onLoadMoreListener != null && !loading
                    && loadMoreState != LoadMoreState.STATE_END_FORALL
                    && recyclerView.findViewHolderForAdapterPosition(getItemCount() - 1) != null) {
                // Set at once, not in the posted task, so scroll events that arrive before the
                // post runs can't queue a second load.
                loading = true;
                // Posted, since the adapter must not change inside a scroll callback.
                recyclerView.post(() -> {
                    setLoadMoreState(LoadMoreState.STATE_LOADING);
                    onLoadMoreListener.onLoadMore();
                });
            }
        }
    };

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Layout of the data item at position (an index into the data list).
     */
    protected abstract int getItemLayoutId(int position);

    public abstract void convert(ViewHolder holder, T data, int position);

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    /**
     * Empties the data and resets the load-more footer, e.g. before a first page.
     */
    public MultiTypeItemAdapter<T> clearn() {
        // Neither clearn nor addAll notifies the RecyclerView, so call notifyDataSetChanged after
        // them; the footer reset here is not redrawn until then.
        datas.clear();
        loading = false;
        loadMoreState = LoadMoreState.STATE_HIDE;
        return this;
    }

    public MultiTypeItemAdapter<T> addAll(List<? extends T> list) {
        datas.addAll(list);
        return this;
    }

    /**
     * This load is over; scrolling to the footer again loads more.
     */
    public void showLoadEndForOnce() {
        loading = false;
        setLoadMoreState(LoadMoreState.STATE_END_FORONCE);
    }

    /**
     * Everything is loaded; no more loads.
     */
    public void showLoadEndForAll() {
        loading = false;
        setLoadMoreState(LoadMoreState.STATE_END_FORALL);
    }

    private void setLoadMoreState(LoadMoreState state) {
        loadMoreState = state;
        if (onLoadMoreListener != null) {
            // With a listener, the load-more footer is the last row. Without one there is no
            // footer to redraw, so the state is only stored.
            notifyItemChanged(getItemCount() - 1);
        }
    }

    @Override
    public int getItemCount() {
        return headers.size() + datas.size() + footers.size() + (onLoadMoreListener != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 2 headers, 3 items, 1 footer and a listener: positions 0 and 1 give
        // TYPE_HEADER + 0 and + 1. Positions 2 to 4 give the layout ids of items 0 to 2. Position
        // 5 gives TYPE_FOOTER + 0, and position 6 gives TYPE_LOAD_MORE.
        int index = position - headers.size();
        if (index < 0) {
            return TYPE_HEADER + position;
        }
        if (index < datas.size()) {
            return getItemLayoutId(index);
        }
        index -= datas.size();
        return index < footers.size() ? TYPE_FOOTER + index : TYPE_LOAD_MORE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // TYPE_LOAD_MORE is tested first because -1 would otherwise land in the footer branch. The
        // order of the range tests is what separates header, footer and layout id types.
        if (viewType == TYPE_LOAD_MORE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more, parent, false);
        } else if (viewType < TYPE_FOOTER) {
            // The header View object itself becomes the row, not a copy.
            view = headers.get(viewType - TYPE_HEADER);
        } else if (viewType < 0) {
            view = footers.get(viewType - TYPE_FOOTER);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        }
        // Header and footer views inflated without a parent would otherwise wrap their width.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int index = position - headers.size();
        // Header and footer rows are not bound here; their views come already filled. convert gets
        // the data index, not the adapter position.
        if (index >= 0 && index < datas.size()) {
            convert(holder, datas.get(index), index);
        } else if (getItemViewType(position) == TYPE_LOAD_MORE) {
            // Any state not listed, such as STATE_HIDE, leaves text null. The label is then made
            // INVISIBLE, which keeps the footer's height.
            String text = null;
            switch (loadMoreState) {
                case STATE_LOADING:
                    text = "正在加载...";
                    break;
                case STATE_END_FORONCE:
                    text = "暂无更多数据";
                    break;
                case STATE_END_FORALL:
                    text = "全部加载完毕";
                    break;
            }
            holder.setText(R.id.load_more_text, text);
            holder.setVisible(R.id.load_more_text, text == null ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Each RecyclerView this adapter is attached to gets the listener, and loses it on detach,
        // so a RecyclerView that drops the adapter stops triggering loads.
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(scrollListener);
    }
}
