/*
 * Home statistics panel made of a header menu row and a three-column grid of counts, where each
 * cell's number pulses when bound. Taps on the menu row and on any cell go to one listener, and a
 * cell tap passes along its detail object. onBindView wires the menu click and creates the adapter
 * and the grid, so it must run before setStatistics. setStatistics turns the detail list into
 * recycler items and gives them to the adapter. setMenuTitle only changes the menu label text.
 */
package com.cynebex.crm.home.viewhoder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import lib.base.core.holder.PageView;

import com.zenvotia.base.adapter.BaseRecyclerAdapter;
import com.zenvotia.base.adapter.RecyclerItem;
import com.zenvotia.base.watermark.WaterMarkRecyclerView;
import com.cynebex.crm.R;
import com.cynebex.crm.model.HomeStatisticsDetail;

import java.util.ArrayList;
import java.util.List;

public class SdCrmStatisticsViewHolder extends PageView {

    private BaseRecyclerAdapter adapter;
    /**
     * Both the menu row and each cell read this on every tap, so it may be set before or after
     * setStatistics. With no listener set, taps are ignored.
     */
    private StatisticsClickListener listener;

    @BindView(R.id.tv_bulletin_right_menu)
    TextView mTvBulletinRightMenu;
    @BindView(R.id.iv_bulletin_right_menu)
    ImageView mIvBulletinRightMenu;
    @BindView(R.id.ll_bulletin_right_menu)
    LinearLayout mLlBulletinRightMenu;
    @BindView(R.id.recycler_view)
    WaterMarkRecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.sdcrm_home_bulletin;
    }

    @Override
    protected void onBindView() {
        mLlBulletinRightMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMenuClick();
                }
            }
        });
        adapter = new BaseRecyclerAdapter(mHost);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mHost
                .getContext(), 3, GridLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
    }

    public SdCrmStatisticsViewHolder setMenuTitle(String title) {
        mTvBulletinRightMenu.setText(title);
        return this;
    }

    public SdCrmStatisticsViewHolder setStatistics(List<HomeStatisticsDetail> homeStatisticsDetails) {
        List<RecyclerItem<SdCrmStatisticsItemViewHolder>> homeStatisticsDetailList = new ArrayList<>();
        // A null list is treated like an empty one, so the adapter receives an empty list instead
        // of the loop failing.
        if (homeStatisticsDetails != null)
            for (final HomeStatisticsDetail statistics : homeStatisticsDetails) {
                homeStatisticsDetailList.add(new RecyclerItem<SdCrmStatisticsItemViewHolder>(SdCrmStatisticsItemViewHolder.class) {
                    @Override
                    public void bindViewHolder(SdCrmStatisticsItemViewHolder viewHolder, final int adapterPosition, int itemCount) {
                        // Each item holds its own detail, so tapping a cell reports the record
                        // that filled that cell.
                        viewHolder.setTitle(statistics.getTitle()).setNum(statistics.getNum()).setOnItemClickListener(new SdCrmStatisticsItemViewHolder.StatisticsItemClickListener() {
                            @Override
                            public void onItemClick() {
                                if (listener != null) {
                                    listener.onStatisticsClick(statistics);
                                }
                            }
                        });
                        // Only the number view pulses and the title stays still. This runs on
                        // every bind, so a rebound cell replays the pulse.
                        playPulseAnimation(viewHolder.mTvNum, adapterPosition);
                    }
                });
            }
        adapter.setItems(homeStatisticsDetailList, true);
        return this;
    }

    public SdCrmStatisticsViewHolder setOnStatisticsClickListener(StatisticsClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 使数字有呼吸效果
     */
    private void playPulseAnimation(View view, int position) {
        // Scale goes from 1 to 0, then to 2 and back to 1 over 900 ms, while alpha goes from 1 to
        // 0 and back to 1 over 600 ms. The set has no duration of its own, so each child keeps its
        // own. The decelerate interpolator and the 60 ms delay per position apply to all three, so
        // the cell at position 5 starts after 300 ms.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(view, View.SCALE_X, 1, 0, 2, 1).setDuration(900))
                .with(ObjectAnimator.ofFloat(view, View.SCALE_Y, 1, 0, 2, 1).setDuration(900))
                .with(ObjectAnimator.ofFloat(view, View.ALPHA, 1, 0, 1).setDuration(600));
        animatorSet.setStartDelay(position * 60);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();
    }

    public interface StatisticsClickListener {
        void onMenuClick();

        void onStatisticsClick(HomeStatisticsDetail statistics);
    }
}
