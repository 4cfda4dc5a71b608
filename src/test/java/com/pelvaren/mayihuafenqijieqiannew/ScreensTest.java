/*
 * Robolectric tests of the app's secondary screens, each run against a LoanApiServer that setUp
 * starts and tearDown stops. Static helpers do the shared work: login signs a number in through
 * LoginModel and saves it with SpHelper, start builds an activity with optional extras, and click
 * and type drive views. The test object also subscribes to EventBus to catch the SubmitEvent that
 * a product tap posts.
 */
package com.pelvaren.mayihuafenqijieqiannew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvaren.mayihuafenqijieqiannew.entity.ProductEntity;
import com.pelvaren.mayihuafenqijieqiannew.entity.UserInfoEntity;
import com.pelvaren.mayihuafenqijieqiannew.event.SubmitEvent;
import com.pelvaren.mayihuafenqijieqiannew.ui.FeedbackActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.GuanYuActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.GuangGaoActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.HomeActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.JpushWebActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.LiebiaoActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.LoginModel;
import com.pelvaren.mayihuafenqijieqiannew.ui.MessageActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.MyOrderActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.MyOrderListActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.ProductListActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.WebViewActivity;
import com.pelvaren.mayihuafenqijieqiannew.utils.SpHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import loanapi.LoanApiServer;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private LoanApiServer server;
    /**
     * Last SubmitEvent received by onSubmit; it stays null until the test registers on the bus and
     * a product row is tapped.
     */
    private SubmitEvent submitted;

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        server = AppHost.startServer();
    }

    @After
    public void tearDown() {
        // Every test shares the default bus, so unregistering here keeps this object from catching
        // later tests' events. For tests that never registered, EventBus only logs a warning.
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    /**
     * With the default POSTING thread mode, the event is delivered on the thread that posts it, so
     * the assertions right after performClick already see it.
     */
    @Subscribe
    public void onSubmit(SubmitEvent event) {
        submitted = event;
    }

    @Test
    public void productListShowsTheServerListForAb0AndTheFixedEntryOtherwise() throws Exception {
        // as HomeFragment's loan-type tiles start it
        Bundle b = new Bundle();
        b.putInt("type", 3);
        b.putString("title", "大额分期");
        b.putInt("id", 2);
        b.putInt("listType", 0);
        ProductListActivity list = start(ProductListActivity.class, b);
        RecyclerView rv = list.findViewById(R.id.recycler_list);
        // The list fills from a server answer after setup returns, so the test waits for the first
        // item before counting.
        AppHost.until(() -> rv.getAdapter().getItemCount() > 0);
        String screen = AppHost.screen(list);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertTrue(screen, screen.startsWith("大额分期") && screen.contains("安心分期") && screen.contains("青橙分期"));
        // Registering only now means the event caught is the one this row tap posts.
        EventBus.getDefault().register(this);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(4, submitted.id);
        assertEquals("https://qingcheng.example/loan", submitted.url);

        // From here /ab.html answers 1, and the same extras give a list with one fixed entry
        // instead of the server's products.
        server.setAb(1);
        ProductListActivity fixed = start(ProductListActivity.class, b);
        AppHost.until(() -> AppHost.screen(fixed).contains("马上消费金融"));
        assertEquals(1, ((RecyclerView) fixed.findViewById(R.id.recycler_list)).getAdapter().getItemCount());
    }

    @Test
    public void recordsListTheUsersClickedProductsNewestFirst() throws Exception {
        String token = login("13800000001");
        // Product 3 is recorded first and product 5 second. insertClickRecord re-inserts an id at
        // the end of the user's ordered map, and loanRecordListPage adds each entry at the front,
        // so 5 (信而贷) lists before 3 (安心分期).
        new LoginModel().addRecord(3, token).blockingFirst();
        new LoginModel().addRecord(5, token).blockingFirst();
        MyOrderActivity records = start(MyOrderActivity.class, null);
        RecyclerView rv = records.findViewById(R.id.recycler_list);
        AppHost.until(() -> rv.getAdapter().getItemCount() > 0);
        assertEquals(2, rv.getAdapter().getItemCount());
        String screen = AppHost.screen(records);
        // The time comes from the server formatting the click moment as "yyyy-MM-dd HH:mm", hence
        // the digit pattern.
        assertTrue(screen, screen.matches(".*信而贷 \\| 最近申请时间：20\\d\\d-\\d\\d-\\d\\d \\d\\d:\\d\\d \\| 安心分期.*"));
    }

    @Test
    public void webPageShowsTitleAndUrlRefreshesAndGoesBack() throws Exception {
        WebViewActivity web = start(WebViewActivity.class, strings("url", "https://loan.lender.example/jsq/", "title", "贷款计算器"));
        assertEquals("贷款计算器", web.titleTv.getText().toString());
        assertEquals("https://loan.lender.example/jsq/", shadowOf(web.webView).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.webView.getSettings().getMixedContentMode());
        // one chrome client answers the page's location prompt and shows its progress
        WebChromeClient chrome = shadowOf(web.webView).getWebChromeClient();
        // A one-element array lets the lambda write the answer, since a captured local can't be
        // reassigned.
        boolean[] allowed = {false};
        // The callback's arguments are origin, allow and retain; the client must call it with
        // allow set to true.
        chrome.onGeolocationPermissionsShowPrompt("https://loan.lender.example", (origin, allow, retain) -> allowed[0] = allow);
        assertTrue(allowed[0]);
        chrome.onProgressChanged(web.webView, 100);
        assertEquals(View.GONE, web.progressBar.getVisibility());
        click(web, R.id.img_refresh);
        assertEquals(1, shadowOf(web.webView).getReloadInvocations());
        click(web, R.id.img_back);
        assertTrue(web.isFinishing());
    }

    @Test
    public void pushLandingLoadsTheUrlTheServerAnswersOnlyWithExtras() throws Exception {
        // The extras JSON names product 3, and the server's insertPush answers that product's url,
        // which the page is expected to load.
        JpushWebActivity push = start(JpushWebActivity.class, strings("extras", "{\"pushId\":\"p1\",\"productId\":\"3\"}"));
        // Loading waits on that server answer, so the test polls for the first loaded URL.
        AppHost.until(() -> shadowOf(push.webView).getLastLoadedUrl() != null);
        assertEquals("https://anxinfenqi.example/apply", shadowOf(push.webView).getLastLoadedUrl());

        JpushWebActivity none = start(JpushWebActivity.class, null);
        AppHost.settle();
        assertNull(shadowOf(none.webView).getLastLoadedUrl());
    }

    @Test
    public void launchAdCountsDownToHomeSwallowsBackAndCanBeSkipped() throws Exception {
        GuangGaoActivity ad = start(GuangGaoActivity.class, adExtras());
        TextView skip = ad.findViewById(R.id.tv_guanggao_activity_tiaoguo);
        ad.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ad.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(ad.isFinishing());
        // The skip label counts down by one each second, reading 2 after the first and 1 after the
        // second, and nothing is started before it reaches 0.
        for (String left : new String[]{"2", "1"}) {
            AppHost.settle(1000);
            assertEquals("跳过此页" + left, skip.getText().toString());
            assertNull(AppHost.nextStarted());
        }
        AppHost.settle(1000);
        assertEquals("跳过此页0", skip.getText().toString());
        assertStarted(HomeActivity.class);
        assertTrue(ad.isFinishing());

        ad = start(GuangGaoActivity.class, adExtras());
        click(ad, R.id.tv_guanggao_activity_tiaoguo);
        assertStarted(HomeActivity.class);
        assertTrue(ad.isFinishing());
    }

    @Test
    public void launchAdTapOpensItsPageAndRecordsTheClick() throws Exception {
        String token = login("13800000002");
        GuangGaoActivity ad = start(GuangGaoActivity.class, adExtras());
        // Tapping the ad opens its url in WebViewActivity under its title, and records a click on
        // productId 5 for the logged-in user.
        click(ad, R.id.rl_guanggao_activity);
        WebViewActivity web = AppHost.follow(WebViewActivity.class);
        assertEquals("信而贷", web.titleTv.getText().toString());
        assertEquals("https://xinerdai.example/h5", shadowOf(web.webView).getLastLoadedUrl());
        LoginModel model = new LoginModel();
        // The click record lands after the page opens, so the test polls page 1 of the user's
        // records until it is non-empty.
        AppHost.until(() -> !model.getOrderList(token, 1).blockingFirst().data.dataList.isEmpty());
        List<ProductEntity> records = model.getOrderList(token, 1).blockingFirst().data.dataList;
        assertEquals(1, records.size());
        assertEquals(5, records.get(0).productId);
        // Three more seconds pass with no new activity, so the countdown doesn't also send the
        // user home after the tap.
        AppHost.settle(3000);
        assertNull(AppHost.nextStarted());

        // an ad without a product id opens its page and records nothing
        click(start(GuangGaoActivity.class, strings("url", "https://xinerdai.example/h5", "title", "信而贷")), R.id.rl_guanggao_activity);
        AppHost.follow(WebViewActivity.class);
        AppHost.settle();
        assertEquals(1, model.getOrderList(token, 1).blockingFirst().data.dataList.size());
    }

    @Test
    public void secondaryScreensShowTheirTextsAndTheTitleBarGoesBack() throws Exception {
        assertTrue(AppHost.screen(start(MessageActivity.class, null)).contains("消息中心 | 暂无消息"));
        assertTrue(AppHost.screen(start(MyOrderListActivity.class, null)).contains("我的订单 | 暂无订单"));
        assertTrue(AppHost.screen(start(LiebiaoActivity.class, strings("title", "我的收藏"))).startsWith("我的收藏"));
        GuanYuActivity about = start(GuanYuActivity.class, null);
        assertTrue(AppHost.screen(about).endsWith("版本号：1.0"));
        click(about, R.id.tv_back);
        assertTrue(about.isFinishing());
    }

    @Test
    public void complaintRefusesEmptyFieldsAndStoresAFilledForm() throws Exception {
        FeedbackActivity form = start(FeedbackActivity.class, null);
        type(form, R.id.et_feedback_name, "张三");
        click(form, R.id.tv_feedback_submit);
        // LoanApiServer has no refusal with this text.
        assertEquals("请填写完整的投诉信息", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_feedback_phone, "13800000003");
        type(form, R.id.et_feedback_product, "闪电借");
        type(form, R.id.et_feedback_content, "利息与宣传不符");
        click(form, R.id.tv_feedback_submit);
        AppHost.until(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Exactly one complaint reaches the server; the refused attempt stored none.
        assertEquals(1, server.complaints().size());
        assertEquals("利息与宣传不符", server.complaints().get(0).get("content").getAsString());
    }

    /**
     * Signs in as the given number without any screen. The server's JGLogin finds the 11-digit
     * number starting with 1 inside "carrier-" + phone and creates the user on first use, so
     * "carrier-13800000001" logs in 13800000001. The user is saved with SpHelper for the app's
     * screens, and the token is returned for direct LoginModel calls.
     */
    static String login(String phone) {
        UserInfoEntity user = new LoginModel().JGLogin("", "carrier-" + phone).blockingFirst().data;
        SpHelper.saveUserInfo(RuntimeEnvironment.getApplication(), user, "");
        return user.token;
    }

    /**
     * Builds an intent aimed at cls, carrying the extras when given (null gives a bare intent),
     * and runs the activity through Robolectric's setup, from create to resume and visible.
     */
    static <T extends Activity> T start(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Taps the view, then gives the app AppHost.settle(100) so that work posted by the tap can run
     * before the caller asserts.
     */
    static void click(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        AppHost.settle(100);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Pairs arguments as key, value, key, value: ("url", "u", "title", "t") gives two string
     * extras. An odd count throws ArrayIndexOutOfBoundsException on the last key.
     */
    static Bundle strings(String... keysAndValues) {
        Bundle b = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            b.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return b;
    }

    /**
     * Compares the class of the next started activity. If none was started, getComponent on null
     * fails the test with a NullPointerException.
     */
    static void assertStarted(Class<?> cls) {
        assertEquals(cls.getName(), AppHost.nextStarted().getComponent().getClassName());
    }

    /**
     * The ad's extras: its page, its title and productId 5, the product the tap test expects to
     * see recorded.
     */
    private static Bundle adExtras() {
        return strings("url", "https://xinerdai.example/h5", "title", "信而贷", "productId", "5");
    }
}
