package com.cynebex.crm;

import android.os.Bundle;
import android.os.SystemClock;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import lib.common.base.util.AppUtils;
import base.util.ToastUtils;
import lib.base.core.listener.SafeClickListener;
import com.zenvotia.module.base.annotation.Route;
import com.cynebex.crm.tab.TabFragmentFactory;
import com.cynebex.crm.tab.TabPagerAdapter;
import com.cynebex.crm.model.message.PushUnreadCount;
import app.crm.ui.StatusBarHelper;
import lib.common.base.manager.LifecycleManager;
import com.cynebex.crm.common.activity.SdCrmBaseActivity;
import com.cynebex.crm.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/container")
public class MainActivity extends SdCrmBaseActivity {

    boolean needFinishSelf = false;

    @BindView(R.id.ll_home)
    LinearLayout mLlHome;
    @BindView(R.id.ll_messege)
    LinearLayout mLlMessege;
    @BindView(R.id.ll_mine)
    LinearLayout mLlMine;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewpager;
    @BindView(R.id.tv_home)
    TextView mTvHome;
    @BindView(R.id.tv_messege)
    TextView mTvMessege;
    @BindView(R.id.tv_mine)
    TextView mTvMine;
    @BindView(R.id.iv_home)
    ImageView mIvHome;
    @BindView(R.id.iv_messege)
    ImageView mIvMessege;
    @BindView(R.id.iv_mine)
    ImageView mIvMine;

    @BindView(R.id.msg_unread_num)
    TextView mUnreadNumTv;

    private int currentTab;
    private long lastBackPressTime = 0;
    private boolean exitPending = false;
    private final int TAB_HOME = 0;
    private final int TAB_MESSAGE = 1;
    private final int TAB_MINE = 2;
    private TabPagerAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<Fragment>();

    private Fragment homeFragment, messageFragment, mineFragment;

    public static boolean created;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        created = true;
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void prepareViews() {
        StatusBarHelper.setupStatusBar(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sdcrm_activity_main;
    }

    @Override
    public void initView() {
        updateUnreadMargin();
        initViewPager();
        initEvents();
        bindTabClicks();
    }

    private void initEvents() {
    }

    protected void initViewPager() {
        homeFragment = TabFragmentFactory.create(TAB_HOME);
        messageFragment = TabFragmentFactory.create(TAB_MESSAGE);
        mineFragment = TabFragmentFactory.create(TAB_MINE);

        fragments.add(homeFragment);
        fragments.add(messageFragment);
        fragments.add(mineFragment);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),
            fragments);
        mViewpager.setAdapter(pagerAdapter);
        mViewpager.setOffscreenPageLimit(fragments.size() - 1);
        selectTab(TAB_HOME);
    }

    private void bindTabClicks() {
        mLlHome.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                selectTab(TAB_HOME);
            }
        });

        mLlMessege.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                selectTab(TAB_MESSAGE);
            }
        });
        mLlMine.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                selectTab(TAB_MINE);
            }
        });

    }

    private void selectTab(int tab) {
        currentTab = tab;
        switch (currentTab) {
            case TAB_HOME:
                mTvMine.setTextColor(
                    AppUtils.getResources().getColor(R.color.sdcrm_thinkGray));
                mTvMessege
                    .setTextColor(AppUtils.getResources().getColor(R.color.sdcrm_thinkGray));
                mTvHome.setTextColor(AppUtils.getResources().getColor(R.color.sdcrm_blue));

                mIvHome.setImageResource(R.drawable.sdcrm_main_home_selected);
                mIvMessege.setImageResource(R.drawable.sdcrm_main_messege_unselected);
                mIvMine.setImageResource(R.drawable.sdcrm_main_mine_unselected);
                break;
            case TAB_MESSAGE:
                currentTab = tab;

                mTvMine.setTextColor(
                    AppUtils.getResources().getColor(R.color.sdcrm_thinkGray));
                mTvHome.setTextColor(AppUtils.getResources().getColor(R.color.sdcrm_thinkGray));
                mTvMessege
                    .setTextColor(AppUtils.getResources().getColor(R.color.sdcrm_blue));

                mIvHome.setImageResource(R.drawable.sdcrm_main_home_unselected);
                mIvMessege.setImageResource(R.drawable.sdcrm_main_messege_selected);
                mIvMine.setImageResource(R.drawable.sdcrm_main_mine_unselected);
                break;
            case TAB_MINE:
                currentTab = tab;
                mTvMine.setTextColor(AppUtils.getResources().getColor(R.color.sdcrm_blue));
                mTvHome.setTextColor(AppUtils.getResources().getColor(R.color.sdcrm_thinkGray));
                mTvMessege
                    .setTextColor(AppUtils.getResources().getColor(R.color.sdcrm_thinkGray));

                mIvHome.setImageResource(R.drawable.sdcrm_main_home_unselected);
                mIvMessege.setImageResource(R.drawable.sdcrm_main_messege_unselected);
                mIvMine.setImageResource(R.drawable.sdcrm_main_mine_selected);
                break;
        }
        mViewpager.setCurrentItem(currentTab);
    }

    @Override
    public void destroyBindings() {
        super.destroyBindings();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    public void handleBackPress() {
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            // only a second back press within two seconds closes the screen
            if (exitPending &&
                SystemClock.elapsedRealtime() - lastBackPressTime < 2000) {
                finish();
            } else {
                exitPending = true;
                lastBackPressTime = SystemClock.elapsedRealtime();
                ToastUtils.show(
                    AppUtils.getString(R.string.sdcrm_double_back_press2exit_toast));
            }
        }
    }

    @Override
    public void resumeHelper() {
        super.resumeHelper();
        if (needFinishSelf) {
            LifecycleManager.getInstance().finishAll();
            finish();
        }
    }

    private void updateUnreadMargin() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mUnreadNumTv.getLayoutParams();
        layoutParams.leftMargin = AppUtils.getScreenWidth() / 2 + AppUtils
            .getDimensionPixelSize(R.dimen.sdcrm_tab_iv_w) / 2;
        mUnreadNumTv.setLayoutParams(layoutParams);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PushUnreadCount message) {
        long count = message.getCount();
        if (count > 0) {
            mUnreadNumTv.setVisibility(View.VISIBLE);
            mUnreadNumTv.setText(count > 99 ? "99+" : count + "");
        } else {
            mUnreadNumTv.setVisibility(View.GONE);
        }
    }
}
