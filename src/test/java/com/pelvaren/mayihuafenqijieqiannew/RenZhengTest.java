/*
 * Robolectric tests of the identity-check screen. setUp starts a fresh LoanApiServer, has the
 * carrier login vouch for one number, launches MainActivity and follows it to RenZhengActivity.
 * The submit helper fills the two fields, taps the button and returns the newest toast, which the
 * tests compare with the expected refusal or success path.
 */
package com.pelvaren.mayihuafenqijieqiannew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.pelvaren.mayihuafenqijieqiannew.ui.HomeActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.InFoRenZhengActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.LoginModel;
import com.pelvaren.mayihuafenqijieqiannew.ui.RenZhengActivity;
import com.pelvaren.mayihuafenqijieqiannew.utils.SpHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import loanapi.LoanApiServer;

@RunWith(RobolectricTestRunner.class)
public class RenZhengTest {
    private LoanApiServer server;
    private RenZhengActivity renZheng;

    /** A new user logs in with one click while the verification switch is on: the app opens RenZheng. */
    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        server = AppHost.startServer();
        // With a number set, loginAuth answers 6000 with the token "phone:13700137000", and the
        // server's JGLogin takes the 11-digit number out of it. While verification is on, the
        // switch query gives status 1 to a user the server holds no ID number for.
        JVerificationInterface.setCarrierPhone("13700137000");
        Robolectric.buildActivity(MainActivity.class).setup();
        // The check never holds, so this waits only until the app has started its next activity.
        settleUntil(() -> false);
        renZheng = AppHost.follow(RenZhengActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Lets the app run until it starts an activity or the check holds (the replacement answers). */
    private static void settleUntil(BooleanSupplier done) throws InterruptedException {
        AppHost.until(() -> done.getAsBoolean()
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    /** Submits the entries: the toast shown, if any. */
    private String submit(String name, String card) throws InterruptedException {
        ((EditText) renZheng.findViewById(R.id.et_renzheng_activity_name)).setText(name);
        ((EditText) renZheng.findViewById(R.id.et_renzheng_activity_card)).setText(card);
        // Counting toasts first makes the wait below end on a toast raised by this click, not on
        // one left from an earlier submit.
        int shown = ShadowToast.shownToastCount();
        renZheng.findViewById(R.id.tv_renzhen_activity_btn).performClick();
        settleUntil(() -> ShadowToast.shownToastCount() > shown);
        AppHost.settle(100);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void verifiedUserIsSavedOnServerAndGoesHome() throws Exception {
        submit("张三", "11010519491231002X");
        assertEquals(HomeActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        // The 11-digit 13700137000 is stored with its middle five digits masked: 137 + ***** +
        // 000.
        assertEquals("137*****000", SpHelper.getPhone(renZheng));
        String token = SpHelper.getId(renZheng);
        // The switch query gives 0 once verification is off or the user's ID number is saved.
        // Verification stays on here, so 0 shows that the save reached the server.
        assertEquals(0, new LoginModel().opencloserenzheng(token).blockingFirst().data.getStatus());
        // neither the ID number nor the session token reaches the system log
        assertTrue(ShadowLog.getLogs().stream().noneMatch(l -> l.msg != null
                && (l.msg.contains("11010519491231002X") || l.msg.contains(token))));
    }

    @Test
    public void missingOrMalformedEntriesAreRefusedAndInfoPageOpens() throws Exception {
        assertEquals("请输入姓名", submit("", "110105194912310021"));
        assertEquals("请输入身份证号", submit("张三", ""));
        assertEquals("请输入正确的身份证号", submit("张三", "11010519491231abcd"));
        // Sixteen characters matches neither form that the server's certification check accepts:
        // 15 digits, or 17 digits plus a digit, X or x.
        assertEquals("请输入正确的身份证号", submit("张三", "1101051949123100"));
        assertNull(AppHost.nextStarted());
        // No refused submit stores anything under getId, where the success test finds the session
        // token.
        assertEquals("", SpHelper.getId(renZheng));

        renZheng.findViewById(R.id.tv_renzheng_activity_xy).performClick();
        AppHost.settle();
        InFoRenZhengActivity info = AppHost.follow(InFoRenZhengActivity.class);
        assertTrue(AppHost.screen(info).contains("认证说明"));
        info.findViewById(R.id.img_back).performClick();
        assertTrue(info.isFinishing());
    }
}
