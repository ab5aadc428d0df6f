/*
 * Robolectric tests of MainActivity, started directly with a provincial role named 张三 cached and
 * the splash gate state set to 1. setUp runs the activity through its lifecycle and idles the main
 * looper so queued startup work is done. tearDown clears the cached role so later tests start
 * without it. Each test clicks views, posts unread counts on the default EventBus or presses back.
 * It then checks the pager position, tab colours, started intents, the badge and whether the
 * activity finishes.
 */
package com.cynebex.crm;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cynebex.crm.model.UserRoleInfo;
import com.cynebex.crm.model.message.PushUnreadCount;
import com.cynebex.crm.qrcode.SdCrmQrCodeActivity;
import com.cynebex.crm.web.WebActiviy;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.crm.login.UserRoleCache;
import h.j.a.lifecycle.SplashGate;

import static com.cynebex.crm.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The tab container started directly, with a role cached: its tabs, home, mine and back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConsentedApplication.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        SplashGate.getInstance().setState(1);
        UserRoleInfo role = new UserRoleInfo();
        role.roleCode = UserRoleInfo.ROLE_PROVINCIAL;
        role.volunteerName = "张三";
        role.phone = "13800000000";
        UserRoleCache.saveUserRoleInfo(role);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Runs work that startup queued on the main looper, so pages and lists are filled when a
        // test begins.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        UserRoleCache.clearUserRoleInfo();
    }

    @Test
    public void tabsSwitchPagesAndTheBadgeFollowsTheUnreadCount() {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());
        // Clicking the mine tab moves the pager from page 0 to page 2 and swaps the blue and gray
        // label colours between the mine and home tabs.
        activity.findViewById(R.id.ll_mine).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(activity.getColor(R.color.sdcrm_blue), ((TextView) activity.findViewById(R.id.tv_mine)).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.sdcrm_thinkGray), ((TextView) activity.findViewById(R.id.tv_home)).getCurrentTextColor());
        // The mine page shows the cached name only after queued work runs, hence another idle
        // before tv_name is read.
        ShadowLooper.idleMainLooper();
        assertEquals("张三", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        activity.findViewById(R.id.rl_code).performClick();
        assertEquals(SdCrmQrCodeActivity.class.getName(), nextStarted().getComponent().getClassName());

        TextView badge = activity.findViewById(R.id.msg_unread_num);
        PushUnreadCount unread = new PushUnreadCount();
        unread.count = 120;
        // The same PushUnreadCount object is posted twice with a changed count: 120 is shown as
        // 99+, and 0 hides the badge.
        EventBus.getDefault().post(unread);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("99+", badge.getText().toString());
        unread.count = 0;
        EventBus.getDefault().post(unread);
        assertEquals(View.GONE, badge.getVisibility());

        controller.pause().stop().destroy();
        // After destroy the activity must no longer be registered on EventBus, so later posts
        // cannot reach a destroyed activity.
        assertFalse(EventBus.getDefault().isRegistered(activity));
    }

    @Test
    public void homeShowsTheRolesFunctionsAndItsQrCodeIcon() {
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // The grid has one item per ROLE_HOME_100 entry. Its first item is titled with
        // sdcrm_clew_title and opens WebActiviy with that entry's url.
        assertEquals(UserRoleCache.ROLE_HOME_100.length, grid.getAdapter().getItemCount());
        ShadowLooper.idleMainLooper();
        View first = grid.getChildAt(0);
        assertEquals(activity.getString(R.string.sdcrm_clew_title), ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        first.performClick();
        Intent web = nextStarted();
        assertEquals(WebActiviy.class.getName(), web.getComponent().getClassName());
        assertEquals(UserRoleCache.ROLE_HOME_100[0].getUrl(), web.getStringExtra("url"));

        View qrCode = activity.findViewById(R.id.navigation_rl_right);
        // The top-right navigation icon is visible here and starts the QR code screen, just as the
        // mine page's rl_code does.
        assertEquals(View.VISIBLE, qrCode.getVisibility());
        qrCode.performClick();
        assertEquals(SdCrmQrCodeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void backClosesOnlyWhenPressedTwiceWithinTwoSeconds() {
        String toast = activity.getString(R.string.sdcrm_double_back_press2exit_toast);
        activity.onBackPressed();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Moving the clock 3 seconds past the first press makes it too old, so this press counts
        // as a new first press and the activity stays open. A third press right after falls within
        // two seconds and finishes it.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
