/*
 * Robolectric tests of the home screen, its four tabs and the category list, run against the local
 * loan API server, whose ab setting picks which variant the app builds. home starts HomeActivity
 * while holding the server's lock, so the activity's first answer uses one ab and the tab
 * fragments' requests use another. Helpers click views or list rows and let app time pass, and
 * they read the intents the app started. Others trigger pull-to-refresh through
 * SwipeRefreshLayout's private listener, build list rows straight from the adapter, and drive the
 * filter pop-up menus. Tests set Constant.BASE_URL to a port with no server to exercise failures.
 */
package com.pelvaren.mayihuafenqijieqiannew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelvaren.mayihuafenqijieqiannew.entity.ProductEntity;
import com.pelvaren.mayihuafenqijieqiannew.entity.UserInfoEntity;
import com.pelvaren.mayihuafenqijieqiannew.event.ClickEvent;
import com.pelvaren.mayihuafenqijieqiannew.event.FinishEvent;
import com.pelvaren.mayihuafenqijieqiannew.helper.FragmentHelper;
import com.pelvaren.mayihuafenqijieqiannew.retrofit.Constant;
import com.pelvaren.mayihuafenqijieqiannew.ui.CenterlistFragment;
import com.pelvaren.mayihuafenqijieqiannew.ui.HomeActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.HomeFragment;
import com.pelvaren.mayihuafenqijieqiannew.ui.LoginModel;
import com.pelvaren.mayihuafenqijieqiannew.ui.MaShangRegisterActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.MessageActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.MyFragment;
import com.pelvaren.mayihuafenqijieqiannew.ui.ProductListActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.SettingActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.WebViewActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.ZiXunFragment;
import com.pelvaren.mayihuafenqijieqiannew.ui.uibm.CenterBlistFragment;
import com.pelvaren.mayihuafenqijieqiannew.ui.uibm.HomeBFragment;
import com.pelvaren.mayihuafenqijieqiannew.ui.uibm.MyBFragment;
import com.pelvaren.mayihuafenqijieqiannew.utils.SpHelper;
import com.pelvaren.mayihuafenqijieqiannew.views.ChatMorePopWindow;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import loanapi.LoanApiServer;

