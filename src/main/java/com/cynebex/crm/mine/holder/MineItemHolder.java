/*
 * A page view for one clickable text row: setTitle fills the text, and setListener stores a
 * callback that clicks on the text forward to.
 */
package com.cynebex.crm.mine.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import lib.base.core.holder.PageView;
import lib.base.core.listener.SafeClickListener;
import com.cynebex.crm.R;

public class MineItemHolder extends PageView {

    @BindView(R.id.tv_content)
    TextView mTvTitle;
    /**
     * May stay null, in which case clicks are ignored.
     */
    private ClickListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.sdcrm_mine_item;
    }

    @Override
    protected void initView() {
        // The listener is read at click time, so setListener works whether it is called before or
        // after initView.
        mTvTitle.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
    }

    /**
     * Returns this so calls can be chained; mTvTitle must already be bound.
     */
    public MineItemHolder setTitle(String content) {
        mTvTitle.setText(content);
        return this;
    }

    public MineItemHolder setListener(ClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ClickListener {
        void onClick();
    }
}
