package lib.base.core.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import h.j.a.lifecycle.ActivityHost;
import lib.common.base.manager.LifecycleManager;

/**
 * A part of a page: it inflates its layout into a parent, binds its views and sets its listeners
 * (the hooks below run in that order), and is destroyed with the page's activity.
 */
public class PageView implements LifecycleManager.ManagedItem {
    public View mRootView;
    public Context mContext;
    public ActivityHost mHost;
    public Unbinder unbinder;

    /**
     * Creates the holder, inflates its layout into parent (added to it when attach is true), binds
     * it and sets it up.
     */
    public static <T extends PageView> T createHolder(Class<T> cls, ViewGroup parent, boolean attach, ActivityHost host) {
        T holder;
        try {
            holder = cls.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot create " + cls.getName(), e);
        }
        holder.mContext = parent.getContext();
        holder.mHost = host;
        holder.mRootView = LayoutInflater.from(holder.mContext).inflate(holder.getLayoutId(), parent, false);
        if (attach) {
            parent.addView(holder.mRootView);
        }
        holder.unbinder = ButterKnife.bind(holder, holder.mRootView);
        holder.initViews();
        holder.initView();
        holder.onBindView();
        holder.bindListeners();
        holder.initListeners();
        if (host != null) {
            host.addItem(holder);
        }
        return holder;
    }

    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected void initViews() {
    }

    protected void initView() {
    }

    protected void onBindView() {
    }

    protected void bindListeners() {
    }

    protected void initListeners() {
    }

    public View getRootView() {
        return mRootView;
    }

    public View getView() {
        return mRootView;
    }

    public ActivityHost getActivityHelper() {
        return mHost;
    }

    public void onDestroy() {
        destroy();
    }

    public void destroy() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void clear() {
        onDestroy();
    }
}
