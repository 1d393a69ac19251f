/*
 * Exercises the wallet screens reached from Main's drawer against the stub server: balance
 * overview, balance detail lists per record type, share-income withdrawal, coupon activation,
 * deposit routing by the staff member's state, deposit payment, the Zhima credit web page and
 * points exchange. openWallet logs a staff member in and walks from Main to WalletActivity; follow
 * and awaitFollow then take each next screen from the intent the previous one started. Tests read
 * server.state inside synchronized blocks and compare what the screens show with it, and some
 * change it between taps to steer the app into another branch. pauseForClickFilter separates
 * repeated taps on the same button.
 */
package com.ixrolix.beehive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixrolix.beehive.common.dialog.CommonDialog;
import com.ixrolix.beehive.ui.main.MainActivity;
import com.ixrolix.beehive.ui.main.personal.wallet.BalanceDetailActivity;
import com.ixrolix.beehive.ui.main.personal.wallet.CouponActivity;
import com.ixrolix.beehive.ui.main.personal.wallet.ShareBalanceActivity;
import com.ixrolix.beehive.ui.main.personal.wallet.WalletActivity;
import com.ixrolix.beehive.ui.main.personal.wallet.deposit.AntAuthActivity;
import com.ixrolix.beehive.ui.main.personal.wallet.deposit.DepositActivity;
import com.ixrolix.beehive.ui.main.personal.wallet.deposit.PayDepositActivity;
import com.ixrolix.beehive.ui.main.personal.wallet.deposit.RefundScheduleActivity;
import com.ixrolix.beehive.ui.main.personal.wallet.integral.ExchangeHistoryActivity;
import com.ixrolix.beehive.ui.main.personal.wallet.integral.IntegralActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.State;

/** The wallet from the drawer: overview, balance detail, share income, coupons, deposit, Zhima, points. */
public class WalletTest extends AppTest {

    @Test
    public void overviewShowsServerBalance() {
        WalletActivity wallet = openWallet(1);
        String expected;
        // The expected text is the server's balance through String.valueOf, so a double such as
        // 100.0 must be shown as 100.0.
        synchronized (server.state) { expected = String.valueOf(server.state.staff.get(1).balance); }
        await(() -> expected.equals(wallet.getBinding().balance.getText().toString()));
    }

    @Test
    public void balanceDetailListsRecordsOfEachType() {
        // Adds a type 8 record for staff 1, stamped now, so the task reward list has a fresh
        // newest row.
        synchronized (server.state) { server.state.addRecord(server.state.staff.get(1), 8, 5.0, "任务奖励-邀请好友", System.currentTimeMillis()); }
        WalletActivity wallet = openWallet(1);
        wallet.getBinding().taskBalanceContainer.performClick();
        // The task balance row opens the detail screen titled 任务鼓励金, listing type 8 only.
        assertDetail(follow(wallet, BalanceDetailActivity.class), "任务鼓励金", 8);
        wallet.getBinding().getViewModel().getToBalanceDetailCommand().execute();
        // The general balance detail passes -1, which assertDetail reads as every type.
        assertDetail(follow(wallet, BalanceDetailActivity.class), "余额明细", -1);
        wallet.getBinding().sbcontainer.performClick();
        ShareBalanceActivity share = follow(wallet, ShareBalanceActivity.class);
        clickText(share, "明细");
        // The share income screen's 明细 link opens the same detail screen for type 2 records.
        assertDetail(follow(share, BalanceDetailActivity.class), "分享收入", 2);
    }

    /** The screen's title, one row per record of the type on the server, the newest first. */
    private static void assertDetail(BalanceDetailActivity detail, String title, int type) {
        // Counts staff 1's matching records on the server, where type -1 matches any type and type
        // 20 is never counted, and keeps the latest as newest; with a strict greater-than, records
        // of equal time keep the first one found.
        int count = 0;
        State.Ledger newest = null;
        synchronized (server.state) {
            for (State.Ledger r : server.state.records)
                if (r.staffId == 1 && r.type != 20 && (type == -1 || r.type == type)) {
                    count++;
                    if (newest == null || r.time > newest.time) newest = r;
                }
        }
        assertTrue(texts(detail.getWindow().getDecorView()).contains(title));
        RecyclerView list = detail.getBinding().list;
        // Copied into an effectively final local so the lambda below can capture it.
        int rows = count;
        // Also waits for at least one laid-out child, because the first row is read straight
        // after.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.getChildCount() > 0);
        List<String> first = texts(list.getChildAt(0));
        // The first row must show the newest description and its amount with 元 appended, such as
        // 5.0元; on failure the message lists the row's texts.
        assertTrue(first.toString(), first.contains(newest.description) && first.contains(newest.amount + "元"));
    }

