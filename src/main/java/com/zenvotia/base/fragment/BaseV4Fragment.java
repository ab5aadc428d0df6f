/*
 * Base class for androidx fragments that keeps its setup state in fields. onCreate registers with
 * AssistantManager and stores the ActivityHost returned by LifecycleManager.attach. onCreateView
 * keeps the inflated, possibly tips-wrapped view in rootView, binds ButterKnife to it, reports the
 * page and only then calls initViews. onDestroyView releases bindings after the superclass call.
 * onDestroy clears the stored references and then reports the page destroyed with the activity's
 * string form.
 */
package com.zenvotia.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.module.web.assistant.call.AssistantViewBuilder;
import app.module.web.assistant.core.AssistantManager;
import h.j.a.lifecycle.ActivityHost;
import lib.common.base.manager.LifecycleManager;

/**
 * Base for androidx fragments. fragmentHelper is valid from onCreate until onDestroy.
 */
public abstract class BaseV4Fragment extends Fragment {
    public Unbinder unbinder;
    public View rootView;

    public ActivityHost fragmentHelper;

    protected final String TAG = this.getClass().getSimpleName();

    public View inflateLayout(LayoutInflater inflater) {
        int contentLayoutId = getLayoutId();
        View rootView = inflater.inflate(contentLayoutId, null);
        return rootView;
    }

    /**
     * 判断内容外面是否需要包一层tips
     */
    public View createViewWithTips(LayoutInflater inflater) {
        View rootView = inflateLayout(inflater);

        if (!AssistantManager.getInstance().isEnabled()) {
            return rootView;
        }

        AssistantViewBuilder builder = AssistantManager.getInstance().build("assistant/tips_view");
        builder.withParam("view_content", rootView);
        builder.withString("tips", "FragmentV4 : " + BaseV4Fragment.this.getClass().getSimpleName());
        builder.withBoolean("is_activity", false);

        View view = (View) builder.navigation();
        // When the assistant builder returns null, the plain content view is used.
        return view != null ? view : rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AssistantManager.getInstance().inject(this);
        // fragmentHelper must be set here, because subclasses use it in initViews().
        fragmentHelper = LifecycleManager.getInstance().attach(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = createViewWithTips(inflater);
        unbinder = ButterKnife.bind(this, rootView);
        // Setting any click listener makes the root clickable, so taps on empty areas are consumed
        // instead of reaching views behind the fragment.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        LifecycleManager.getInstance().onPageCreated(getClass().getName(), getPageName());
        initViews();

        return rootView;
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public String getPageName() {
        return "";
    }

    @Override
    public void onDestroy() {
        // Subclass code that runs after this point sees null for fragmentHelper and rootView.
        fragmentHelper = null;
        rootView = null;
        super.onDestroy();
        // This runs after super.onDestroy and calls getActivity().toString(), so the activity must
        // still be non-null here.
        LifecycleManager.getInstance().onPageDestroyed(this, getActivity().toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public boolean isRefreshEnabled() {
        return false;
    }
}
