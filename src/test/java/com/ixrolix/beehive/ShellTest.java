/*
 * Checks the main screen's shell under Robolectric: the three centre tabs in the title bar, the
 * user icon that goes to login or opens the drawer depending on the session, each drawer entry's
 * route, the customer-service call dialog, and the permission screen that leads to Main. Most
 * tests start from openMain, act through the inherited click helpers and then inspect the intent
 * the activity started next with started or startedOrNull. Permissions are granted through the
 * application shadow just before the step that needs them.
 */
package com.ixrolix.beehive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.GravityCompat;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chenenyu.router.Router;
import com.ixrolix.beehive.databinding.MainMenuBinding;
import com.ixrolix.beehive.ui.PermissionActivity;
import com.ixrolix.beehive.ui.main.MainActivity;
import com.ixrolix.beehive.ui.main.fragment.GoFragment;
import com.ixrolix.beehive.ui.main.personal.InviteActivity;
import com.ixrolix.beehive.ui.main.personal.MessageActivity;
import com.ixrolix.beehive.ui.main.personal.MyItinerary;
import com.ixrolix.beehive.ui.main.personal.PromotionActivity;
import com.ixrolix.beehive.ui.main.personal.SettingActivity;
import com.ixrolix.beehive.ui.main.personal.user.LoginActivity;
import com.ixrolix.beehive.ui.main.personal.user.PersonalActivity;
import com.ixrolix.beehive.ui.main.personal.wallet.WalletActivity;
import com.ixrolix.beehive.util.PromotionsSPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The main shell: centre tabs, title user icon, drawer, customer-service call; and the permission screen. */
public class ShellTest extends AppTest {

    @Test
    public void centreTabsSwitchThePager() {
        MainActivity main = openMain();
        // Tabs map to pager pages: charging 1, parking 2, go 0; clicking go last proves it returns
        // from another page.
        click(main.title.findViewById(R.id.charging));
        assertEquals(1, main.mViewBinding.mainVp.getCurrentItem());
        click(main.title.findViewById(R.id.tv_parking));
        assertEquals(2, main.mViewBinding.mainVp.getCurrentItem());
        click(main.title.findViewById(R.id.go));
        assertEquals(0, main.mViewBinding.mainVp.getCurrentItem());
    }

    @Test
    public void userIconOpensLoginWhenLoggedOutAndTheDrawerWhenLoggedIn() {
        MainActivity main = openMain();
        click(main.title.findViewById(R.id.title_left_container));
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        // While logged out the icon only starts LoginActivity and leaves the drawer closed.
        assertFalse(main.mViewBinding.usercenter.isDrawerOpen(GravityCompat.START));

        // Logging in without reopening Main shows the icon checks the session at click time.
        loginAs(1);
        click(main.title.findViewById(R.id.title_left_container));
        // The drawer opens over the following frames, so the check waits for drawing; no activity
        // may be started this time.
        awaitDrawn(main, () -> main.mViewBinding.usercenter.isDrawerOpen(GravityCompat.START));
        assertNull(startedOrNull(main));
    }

    @Test
    public void eachDrawerItemOpensItsRoute() {
        loginAs(1);
        MainActivity main = openMain();
        MainMenuBinding menu = main.mViewBinding.menu;
        // The masked phone number appears once the user info has loaded, so the menu is filled
        // before its rows are clicked.
        await(() -> "138****0000".contentEquals(menu.usercenterPhone.getText()));
        // Each row pairs a drawer label with the activity its click must start.
        Object[][] rows = {{"我的行程", MyItinerary.class}, {"我的钱包", WalletActivity.class}, {"优惠活动", PromotionActivity.class},
                {"邀请好友", InviteActivity.class}, {"消息中心", MessageActivity.class}, {"设置", SettingActivity.class}};
        for (Object[] row : rows) {
            clickText(menu.getRoot(), (String) row[0]);
            assertEquals(((Class<?>) row[1]).getName(), started(main).getComponent().getClassName());
        }
        // The phone number itself opens the personal info screen.
        click(menu.usercenterPhone);
        assertEquals(PersonalActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void customerServiceCallDialogDials() {
        MainActivity main = openMain();
        click(fragment(main, GoFragment.class).mViewBinding.btnService);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The dialog must show the customer-service number before anything is dialled.
        assertTrue(dialogShowed("01000000000"));

        // CALL_PHONE is granted before the positive button is pressed; the started intent must
        // then be ACTION_CALL to tel: followed by the shown number.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(dialog.getActionButton(DialogAction.POSITIVE));
        Intent call = started(main);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:01000000000", call.getDataString());
    }

    @Test
    public void permissionScreenGoesToMainOnceAllAreGranted() {
        Router.build("permission").go(app);
        PermissionActivity screen = open(PermissionActivity.class, shadowOf(app).getNextStartedActivity());
        View agree = withText(screen.mViewBinding.getRoot(), "同意并继续");

        click(agree);
        // The request is recorded only after the tap is handled, so the test waits until
        // Robolectric has one.
        await(() -> shadowOf(screen).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(5, asked.requestedPermissions.length);
        // Answers all five permissions as denied by calling onRequestPermissionsResult directly,
        // as the system would.
        int[] denied = new int[5];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        // Idles the main looper so the refusal dialog is shown before it is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(dialogShowed("无法获取所需权限"));
        // After a refusal the screen stays open so the user can try again.
        assertFalse(screen.isFinishing());

        pauseForClickFilter();   // the button ignores a second tap within a second
        // With every requested permission granted, the second tap must finish the screen at once
        // and start Main.
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        click(agree);
        assertTrue(screen.isFinishing());
        assertEquals(MainActivity.class.getName(), started(screen).getComponent().getClassName());
        // The grant is remembered in preferences under permissionGranted.
        assertTrue(PromotionsSPUtils.getPromotions(app, "permissionGranted", false));
    }
}
