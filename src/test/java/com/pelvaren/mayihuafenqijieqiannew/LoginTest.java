/*
 * Robolectric tests of LoginActivity against a local LoanApiServer cover SMS-code login through
 * the picture-code dialog, password login, the refusal toasts for bad input, and the agreement
 * pages. Small helpers drive the UI. click performs a click and runs the app until a condition
 * holds, toast and started report the toast or activity a click produces, and picture and sms walk
 * the two-step code request. picture must run before sms, because sms looks up the server's
 * picture code by the key that picture stores in pictureKey. Each test gets a fresh server and a
 * freshly set-up LoginActivity.
 */
package com.pelvaren.mayihuafenqijieqiannew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvaren.mayihuafenqijieqiannew.entity.ImageCodeEntity;
import com.pelvaren.mayihuafenqijieqiannew.retrofit.Constant;
import com.pelvaren.mayihuafenqijieqiannew.ui.HomeActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.LoginActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.LoginModel;
import com.pelvaren.mayihuafenqijieqiannew.ui.RenZhengActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.YiSiZengCeActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.ZhuCeXieYiActivity;
import com.pelvaren.mayihuafenqijieqiannew.utils.SpHelper;
import com.pelvaren.mayihuafenqijieqiannew.views.PictureDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import loanapi.LoanApiServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The phone number every login here uses; the server's sent SMS and the masked phone are
     * checked against it.
     */
    private static final String PHONE = "13912345678";
    private LoanApiServer server;
    private LoginActivity login;
    /**
     * Shared between picture and sms: the key of the picture code last shown, null until picture
     * runs.
     */
    private String pictureKey;

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        server = AppHost.startServer();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private View v(int id) {
        return login.findViewById(id);
    }

    /** Clicks, then lets the app run until done holds (the replacement gets real time to answer). */
    private static void click(View view, BooleanSupplier done) throws InterruptedException {
        view.performClick();
        // until waits for done, and the extra 100 ms settle lets work queued by the same click
        // finish before the test reads the screen.
        AppHost.until(done);
        AppHost.settle(100);
    }

    private static void click(View view) throws InterruptedException {
        click(view, () -> true);
    }

    /** The toast that clicking the view shows. */
    private static String toast(View view) throws InterruptedException {
        // Waiting on the count rather than the text means a toast repeating the previous text
        // still ends the wait.
        int shown = ShadowToast.shownToastCount();
        click(view, () -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The activity that clicking the view starts. */
    private static Intent started(View view) throws InterruptedException {
        view.performClick();
        return AppHost.untilStarted();
    }

    private static void type(View view, String text) {
        ((EditText) view).setText(text);
    }

    /** Taps "get code": the picture dialog it shows, its key kept in pictureKey. */
    private PictureDialog picture() throws Exception {
        // Taken before the click so the wait ends only on a new PictureDialog, not on one left
        // from an earlier request in the same test.
        Dialog before = ShadowDialog.getLatestDialog();
        click(v(R.id.tv_login_getcode), () -> ShadowDialog.getLatestDialog() instanceof PictureDialog
                && ShadowDialog.getLatestDialog() != before);
        PictureDialog dialog = (PictureDialog) ShadowDialog.getLatestDialog();
        // The dialog does not expose the key, so it is read by reflection from whichever field of
        // the dismiss listener holds an ImageCodeEntity; if no field does, pictureKey keeps its
        // previous value.
        Object listener = dialog.getOnDialogDismiss();
        for (Field f : listener.getClass().getDeclaredFields()) {
            if (f.getType() == ImageCodeEntity.class) {
                f.setAccessible(true);
                pictureKey = ((ImageCodeEntity) f.get(listener)).key;
            }
        }
        return dialog;
    }

    /** Solves the dialog's picture code: the SMS code the server sent. */
    private String sms(PictureDialog dialog) throws Exception {
        type(dialog.findViewById(R.id.edt_code), server.pictureCode(pictureKey));
        // The submit counts as accepted once the get-code button is disabled, which is when its
        // countdown has begun.
        click(dialog.findViewById(R.id.tv_submit), () -> !v(R.id.tv_login_getcode).isEnabled());
        // Null when the server sent no SMS to PHONE, as the refusal test expects after a wrong
        // picture code.
        return server.lastSms(PHONE);
    }

    @Test
    public void smsCodeLoginCountsDownAndHandsNewUserToRenZheng() throws Exception {
        // Ticks the agreement box first; without it login is refused with the agreement toast.
        click(v(R.id.cb_login));
        type(v(R.id.et_login_phione), PHONE);
        PictureDialog dialog = picture();
        assertTrue(dialog.isShowing());
        // The code image is expected to be decoded to a bitmap 100 pixels wide.
        assertEquals(100, ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.img_code)).getDrawable())
                .getBitmap().getWidth());
        String code = sms(dialog);
        assertNotNull(code);
        assertFalse(dialog.isShowing());
        TextView getCode = (TextView) v(R.id.tv_login_getcode);
        // During the countdown the label ends with the seconds suffix. After 61 seconds of idling
        // it resets and the button is enabled again, so the countdown lasts no longer than that.
        assertTrue(getCode.getText().toString().endsWith("秒  "));
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals("重新获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        type(v(R.id.et_login_code), code);
        // A phone that never registered goes to RenZhengActivity, carrying the number as the phone
        // extra.
        Intent next = started(v(R.id.tv_login_login));
        assertEquals(RenZhengActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PHONE, next.getStringExtra("phone"));
    }

    @Test
    public void smsCodeLoginRefusalsAndAbOneLandsHomeWithMaskedPhone() throws Exception {
        // The agreement toast appears while the phone and code are still empty, so that check
        // comes before any other.
        assertEquals("请认真阅读《注册协议》和《隐私政策》并勾选同意进行登录", toast(v(R.id.tv_login_login)));
        click(v(R.id.cb_login));
        assertEquals("请输入手机号", toast(v(R.id.tv_login_getcode)));
        // Ten digits starting with 2 are refused as a malformed number, while an empty field gets
        // its own toast.
        type(v(R.id.et_login_phione), "2391234567");
        assertEquals("请输入正确手机号", toast(v(R.id.tv_login_getcode)));
        type(v(R.id.et_login_phione), PHONE);
        // A valid phone with an empty SMS code is refused with the code toast.
        assertEquals("请输入正确的验证码", toast(v(R.id.tv_login_login)));
        String live = Constant.BASE_URL;
        // BASE_URL is a shared static, so it is saved and put back right after the failed request,
        // because the rest of the test needs the live server.
        Constant.BASE_URL = AppHost.NO_SERVER;
        assertEquals("Network Error", toast(v(R.id.tv_login_getcode)));
        Constant.BASE_URL = live;

        PictureDialog dialog = picture();
        // Submitting an empty picture code leaves the dialog open.
        click(dialog.findViewById(R.id.tv_submit));
        assertTrue(dialog.isShowing());
        // Prefixing "x" makes the answer wrong whatever the real code is, and the server then
        // records no SMS for PHONE.
        type(dialog.findViewById(R.id.edt_code), "x" + server.pictureCode(pictureKey));
        assertEquals("图形验证码错误", toast(dialog.findViewById(R.id.tv_submit)));
        assertNull(server.lastSms(PHONE));

        String code = sms(picture());
        // Chooses whichever of 000000 and 111111 differs from the real code, so the typed code is
        // always wrong.
        type(v(R.id.et_login_code), code.equals("000000") ? "111111" : "000000");
        assertEquals("短信验证码错误或已过期", toast(v(R.id.tv_login_login)));
        assertNull(AppHost.nextStarted());

        // With ab set to 1, the same valid code lands on HomeActivity instead of RenZhengActivity,
        // and a masked phone and an id are stored.
        server.setAb(1);
        type(v(R.id.et_login_code), code);
        assertEquals(HomeActivity.class.getName(), started(v(R.id.tv_login_login)).getComponent().getClassName());
        // 13912345678 is masked to its first three and last three digits around five stars.
        assertEquals("139*****678", SpHelper.getPhone(login));
        assertFalse(SpHelper.getId(login).isEmpty());
    }

    @Test
    public void passwordLoginWithRegisteredPasswordGoesHome() throws Exception {
        // Registers the account directly through LoginModel so the UI starts with a known
        // password; a reply code of 0 is success.
        assertEquals(0, new LoginModel().msregisterUser("", PHONE, "secret1").blockingFirst().code);
        click(v(R.id.cb_login));
        // Switches to password mode: the code row and get-code button hide, the password row
        // shows, and the two labels swap.
        click(v(R.id.tv_login_tishi));
        assertEquals(View.GONE, v(R.id.rl_login_yanzhengma).getVisibility());
        assertEquals(View.VISIBLE, v(R.id.rl_login_mima).getVisibility());
        assertEquals(View.GONE, v(R.id.tv_login_getcode).getVisibility());
        assertEquals("验证码登录", ((TextView) v(R.id.tv_login_tishi)).getText().toString());
        assertEquals("密码登录", ((TextView) v(R.id.tv_login_type)).getText().toString());

        EditText password = (EditText) v(R.id.et_login_password);
        // The eye icon toggles between showing and hiding the password; a second click returns it
        // to hidden.
        click(v(R.id.iv_login_password));
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(v(R.id.iv_login_password));
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        type(v(R.id.et_login_phione), PHONE);
        // With the phone filled, an empty password gets its own toast.
        assertEquals("请输入密码", toast(v(R.id.tv_login_login)));
        type(password, "secret2");
        // A wrong password is refused with a toast and starts nothing.
        assertEquals("手机号或密码错误", toast(v(R.id.tv_login_login)));
        assertNull(AppHost.nextStarted());
        type(password, "secret1");
        assertEquals(HomeActivity.class.getName(), started(v(R.id.tv_login_login)).getComponent().getClassName());
        assertEquals("139*****678", SpHelper.getPhone(login));

        // Clicking the switch again restores the code-login row and its label.
        click(v(R.id.tv_login_tishi));
        assertEquals(View.VISIBLE, v(R.id.rl_login_yanzhengma).getVisibility());
        assertEquals("密码登录", ((TextView) v(R.id.tv_login_tishi)).getText().toString());
    }

    @Test
    public void agreementPagesOpenFromLoginAndCloseWithBack() throws Exception {
        click(v(R.id.tv_login_yszc));
        Activity page = AppHost.follow(YiSiZengCeActivity.class);
        assertTrue(AppHost.screen(page).contains("隐私政策"));
        // The back image finishes the agreement page.
        click(page.findViewById(R.id.img_back));
        assertTrue(page.isFinishing());
        click(v(R.id.tv_login_zcxy));
        page = AppHost.follow(ZhuCeXieYiActivity.class);
        assertTrue(AppHost.screen(page).contains("注册协议"));
        click(page.findViewById(R.id.img_back));
        assertTrue(page.isFinishing());
    }
}
