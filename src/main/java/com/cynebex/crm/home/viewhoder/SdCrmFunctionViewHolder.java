/*
 * Home function grid that shows role functions as cells in three columns. Each cell plays a
 * staggered zoom-and-fade entry when bound, and cell taps are passed on with the tapped function
 * to one listener. onBindView creates the adapter and the grid, so it must have run before
 * setFunctions. setFunctions builds one recycler item per function and hands the list to the
 * adapter.
 */
package com.cynebex.crm.home.viewhoder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;

import lib.base.core.holder.PageView;

import com.zenvotia.base.adapter.BaseRecyclerAdapter;
import com.zenvotia.base.adapter.RecyclerItem;
import com.cynebex.crm.R;
import com.cynebex.crm.model.RoleFunction;

import java.util.ArrayList;
import java.util.List;

public class SdCrmFunctionViewHolder extends PageView {
    private BaseRecyclerAdapter<RecyclerItem<SdCrmFunctionItemViewHolder>> adapter;
    /**
     * Read when a cell is tapped, not when the item is built, so it can be set before or after
     * setFunctions.
     */
    private FunctionClickListener listener;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.sdcrm_home_fun;
    }

    @Override
    protected void onBindView() {
        adapter = new BaseRecyclerAdapter<>(mHost);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mHost
                .getContext(), 3, GridLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Expects a non-null array; an empty one gives the adapter no items. Each item holds its own
     * function, so a tap on the third cell reports the third function.
     */
    public SdCrmFunctionViewHolder setFunctions(final RoleFunction[] functions) {
        List<RecyclerItem<SdCrmFunctionItemViewHolder>> homeFunList = new ArrayList<>();
        for (final RoleFunction function : functions) {
            homeFunList.add(new RecyclerItem<SdCrmFunctionItemViewHolder>
                    (SdCrmFunctionItemViewHolder.class) {
                @Override
                public void bindViewHolder(final SdCrmFunctionItemViewHolder viewHolder,
                              final int adapterPosition, int itemCount) {
                    viewHolder.setTitleRes(function.getDesc()).setIconRes(
                            function.getIcon()).setOnItemClickListener(new SdCrmFunctionItemViewHolder.ItemClickListener() {
                        @Override
                        public void onItemClick() {
                            if (listener != null) {
                                listener.onFunctionClick(function);
                            }
                        }
                    }); //设置Icon和文字
                    // These start values match the animation's first frame, so the cell does not
                    // show at full size before the delayed animation begins. This runs on every
                    // bind, so a rebound cell replays the entry.
                    viewHolder.getRootView().setScaleX(1.5f);
                    viewHolder.getRootView().setScaleY(1.5f);
                    viewHolder.getRootView().setAlpha(0f);
                    playEntryAnimation(viewHolder.getRootView(), adapterPosition);
                }
            });
        }
        adapter.setItems(homeFunList, true);
        return this;
    }

    private void playEntryAnimation(View view, int adapterPosition) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.5f, 1f))
                .with(ObjectAnimator.ofFloat(view, View.SCALE_X, 1.5f, 1f))
                .with(ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f));
        // Staggered by position: cell 0 starts at once and cell 4 after 240 ms. Each runs 500 ms
        // and slows toward its end.
        animatorSet.setStartDelay(adapterPosition * 60);
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();
    }

    public SdCrmFunctionViewHolder setOnFunctionClickListener(FunctionClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface FunctionClickListener {
        void onFunctionClick(RoleFunction function);
    }
}
