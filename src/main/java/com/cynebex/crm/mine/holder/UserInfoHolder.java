/*
 * A page view that shows a user's name, head name and phone in three text views, with a clickable
 * rl_code area that calls a stored listener. Each setter returns the holder, so callers can chain
 * them once the views are bound.
 */
package com.cynebex.crm.mine.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import lib.base.core.holder.PageView;
import lib.base.core.listener.SafeClickListener;
import com.cynebex.crm.R;

public class UserInfoHolder extends PageView {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_head_name)
    TextView mTvHeadName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.rl_code)
    View mRlCode;
    /**
     * Null until setListener is called; a click before that does nothing.
     */
    private ClickListener listener;


    @Override
    protected int getLayoutId() {
        return R.layout.sdcrm_mine_user_info;
    }

    @Override
    protected void initView() {
        // Only the rl_code view is clickable; the three text views have no click handling.
        mRlCode.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
    }

    public UserInfoHolder setName(String name) {
        mTvName.setText(name);
        return this;
    }

    public UserInfoHolder setHeadName(String headName) {
        mTvHeadName.setText(headName);
        return this;
    }

    /**
     * The value named contact goes into the phone text view unchanged.
     */
    public UserInfoHolder setPhone(String contact) {
        mTvPhone.setText(contact);
        return this;
    }

    public UserInfoHolder setListener(ClickListener listener) {
        this.listener = listener;
        return this;
    }


    public interface ClickListener {
        void onClick();
    }
}
