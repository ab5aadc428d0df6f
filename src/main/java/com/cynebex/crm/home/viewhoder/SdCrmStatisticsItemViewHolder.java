/*
 * One cell of the home statistics grid that shows a count and a title. Taps on the whole cell go
 * to an optional listener, and the setters can be chained.
 */
package com.cynebex.crm.home.viewhoder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import lib.base.core.holder.PageView;

import com.cynebex.crm.R;

public class SdCrmStatisticsItemViewHolder extends PageView {
    private StatisticsItemClickListener listener;

    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.sdcrm_home_statistics_item;
    }

    @Override
    protected void onBindView() {
        // Set up once at bind time. The listener is looked up on each tap, so replacing it later
        // works, and a tap with none set does nothing.
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick();
                }
            }
        });
    }

    public SdCrmStatisticsItemViewHolder setNum(long num) {
        // Shown as plain decimal text with no grouping, e.g. 12345 shows as "12345".
        mTvNum.setText(String.valueOf(num));
        return this;
    }

    public SdCrmStatisticsItemViewHolder setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    public SdCrmStatisticsItemViewHolder setOnItemClickListener(StatisticsItemClickListener clickListener) {
        this.listener = clickListener;
        return this;
    }

    public interface StatisticsItemClickListener {
        void onItemClick();
    }
}