    @Test
    public void shareIncomeWithdrawIsStoredAndShown() {
        WalletActivity wallet = openWallet(1);
        wallet.getBinding().sbcontainer.performClick();
        ShareBalanceActivity share = follow(wallet, ShareBalanceActivity.class);
        // Waits for the share balance of 40.5 to load before withdrawing.
        await(() -> texts(share.getWindow().getDecorView()).contains("40.5"));
        assertTrue(texts(share.getBinding().withdrawInfoContent).contains("1. 提现将收取5%手续费"));
        clickText(share, "申请提现");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation must state the fee as 本次手续费:2.1 for this 40.5 withdrawal.
        assertTrue(shadowOf(confirm).getMessage().toString().contains("本次手续费:2.1"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The request is done once the latest dialog is a CommonDialog; the screen should then
        // show a zero balance.
        await(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        assertTrue(texts(share.getWindow().getDecorView()).contains("0.0"));
        // The server holds exactly one withdrawal of the whole 40.5 and staff 1's share balance is
        // zero.
        synchronized (server.state) {
            assertEquals(1, server.state.withdrawals.size());
            assertEquals(40.5, server.state.withdrawals.get(0).amount, 0.001);
            assertEquals(0.0, server.state.staff.get(1).shareBalance, 0.001);
        }
    }

    @Test
    public void couponsListActivateAndWrongCode() {
        WalletActivity wallet = openWallet(1);
        wallet.getBinding().tvCoupon.performClick();
        CouponActivity coupons = follow(wallet, CouponActivity.class);
        int before;
        // The coupon count on the server before activation is the expected list size.
        synchronized (server.state) { before = server.state.coupons.size(); }
        RecyclerView list = coupons.getBinding().couponList;
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == before);
        // A valid code adds one coupon; it is appended, so on the server it sits at index before,
        // worth 5.0.
        coupons.getBinding().couponCode.setText("ride5");
        coupons.getBinding().activate.performClick();
        await(() -> list.getAdapter().getItemCount() == before + 1);
        assertEquals("激活成功", toast());
        synchronized (server.state) { assertEquals(5.0, server.state.coupons.get(before).value, 0.001); }
        // Waits out the activate button's repeat-tap filter before the second attempt.
        pauseForClickFilter();
        coupons.getBinding().couponCode.setText("NOPE");
        coupons.getBinding().activate.performClick();
        await(() -> "兑换码无效".equals(toast()));
        // An invalid code changes nothing in the list.
        assertEquals(before + 1, list.getAdapter().getItemCount());
    }

    @Test
    public void depositButtonRoutesByState() {
        WalletActivity wallet = openWallet(1);
        wallet.getBinding().tvDeposit.performClick();
        DepositActivity deposit = awaitFollow(wallet, DepositActivity.class);
        // Staff 1 starts with a 500.0 deposit, shown on the deposit screen.
        await(() -> "500.0元".equals(deposit.getBinding().tvBalance.getText().toString()));
        // refund: agreement dialog, then the server marks the refund in progress
        deposit.getBinding().btnRecharge.performClick();
        clickButton(ShadowDialog.getLatestDialog(), "申请退款");
        await(() -> "申请成功,请等待审核".equals(toast()));
        String refundId;
        synchronized (server.state) { refundId = server.state.staff.get(1).refundingId; }
        // A refund in progress is marked by a non-empty refundingId on the server.
        assertFalse(refundId.isEmpty());
        await(deposit::isFinishing);
        // a refund in progress opens its schedule
        pauseForClickFilter();
        wallet.getBinding().tvDeposit.performClick();
        RefundScheduleActivity schedule = awaitFollow(wallet, RefundScheduleActivity.class);
        // The schedule screen receives the refund id as a long parsed from the server's string id.
        assertEquals(Long.parseLong(refundId), schedule.getRefundId());
        await(() -> "退款金额 500.0元".equals(schedule.getBinding().amount.getText().toString()));
        assertTrue(texts(schedule.getBinding().schedules).contains("等待审核"));
        // less than the deposit needed: pay it
        synchronized (server.state) { State.Staff s = server.state.staff.get(1); s.refundingId = ""; s.deposit = 200; }
        pauseForClickFilter();
        wallet.getBinding().tvDeposit.performClick();
        awaitFollow(wallet, PayDepositActivity.class);
        // none paid but deposit-free: the deposit page shows the credit-free view
        synchronized (server.state) { State.Staff s = server.state.staff.get(1); s.deposit = 0; s.depositFree = true; }
        pauseForClickFilter();
        wallet.getBinding().tvDeposit.performClick();
        DepositActivity free = awaitFollow(wallet, DepositActivity.class);
        // The deposit screen exposes credit-free mode through the observable isCreditFree value.
        await(() -> free.isCreditFree().get());
    }

    @Test
    public void payDepositAnswersUnpaid() {
        // Staff 2 has no deposit, so the button opens the payment screen showing 500.0.
        WalletActivity wallet = openWallet(2);
        wallet.getBinding().tvDeposit.performClick();
        PayDepositActivity pay = awaitFollow(wallet, PayDepositActivity.class);
        await(() -> "500.0".equals(pay.getBinding().tvDeposit.getText().toString()));
        pay.getBinding().btnDeposit.performClick();
        await(() -> "支付失败".equals(toast()));
        // The server records an alipay payment of 500.0 still in WAITING, and staff 2's deposit
        // stays 0.
        synchronized (server.state) {
            State.Payment p = server.state.payments.get(server.state.payments.size() - 1);
            assertEquals("alipay", p.channel);
            assertEquals(500.0, p.amount, 0.001);
            assertEquals("WAITING", p.status);
            assertEquals(0.0, server.state.staff.get(2).deposit, 0.001);
        }
        // A failed payment leaves the screen open for another try.
        assertFalse(pay.isFinishing());
        // WeChat is not installed here
        pay.getBinding().wepay.performClick();
        pauseForClickFilter();
        pay.getBinding().btnDeposit.performClick();
        await(() -> "请先安装微信客户端".equals(toast()));
    }

    @Test
    public void zhimaAuthOpensPageAndDetectsCallback() {
        WalletActivity wallet = openWallet(2);
        wallet.getBinding().tvDeposit.performClick();
        PayDepositActivity pay = awaitFollow(wallet, PayDepositActivity.class);
        // The certificate URL arrives asynchronously, so the test waits for a non-empty one before
        // tapping.
        await(() -> pay.getBinding().getViewModel().getAntCertificateUrl().length() > 0);
        String url = pay.getBinding().getViewModel().getAntCertificateUrl();
        pay.getBinding().verifyCredit.performClick();
        AntAuthActivity auth = follow(pay, AntAuthActivity.class);
        WebView web = auth.getBinding().web;
        // The auth page must load exactly the URL the payment screen fetched.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        // Finishing the certificate page alone shows no toast and keeps the screen open.
        client.onPageFinished(web, url);
        assertNull(toast());
        assertFalse(auth.isFinishing());
        String callback = "http://127.0.0.1:20000/app/api/v2/zmxy/auth/callback?result=ok";
        // The callback URL is passed through shouldOverrideUrlLoading and then onPageFinished;
        // only after both must the success toast appear and the screen finish.
        client.shouldOverrideUrlLoading(web, request(callback));
        client.onPageFinished(web, callback);
        assertEquals("认证成功", toast());
        await(auth::isFinishing);
    }

    @Test
    public void pointsExchangeLowersTotalAndShowsInHistory() {
        WalletActivity wallet = openWallet(1);
        wallet.getBinding().tvIntegral.performClick();
        IntegralActivity integral = follow(wallet, IntegralActivity.class);
        int points, goods;
        // Reads staff 1's points and the number of goods from the server before exchanging.
        synchronized (server.state) { points = server.state.staff.get(1).points; goods = server.state.goods.size(); }
        // The goods list is the first RecyclerView in the window.
        RecyclerView list = firstView(integral.getWindow().getDecorView(), RecyclerView.class);
        await(() -> texts(integral.getWindow().getDecorView()).contains(String.valueOf(points)) && list.getAdapter().getItemCount() == goods);
        clickText(integral, "100积分兑换");
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> "兑换成功".equals(toast()));
        // The shown total must drop by exactly 100 while the goods list keeps its size.
        await(() -> texts(integral.getWindow().getDecorView()).contains(String.valueOf(points - 100)));
        assertEquals(goods, list.getAdapter().getItemCount());
        synchronized (server.state) { assertEquals(points - 100, server.state.staff.get(1).points); }
        integral.getBinding().history.performClick();
        ExchangeHistoryActivity history = follow(integral, ExchangeHistoryActivity.class);
        // The exchange appears in the history as 5元5元用车券.
        await(() -> texts(history.getWindow().getDecorView()).contains("5元5元用车券"));
        // not enough points: the server's message
        synchronized (server.state) { server.state.staff.get(1).points = 50; }
        // Staff 1's points were set to 50 on the server, below the 100 this item costs.
        clickText(integral, "100积分兑换");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> "积分不足".equals(toast()));
    }

    // ------------------------------------------------------------------ helpers

    /** Logs staff {@code id} in (a session on the server and in the app's cache), opens Main and the drawer's wallet item (also used by InvoiceTest). */
    static WalletActivity openWallet(int id) {
        loginAs(id);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Empties the started-intent queue until it returns null, so follow sees only the wallet
        // intent.
        while (shadowOf(main).getNextStartedActivity() != null) { }   // Main's permission request
        View item = withText(main.getBinding().menu.getRoot(), "我的钱包");
        ((View) item.getParent()).performClick();
        return follow(main, WalletActivity.class);
    }

    /**
     * Builds a minimal WebResourceRequest for the URL so the request-based
     * shouldOverrideUrlLoading can be called directly; it reports a main-frame GET redirect with
     * no gesture and no headers.
     */
    private static android.webkit.WebResourceRequest request(String url) {
        android.net.Uri uri = android.net.Uri.parse(url);
        return new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return uri; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
    }
}
