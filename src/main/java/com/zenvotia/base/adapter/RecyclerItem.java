package com.zenvotia.base.adapter;

import lib.base.core.holder.PageView;

/**
 * One row of a BaseRecyclerAdapter: the PageView class that shows it, and how it fills that view.
 */
public abstract class RecyclerItem<T extends PageView> {
    private final Class<T> holderClass;

    public RecyclerItem(Class<T> holderClass) {
        this.holderClass = holderClass;
    }

    public Class<T> getHolderClass() {
        return holderClass;
    }

    public abstract void bindViewHolder(T viewHolder, int adapterPosition, int itemCount);
}
