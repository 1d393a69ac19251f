/*
 * Drives the account screens end to end under Robolectric against the local stubserver Server that
 * AppTest starts, reading or changing server.state only while holding its lock, because the server
 * thread writes it too. Each test opens the main screen and follows each started intent with next
 * or nextAfterServer. It types into the bound views and waits with await for server answers before
 * checking dialogs, toasts, the cached StaffUser and server state. The session is shared through
 * the Cache key staff_user_cache, which loginAs fills and cachedUser reads. Tests that change a
 * server setting or stop the server restore it in finally, since the static server serves every
 * later test of the class.
 */
package com.ixrolix.beehive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garlerix.compile.EnvironmentFlavorSwitcher;
import com.garlerix.compile.ui.EnvironmentSwitchActivity;
import com.ixrolix.beehive.entity.StaffUser;
import com.ixrolix.beehive.entity.SysConfig;
import com.ixrolix.beehive.ui.main.MainActivity;
import com.ixrolix.beehive.ui.main.fragment.GoFragment;
import com.ixrolix.beehive.ui.main.personal.user.CaptchaActivity;
import com.ixrolix.beehive.ui.main.personal.user.LoginActivity;
import com.ixrolix.beehive.ui.main.personal.user.LoginByPasswordActivity;
import com.ixrolix.beehive.ui.main.personal.user.PersonalActivity;
import com.ixrolix.beehive.ui.main.personal.user.PersonalInformationActivity;
import com.ixrolix.beehive.ui.main.personal.user.SetPasswordActivity;
import com.ixrolix.beehive.util.Cache;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import stubserver.Server;

/** The account jobs against the server stand-in: login, password reset, personal centre, session, environment switch. */
public class AccountTest extends AppTest {

    /** Main screen -> user icon -> login step 1. */
    private LoginActivity openLogin(MainActivity main) {
        // The title's left container is the user icon; tapping it only records the start of
        // LoginActivity, and next then builds that screen from the recorded intent.
        click(main.title.findViewById(R.id.title_left_container));
        return next(main, LoginActivity.class);
    }

    /** Login step 1 with a registered phone, then the password step. */
    private LoginByPasswordActivity openPasswordStep(MainActivity main, String phone) {
        LoginActivity login = openLogin(main);
        type(firstView(login.mViewBinding.getRoot(), EditText.class), phone);
        click(withText(login.mViewBinding.getRoot(), "下一步"));
        // nextAfterServer is needed here, not next, because the move to the password step waits
        // for the server's answer about the phone.
        return nextAfterServer(login, LoginByPasswordActivity.class);
    }

    /**
     * Waits until the server has recorded a code for the mobile, then reads it under the state
     * lock.
     */
    private String smsCode(String mobile) {
        await(() -> { synchronized (server.state) { return server.state.sms.containsKey(mobile); } });
        synchronized (server.state) { return server.state.sms.get(mobile).code; }
    }

    // ---- login step 1

