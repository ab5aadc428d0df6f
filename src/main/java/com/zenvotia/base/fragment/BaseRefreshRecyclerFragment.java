/*
 * Pull-to-refresh, paged RecyclerView screen built on BaseV4Fragment. initViews connects the
 * refresh layout to this PtrHandler, fills the empty and error groups, creates the ItemAdapter and
 * layout manager, and appends a LoadMoreHolder footer when hasLoadMore is set. A pull calls
 * refreshData and scrolling near the end calls loadData. Both go through tryStartLoading, whose
 * loading and noMoreData flags block overlapping or finished requests before loadPage(pageIndex)
 * reaches the subclass. An adapter observer chooses between the list, the empty group and the
 * footer after data changes, and scroll events move the optional sticky header and finish pending
 * scrolls.
 */
package com.zenvotia.base.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.zenvotia.base.viewholder.DefaultListEmptyHolder;
import com.zenvotia.base.viewholder.DefaultListErrorHolder;
import com.zenvotia.base.viewholder.DefaultLoadMoreViewHolder;
import com.zenvotia.base.watermark.WaterMarkRecyclerView;
import com.zenvotia.base.widget.BaseRefreshLoadingHeader;
import com.zenvotia.base.widget.DisableHorizontalMovePtrFrameLayout;
import com.cynebex.crm.R;

