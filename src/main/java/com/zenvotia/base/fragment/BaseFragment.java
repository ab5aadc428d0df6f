/*
 * Base class for platform android.app.Fragment screens. onCreate registers the fragment with
 * AssistantManager and attaches its activity to LifecycleManager. onCreateView inflates the layout
 * from getLayoutId(), may wrap it in an assistant tips view, binds ButterKnife fields to the
 * result, reports the page to LifecycleManager and only then calls initViews, so bound fields can
 * be used there. onDestroyView releases the ButterKnife bindings.
 */
package com.zenvotia.base.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.module.web.assistant.call.AssistantViewBuilder;
import app.module.web.assistant.core.AssistantManager;
import lib.common.base.manager.LifecycleManager;

@Deprecated
public abstract class BaseFragment extends Fragment {

    public Unbinder unbinder;

    public View inflateContentView(LayoutInflater inflater) {
        int contentLayoutId = getLayoutId();
        // Inflating with a null parent leaves the view unattached, and layout attributes on the
        // layout's root element are not applied.
        View rootView = inflater.inflate(contentLayoutId, null);
        return rootView;
    }

    /**
     * 判断内容外面是否需要包一层tips
     */
    public View createViewWithTips(LayoutInflater inflater) {
        View rootView = inflateContentView(inflater);

        // When the assistant is off, or navigation() returns null, the plain content view is used
        // without a wrapper.
        if (!AssistantManager.getInstance().isEnabled()) {
            return rootView;
        }

        AssistantViewBuilder builder = AssistantManager.getInstance().build("assistant/tips_view");
        builder.withParam("view_content", rootView);
        // The tips label uses the runtime subclass name, not BaseFragment.
        builder.withString("tips", "Fragment : " + getClass().getSimpleName());
        builder.withBoolean("is_activity", false);

        View view = (View) builder.navigation();
        return view != null ? view : rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AssistantManager.getInstance().inject(this);
        LifecycleManager.getInstance().attach(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = createViewWithTips(inflater);
        unbinder = ButterKnife.bind(this, rootView);
        // Setting any click listener makes the root clickable, so taps on empty areas are consumed
        // here instead of reaching views behind the fragment.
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
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // unbinder stays null if onCreateView never ran, and the check keeps unbind from failing
        // in that case.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
