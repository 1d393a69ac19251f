/*
 * Exercises the screens reached from the main activity's drawer, with staff 1 logged in and the
 * main activity launched before each test. Most tests first add rows to the stub server's state
 * under its lock. They then open a drawer row with the drawer helper, follow the activity it
 * starts, and wait on the view model or the views until the data shows. Paging is checked by
 * counting the matching rows in server state and comparing that count with the list size after a
 * long scroll. The share result is switched with a platform test hook and reset in a finally
 * block, so other tests see the default.
 */
package com.ixrolix.beehive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chenenyu.router.Router;
import com.ixrolix.beehive.base.view.ToastDialog;
import com.ixrolix.beehive.ui.main.MainActivity;
import com.ixrolix.beehive.ui.main.WebActivity;
import com.ixrolix.beehive.ui.main.personal.InviteActivity;
import com.ixrolix.beehive.ui.main.personal.MessageActivity;
import com.ixrolix.beehive.ui.main.personal.MyItinerary;
import com.ixrolix.beehive.ui.main.personal.PromotionActivity;
import com.ixrolix.beehive.ui.main.personal.SettingActivity;
import com.ixrolix.beehive.viewModel.main.personal.ItineraryItemViewModel;
import com.ixrolix.beehive.viewModel.main.personal.MessageViewModel;
import com.ixrolix.beehive.viewModel.main.personal.MyItineraryViewModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

import cn.sharesdk.framework.Platform;
import stubserver.State;

/** The drawer's screens: messages, itinerary, invite and share, promotions, settings, and the web page they open. */
public class DrawerScreensTest extends AppTest {
    private MainActivity main;

    @Before
    public void openMainLoggedIn() {
        loginAs(1);
        main = launch(MainActivity.class, new Intent(app, MainActivity.class)).get();
    }

    @Test
    public void messagesTabsRefreshAndLoadMore() {
        int notices, mine;
        synchronized (server.state) {
            // 25 notices, each one minute older than the last, make more than one page of 20, so
            // the scroll below has a second page to load.
            for (int i = 0; i < 25; i++) server.state.addMessage(0, "notice", "公告" + i, "内容" + i, System.currentTimeMillis() - i * 60000L);
            // The counts include any notices and messages already seeded, so the expected sizes
            // follow server state rather than fixed numbers.
            notices = (int) server.state.messages.stream().filter(m -> m.staffId == 0).count();
            mine = (int) server.state.messages.stream().filter(m -> m.staffId == 1).count();
        }
        drawer("消息中心");
        MessageActivity screen = follow(main, MessageActivity.class);
        MessageViewModel vm = screen.getBinding().getViewModel();
        await(() -> vm.getMItemViewModels().size() == 20);
        assertTrue(showsContaining(screen, "公告0"));
        RecyclerView list = screen.getBinding().list;
        // A scroll far past the end brings the last row on screen, which is expected to make the
        // list ask for the next page.
        list.scrollBy(0, 100000);
        await(() -> vm.getMItemViewModels().size() == notices);     // pages of 20
        // A refresh starts again from the first page, so the list drops back to 20 instead of
        // keeping the rows loaded so far.
        vm.getOnRefreshCommand().execute();
        await(() -> vm.getMItemViewModels().size() == 20);
        // The private tab lists only the messages addressed to staff 1, counted as mine above.
        screen.getBinding().privateMessage.performClick();
        await(() -> vm.getMItemViewModels().size() == mine);
        assertTrue(showsContaining(screen, "欢迎使用"));
    }

