/*
 * Adapts a list of RecyclerItems to a RecyclerView with no adapter code per row type.
 * getItemViewType turns each item's PageView class into an index in viewTypes, onCreateViewHolder
 * turns that index back into the class and builds it for the host, and onBindViewHolder lets the
 * item fill its own view. viewTypes grows lazily, so an index is valid only once getItemViewType
 * has registered its class, and RecyclerView calls that before creating a holder.
 */
package com.zenvotia.base.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import h.j.a.lifecycle.ActivityHost;
import lib.base.core.holder.PageView;

/**
 * A RecyclerView adapter over RecyclerItems: each item's PageView class is its view type, and the
 * views are created for the given host.
 */
public class BaseRecyclerAdapter<I extends RecyclerItem> extends RecyclerView.Adapter<BaseRecyclerAdapter.Holder> {
    private final ActivityHost host;
    private final List<I> items = new ArrayList<>();
    /**
     * The index in this list is the view type; entries are only ever added, so an index stays tied
     * to its class for the adapter's life.
     */
    private final List<Class<? extends PageView>> viewTypes = new ArrayList<>();

    public BaseRecyclerAdapter(ActivityHost host) {
        this.host = host;
    }

    /** Replaces the items when clear is true, else appends them. */
    public void setItems(List<I> newItems, boolean clear) {
        // Example: with 3 items, setItems(two, false) leaves 5 and setItems(two, true) leaves 2.
        if (clear) {
            items.clear();
        }
        items.addAll(newItems);
        // Every row is rebound, with no per-item change animation.
        notifyDataSetChanged();
    }

    public List<I> getItems() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends PageView> holderClass = items.get(position).getHolderClass();
        // Example: if the first three items use holder classes X, Y, X, their types are 0, 1, 0,
        // and a new class Z seen later gets type 2.
        if (!viewTypes.contains(holderClass)) {
            viewTypes.add(holderClass);
        }
        return viewTypes.indexOf(holderClass);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(PageView.createHolder(viewTypes.get(viewType), parent, false, host));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(Holder holder, int position) {
        // The item gets its position and the total count, so it can tell, for example, that
        // position 4 of 5 is the last row.
        items.get(position).bindViewHolder(holder.pageView, position, getItemCount());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        /**
         * The row's PageView, kept so binding can hand it back to its item.
         */
        final PageView pageView;

        Holder(PageView pageView) {
            super(pageView.getRootView());
            this.pageView = pageView;
        }
    }
}
