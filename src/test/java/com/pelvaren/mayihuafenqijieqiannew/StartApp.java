package com.pelvaren.mayihuafenqijieqiannew;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.jiguang.verifysdk.api.JVerificationInterface;

/**
 * The app's start (README): launches the manifest's launcher activity against the loan API at
 * Constant.BASE_URL (-Dloanapi.url), follows the activities it starts, and prints the screen it
 * lands on. -Dcarrier.phone=NUMBER lets the carrier stand-in vouch for that number.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Without -Dcarrier.phone the number is null, so the stub's loginAuth reports 6001.
        JVerificationInterface.setCarrierPhone(System.getProperty("carrier.phone"));
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each started activity resets the count, so the loop ends after 20 quiet rounds of 500
        // ms, that is 10 s without a new activity.
        for (int quiet = 0; quiet < 20; quiet++) {
            AppHost.settle(500);
            Intent next = AppHost.nextStarted();
            if (next != null) {
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                quiet = 0;
            }
        }
        System.out.println("Screen: " + activity.getClass().getName());
        System.out.println("Texts: " + AppHost.screen(activity));
    }
}