    @Test
    public void itineraryListsTripsAndLoadsTheNextPage() {
        int trips;
        synchronized (server.state) {
            long now = System.currentTimeMillis();
            for (int i = 0; i < 7; i++) {
                State.Order o = new State.Order();
                // Each added trip is a state-3 order for staff 1. The trips start one day apart
                // from two days ago and last one hour, and all carry the fee 42.5, so that fee can
                // be found on screen.
                o.id = server.state.newId(); o.staffId = 1; o.state = 3; o.carId = "LGXC16DF0K0000001";
                o.startTime = now - (i + 2) * State.DAY; o.stopTime = o.startTime + 3600000L; o.endMileage = 12.5;
                o.startLat = o.stopLat = State.LAT; o.startLng = o.stopLng = State.LNG; o.fee = o.payFee = o.accountPayFee = 42.5;
                server.state.orders.add(o);
            }
            trips = (int) server.state.orders.stream().filter(o -> o.staffId == 1 && o.state >= 2).count();   // 12: two pages of 10
        }
        drawer("我的行程");
        MyItinerary screen = follow(main, MyItinerary.class);
        MyItineraryViewModel vm = screen.getBinding().getViewModel();
        await(() -> vm.getMItemViewModels().size() == 10);
        assertTrue(showsContaining(screen, "42.5"));
        screen.getBinding().actList.scrollBy(0, 100000);
        await(() -> vm.getMItemViewModels().size() == trips);
        Set<String> shown = new HashSet<>();
        // Date plus start time identifies a row, so a second page that repeated the first would
        // collapse in the set and leave it smaller than trips.
        for (ItineraryItemViewModel row : vm.getMItemViewModels()) shown.add(row.getDate().get() + row.getStartTime().get());
        assertEquals(trips, shown.size());                            // page 2 is new trips, not page 1 again
    }

    @Test
    public void inviteShowsCodeAndSharesCancelledThenCompleted() {
        String code;
        // The invitation code comes from server state, so the check matches whatever the server
        // holds.
        synchronized (server.state) { code = server.state.staff.get(1).invitationCode; }
        drawer("邀请好友");
        InviteActivity screen = follow(main, InviteActivity.class);
        await(() -> showsContaining(screen, code));

        long firstClick = System.currentTimeMillis();
        screen.getBinding().invitationBtn.performClick();             // cancelled in the other app: nothing is said
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog share = ShadowDialog.getLatestDialog();
        // With the platform's default result the QQ share ends as cancelled, so the dialog closes
        // and no toast dialog follows.
        clickText(share.getWindow().getDecorView(), "QQ");
        await(() -> !share.isShowing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ToastDialog);

        await(() -> System.currentTimeMillis() - firstClick > 1100);   // the button ignores a second tap within a second
        // The hook makes the next share report completion; the finally block resets it so a
        // failing assertion cannot leak the setting into other tests.
        Platform.setCompletedForTest(true);
        try {
            screen.getBinding().invitationBtn.performClick();
            // The second share dialog is recognised because it is a different instance from the
            // first.
            await(() -> ShadowDialog.getLatestDialog() != share && ShadowDialog.getLatestDialog().isShowing());
            clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友");
            await(() -> ShadowDialog.getLatestDialog() instanceof ToastDialog);
            assertTrue(showsContaining(ShadowDialog.getLatestDialog(), "分享成功"));
        } finally {
            Platform.setCompletedForTest(false);
        }
    }

    @Test
    public void promotionsListAndLinkOpensWebPage() {
        drawer("优惠活动");
        PromotionActivity screen = follow(main, PromotionActivity.class);
        RecyclerView list = screen.getBinding().actList;
        // The wait also needs laid-out children, so that row 0 exists to be clicked.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);
        assertTrue(showsContaining(screen, "新用户首单立减"));
        list.getChildAt(0).performClick();
        WebActivity web = follow(screen, WebActivity.class);
        assertEquals("新用户首单立减", titleOf(web));
        assertEquals("http://127.0.0.1:" + server.port() + "/static/promotion/promo1.html",
                shadowOf(web.getBinding().web).getLastLoadedUrl());
        // A page title delivered after loading must not replace the title passed from the
        // promotion list.
        shadowOf(web.getBinding().web).getWebChromeClient().onReceivedTitle(web.getBinding().web, "promo1");
        assertEquals("新用户首单立减", titleOf(web));                    // a given title is kept
    }

