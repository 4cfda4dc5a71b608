/*
 * Robolectric tests of the news tab inside HomeActivity, for a user with a saved token, against a
 * local LoanApiServer. setUp opens the tab and drains every queued start, so click and
 * AppHost.nextStarted in a test see only what that test's own clicks started. The tests check the
 * header shortcuts and the extras each intent carries, the article rows and their type labels, and
 * that loading more leaves the list at eight rows.
 */
package com.pelvaren.mayihuafenqijieqiannew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvaren.mayihuafenqijieqiannew.entity.UserInfoEntity;
import com.pelvaren.mayihuafenqijieqiannew.ui.GuanYuActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.HomeActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.MessageActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.ProductListActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.WebViewActivity;
import com.pelvaren.mayihuafenqijieqiannew.utils.SpHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import loanapi.LoanApiServer;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    private LoanApiServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        server = AppHost.startServer();
        UserInfoEntity user = new UserInfoEntity();
        user.token = "t1";
        SpHelper.saveUserInfo(RuntimeEnvironment.getApplication(), user, "");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppHost.settle();
        // lin_shopping opens the tab that holds the news list these tests read.
        home.findViewById(R.id.lin_shopping).performClick();
        AppHost.settle();
        // Drains the intents queued while opening Home and the tab; the empty loop ends only when
        // nextStarted returns null.
        while (AppHost.nextStarted() != null) { }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Clicks a view on Home, settles, and returns the next started intent, or null when the click
     * started nothing.
     */
    private Intent click(int id) throws Exception {
        home.findViewById(id).performClick();
        AppHost.settle();
        return AppHost.nextStarted();
    }

    private static void assertStarted(Intent intent, Class<?> cls, String title, String url) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(url, intent.getStringExtra("url"));
    }

    @Test
    public void newsTabListsSixArticlesUnderItsHeaderAndOpensEach() throws Exception {
        String screen = AppHost.screen(home);
        assertTrue(screen, screen.contains("上了这5种名单，你的贷款会被秒拒！ | 生活"));
        RecyclerView list = home.findViewById(R.id.rcl_zixun_fragment_list);
        // Eight rows: a header row at position 0, the six articles, and one further row.
        assertEquals(1 + 6 + 1, list.getAdapter().getItemCount());

        assertStarted(click(R.id.rl_zixunheard_jsq), WebViewActivity.class, "贷款计算器", "https://loan.lender.example/jsq/");
        assertStarted(click(R.id.rl_zixunheard_xzs), WebViewActivity.class, "帮助中心",
                "https://loan.lender.example/html/question.html?app=1");
        assertEquals(GuanYuActivity.class.getName(), click(R.id.rl_zixunheard_bannner).getComponent().getClassName());
        Intent daily = click(R.id.ll_zixunheard_type1);
        // The daily entry opens the product list with a null title and an empty url. The -1
        // defaults on type and id show that both extras are really present with value 0.
        assertStarted(daily, ProductListActivity.class, null, "");
        assertEquals(0, daily.getIntExtra("type", -1));
        assertEquals(0, daily.getIntExtra("id", -1));
        assertEquals(MessageActivity.class.getName(), click(R.id.iv_zixun_fragment_message).getComponent().getClassName());

        // Position 1 is the first article, since position 0 is the header.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertStarted(AppHost.nextStarted(), WebViewActivity.class, "上了这5种名单，你的贷款会被秒拒！",
                "http://articles.lender.example/zx/1.html");
    }

    @Test
    public void radioGroupRelabelsRowsAndLoadMoreKeepsTheSameSix() throws Exception {
        RecyclerView list = home.findViewById(R.id.rcl_zixun_fragment_list);
        // The second radio button relabels the first article's type tag, and the first button
        // restores the original tag.
        home.findViewById(R.id.rb_zixun_fragment_2).performClick();
        AppHost.settle();
        TextView type = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_type);
        assertEquals("头条", type.getText().toString());
        home.findViewById(R.id.rb_zixun_fragment_1).performClick();
        AppHost.settle();
        type = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_type);
        assertEquals("生活", type.getText().toString());

        // Two large scrolls reach the end of the list twice to load more; the count staying at
        // eight shows no rows were added.
        list.scrollBy(0, 5000);
        AppHost.settle();
        list.scrollBy(0, 5000);
        AppHost.settle();
        assertEquals(8, list.getAdapter().getItemCount());
    }
}
