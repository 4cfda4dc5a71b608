/*
 * Robolectric tests of the launch path: MainActivity is built against a local LoanApiServer, and
 * each test checks which activity it hands off to and what SpHelper has stored. The server's
 * verification and ab switches, plus the carrier phone given to JVerificationInterface, choose
 * between LoginActivity, HomeActivity and RenZhengActivity. AppHost.reset runs before each server
 * start, so every test begins from the same stored state. The server is stopped after each test.
 */
package com.pelvaren.mayihuafenqijieqiannew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelvaren.mayihuafenqijieqiannew.entity.UserInfoEntity;
import com.pelvaren.mayihuafenqijieqiannew.retrofit.Constant;
import com.pelvaren.mayihuafenqijieqiannew.ui.HomeActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.LoginActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.RenZhengActivity;
import com.pelvaren.mayihuafenqijieqiannew.utils.SpHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import loanapi.LoanApiServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private LoanApiServer server;

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        // Kept in a field so tearDown can stop it and tests can flip its switches before
        // launching.
        server = AppHost.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Launches MainActivity as a new user and returns what it started after the splash. */
    private Intent launch() throws Exception {
        // Every test that uses this helper sets the server switches and the carrier phone before
        // calling it.
        Robolectric.buildActivity(MainActivity.class).setup();
        return AppHost.untilStarted();
    }

    @Test
    public void newUserWithNoServerGoesToLoginAfterTheSplash() throws Exception {
        // Points the app at an address with no server, so the launch cannot reach it; the login
        // screen must still be reached.
        Constant.BASE_URL = AppHost.NO_SERVER;
        assertFalse(SpHelper.isLogin(RuntimeEnvironment.getApplication()));
        Robolectric.buildActivity(MainActivity.class).setup();
        // After the first 1000 ms nothing has started, and after another 1000 ms LoginActivity
        // follows, so the hand-off lands in the second second of settling.
        AppHost.settle(1000);
        assertNull(AppHost.nextStarted());
        AppHost.settle(1000);
        AppHost.follow(LoginActivity.class);
    }

    @Test
    public void returningUserGoesHome() throws Exception {
        UserInfoEntity user = new UserInfoEntity();
        user.token = "t1";
        // A saved token is enough for SpHelper.isLogin to report true, as the next assertion
        // checks.
        SpHelper.saveUserInfo(RuntimeEnvironment.getApplication(), user, "");
        assertTrue(SpHelper.isLogin(RuntimeEnvironment.getApplication()));
        Robolectric.buildActivity(MainActivity.class).setup();
        // 1600 ms of settling is allowed for the splash before HomeActivity is expected.
        AppHost.settle(1600);
        AppHost.follow(HomeActivity.class);
    }

    @Test
    public void oneClickLoginWithVerificationOnHandsUserAndRawPhoneToRenZheng() throws Exception {
        JVerificationInterface.setCarrierPhone("13800138000");
        Intent next = launch();
        assertEquals(RenZhengActivity.class.getName(), next.getComponent().getClassName());
        // The phone extra is the raw 11-digit number, unlike the masked form saved when
        // verification is off.
        assertEquals("13800138000", next.getStringExtra("phone"));
        assertTrue(next.getStringExtra("data").contains("\"token\""));
        // No id is stored on this path; compare the non-empty id stored when verification is off.
        assertEquals("", SpHelper.getId(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void oneClickLoginWithVerificationOffSavesMaskedPhoneAndGoesHome() throws Exception {
        server.setVerification(false);
        JVerificationInterface.setCarrierPhone("13800138000");
        assertEquals(HomeActivity.class.getName(), launch().getComponent().getClassName());
        // Masking keeps the first three and last three of the 11 digits and stars the middle five:
        // 13800138000 becomes 138*****000.
        assertEquals("138*****000", SpHelper.getPhone(RuntimeEnvironment.getApplication()));
        assertFalse(SpHelper.getId(RuntimeEnvironment.getApplication()).isEmpty());
    }

    @Test
    public void abOneCarrierFailureAndRefusedJGLoginAllFallBackToLogin() throws Exception {
        // Three launches in a row share stored state with no reset between them, and each one must
        // fall back to LoginActivity.
        server.setAb(1);
        JVerificationInterface.setCarrierPhone("13800138000");
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
        server.setAb(0);
        // With ab back at 0, a null carrier phone is the carrier-failure case.
        JVerificationInterface.setCarrierPhone(null);
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
        JVerificationInterface.setCarrierPhone("0");
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
        // After all three fall-backs no id has been stored.
        assertEquals("", SpHelper.getId(RuntimeEnvironment.getApplication()));
    }
}
