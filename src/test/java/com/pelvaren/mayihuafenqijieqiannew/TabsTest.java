package com.pelvaren.mayihuafenqijieqiannew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelvaren.mayihuafenqijieqiannew.event.ClickEvent;
import com.pelvaren.mayihuafenqijieqiannew.event.FinishEvent;
import com.pelvaren.mayihuafenqijieqiannew.ui.CenterlistFragment;
import com.pelvaren.mayihuafenqijieqiannew.ui.HomeActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.HomeFragment;
import com.pelvaren.mayihuafenqijieqiannew.ui.MyFragment;
import com.pelvaren.mayihuafenqijieqiannew.ui.ZiXunFragment;
import com.pelvaren.mayihuafenqijieqiannew.ui.uibm.CenterBlistFragment;
import com.pelvaren.mayihuafenqijieqiannew.ui.uibm.HomeBFragment;
import com.pelvaren.mayihuafenqijieqiannew.ui.uibm.MyBFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import loanapi.LoanApiServer;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    private static final int[] TABS = {R.id.lin_home, R.id.lin_category, R.id.lin_shopping, R.id.lin_my};
    private static final int[] ICONS = {R.id.iv_home, R.id.iv_category, R.id.iv_shopping, R.id.iv_my};
    private static final int[] LABELS = {R.id.tv_home, R.id.tv_category, R.id.tv_shopping, R.id.tv_my};
    private LoanApiServer server;
    private ActivityController<HomeActivity> controller;

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        server = AppHost.startServer();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
        server.stop();
    }

    private HomeActivity home(int ab) throws Exception {
        server.setAb(ab);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        AppHost.settle();
        return controller.get();
    }

    /** Clicks each tab; the shown fragment and the one selected icon and colour follow it. */
    private void checkTabs(HomeActivity activity, List<Class<?>> fragments, int[] selected, int[] plain, int on, int off)
            throws Exception {
        for (int t : new int[]{1, 2, 3, 0}) {
            activity.findViewById(TABS[t]).performClick();
            AppHost.settle(100);
            for (int k = 0; k < 4; k++) {
                Fragment f = activity.getSupportFragmentManager().getFragments().get(k);
                assertEquals(fragments.get(k), f.getClass());
                assertEquals("tab " + t + " fragment " + k, k == t, !f.isHidden());
                int icon = shadowOf(((ImageView) activity.findViewById(ICONS[k])).getDrawable()).getCreatedFromResId();
                assertEquals("tab " + t + " icon " + k, k == t ? selected[k] : plain[k], icon);
                assertEquals(activity.getResources().getColor(k == t ? on : off),
                        ((TextView) activity.findViewById(LABELS[k])).getCurrentTextColor());
            }
        }
    }

    @Test
    public void fourTabsSwitchWithOneSelectedIconAndColourPerVariant() throws Exception {
        // ab 1: the shopping tab keeps its icon (only its colour changes).
        checkTabs(home(1), Arrays.asList(HomeFragment.class, CenterlistFragment.class, ZiXunFragment.class, MyFragment.class),
                new int[]{R.mipmap.homeselect, R.mipmap.vipselect, R.mipmap.jt, R.mipmap.myselect},
                new int[]{R.mipmap.home, R.mipmap.vip, R.mipmap.jt, R.mipmap.my}, R.color.main_color, R.color.c_000);
        controller.destroy();
        checkTabs(home(0), Arrays.asList(HomeBFragment.class, CenterBlistFragment.class, ZiXunFragment.class, MyBFragment.class),
                new int[]{R.mipmap.homeselect_b, R.mipmap.vipselect_b, R.mipmap.jtselect_b, R.mipmap.myselect_b},
                new int[]{R.mipmap.home_b, R.mipmap.vip_b, R.mipmap.jt_b, R.mipmap.my_b}, R.color.main_color_b, R.color.color_130);
    }

    @Test
    public void clickEventSelectsCategoryAndFinishEventClosesHome() throws Exception {
        HomeActivity activity = home(0);
        EventBus.getDefault().post(new ClickEvent());
        AppHost.settle(100);
        assertFalse(activity.getSupportFragmentManager().getFragments().get(1).isHidden());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0).isHidden());
        assertEquals(R.mipmap.vipselect_b, shadowOf(((ImageView) activity.findViewById(R.id.iv_category)).getDrawable()).getCreatedFromResId());
        EventBus.getDefault().post(new FinishEvent());
        AppHost.settle(100);
        assertTrue(activity.isFinishing());
    }
}
