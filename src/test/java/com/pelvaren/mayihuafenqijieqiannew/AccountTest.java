/*
 * Robolectric tests of the account screens: settings, the profile editor with its photo picking,
 * and the registration form with its two document pages. Before each test, static app state is
 * reset and a fresh local loan API server is started; after it, the server is stopped. Screens are
 * driven through ScreensTest's start, click and type helpers and AppHost's waits in app time.
 * confirm and choose answer the app's dialogs, photo writes small PNG files, and capture plays the
 * camera's part through the FileProvider Uri. Gallery answers MediaStore queries with whichever
 * file path a test sets.
 */
package com.pelvaren.mayihuafenqijieqiannew;

import static com.pelvaren.mayihuafenqijieqiannew.ScreensTest.assertStarted;
import static com.pelvaren.mayihuafenqijieqiannew.ScreensTest.click;
import static com.pelvaren.mayihuafenqijieqiannew.ScreensTest.login;
import static com.pelvaren.mayihuafenqijieqiannew.ScreensTest.start;
import static com.pelvaren.mayihuafenqijieqiannew.ScreensTest.strings;
import static com.pelvaren.mayihuafenqijieqiannew.ScreensTest.type;
import static com.pelvaren.mayihuafenqijieqiannew.AppHost.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelvaren.mayihuafenqijieqiannew.entity.MyInfoBean;
import com.pelvaren.mayihuafenqijieqiannew.ui.HomeActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.LoginActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.MaShangDetailsActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.MaShangRegisterActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.MaShangYingSiZhenCeActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.MaShangZhuCeXieYiActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.MyInfoActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.SettingActivity;
import com.pelvaren.mayihuafenqijieqiannew.utils.SPUtils;
import com.pelvaren.mayihuafenqijieqiannew.utils.SpHelper;
import com.pelvaren.mayihuafenqijieqiannew.views.SelectDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import loanapi.LoanApiServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * A new server for each test, on a free port that startServer writes into Constant.BASE_URL.
     */
    private LoanApiServer server;

    @Before
    public void setUp() throws Exception {
        // reset runs before the server and any activity start, so static state left by earlier
        // tests in this JVM does not carry over.
        AppHost.reset();
        server = AppHost.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void settingsClearCacheOpenNotificationsAndLogOut() throws Exception {
        // Signs in first and also builds HomeActivity, so the later log-out can be checked to
        // finish both screens.
        login("13900000001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SettingActivity settings = start(SettingActivity.class, null);
        TextView cache = settings.findViewById(R.id.tv_cache);
        assertEquals("40.00B", cache.getText().toString());
        // Clearing goes through a confirmation: confirm checks the question and taps the left
        // button. Afterwards the cache label is empty rather than showing a zero size.
        click(settings, R.id.tv_clear);
        confirm("确认清除缓存的数据和图片？");
        assertEquals("", cache.getText().toString());

        click(settings, R.id.tv_notify);
        // Robolectric records the notification-settings intent instead of opening it. The intent
        // must name this app's package in EXTRA_APP_PACKAGE.
        Intent notify = AppHost.nextStarted();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notify.getAction());
        assertEquals(settings.getPackageName(), notify.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        click(settings, R.id.tv_exit);
        confirm("确认退出登录？");
        // Logging out stores an empty id (not null), opens login, and finishes both the settings
        // screen and the home screen built above.
        assertEquals("", SpHelper.getId(settings));
        assertStarted(LoginActivity.class);
        assertTrue(settings.isFinishing() && home.isFinishing());
    }

    @Test
    public void profileChecksItsFieldsAndKeepsNameIdAndPhotos() throws Exception {
        // Saving checks the fields in order and reports only the first failure as a toast: name,
        // then whether an ID number is present, then its format. The 13-digit number fails the
        // format check.
        MyInfoActivity info = start(MyInfoActivity.class, strings("title", "编辑资料"));
        click(info, R.id.tv_openstore_kaidian);
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        type(info, R.id.et_storeinformation_dianpumingc, "李四");
        click(info, R.id.tv_openstore_kaidian);
        assertEquals("请填写身份证号", ShadowToast.getTextOfLatestToast());
        type(info, R.id.et_storeinformation_shenfenzheng, "1101011990010");
        click(info, R.id.tv_openstore_kaidian);
        assertEquals("请填正确的身份证号码", ShadowToast.getTextOfLatestToast());

        // album, first without the permissions: only they are asked for
        String[] needed = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        click(info, R.id.iv_storeinformation_zheng);
        choose(R.id.tv_crop_album, "从相册选择");
        ShadowActivity shadow = shadowOf(info);
        // Without the three permissions, the only activity started for a result is the system
        // permission request, with request code 100. No picker is opened yet.
        assertArrayEquals(needed, shadow.getLastRequestedPermission().requestedPermissions);
        assertEquals(100, shadow.getNextStartedActivityForResult().requestCode);
        assertNull(shadow.getNextStartedActivityForResult());
        // Granting through the application's shadow lets the next album tap go straight to the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(needed);
        File picked = new File(info.getCacheDir(), "front.png");
        photo(picked, 8);
        // Registers Gallery under the MediaStore authority, so the app's query on the picked
        // content Uri reaches it.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // a gallery answer without a file path is ignored; then one with a path is taken
        for (String path : new String[]{null, picked.getPath()}) {
            Gallery.path = path;
            click(info, R.id.iv_storeinformation_zheng);
            choose(R.id.tv_crop_album, "从相册选择");
            Intent pick = shadow.getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            // The Uri's id does not matter: Gallery answers every query with the same one-row
            // cursor, whatever Uri is asked.
            shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        }

        // camera, for each side in turn: the camera app writes the photo where the app's
        // FileProvider points, in the app's private files
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Back side first, then the front, which replaces the album pick. The sizes 8 and 16 make
        // the two files differ in bytes, which the saved-profile check below relies on.
        capture(info, R.id.iv_storeinformation_fan, 8);
        capture(info, R.id.iv_storeinformation_zheng, 16);
        assertPhotos(info);

        // An 18-character ID number passes every check, and saving finishes the screen.
        type(info, R.id.et_storeinformation_shenfenzheng, "11010119900101123X");
        click(info, R.id.tv_openstore_kaidian);
        assertTrue(info.isFinishing());

        // A second editor reads the saved profile back: the name and ID number come first on
        // screen, and both photos load again.
        MyInfoActivity again = start(MyInfoActivity.class, strings("title", "编辑资料"));
        assertTrue(AppHost.screen(again).startsWith("编辑资料 | 李四 | 11010119900101123X"));
        assertPhotos(again);
        // The profile is stored as JSON under the titlename key. The two photos differ (8 and 16
        // pixel PNGs), and the back one lies under the app's private files directory.
        MyInfoBean saved = new Gson().fromJson(SPUtils.get(again, "titlename", ""), MyInfoBean.class);
        assertFalse(Arrays.equals(Files.readAllBytes(saved.getZhengfile().toPath()), Files.readAllBytes(saved.getFanfile().toPath())));
        assertTrue(saved.getFanfile().getPath().startsWith(again.getFilesDir().getPath()));
    }

    @Test
    public void partnerRegistrationChecksItsFieldsAndShowsThePartnerProduct() throws Exception {
        // Each tap reports the first failing check: agreement box, empty phone, malformed phone,
        // empty password. The ten-digit number starting with 2 fails the phone check.
        MaShangRegisterActivity reg = start(MaShangRegisterActivity.class, null);
        click(reg, R.id.tv_ms_login);
        assertEquals("请认真阅读《注册协议》和《隐私政策》并勾选同意进行登录", ShadowToast.getTextOfLatestToast());
        ((CheckBox) reg.findViewById(R.id.cb_login)).setChecked(true);
        click(reg, R.id.tv_ms_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.edt_ms_phone, "2390000000");
        click(reg, R.id.tv_ms_login);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.edt_ms_phone, "13900000002");
        click(reg, R.id.tv_ms_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.edt_ms_code, "abc123");
        click(reg, R.id.tv_ms_login);
        // Waits in app time until the valid form finishes, then follows the details screen it
        // started.
        until(reg::isFinishing);
        MaShangDetailsActivity details = AppHost.follow(MaShangDetailsActivity.class);
        until(() -> AppHost.screen(details).contains("马上消费金融"));
        String screen = AppHost.screen(details);
        assertTrue(screen, screen.contains("马上消费金融 | 额度：1000-50000元") && screen.contains("注册登录→实名认证→评估额度→借款到账"));

        // Registering the same phone again, even with another password, is refused with a toast
        // and starts no screen.
        MaShangRegisterActivity again = start(MaShangRegisterActivity.class, null);
        ((CheckBox) again.findViewById(R.id.cb_login)).setChecked(true);
        type(again, R.id.edt_ms_phone, "13900000002");
        type(again, R.id.edt_ms_code, "other1");
        click(again, R.id.tv_ms_login);
        // until gives up after at most 600 steps of 50 ms, which is 30 s of app time, whether or
        // not the toast came. The assertion after it is what reports a timeout.
        until(() -> "该手机号已注册，请直接登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该手机号已注册，请直接登录", ShadowToast.getTextOfLatestToast());
        assertNull(AppHost.nextStarted());

        // Each of the two links opens a document page whose back button finishes it.
        click(again, R.id.tv_ms_bottom);
        Activity page = AppHost.follow(MaShangZhuCeXieYiActivity.class);
        assertTrue(AppHost.screen(page).startsWith("返回 | 注册协议"));
        click(page, R.id.img_back);
        assertTrue(page.isFinishing());
        click(again, R.id.tv_ms_login_yszc);
        page = AppHost.follow(MaShangYingSiZhenCeActivity.class);
        assertTrue(AppHost.screen(page).startsWith("返回 | 隐私政策"));
        click(page, R.id.img_back);
        assertTrue(page.isFinishing());
    }

    /**
     * Walks back from the newest shown dialog to the latest SelectDialog, since other dialogs may
     * have been shown after it; at least one SelectDialog must have been shown. The left button
     * confirms in these dialogs, and 100 ms of app time then lets the action run.
     */
    private static void confirm(String question) throws InterruptedException {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        int last = shown.size() - 1;
        while (!(shown.get(last) instanceof SelectDialog)) {
            last--;
        }
        assertEquals(question, ((TextView) shown.get(last).findViewById(R.id.tv_title)).getText().toString());
        shown.get(last).findViewById(R.id.tv_left).performClick();
        AppHost.settle(100);
    }

    /**
     * Acts on the most recent dialog, the menu just opened by the image tap, and checks the row's
     * label before tapping it.
     */
    private static void choose(int id, String choice) throws InterruptedException {
        TextView item = ShadowDialog.getLatestDialog().findViewById(id);
        assertEquals(choice, item.getText().toString());
        item.performClick();
        AppHost.settle(100);
    }

    /**
     * Writes a blank size-by-size ARGB PNG, so different sizes, such as 8 and 16, give different
     * file bytes.
     */
    private static void photo(File file, int size) throws Exception {
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Taps the side's image and picks the camera row. It then writes a photo where the
     * EXTRA_OUTPUT Uri points, filesDir/temp_image/ plus the Uri's last path segment. Finally it
     * returns RESULT_OK with no data Intent.
     */
    private static void capture(Activity info, int side, int size) throws Exception {
        click(info, side);
        choose(R.id.tv_crop_camera, "拍照");
        ShadowActivity shadow = shadowOf(info);
        Intent capture = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.pelvaren.mayihuafenqijieqiannew.fileprovider", out.getAuthority());
        photo(new File(info.getFilesDir(), "temp_image/" + out.getLastPathSegment()), size);
        shadow.receiveResult(capture, Activity.RESULT_OK, null);
    }

    /**
     * Waits up to 30 s of app time for both images to get drawables, then asserts, so a timeout
     * fails here.
     */
    private static void assertPhotos(Activity info) throws InterruptedException {
        ImageView front = info.findViewById(R.id.iv_storeinformation_zheng);
        ImageView back = info.findViewById(R.id.iv_storeinformation_fan);
        until(() -> front.getDrawable() != null && back.getDrawable() != null);
        assertTrue(front.getDrawable() != null && back.getDrawable() != null);
    }

    /** The device gallery: answers the picked image's file path. */
    public static class Gallery extends ContentProvider {
        /**
         * Set before each album pick; null puts null into the cursor's single DATA cell.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // One column, MediaStore.Images.Media.DATA, and exactly one row, whatever the Uri,
            // projection or selection.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{path});
            return c;
        }

        /**
         * The type and write operations answer null or 0; the tests only query.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