    @Test
    public void textPromotionOpensItsTextInADialog() {
        // Turning promotion 1 into a text promotion makes tapping it show its content in a dialog
        // instead of a web page.
        synchronized (server.state) { State.Promo p = server.state.promotions.get(1); p.contentType = "text"; p.content = "周末用车一律8折"; }
        drawer("优惠活动");
        PromotionActivity screen = follow(main, PromotionActivity.class);
        await(() -> showsContaining(screen, "周末用车8折"));
        clickText(screen.getWindow().getDecorView(), "周末用车8折");
        assertTrue(showsContaining(ShadowDialog.getLatestDialog(), "周末用车一律8折"));
    }

    @Test
    public void settingsEntriesCacheAndServiceCall() throws Exception {
        Glide.tearDown();                                             // Glide is a singleton: forget an earlier test's app and its cache folder
        File glideCache = Glide.getPhotoCacheDir(app);
        // A single 2048-byte file in Glide's cache folder shows as 2.00KB, since 2048 / 1024 = 2.
        try (FileOutputStream out = new FileOutputStream(new File(glideCache, "photo.0"))) { out.write(new byte[2048]); }
        drawer("设置");
        SettingActivity screen = follow(main, SettingActivity.class);
        View root = screen.getWindow().getDecorView();
        assertTrue(showsContaining(screen, "2.00KB"));

        // Each pair is a row label and the ending that the url extra of the started web activity
        // must have; the points-rule row expects about:blank.
        String[][] pages = {{"常见问题", "changJianWenTi.html"}, {"用户协议", "yongHuXieYi.html"}, {"平台规则", "pingTaiGuiZe.html"},
                {"计费规则", "Pricing.html"}, {"积分规则", "about:blank"}, {"法律信息", "faLvJieDu.html"}, {"违章处理", "weiZhangChuLi.html"}};
        for (String[] page : pages) {
            clickText(root, page[0]);
            // getNextStartedActivity removes the intent it returns, so each row's check sees only
            // the activity that row started.
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(page[0], next.getStringExtra("url").endsWith(page[1]));
        }

        clickText(root, "清除缓存");
        await(() -> showsContaining(screen, "暂无缓存"));
        // After clearing, a missing folder and an empty folder both count as zero files.
        assertEquals(0, glideCache.exists() ? glideCache.list().length : 0);

        clickText(root, "客服电话");
        assertTrue(showsContaining(ShadowDialog.getLatestDialog(), "01000000000"));
    }

    @Test
    public void webPageFallsBackToThePageTitle() {
        String url = "http://127.0.0.1:" + server.port() + "/static/promotion/promo2.html";
        // The route is given only a url and no title, so the title can come only from the page, as
        // the check below expects.
        Router.build("webBrowser").with("url", url).go(main);
        WebActivity web = follow(main, WebActivity.class);
        WebView view = web.getBinding().web;
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "promo2");
        assertEquals("promo2", titleOf(web));
    }

    // ---- helpers: what a user sees and taps

    /** Opens the drawer with the title's user icon and taps one of its rows. */
    private void drawer(String row) {
        // The left container of the title bar is the user icon that opens the drawer.
        main.findViewById(R.id.title_left_container).performClick();
        // The row is clicked only after the drawer reports itself open at the start edge and has
        // been drawn.
        awaitDrawn(main, () -> main.getBinding().usercenter.isDrawerOpen(GravityCompat.START));
        clickText(main.getWindow().getDecorView(), row);
    }

    /**
     * Reads the centre text of the shared title bar. It is package-visible so that other tests can
     * use it too.
     */
    static String titleOf(Activity activity) {
        return ((TextView) activity.findViewById(R.id.title_center_text)).getText().toString();
    }
}
