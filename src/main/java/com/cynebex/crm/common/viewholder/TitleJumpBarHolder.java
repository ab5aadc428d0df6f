/*
 * View holder with two ButterKnife fields: a container view and a TextView that is bound from the
 * tv_content id despite being named mTvTitle. It adds no behaviour.
 */
package com.cynebex.crm.common.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cynebex.crm.R;

import lib.base.core.holder.PageView;

public class TitleJumpBarHolder extends PageView {

    @BindView(R.id.ll_container)
    public View mLlContainer;
    @BindView(R.id.tv_content)
    public TextView mTvTitle;


}
