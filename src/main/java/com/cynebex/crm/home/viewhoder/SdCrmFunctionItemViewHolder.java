/*
 * One cell of the home function grid. It shows an icon and a title from resource ids and reports
 * taps on its whole root view to an optional listener. Each setter returns the holder so calls can
 * be chained.
 */
package com.cynebex.crm.home.viewhoder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import lib.base.core.holder.PageView;

import com.zenvotia.base.widget.CircleImageView;
import com.cynebex.crm.R;

public class SdCrmFunctionItemViewHolder extends PageView {

    private ItemClickListener listener;

    @BindView(R.id.civ_icon)
    CircleImageView mCivIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.sdcrm_home_fun_item;
    }

    @Override
    protected void onBindView() {
        // Set once at bind time. The listener is read on each tap, so one set or replaced later
        // still takes effect, and a tap with no listener is ignored.
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick();
                }
            }
        });
    }

    public SdCrmFunctionItemViewHolder setIconRes(int iconRes) {
        mCivIcon.setImageResource(iconRes);
        return this;
    }

    public SdCrmFunctionItemViewHolder setTitleRes(int titleRes) {
        mTvTitle.setText(titleRes);
        return this;
    }

    public SdCrmFunctionItemViewHolder setOnItemClickListener(ItemClickListener clickListener) {
        this.listener = clickListener;
        return this;
    }

    public interface ItemClickListener {
        void onItemClick();
    }
}