    @Test
    public void knownPhoneGoesOnToThePasswordStep() {
        MainActivity main = openMain();
        LoginActivity login = openLogin(main);
        TextView next = withText(login.mViewBinding.getRoot(), "下一步");
        type(firstView(login.mViewBinding.getRoot(), EditText.class), "13800000000");
        assertTrue(next.isEnabled());
        click(next);
        // Only the intent is checked, not the screen it starts; staffId 1 is the id the server
        // answered for this phone.
        Intent intent = awaitStarted(login);
        assertEquals(LoginByPasswordActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("13800000000", intent.getStringExtra("phone"));
        assertEquals(1, intent.getIntExtra("staffId", 0));
    }

    @Test
    public void malformedPhoneKeepsNextDisabledAndUnregisteredOneIsTold() {
        LoginActivity login = openLogin(openMain());
        EditText phone = firstView(login.mViewBinding.getRoot(), EditText.class);
        TextView next = withText(login.mViewBinding.getRoot(), "下一步");
        // Seven digits keep the button disabled and eleven enable it. The server then refuses the
        // unregistered number with a toast.
        type(phone, "1380000");
        assertFalse(next.isEnabled());
        type(phone, "13600000000");
        assertTrue(next.isEnabled());
        click(next);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该账号未注册，请联系管理员添加账户信息", ShadowToast.getTextOfLatestToast());
        // startedOrNull skips permission prompts, so null means the refusal started no screen or
        // action.
        assertNull(startedOrNull(login));
    }

    // ---- login by password

    @Test
    public void passwordLoginCachesTheUserShowsItInTheDrawerAndSetsThePushAlias() {
        // ANDROID_ID is fixed and the alias of sequence 1 set to null first, so the alias read
        // back at the end can only come from this login.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        JPushInterface.setAlias(app, 1, null);
        MainActivity main = openMain();
        LoginByPasswordActivity pw = openPasswordStep(main, "13800000000");
        type(pw.mViewBinding.loginPassword, "123456");
        assertTrue(pw.mViewBinding.loginBtn.isEnabled());
        click(pw.mViewBinding.loginBtn);
        // The login answer arrives asynchronously; the cache holds the user only once it has been
        // handled.
        await(() -> cachedUser() != null);

        StaffUser user = cachedUser();
        assertEquals(1, user.getStaffInfo().getId());
        // The server maps the cached token to staff id 1, so the app stored a token the server
        // issued.
        synchronized (server.state) { assertEquals(Integer.valueOf(1), server.state.tokens.get(user.getAuthToken())); }
        assertEquals("a1b2c3d4e5f60718", JPushInterface.getAlias(app, 1));
        await(pw::isFinishing);
        // The drawer shows the phone with its middle four digits masked.
        assertEquals("138****0000", main.mViewBinding.menu.usercenterPhone.getText().toString());
    }

    @Test
    public void passwordOfSixToTwelveEnablesLoginAndAWrongOneShowsTheServerMessage() {
        LoginByPasswordActivity pw = openPasswordStep(openMain(), "13800000000");
        // Five and thirteen characters both keep the button disabled and six enables it, which
        // tests both ends of the six to twelve range.
        type(pw.mViewBinding.loginPassword, "12345");
        assertFalse(pw.mViewBinding.loginBtn.isEnabled());
        type(pw.mViewBinding.loginPassword, "1234567890123");
        assertFalse(pw.mViewBinding.loginBtn.isEnabled());
        type(pw.mViewBinding.loginPassword, "654321");
        assertTrue(pw.mViewBinding.loginBtn.isEnabled());
        click(pw.mViewBinding.loginBtn);
        await(() -> dialogShowed("密码错误"));
        // A refused password caches no user and leaves the password screen open for another try.
        assertNull(cachedUser());
        assertFalse(pw.isFinishing());
    }

    // ---- forgotten password

    @Test
    public void forgottenPasswordIsResetWithTheSmsCodeAndTheNewOneLogsIn() {
        MainActivity main = openMain();
        LoginByPasswordActivity pw = openPasswordStep(main, "13900000000");
        // Opening the captcha step makes the server issue an SMS code, which smsCode reads
        // straight from server state.
        click(withText(pw.mViewBinding.getRoot(), "忘记密码"));
        CaptchaActivity captcha = next(pw, CaptchaActivity.class);
        type(captcha.mViewBinding.captcha, smsCode("13900000000"));
        assertTrue(captcha.mViewBinding.loginBtn.isEnabled());
        click(captcha.mViewBinding.loginBtn);
        SetPasswordActivity set = nextAfterServer(captcha, SetPasswordActivity.class);
        assertEquals("设置新密码", set.mViewBinding.loginPasswordHint.getText().toString());
        type(set.mViewBinding.loginPassword, "newpass99");
        click(set.mViewBinding.loginBtn);
        // A successful reset finishes both the new-password and captcha screens and caches no
        // user, leaving the password step open for the login below.
        await(set::isFinishing);
        assertTrue(dialogShowed("重置成功"));
        assertTrue(captcha.isFinishing());
        // Staff 2 is the record behind this phone, as the id of the final login shows.
        synchronized (server.state) { assertEquals("newpass99", server.state.staff.get(2).password); }
        assertNull(cachedUser());

        type(pw.mViewBinding.loginPassword, "newpass99");
        click(pw.mViewBinding.loginBtn);
        await(() -> cachedUser() != null);
        assertEquals(2, cachedUser().getStaffInfo().getId());
    }

    @Test
    public void wrongOrExpiredSmsCodeShowsItsMessage() {
        LoginByPasswordActivity pw = openPasswordStep(openMain(), "13700000000");
        click(withText(pw.mViewBinding.getRoot(), "忘记密码"));
        CaptchaActivity captcha = next(pw, CaptchaActivity.class);
        String code = smsCode("13700000000");
        // The wrong code is the real one plus one modulo 10000, padded to four digits. For example
        // "9999" becomes "0000", so it always differs from the code and keeps four digits.
        type(captcha.mViewBinding.captcha, String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        click(captcha.mViewBinding.loginBtn);
        await(() -> dialogShowed("验证码错误"));

        // Moving issuedAt back by the TTL plus 1 ms makes the correct code count as expired.
        synchronized (server.state) { server.state.sms.get("13700000000").issuedAt -= server.state.smsTtlMs + 1; }
        type(captcha.mViewBinding.captcha, code);
        pauseForClickFilter();   // the button ignores a second tap within a second
        click(captcha.mViewBinding.loginBtn);
        await(() -> dialogShowed("验证码已失效"));
        // Neither refused attempt started the new-password screen.
        assertNull(startedOrNull(captcha));
    }

    // ---- personal centre, personal information, logout

    @Test
    public void personalCentreShowsTheUserAndLogsOut() {
        // loginAs registers a token on the server and caches the user, so the main screen opens
        // already logged in.
        loginAs(1);
        MainActivity main = openMain();
        await(() -> "138****0000".contentEquals(main.mViewBinding.menu.usercenterPhone.getText()));
        click(main.mViewBinding.menu.usercenterPhone);
        PersonalActivity me = next(main, PersonalActivity.class);
        assertTrue(withText(me.mViewBinding.getRoot(), "138****0000") != null);

        clickText(me.mViewBinding.getRoot(), "个人信息");
        PersonalInformationActivity info = next(me, PersonalInformationActivity.class);
        assertTrue(withText(info.mViewBinding.getRoot(), "张测试") != null);
        assertTrue(withText(info.mViewBinding.getRoot(), "男") != null);

        // the screens' user refresh must land before logging out, or it caches the user again
        okhttp3.OkHttpClient http = (okhttp3.OkHttpClient) com.ixrolix.beehive.base.net.Api.Companion.getInstance().getRetrofit().callFactory();
        await(() -> http.dispatcher().runningCallsCount() == 0);
        click(withText(me.mViewBinding.getRoot(), "退出登录"));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // In this dialog the negative button is the one that logs out, as the checks after it
        // show.
        click(dialog.getActionButton(DialogAction.NEGATIVE));
        assertNull(cachedUser());
        assertTrue(me.isFinishing());
        // Logout blanks the drawer's phone text.
        assertEquals("", main.mViewBinding.menu.usercenterPhone.getText().toString());
    }

    // ---- main shell with the server

    @Test
    public void mainShellCachesTheConfigPassesTheVersionGateAndRefreshesTheUserOnResume() {
        loginAs(1);
        // The controller is kept so that the test can pause and resume the screen below.
        ActivityController<MainActivity> main = controller(MainActivity.class, new Intent(app, MainActivity.class));
        // The config reaches the cache only after the server answers. Its minimum of "0" passes
        // the version gate, so no version dialog appears.
        await(() -> Cache.get(app).getAsObject("config") != null);
        SysConfig config = (SysConfig) Cache.get(app).getAsObject("config");
        assertEquals("0", config.getConfigs().getAPP_VERSION().getMinimum());
        assertFalse(dialogShowed("版本过低"));

        // After the rename on the server, pause and resume make the screen fetch the user again
        // and store the new name in the cache.
        synchronized (server.state) { server.state.staff.get(1).name = "张新名"; }
        main.pause().resume();
        await(() -> "张新名".equals(cachedUser().getStaffInfo().getName()));
    }

    @Test
    public void versionBelowTheServerMinimumIsStopped() {
        // A minimum of 1.0.1 is one the app is expected to fall below; the gate dialog cannot be
        // cancelled.
        synchronized (server.state) { server.state.minimumVersion = "1.0.1"; }
        try {
            openMain();
            await(() -> dialogShowed("版本过低"));
            assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        } finally {
            synchronized (server.state) { server.state.minimumVersion = "0"; }
        }
    }

    // ---- session expiry and an unreachable server

    @Test
    public void badTokenOnAV2CallClearsTheCachedUser() {
        // The token "expired" is not held by the server, so the server rejects the call the main
        // screen makes and the app clears the cached user.
        Cache.get(app).put("staff_user_cache", new StaffUser("expired", new StaffUser.StaffInfoBean(1, "13800000000", "张测试", "男")));
        openMain();
        await(() -> cachedUser() == null);
    }

    @Test
    public void unreachableServerShowsTheConnectionMessage() throws Exception {
        LoginActivity login = openLogin(openMain());
        // The server is stopped only after the login screen is open. finally starts it again on
        // the configured port for the later tests and for stopServer.
        server.stop();
        try {
            type(firstView(login.mViewBinding.getRoot(), EditText.class), "13800000000");
            click(withText(login.mViewBinding.getRoot(), "下一步"));
            await(() -> dialogShowed("连接服务器失败"));
        } finally {
            server = Server.start(Server.configuredPort());
        }
    }

    // ---- environment switch

    @Test
    public void longPressOnMyLocationOpensTheSwitcherAndTheChoiceIsStored() {
        MainActivity main = openMain();
        // performLongClick returns true only when a long-click listener handled the press.
        assertTrue(fragment(main, GoFragment.class).mViewBinding.btnMyLocation.performLongClick());
        EnvironmentSwitchActivity switcher = next(main, EnvironmentSwitchActivity.class);
        // The switcher's list is the first child of its content view. The loop keeps the last
        // index whose item equals the product environment, or -1 when none does.
        ListView list = (ListView) ((ViewGroup) switcher.findViewById(android.R.id.content)).getChildAt(0);
        int product = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (EnvironmentFlavorSwitcher.APP_PRODUCT_ENVIRONMENT.equals(list.getAdapter().getItem(i))) product = i;
        list.performItemClick(null, product, product);

        // Choosing an item finishes the switcher and writes its URL and name to preferences named
        // after the package plus ".environmentflavorswitcher".
        assertTrue(switcher.isFinishing());
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName() + ".environmentflavorswitcher", 0);
        assertEquals(EnvironmentFlavorSwitcher.APP_PRODUCT_ENVIRONMENT.getUrl(), prefs.getString("appEnvironmentUrl", null));
        assertEquals("product", prefs.getString("appEnvironmentName", null));
        assertEquals(EnvironmentFlavorSwitcher.APP_PRODUCT_ENVIRONMENT, EnvironmentFlavorSwitcher.getAppEnvironmentBean(app, BuildConfig.DEBUG));
    }
}