import app.common.base.LayoutIds;
import h.j.a.adapter.Item;
import h.j.a.adapter.ItemAdapter;
import h.j.a.lifecycle.ActivityHost;
import lib.base.core.holder.PageView;
import lib.common.base.util.AppUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public abstract class BaseRefreshRecyclerFragment extends BaseV4Fragment implements PtrHandler {

    @BindView(R.layout.sdcrm_dialog_gps)
    public DisableHorizontalMovePtrFrameLayout mRefreshView;
    @BindView(R.layout.sdcrm_dialog)
    public WaterMarkRecyclerView mRecyclerView;
    @BindView(R.layout.item_fight_map_tab)
    public ViewGroup mEmptyGroup;
    @BindView(R.layout.item_map_no)
    public ViewGroup mErrorGroup;
    @BindView(R.layout.webapi_webview_activity)
    public FrameLayout mStickyHeaderGroup;


    /**
     * Created in initViews and set to null in onDestroy; getItemAt and getSpanSizeAt check for
     * null.
     */
    public ItemAdapter<Item> adapter;

    public RecyclerView.OnScrollListener scrollListener;
    public RecyclerView.AdapterDataObserver adapterDataObserver;
    public StickyHeaderListener stickyHeaderListener;
    public LoadStateListener loadMoreListener;

    public final String TAG = this.getClass().getSimpleName();
    public boolean refreshEnabled = true;
    public boolean loadMoreEnabled = true;
    /**
     * When true, the footer is one of the adapter's items and refreshEmptyState treats a count of
     * 1 as empty; it must be decided before initViews, which is where the footer is added.
     */
    public boolean hasLoadMore = true;
    /**
     * Request guards: tryStartLoading checks and sets them, and refreshData resets them.
     */
    public boolean loading = false;
    public boolean noMoreData = false;
    public int pageIndex = 0;
    public boolean firstLoad = true;
    /**
     * While false, updateStickyHeader returns at once and mStickyHeaderGroup never moves.
     */
    public boolean stickyHeaderEnabled = false;
    /**
     * 滚动到指定的position
     */
    public boolean pendingScroll = false;
    /**
     * 指定的scroll的位置
     */
    public int pendingScrollPosition = 0;
    /**
     * 是否需要滚动平滑
     */
    public boolean scrollSmoothly = true;

    /**
     * Footer item made by setLoadMoreHolder; initViews installs a default one when none is set.
     */
    public LoadMoreHolder loadMoreHolder;

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // With the list visible, a pull starts a refresh only when canScrollVertically(-1) is
        // false, so a pull in mid-list scrolls instead. With the list hidden behind the empty
        // group, any pull may refresh.
        if (mRecyclerView.getVisibility() == View.VISIBLE) {
            return refreshEnabled && !mRecyclerView.canScrollVertically(-1);
        } else {
            return refreshEnabled;
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Pull-to-refresh entry; refreshData resets paging before requesting page 0.
        refreshData();
    }

    @Override
    public void initViews() {
        // Both containers get their default holders here, before refreshEmptyState can make either
        // one visible.
        showEmptyView(mEmptyGroup, fragmentHelper);
        showErrorView(mErrorGroup, fragmentHelper);
        mRefreshView.setPtrHandler(this);

        BaseRefreshLoadingHeader header = new BaseRefreshLoadingHeader(AppUtils.getContext());
        mRefreshView.e(header);
        mRefreshView.setHeaderView(header);

        // fragmentHelper is set in BaseV4Fragment.onCreate, which runs before onCreateView calls
        // initViews().
        adapter = new ItemAdapter<>(fragmentHelper);
        mRecyclerView.setAdapter(adapter);

        // Overrides of setupLayoutManager must leave a layout manager on the list, or the check
        // below throws.
        setupLayoutManager(mRecyclerView);

        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            throw new RuntimeException("must set layout manager in initRecyclerView");
        }
        // Each grid position takes its span from getSpanSizeAt, that is, from the item's
        // getOrder().
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getSpanSizeAt(position);
                }
            });
        }

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Smooth pending scrolls wait until the scroll state turns idle.
                scrollToPendingPositionOnIdle(newState);

                if (BaseRefreshRecyclerFragment.this.scrollListener != null) {
                    BaseRefreshRecyclerFragment.this.scrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                RecyclerView.LayoutManager layoutManager = BaseRefreshRecyclerFragment.this.mRecyclerView.getLayoutManager();
                int lastCompletelyVisibleItemPosition = 0;
                // GridLayoutManager is tested before LinearLayoutManager because it extends it and
                // would also match the later branch. Any other manager leaves the position at 0.
                if (layoutManager instanceof GridLayoutManager) {
                    lastCompletelyVisibleItemPosition = ((GridLayoutManager) layoutManager).b2();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    // The array is sized by r2() and filled by h2(), and its largest entry becomes
                    // the position.
                    int pos[] = new int[staggeredGridLayoutManager.r2()];
                    staggeredGridLayoutManager.h2(pos);
                    lastCompletelyVisibleItemPosition = findMaxValue(pos);
                } else if (layoutManager instanceof LinearLayoutManager) {
                    lastCompletelyVisibleItemPosition = ((LinearLayoutManager) layoutManager).b2();
                }

                // loadData refuses while a request is marked running or no data is left, so
                // calling it on every scroll event does not start duplicate requests.
                if (canLoadMore(layoutManager, lastCompletelyVisibleItemPosition)) {
                    loadData();
                }

                updateStickyHeader(dy);
                // Instant (non-smooth) pending scrolls are applied on any scroll callback.
                restorePendingScroll();

                if (BaseRefreshRecyclerFragment.this.scrollListener != null) {
                    BaseRefreshRecyclerFragment.this.scrollListener.onScrolled(recyclerView, dx, dy);
                }
            }
        });

        // A holder and listener set earlier through setLoadMoreHolder are kept only when both
        // exist. Otherwise both are replaced by DefaultLoadMoreViewHolder and a listener that
        // casts every PageView to that class.
        if (loadMoreHolder == null || loadMoreListener == null) {
            setLoadMoreHolder(DefaultLoadMoreViewHolder.class, new LoadStateListener() {
                @Override
                public void onNoMore(PageView pageView) {
                    ((DefaultLoadMoreViewHolder) pageView).showLoadDone();
                }

                @Override
                public void onLoading(PageView pageView) {
                    ((DefaultLoadMoreViewHolder) pageView).showLoading();
                }

                @Override
                public void onFail(PageView pageView) {
                }

                @Override
                public void onEmpty(PageView pageView) {

                }
            });
        }
        // The footer is added before the observer is registered, so this insertion does not run
        // refreshEmptyState; visibility is first decided on the next adapter change.
        if (hasLoadMore) {
            adapter.add(loadMoreHolder);
        }

        // onChanged and the d and f overrides all recompute the empty state from the current item
        // count.
        adapterDataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshEmptyState();
            }

            @Override
            public void d(int positionStart, int itemCount) {
                refreshEmptyState();
            }

            @Override
            public void f(int positionStart, int itemCount) {
                refreshEmptyState();
            }
        };
        adapter.registerAdapterDataObserver(adapterDataObserver);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.base_fragment_refresh_recycler;
    }


    /**
     * 刷新列表空状态
     */
    public final void refreshEmptyState() {
        // Returns with no effect before views are bound or after unbind has nulled them.
        if (null == mRecyclerView || null == mEmptyGroup) {
            return;
        }

        try {
            if (this.hasLoadMore) {
                // The footer counts as an item, so a count of 1 means no data. With 1 item the
                // empty group shows, the list and footer hide and the footer gets the empty
                // status. With 4 items the list and the footer show.
                boolean isEmpty = adapter.getItemCount() <= 1;
                mEmptyGroup.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                mRecyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                loadMoreHolder.setVisible(adapter.getItemCount() > 1);

                if (isEmpty) {
                    loadMoreHolder.setEmptyStatus();
                }
            } else {
                // Without a footer, only 0 items counts as empty. Every call sets no-more status
                // and noMoreData, so tryStartLoading refuses further pages until refreshData
                // clears the flag.
                mEmptyGroup.setVisibility(adapter.getItemCount() <= 0 ? View.VISIBLE : View.GONE);
                mRecyclerView.setVisibility(adapter.getItemCount() <= 0 ? View.GONE : View.VISIBLE);
                loadMoreHolder.setNoMoreStatus();
                noMoreData = true;
            }
            // Each completed recompute also hides the error group.
            mErrorGroup.setVisibility(View.GONE);
        } catch (Exception e) {
            // Exceptions are printed and swallowed, which leaves visibility as far as it had been
            // updated.
            e.printStackTrace();
        }
    }

    /**
     * 读取数据，子类重写
     *
     * @param pageIndex 页面标志
     */
    public abstract void loadPage(int pageIndex);


    /**
     * The array must not be empty, because arr[0] seeds the maximum and an empty array throws
     * ArrayIndexOutOfBoundsException. Example: {7, 12, 9} gives 12.
     */
    public final int findMaxValue(int[] arr) {
        int[] maxValueArr = arr;
        int max = maxValueArr[0];

        for (int anArrayInt : maxValueArr) {
            if (anArrayInt > max) {
                max = anArrayInt;
            }
        }

        return max;
    }

    public Item getItemAt(int position) {
        // Returns null once onDestroy has released the adapter.
        Item item = null;
        if (adapter != null) {
            item = adapter.getItem(position);
        }
        return item;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public final int getSpanSizeAt(int position) {
        int spanSize = 1;
        // The span is the item's getOrder() value. A negative or out-of-range position, a null
        // adapter or a null item list gives 1. Example: with 3 items, position 5 gets span 1.
        if (position >= 0 && adapter != null && adapter.getItems() != null && adapter.getItems().size() > position) {
            spanSize = adapter.getItem(position).getOrder();
        }
        return spanSize;
    }

    public void showEmptyView(ViewGroup container, ActivityHost mActivityHost) {
        // Override to place a different holder in the empty container; initViews calls this once.
        PageView.inflateInto(DefaultListEmptyHolder.class, container, true, mActivityHost);
    }

    public void showErrorView(ViewGroup container, ActivityHost mActivityHost) {
        PageView.inflateInto(DefaultListErrorHolder.class, container, true, mActivityHost);
    }

    /**
     * <p>设置layout manager</p>
     *
     * @param recyclerView RecyclerView
     */
    public void setupLayoutManager(RecyclerView recyclerView) {
        // The pending-scroll methods cast the manager to LinearLayoutManager, so an override must
        // use that class or a subclass such as GridLayoutManager whenever pendingScroll is set.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(AppUtils.getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 是否可以读取更多数据
     */
    public final boolean canLoadMore(RecyclerView.LayoutManager layoutManager, int lastPosition) {
        // The threshold for J() is 1 while the footer is in the list and 0 otherwise, and
        // lastPosition must reach Y() minus one. Example: with Y() at 20, lastPosition 19
        // qualifies and 18 does not.
        return loadMoreEnabled && layoutManager.J() > (hasLoadMore ? 1 : 0) && lastPosition >= layoutManager.Y() - 1;
    }

    public final void loadData() {
        // isAdded() stops requests once the fragment has left its activity. tryStartLoading leaves
        // loading true until something resets it, as refreshData does, and calls in between do
        // nothing.
        if (isAdded() && tryStartLoading()) {
            loadMoreHolder.setLoadingStatus();
            if (firstLoad) {
                firstLoad = false;
            }
            // pageIndex is passed unchanged; this class only ever sets it back to 0, in
            // refreshData.
            onPageRequested(pageIndex);
        }
    }

    /**
     * 获取下一页数据
     *
     * @param pageIndex 页面标志
     */
    public void onPageRequested(int pageIndex) {
        loadPage(pageIndex);
    }


    /**
     * Forcing loading to false lets a refresh start even while an earlier page request is still
     * marked running. It shares the instance lock with tryStartLoading and setLoadMoreHolder.
     */
    public synchronized void refreshData() {
        if (!isAdded()) {
            return;
        }
        noMoreData = false;
        loading = false;
        pageIndex = 0;
        loadData();
    }

    /**
     * The check and the set happen under the instance lock, so two callers cannot both start a
     * request.
     */
    public final synchronized boolean tryStartLoading() {
        if (loading || noMoreData) {
            return false;
        } else {
            loading = true;
            return true;
        }
    }

    /**
     * <p>设置上拉加载替换的View</p>
     *
     * @param loadMoreHolderClazz 实现PageView的ViewHolder
     * @param listener            LoadStateListener
     */
    @SuppressWarnings("unchecked")
    public synchronized void setLoadMoreHolder(Class<? extends PageView> loadMoreHolderClazz, LoadStateListener listener) {
        // Replaces the footer object but does not add it to the adapter. initViews adds
        // loadMoreHolder, so a replacement made after initViews only shows once it has been added.
        loadMoreHolder = new LoadMoreHolder(loadMoreHolderClazz);
        loadMoreListener = listener;
    }

    public final void updateStickyHeader(int dy) {
        if (!stickyHeaderEnabled) {
            return;
        }
        // Probes the row at x 80px, one pixel below the sticky header's bottom edge, and uses that
        // row's tag as an adapter position, which requires the tag to be an Integer.
        View view = mRecyclerView.findChildViewUnder(80.0F, mStickyHeaderGroup.getMeasuredHeight() + 1);
        if (view == null) {
            return;
        }
        // When the probed row's item is not selectable, the header returns to offset 0 and that
        // item is reported.
        if (!getItemAt((int) view.getTag()).isSelectable()) {
            mStickyHeaderGroup.setTranslationY(0);
            if (stickyHeaderListener != null) {
                stickyHeaderListener.onHeaderChanged(getItemAt((int) view.getTag()));
            }
            return;
        }
        // While scrolling up (dy < 0), the item before the probed row is reported, unless the row
        // is at position 0.
        if (dy < 0 && (int) view.getTag() > 0) {
            if (stickyHeaderListener != null) {
                stickyHeaderListener.onHeaderChanged(getItemAt((int) view.getTag() - 1));
            }
        }
        // Example: a header 100px high and a row top of 40 give -60, so the header is pushed up
        // 60px as that row approaches. A top of 2 or less reports the row's item and resets the
        // offset.
        int dealtY = view.getTop() - mStickyHeaderGroup.getMeasuredHeight();
        if (view.getTop() > 2) {
            mStickyHeaderGroup.setTranslationY(dealtY);
        } else {
            if (stickyHeaderListener != null) {
                stickyHeaderListener.onHeaderChanged(getItemAt((int) view.getTag()));
            }
            mStickyHeaderGroup.setTranslationY(0);
        }
    }

    public final void restorePendingScroll() {
        if (pendingScroll && !scrollSmoothly) {
            // The flag is cleared before the range checks, so a target outside the attached
            // children is dropped rather than retried.
            pendingScroll = false;
            // The child index is pendingScrollPosition minus Y1(). Example: 12 and 8 give child 4,
            // and scrolling by its top brings it to the list's top.
            int dePosition = pendingScrollPosition - ((LinearLayoutManager) mRecyclerView.getLayoutManager()).Y1();
            if (dePosition < 0) {
                return;
            }
            if (dePosition >= mRecyclerView.getChildCount()) {
                return;
            }
            int top = mRecyclerView.getChildAt(dePosition).getTop(); //滑动的基础位置
            mRecyclerView.scrollBy(0, top); //滑动指定的偏移位置
        }
    }

    public final void scrollToPendingPositionOnIdle(int newState) {
        // Handles only the smooth case and waits for the idle state; the instant case runs from
        // onScrolled.
        if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE && scrollSmoothly) {
            pendingScroll = false;
            int dePosition = pendingScrollPosition - ((LinearLayoutManager) mRecyclerView.getLayoutManager()).Y1();
            if (dePosition < 0) {
                return;
            }
            if (dePosition >= mRecyclerView.getChildCount()) {
                return;
            }
            int top = mRecyclerView.getChildAt(dePosition).getTop(); //滑动的基础位置
            mRecyclerView.smoothScrollBy(0, top); //滑动指定的偏移位置
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, getItemAt returns null and getSpanSizeAt returns 1.
        if (adapter != null) {
            adapter.clearItems();
            adapter.unregisterAdapterDataObserver(adapterDataObserver);
            adapter = null;
        }
    }

    /**
     * Receives the items that updateStickyHeader reports as the probed row changes.
     */
    public interface StickyHeaderListener {
        void onHeaderChanged(Item item);
    }

    public interface LoadStateListener {
        void onNoMore(PageView pageView);

        void onLoading(PageView pageView);

        void onFail(PageView pageView);

        void onEmpty(PageView pageView);
    }

    /**
     * Footer item that keeps its status and visibility in fields, so changes made before a
     * PageView is bound are replayed in bind. Status setters reach loadMoreListener at once only
     * while a holder is bound.
     */
    public class LoadMoreHolder<T extends PageView> extends Item<T> {
        public String status;
        /**
         * Starts at 0, which is View.VISIBLE, until setVisible is called.
         */
        public int visibility;
        public PageView holder;

        public LoadMoreHolder(Class<T> clazz) {
            super(clazz);
            this.status = "STATUS_ON_LOADING";
        }

        @Override
        public void bind(T pageView, int order, int tag) {
            this.holder = pageView;
            // Replays the stored status to the listener and then applies the stored visibility to
            // the newly bound view.
            notifyStatusListener();
            holder.getView().setVisibility(visibility);
        }

        public final void notifyStatusListener() {
            // A status outside the four cases notifies nothing.
            switch (status) {
                //加载中状态
                case "STATUS_ON_LOADING":
                    loadMoreListener.onLoading(holder);
                    break;
                //加载失败
                case "STATUS_LOADING_FAIL":
                    loadMoreListener.onFail(holder);
                    break;
                //无更多数据
                case "STATUS_LOAD_NO_MORE":
                    loadMoreListener.onNoMore(holder);
                    break;
                //加载空数据
                case "STATUS_LOAD_DATA_EMPTY":
                    loadMoreListener.onEmpty(holder);
                    break;
            }
        }

        public void setEmptyStatus() {
            status = "STATUS_LOAD_DATA_EMPTY";
            if (holder != null) {
                loadMoreListener.onEmpty(holder);
            }
        }

        public void setNoMoreStatus() {
            status = "STATUS_LOAD_NO_MORE";
            if (holder != null) {
                loadMoreListener.onNoMore(holder);
            }
        }

        public void setLoadingStatus() {
            status = "STATUS_ON_LOADING";
            if (holder != null) {
                loadMoreListener.onLoading(holder);
            }
        }

        public void setVisible(boolean visible) {
            visibility = visible ? View.VISIBLE : View.GONE;
            if (holder != null) {
                holder.getView().setVisibility(visibility);
            }
        }
    }
}
