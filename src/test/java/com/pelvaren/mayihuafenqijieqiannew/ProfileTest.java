/*
 * Robolectric tests of the profile tab in HomeActivity, in both layouts chosen by the server's ab
 * switch: ab 1 gives the default profile and ab 0 the variant with a top-products list.
 * openProfile sets the switch, saves a logged-in user, opens the tab and drains queued starts, so
 * each click sees only the intents it starts itself. The tests follow each entry to the activity
 * or web page it opens, check both buttons of the deregister dialog, and check that the top list
 * and its label follow how many products the server returns.
 */
package com.pelvaren.mayihuafenqijieqiannew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.pelvaren.mayihuafenqijieqiannew.entity.UserInfoEntity;
import com.pelvaren.mayihuafenqijieqiannew.retrofit.Constant;
import com.pelvaren.mayihuafenqijieqiannew.ui.FeedbackActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.GuanYuActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.HomeActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.LiebiaoActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.LoginActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.MessageActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.MyInfoActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.MyOrderActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.SettingActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.WebViewActivity;
import com.pelvaren.mayihuafenqijieqiannew.utils.SpHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import loanapi.LoanApiServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private LoanApiServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        server = AppHost.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** HomeActivity of a logged-in user, on its profile tab, with nothing started yet. */
    private void openProfile(int ab) throws Exception {
        // Set before HomeActivity is built, so the layout is chosen with the requested value.
        server.setAb(ab);
        UserInfoEntity user = new UserInfoEntity();
        user.token = "t1";
        user.name = "张三";
        SpHelper.saveUserInfo(RuntimeEnvironment.getApplication(), user, "");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppHost.settle();
        home.findViewById(R.id.lin_my).performClick();
        AppHost.settle();
        // Empties the queue of started intents; the loop stops only when nextStarted returns null.
        while (AppHost.nextStarted() != null) { }
    }

    private Intent click(int id) throws Exception {
        home.findViewById(id).performClick();
        AppHost.settle();
        return AppHost.nextStarted();
    }

    /**
     * Turns the started intent into its class; it throws if the click started nothing, so use
     * click where null is expected.
     */
    private Class<?> clicked(int id) throws Exception {
        Intent intent = click(id);
        return Class.forName(intent.getComponent().getClassName());
    }

    private static void assertPage(Intent intent, String title, String url) {
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(url, intent.getStringExtra("url"));
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void defaultProfileShowsNameAndOpensEachScreen() throws Exception {
        openProfile(1);
        assertEquals("张三", text(R.id.tv_my_name));
        assertEquals(SettingActivity.class, clicked(R.id.iv_my_setting));
        assertEquals(FeedbackActivity.class, clicked(R.id.tv_my_tous));
        assertEquals(MessageActivity.class, clicked(R.id.tv_my_hktx));
        assertEquals(MyOrderActivity.class, clicked(R.id.tv_my_lljl));
        // The support page url ends with the app id from Constant.
        assertPage(click(R.id.tv_my_zxkf), "咨询客服", "http://support.example/?app=" + Constant.APP_ID);
        Intent fav = click(R.id.tv_my_jkjl);
        assertEquals(LiebiaoActivity.class.getName(), fav.getComponent().getClassName());
        assertEquals("我的收藏", fav.getStringExtra("title"));
        // This entry is checked only by its title extra.
        assertEquals("订单中心", click(R.id.tv_my_cjwt).getStringExtra("title"));
    }

    @Test
    public void deregisterAsksThenClearsDataOpensLoginAndClosesHome() throws Exception {
        openProfile(1);
        // The first click starts nothing and only shows the confirm dialog.
        assertNull(click(R.id.tv_my_zhuxiao));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认注销账号？", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // tv_right dismisses without deleting: the dialog closes, the stored id stays "t1" and
        // nothing starts.
        dialog.findViewById(R.id.tv_right).performClick();
        AppHost.settle();
        assertFalse(dialog.isShowing());
        assertEquals("t1", SpHelper.getId(home));
        assertNull(AppHost.nextStarted());

        click(R.id.tv_my_zhuxiao);
        dialog = ShadowDialog.getLatestDialog();
        // tv_left confirms: id and name are cleared, LoginActivity starts and Home finishes.
        dialog.findViewById(R.id.tv_left).performClick();
        AppHost.settle();
        assertEquals("", SpHelper.getId(home));
        assertEquals("", SpHelper.getName(home));
        AppHost.follow(LoginActivity.class);
        assertTrue(home.isFinishing());
    }

    @Test
    public void variantProfileShowsTopFiveAndOpensEachScreen() throws Exception {
        openProfile(0);
        assertEquals("张三", text(R.id.tv_my_name));
        // With five products the label reads TOP5 and the list has 5 + 1 rows.
        assertEquals("- 成功率TOP5 -", text(R.id.tv_my_chenggong));
        RecyclerView list = home.findViewById(R.id.rcl_my_fragment_list);
        assertEquals(5 + 1, list.getAdapter().getItemCount());
        String screen = AppHost.screen(home);
        assertTrue(screen, screen.contains("闪电借 | 新用户可借，最高额度5000"));

        assertEquals(SettingActivity.class, clicked(R.id.iv_my_setting));
        assertEquals(MyOrderActivity.class, clicked(R.id.ll_home_jkjl));
        Intent edit = click(R.id.ll_home_write);
        assertEquals(MyInfoActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("编辑资料", edit.getStringExtra("title"));
        assertPage(click(R.id.ll_my_tousu), "投诉中心", "http://kf.example/?app=" + Constant.APP_ID);
        assertEquals(FeedbackActivity.class, clicked(R.id.tv_my_lxkf));
        assertPage(click(R.id.tv_my_yszc), "隐私政策", "http://privacy.example/xy/yszc.html");
        assertPage(click(R.id.tv_my_bangzhu), "帮助中心", "https://help.example/html/question.html?app=3");
        assertEquals(GuanYuActivity.class, clicked(R.id.ll_my_guanyu));
        assertEquals(MessageActivity.class, clicked(R.id.ll_home_xyed));
        Intent qq = click(R.id.ll_home_lxkf);
        assertEquals(Intent.ACTION_VIEW, qq.getAction());
        assertTrue(qq.getDataString().startsWith("mqqwpa://im/chat"));
        // without the chat app the screen stays and says so
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checking on, Robolectric throws for an intent that no installed activity
        // resolves; the app handles this, so no intent is recorded and the install toast shows.
        assertNull(click(R.id.ll_home_lxkf));
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());
        // a refresh that fails stops its spinner
        Constant.BASE_URL = AppHost.NO_SERVER;
        // BASE_URL is left pointing at no server, and the failed refresh leaves the five products
        // and the extra row in place.
        HomeTest.pull(home.getWindow().getDecorView(), R.id.swf_my);
        assertEquals(5 + 1, list.getAdapter().getItemCount());

        // Row 0 is the first product, opened as a web page titled with its name.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.settle();
        assertPage(AppHost.nextStarted(), "闪电借", "https://shandianjie.example/h5/apply");
    }

    @Test
    public void variantTopLabelCountsFewerThanFiveProducts() throws Exception {
        // restartWith replaces the running server with one whose data the lambda edits; the field
        // is reassigned so tearDown stops the new server.
        server = AppHost.restartWith(server, data -> {
            JsonArray three = new JsonArray();
            for (int i = 0; i < 3; i++) {
                // Keeps only the first three entries of the products array.
                three.add(data.getAsJsonArray("products").get(i));
            }
            data.add("products", three);
        });
        openProfile(0);
        // With three products the label reads TOP3 and the list has 3 + 1 rows, so the label is
        // taken from the count, not fixed at five.
        assertEquals("- 成功率TOP3 -", text(R.id.tv_my_chenggong));
        assertEquals(3 + 1, ((RecyclerView) home.findViewById(R.id.rcl_my_fragment_list)).getAdapter().getItemCount());
    }
}
