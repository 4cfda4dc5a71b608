package com.pelvaren.mayihuafenqijieqiannew;

import static org.junit.Assert.assertNull;

import com.pelvaren.mayihuafenqijieqiannew.entity.UserInfoEntity;
import com.pelvaren.mayihuafenqijieqiannew.retrofit.Constant;
import com.pelvaren.mayihuafenqijieqiannew.ui.HomeActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.LoginActivity;
import com.pelvaren.mayihuafenqijieqiannew.utils.SpHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
    }

    @Test
    public void newUserWithNoServerGoesToLoginAfterTheSplash() throws Exception {
        Constant.BASE_URL = "http://127.0.0.1:1/";
        Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.settle(1000);
        assertNull(AppHost.nextStarted());
        AppHost.settle(1000);
        AppHost.follow(LoginActivity.class);
    }

    @Test
    public void returningUserGoesHome() throws Exception {
        UserInfoEntity user = new UserInfoEntity();
        user.token = "t1";
        SpHelper.saveUserInfo(RuntimeEnvironment.getApplication(), user, "");
        Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.settle(1600);
        AppHost.follow(HomeActivity.class);
    }
}