/**
 * A 2000dp-tall screen lays out many rows at once, so findViewHolderForAdapterPosition can reach
 * rows far down a list; one test overrides it with 470dp.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeTest {
    /**
     * The three arrays run in parallel: index k is the same tab in each (lin_home, lin_category,
     * lin_shopping, lin_my). checkTabs relies on this.
     */
    private static final int[] TABS = {R.id.lin_home, R.id.lin_category, R.id.lin_shopping, R.id.lin_my};
    private static final int[] ICONS = {R.id.iv_home, R.id.iv_category, R.id.iv_shopping, R.id.iv_my};
    private static final int[] LABELS = {R.id.tv_home, R.id.tv_category, R.id.tv_shopping, R.id.tv_my};
    private LoanApiServer server;
    /**
     * Set by home or directly by a test, and destroyed in tearDown. A test that destroys it itself
     * either replaces it or sets it to null, so it is not destroyed twice.
     */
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


    /** Home as the app builds it; the server says ab to HomeActivity, then tabAb to the tab fragments. */
    private View home(int ab, int tabAb) throws Exception {
        // The server is held while the app runs: HomeActivity's answer makes the tabs, whose asks wait for tabAb.
        synchronized (server) {
            server.setAb(ab);
            controller = Robolectric.buildActivity(HomeActivity.class).setup();
        }
        List<?> tabs = controller.get().getSupportFragmentManager().getFragments();
        // Polls up to 300 times, 10 ms apart, which is about 3 s of real time. Under the lock it
        // idles the main looper until the fragments exist, and it switches to tabAb before
        // releasing the lock.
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
        // Lets 500 ms of app time pass for the tabs' answers, then returns the first fragment's
        // view, the home tab.
        AppHost.settle();
        return controller.get().getSupportFragmentManager().getFragments().get(0).getView();
    }

    /** Clicks each tab; the shown fragment and the one selected icon and colour follow it. */
    private void checkTabs(HomeActivity activity, List<Class<?>> fragments, int[] selected, int[] plain, int on, int off)
            throws Exception {
        // Visits tabs 1, 2, 3 and then 0, so every tab is clicked while another is showing.
        for (int t : new int[]{1, 2, 3, 0}) {
            activity.findViewById(TABS[t]).performClick();
            AppHost.settle(100);
            for (int k = 0; k < 4; k++) {
                Fragment f = activity.getSupportFragmentManager().getFragments().get(k);
                assertEquals(fragments.get(k), f.getClass());
                // Only the clicked tab's fragment may be visible; the class check above ties
                // fragment order to tab order.
                assertEquals("tab " + t + " fragment " + k, k == t, !f.isHidden());
                // getCreatedFromResId names the mipmap the icon's drawable was loaded from.
                int icon = shadowOf(((ImageView) activity.findViewById(ICONS[k])).getDrawable()).getCreatedFromResId();
                assertEquals("tab " + t + " icon " + k, k == t ? selected[k] : plain[k], icon);
                assertEquals(activity.getResources().getColor(k == t ? on : off),
                        ((TextView) activity.findViewById(LABELS[k])).getCurrentTextColor());
            }
        }
    }

    /**
     * Lets 100 ms of app time, two 50 ms looper steps, pass after the click.
     */
    private static void click(View root, int id) throws Exception {
        root.findViewById(id).performClick();
        AppHost.settle(100);
    }

    /**
     * The row must already be laid out, or findViewHolderForAdapterPosition gives null. Row taps
     * also send a request that records the click, hence the longer 500 ms wait.
     */
    private static void clickRow(View root, int list, int position) throws Exception {
        ((RecyclerView) root.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHost.settle();
    }

    /**
     * Each call takes one intent off Robolectric's queue, in the order the app started them.
     */
    private static Intent started(Class<?> expected) {
        Intent intent = AppHost.nextStarted();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** What a pull does: the spinner shows and the refresh listener runs; waits for it to end. */
    static void pull(View root, int id) throws Exception {
        SwipeRefreshLayout sw = root.findViewById(id);
        // onRefresh is called through SwipeRefreshLayout's private mListener field, because
        // setRefreshing(true) alone does not notify the listener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        sw.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(sw)).onRefresh();
        AppHost.settle();
        // The app must turn the spinner off within 500 ms of app time, whether the refresh
        // succeeded or failed.
        assertFalse(sw.isRefreshing());
    }

    private View category(int ab, int tabAb) throws Exception {
        home(ab, tabAb);
        return category();
    }

    /**
     * Switches to the second tab and returns its fragment's view, index 1 in the fragment list.
     */
    private View category() throws Exception {
        controller.get().findViewById(R.id.lin_category).performClick();
        AppHost.settle(100);
        return controller.get().getSupportFragmentManager().getFragments().get(1).getView();
    }

    /** The category list's row at position i, as the adapter makes and fills it. */
    private static View row(View root, int i) {
        RecyclerView rv = root.findViewById(R.id.rcl_center_fragment_list);
        RecyclerView.Adapter a = rv.getAdapter();
        // A negative i counts from the end: with 14 items, -1 gives position 13, the footer. A
        // fresh holder is created and bound, so rows off screen can be read without scrolling.
        int at = i < 0 ? a.getItemCount() + i : i;
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(at));
        a.bindViewHolder(h, at);
        return h.itemView;
    }

    /** Product names between the header and the load-more footer. */
    private static List<String> names(View root) {
        List<String> out = new ArrayList<>();
        // Skips position 0 and the last position: with 10 items, it reads positions 1 to 8.
        for (int i = 1; i < ((RecyclerView) root.findViewById(R.id.rcl_center_fragment_list)).getAdapter().getItemCount() - 1; i++) {
            out.add(text(row(root, i), R.id.tv_item_remen_home_name));
        }
        return out;
    }

    /** Checks a filter box and picks an option of the menu it opens; answers the menu's texts. */
    private static String filter(View root, int box, int option) throws Exception {
        root.findViewById(box).performClick();
        AppHost.settle(100);
        // The menu is Robolectric's latest PopupWindow. Only the visible rows among tv_1 to tv_6
        // are listed, each followed by a space that trim removes at the end.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        String texts = "";
        for (int id : new int[]{R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6}) {
            texts += menu.findViewById(id).getVisibility() == View.VISIBLE ? text(menu, id) + " " : "";
        }
        menu.findViewById(option).performClick();
        AppHost.settle();
        // Picking an option must also uncheck the box that opened the menu.
        assertFalse(((CheckBox) root.findViewById(box)).isChecked());
        return texts.trim();
    }

    /**
     * Counts every adapter item of the home list, not just product rows.
     */
    private static int rows(View root) {
        return ((RecyclerView) root.findViewById(R.id.rcl_home_fragment_remen)).getAdapter().getItemCount();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The featured card shows the partner product 马上消费金融 (productId 2). */
    private static void assertCard(View root) {
        assertEquals("马上消费金融", text(root, R.id.tv_homeheard_name));
        assertEquals("50000", text(root, R.id.tv_homeheard_money));
        assertEquals("最低日利率0.08%", text(root, R.id.tv_homeheard_lilv));
        assertEquals("下款快", text(root, R.id.tv_homeheard_adver));
    }

    @Test
    public void defaultHomePartnerProductRecommendationsAndRefreshAtAb0() throws Exception {
        // ab 1 for both the activity and its tabs builds the default home.
        View root = home(1, 1);
        assertCard(root);
        click(root, R.id.ll_homeheard_type);
        assertEquals("每日下款推荐", started(ProductListActivity.class).getStringExtra("title"));
        clickRow(root, R.id.rcl_home_fragment_remen, 1);
        started(MaShangRegisterActivity.class);
        pull(root, R.id.swf_home);
        // At ab 1 the refreshed home list holds two items.
        assertEquals(2, rows(root));
        // The server switches to ab 0: a refresh fills the header from the index page, whose
        // best-rated product is the partner itself.
        server.setAb(0);
        pull(root, R.id.swf_home);
        assertCard(root);
        // After the switch to ab 0 the list holds seven items.
        assertEquals(1 + 6, rows(root));
        RecyclerView types = root.findViewById(R.id.rcl_home_fragment_youxuan);
        // The types list holds four entries. The one at position 1 opens the product list with its
        // title and type id 2.
        assertEquals(4, types.getAdapter().getItemCount());
        // Gives the types list time to lay out, so its holder at position 1 exists.
        AppHost.settle(100);
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent list = started(ProductListActivity.class);
        assertEquals("大额分期", list.getStringExtra("title"));
        assertEquals(2, list.getIntExtra("id", 0));
        click(root, R.id.ll_homeheard_center);
        started(MaShangRegisterActivity.class);
    }

    @Test
    public void defaultHomeKeepsThePartnerEntryWithoutPicksAndAFailedRefreshStops() throws Exception {
        // Restarts the server with an empty products array, so the ab 0 refresh has no picks.
        server = AppHost.restartWith(server, d -> d.add("products", new JsonArray()));
        View root = home(1, 1);
        server.setAb(0);
        pull(root, R.id.swf_home);
        // Even with no products, the entry row stays visible and the top view still leads to
        // registration.
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_homeheard_type).getVisibility());
        click(root, R.id.top_view);
        started(MaShangRegisterActivity.class);
        // The closed port makes this refresh fail: the error shows as a toast, and pull still
        // checks that the spinner stops.
        Constant.BASE_URL = AppHost.NO_SERVER;
        pull(root, R.id.swf_home);
        assertEquals("Network Error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ab0HomeCarouselNoticesHotListTilesAndProductTapRecordsClick() throws Exception {
        // Logs in through the app's own model against the server and stores the user, so product
        // taps are recorded under its token.
        UserInfoEntity user = new LoginModel().JGLogin("", "13800138000").blockingFirst().data;
        SpHelper.saveUserInfo(RuntimeEnvironment.getApplication(), user, "");
        View root = home(0, 0);
        // ab 0 throughout builds the variant home, with three carousel images and four notices.
        assertEquals(3, ((Banner) root.findViewById(R.id.banner)).getRealCount());
        Banner notices = root.findViewById(R.id.banner_home_heard);
        assertEquals(4, notices.getRealCount());
        assertEquals(View.VISIBLE, notices.getVisibility());
        assertEquals(1 + 6 + 1, rows(root));
        assertTrue(AppHost.screen(controller.get()).contains("热门推荐"));

        click(root, R.id.ll_home_heard_type1);
        Intent web = started(WebViewActivity.class);
        assertEquals("马上消费金融", web.getStringExtra("title"));
        assertEquals("https://app.example/#/", web.getStringExtra("url"));
        clickRow(root, R.id.rcl_home_fragment_remen, 2);
        assertEquals("闪电借", started(WebViewActivity.class).getStringExtra("title"));
        List<ProductEntity> records = new LoginModel().getOrderList(user.token, 1).blockingFirst().data.dataList;
        // The header tap recorded product 2 and the row tap product 1; the order list returns the
        // later one first.
        assertEquals(2, records.size());
        assertEquals(1, records.get(0).productId);
        assertEquals(2, records.get(1).productId);

        ((RecyclerView) root.findViewById(R.id.rcl_home_fragment_remen)).scrollToPosition(7);
        AppHost.settle(100);
        click(root, R.id.tv_home_item_list_fooder_mianze);
        assertEquals("免责声明", started(WebViewActivity.class).getStringExtra("title"));
        pull(root, R.id.swf_home);
        assertEquals(1 + 6 + 1, rows(root));
        // A refresh against the closed port must still stop the spinner, which pull checks.
        Constant.BASE_URL = AppHost.NO_SERVER;
        pull(root, R.id.swf_home);

        click(root, R.id.tv_home_heard_fragment_tjgd);
        // This header link shows the category tab, fragment 1.
        assertFalse(controller.get().getSupportFragmentManager().getFragments().get(1).isHidden());
    }

    @Test
    public void ab0HomeWithTheServerBackAtAb1ShowsTwoLocalProductsForPartnerLogin() throws Exception {
        // ab 0 for the activity but 1 for the tabs: the carousel is hidden, and the list has four
        // items, two of them products.
        View root = home(0, 1);
        assertEquals(View.GONE, root.findViewById(R.id.banner).getVisibility());
        assertEquals(1 + 2 + 1, rows(root));
        click(root, R.id.ll_home_heard_type2);
        started(MaShangRegisterActivity.class);
        click(root, R.id.ll_home_heard_type3);
        // With no recommended product, the third entry starts no screen and only shows a toast.
        assertNull(AppHost.nextStarted());
        assertEquals("暂无推荐产品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fourTabsSwitchWithOneSelectedIconAndColourPerVariant() throws Exception {
        // ab 1: the shopping tab keeps its icon (only its colour changes).
        home(1, 1);
        checkTabs(controller.get(), Arrays.asList(HomeFragment.class, CenterlistFragment.class, ZiXunFragment.class, MyFragment.class),
                new int[]{R.mipmap.homeselect, R.mipmap.vipselect, R.mipmap.jt, R.mipmap.myselect},
                new int[]{R.mipmap.home, R.mipmap.vip, R.mipmap.jt, R.mipmap.my}, R.color.main_color, R.color.c_000);
        // Destroyed before home runs again and replaces controller; tearDown destroys the second
        // one.
        controller.destroy();
        home(0, 0);
        checkTabs(controller.get(), Arrays.asList(HomeBFragment.class, CenterBlistFragment.class, ZiXunFragment.class, MyBFragment.class),
                new int[]{R.mipmap.homeselect_b, R.mipmap.vipselect_b, R.mipmap.jtselect_b, R.mipmap.myselect_b},
                new int[]{R.mipmap.home_b, R.mipmap.vip_b, R.mipmap.jt_b, R.mipmap.my_b}, R.color.main_color_b, R.color.color_130);
    }

    @Test
    public void backStackHelperShowsAnAddedFragmentAgainAndPopsToTheOneShownBefore() throws Exception {
        // A plain FragmentActivity with a bare fl_replace container hosts FragmentHelper, apart
        // from the app's screens.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout box = new FrameLayout(host);
        box.setId(R.id.fl_replace);
        host.setContentView(box);
        List<Fragment> pages = Arrays.asList(new Fragment(), new Fragment(), new Fragment());
        FragmentHelper helper = FragmentHelper.builder().setFragmentManager(host.getSupportFragmentManager())
                .setFragmentList(pages).setReplace(R.id.fl_replace).setAddToBackStack(true).build();
        helper.show(2);
        // Each step gets 100 ms of app time so the fragment transaction has run before the next
        // check.
        AppHost.settle(100);
        assertTrue(helper.popBackStack());
        AppHost.settle(100);
        helper.show(1);
        AppHost.settle(100);
        assertTrue(pages.get(1).isAdded() && !pages.get(1).isHidden() && pages.get(0).isHidden());
        helper.show(0);
        AppHost.settle(100);
        assertTrue(!pages.get(0).isHidden() && pages.get(1).isHidden());
    }

    @Test
    public void withoutTheServerHomeShowsTheDefaultTabsAndACategoryRefreshLoadsTheMenus() throws Exception {
        // Keeps the live URL for later; the activity first starts with no server, and home still
        // shows the default first tab.
        String live = Constant.BASE_URL;
        Constant.BASE_URL = AppHost.NO_SERVER;
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        AppHost.until(() -> !controller.get().getSupportFragmentManager().getFragments().isEmpty());
        assertEquals(HomeFragment.class, controller.get().getSupportFragmentManager().getFragments().get(0).getClass());
        View root = category();
        assertFalse(controller.get().getSupportFragmentManager().getFragments().get(1).isHidden());
        // The failed category load shows its error as a toast and leaves no product rows.
        assertEquals("Network Error", ShadowToast.getTextOfLatestToast());
        assertEquals(0, names(root).size());
        // This refresh fails too; afterwards the live server at ab 0 supplies eight products, and
        // the type filter's first option keeps two.
        pull(root, R.id.swf_center);
        Constant.BASE_URL = live;
        server.setAb(0);
        pull(root, R.id.swf_center);
        assertEquals(8, names(root).size());
        filter(root, R.id.cb_b, R.id.tv_1);
        assertEquals(Arrays.asList("闪电借", "马上消费金融"), names(root));
    }

    @Test
    public void clickEventSelectsCategoryAndFinishEventClosesHome() throws Exception {
        home(0, 0);
        HomeActivity activity = controller.get();
        // EventBus events reach HomeActivity directly. A ClickEvent selects the category tab with
        // the variant's selected icon, and a FinishEvent finishes the activity.
        EventBus.getDefault().post(new ClickEvent());
        AppHost.settle(100);
        assertFalse(activity.getSupportFragmentManager().getFragments().get(1).isHidden());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0).isHidden());
        assertEquals(R.mipmap.vipselect_b, shadowOf(((ImageView) activity.findViewById(R.id.iv_category)).getDrawable()).getCreatedFromResId());
        EventBus.getDefault().post(new FinishEvent());
        AppHost.settle(100);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void defaultCategoryShowsPartnerEntryHeaderAndIcons() throws Exception {
        // In the default category the list holds a single product, and a refresh keeps it.
        View root = category(1, 1);
        assertEquals(Arrays.asList("马上消费金融"), names(root));
        click(root, R.id.rl_centerlist_heard_fragment_type);
        assertEquals("每日下款推荐", started(ProductListActivity.class).getStringExtra("title"));
        click(root, R.id.iv_center_fragment_lljl);
        started(MessageActivity.class);
        click(root, R.id.iv_center_fragment_bz);
        started(SettingActivity.class);
        // Row 1 is the first product, after the header at position 0.
        clickRow(root, R.id.rcl_center_fragment_list, 1);
        started(MaShangRegisterActivity.class);
        pull(root, R.id.swf_center);
        assertEquals(Arrays.asList("马上消费金融"), names(root));
    }

    @Test
    public void categoryAtAb0ListsTypesInTheMenuAndEachFilterReloadsTheList() throws Exception {
        // ab 1 for home but 0 for the tabs: eight products, and the footer reports that everything
        // is loaded.
        View root = category(1, 0);
        assertEquals(8, names(root).size());
        assertEquals("全部加载完毕", text(row(root, -1), R.id.load_more_text));
        // The filters combine: the amount range narrows eight names to four, the type narrows them
        // to two, and the sort reorders those two.
        filter(root, R.id.cb_a, R.id.tv_2);
        assertEquals("1000-3000", text(root, R.id.cb_a));
        assertEquals(Arrays.asList("闪电借", "马上消费金融", "信而贷", "工薪宝"), names(root));
        assertEquals("小额速借 大额分期 信用贷款 工薪贷", filter(root, R.id.cb_b, R.id.tv_1));
        assertEquals("小额速借", text(root, R.id.cb_b));
        assertEquals(Arrays.asList("闪电借", "马上消费金融"), names(root));
        assertEquals("默认排序 成功率高 利率低 额度高 放款快", filter(root, R.id.cb_c, R.id.tv_4));
        assertEquals("额度高", text(root, R.id.cb_c));
        assertEquals(Arrays.asList("马上消费金融", "闪电借"), names(root));

        // one menu used for a three-product list, then for sorting, shows all five sorts
        ChatMorePopWindow menu = new ChatMorePopWindow(root.getContext());
        // Used first with type 2 and three products, then with type 3 and null; the fifth row must
        // be visible again on the second use.
        menu.showWindow(root, 2, Arrays.asList(new ProductEntity("a"), new ProductEntity("b"), new ProductEntity("c")));
        menu.dismiss();
        menu.showWindow(root, 3, null);
        assertEquals(View.VISIBLE, menu.getContentView().findViewById(R.id.tv_5).getVisibility());
    }

    @Test
    @Config(qualifiers = "h470dp")
    public void ab0CategoriesLoadMoreRetryAFailedPageRefreshToPageOneAndFilterFromPageOne() throws Exception {
        // Adds copies of the first four products under ids 101 to 104, so the list holds 12
        // products (8 + 4).
        server = AppHost.restartWith(server, d -> {
            JsonArray products = d.getAsJsonArray("products");
            for (int k = 0; k < 4; k++) {
                JsonObject p = products.get(k).getAsJsonObject().deepCopy();
                p.addProperty("productId", 101 + k);
                products.add(p);
            }
        });
        // the variant category, then the default one
        for (int ab : new int[]{0, 1}) {
            View root = category(ab, 0);
            if (ab == 0) {
                // Only the variant has this header shortcut to the product list.
                click(root, R.id.view_centerlist_heard_fragment_ksjdq);
                started(ProductListActivity.class);
            }
            loadMoreRefreshAndFilter(root);
            controller.destroy();
        }
        // Set to null after the last destroy, so tearDown does not destroy it again.
        controller = null;
    }

    private void loadMoreRefreshAndFilter(View root) throws Exception {
        RecyclerView list = root.findViewById(R.id.rcl_center_fragment_list);
        // Two rounds. In the first, a load-more against the closed port fails, then succeeds once
        // the URL is back, and a refresh follows. The second round repeats the load-more on the
        // refreshed list.
        for (int round = 0; round < 2; round++) {
            assertEquals(12, names(root).size());
            assertEquals("暂无更多数据", text(row(root, -1), R.id.load_more_text));
            if (round == 0) {
                // a load-more that fails gives its page back: the next scroll asks for it again
                String live = Constant.BASE_URL;
                Constant.BASE_URL = AppHost.NO_SERVER;
                // Scrolling 20000 px on the 470dp screen reaches the footer and triggers a
                // load-more.
                list.scrollBy(0, 20000);
                AppHost.settle();
                assertEquals("暂无更多数据", text(row(root, -1), R.id.load_more_text));
                Constant.BASE_URL = live;
                // Returns to the top, so the next scroll to the footer starts a new load-more.
                list.scrollToPosition(0);
                AppHost.settle(100);
            }
            list.scrollBy(0, 20000);
            AppHost.settle();
            assertEquals("全部加载完毕", text(row(root, -1), R.id.load_more_text));
            // The last page adds no products: 12 names before and after.
            assertEquals(12, names(root).size());
            if (round == 0) {
                pull(root, R.id.swf_center);
                list.scrollToPosition(0);
                AppHost.settle(100);
            }
        }
        // On page 2, a filter starts again from page 1.
        filter(root, R.id.cb_c, R.id.tv_2);
        // After sort option tv_2 the first three names include one product twice, because its copy
        // under a new id sorts next to it.
        assertEquals(Arrays.asList("马上消费金融", "马上消费金融", "闪电借"), names(root).subList(0, 3));
    }
}
