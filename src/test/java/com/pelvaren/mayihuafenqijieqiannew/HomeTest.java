package com.pelvaren.mayihuafenqijieqiannew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvaren.mayihuafenqijieqiannew.entity.ProductEntity;
import com.pelvaren.mayihuafenqijieqiannew.entity.UserInfoEntity;
import com.pelvaren.mayihuafenqijieqiannew.ui.HomeActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.LoginModel;
import com.pelvaren.mayihuafenqijieqiannew.ui.MaShangRegisterActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.ProductListActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.WebViewActivity;
import com.pelvaren.mayihuafenqijieqiannew.utils.SpHelper;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import loanapi.LoanApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeTest {
    private LoanApiServer server;
    private ActivityController<HomeActivity> controller;

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        server = AppHost.startServer();
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop();
    }

    /** Home as the app builds it; the server says ab to HomeActivity, then tabAb to the tab fragments. */
    private View home(int ab, int tabAb) throws Exception {
        // The server is held while the app runs: HomeActivity's answer makes the tabs, whose asks wait for tabAb.
        synchronized (server) {
            server.setAb(ab);
            controller = Robolectric.buildActivity(HomeActivity.class).setup();
        }
        List<?> tabs = controller.get().getSupportFragmentManager().getFragments();
        for (int k = 0; k < 300 && tabs.isEmpty(); k++) {
            Thread.sleep(10);
            synchronized (server) {
                shadowOf(Looper.getMainLooper()).idle();
                tabs = controller.get().getSupportFragmentManager().getFragments();
                if (!tabs.isEmpty()) {
                    server.setAb(tabAb);
                }
            }
        }
        AppHost.settle();
        return controller.get().getSupportFragmentManager().getFragments().get(0).getView();
    }

    private static void click(View root, int id) throws Exception {
        root.findViewById(id).performClick();
        AppHost.settle(100);
    }

    private static void clickRow(View root, int position) throws Exception {
        ((RecyclerView) root.findViewById(R.id.rcl_home_fragment_remen)).findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHost.settle();
    }

    private static Intent started(Class<?> expected) {
        Intent intent = AppHost.nextStarted();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** What a pull does: the spinner shows and the refresh listener runs; waits for it to end. */
    private static void pull(View root) throws Exception {
        SwipeRefreshLayout sw = root.findViewById(R.id.swf_home);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        sw.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(sw)).onRefresh();
        AppHost.settle();
        assertFalse(sw.isRefreshing());
    }

    private static int rows(View root) {
        return ((RecyclerView) root.findViewById(R.id.rcl_home_fragment_remen)).getAdapter().getItemCount();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void defaultHomePartnerProductRecommendationsAndRefreshAtAb0() throws Exception {
        View root = home(1, 1);
        assertTrue(AppHost.screen(controller.get()).contains("马上消费金融"));
        click(root, R.id.ll_homeheard_type);
        assertEquals("每日下款推荐", started(ProductListActivity.class).getStringExtra("title"));
        clickRow(root, 1);
        started(MaShangRegisterActivity.class);
        pull(root);
        assertEquals(2, rows(root));
        // The server switches to ab 0: a refresh fills the header from the index page.
        server.setAb(0);
        pull(root);
        assertEquals("闪电借", text(root, R.id.tv_homeheard_name));
        assertEquals("5000", text(root, R.id.tv_homeheard_money));
        assertEquals("最低日利率0.03%", text(root, R.id.tv_homeheard_lilv));
        assertEquals(1 + 6, rows(root));
        RecyclerView types = root.findViewById(R.id.rcl_home_fragment_youxuan);
        assertEquals(4, types.getAdapter().getItemCount());
        AppHost.settle(100);
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent list = started(ProductListActivity.class);
        assertEquals("大额分期", list.getStringExtra("title"));
        assertEquals(2, list.getIntExtra("id", 0));
        click(root, R.id.ll_homeheard_center);
        started(MaShangRegisterActivity.class);
    }

    @Test
    public void ab0HomeCarouselNoticesHotListTilesAndProductTapRecordsClick() throws Exception {
        UserInfoEntity user = new LoginModel().JGLogin("", "13800138000").blockingFirst().data;
        SpHelper.saveUserInfo(RuntimeEnvironment.getApplication(), user, "");
        View root = home(0, 0);
        assertEquals(3, ((Banner) root.findViewById(R.id.banner)).getRealCount());
        Banner notices = root.findViewById(R.id.banner_home_heard);
        assertEquals(4, notices.getRealCount());
        assertEquals(View.VISIBLE, notices.getVisibility());
        assertEquals(1 + 6 + 1, rows(root));
        assertTrue(AppHost.screen(controller.get()).contains("热门推荐"));

        click(root, R.id.ll_home_heard_type1);
        Intent web = started(WebViewActivity.class);
        assertEquals("闪电借", web.getStringExtra("title"));
        assertEquals("https://shandianjie.example/h5/apply", web.getStringExtra("url"));
        clickRow(root, 2);
        assertEquals("信而贷", started(WebViewActivity.class).getStringExtra("title"));
        List<ProductEntity> records = new LoginModel().getOrderList(user.token, 1).blockingFirst().data.dataList;
        assertEquals(2, records.size());
        assertEquals(5, records.get(0).productId);
        assertEquals(1, records.get(1).productId);

        ((RecyclerView) root.findViewById(R.id.rcl_home_fragment_remen)).scrollToPosition(7);
        AppHost.settle(100);
        click(root, R.id.tv_home_item_list_fooder_mianze);
        assertEquals("免责声明", started(WebViewActivity.class).getStringExtra("title"));
        pull(root);
        assertEquals(1 + 6 + 1, rows(root));

        click(root, R.id.tv_home_heard_fragment_tjgd);
        assertFalse(controller.get().getSupportFragmentManager().getFragments().get(1).isHidden());
    }

    @Test
    public void ab0HomeWithTheServerBackAtAb1ShowsTwoLocalProductsForPartnerLogin() throws Exception {
        View root = home(0, 1);
        assertEquals(View.GONE, root.findViewById(R.id.banner).getVisibility());
        assertEquals(1 + 2 + 1, rows(root));
        click(root, R.id.ll_home_heard_type2);
        started(MaShangRegisterActivity.class);
        click(root, R.id.ll_home_heard_type3);
        assertNull(AppHost.nextStarted());
        assertEquals("暂无推荐产品", ShadowToast.getTextOfLatestToast());
    }
}
