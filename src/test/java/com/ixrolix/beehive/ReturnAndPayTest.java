/*
 * Robolectric tests of ending a rental against the stub server. Each test seeds an order straight
 * into the server's state, logs in through the real login screens, then drives the return, bill,
 * payment and rating screens. It checks both the server's records and the Go tab's shared rental
 * state. Setup restarts the server, puts the rental state back to RELEASE, grants location
 * permissions and collects RxJava's undelivered errors in a list, and teardown fails the test if
 * any were caught. Seeded orders cost 27 yuan (30 min at 0.5 plus 10 km at 1.2), and the bill
 * figures are built on that.
 */
package com.ixrolix.beehive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.ixrolix.beehive.base.view.LoadingDialog;
import com.ixrolix.beehive.common.dialog.CommentDialog;
import com.ixrolix.beehive.common.dialog.ReturnDialog;
import com.ixrolix.beehive.common.extension.GoExtensionKt;
import com.ixrolix.beehive.databinding.ActivityReturnBinding;
import com.ixrolix.beehive.databinding.DialogCommentBinding;
import com.ixrolix.beehive.entity.SubscribedPackage;
import com.ixrolix.beehive.ui.main.MainActivity;
import com.ixrolix.beehive.ui.main.NextActivity;
import com.ixrolix.beehive.ui.main.fragment.GoFragment;
import com.ixrolix.beehive.ui.main.personal.user.LoginActivity;
import com.ixrolix.beehive.ui.main.personal.user.LoginByPasswordActivity;
import com.ixrolix.beehive.ui.main.personal.wallet.CouponActivity;
import com.ixrolix.beehive.ui.rental.BillPaymentActivity;
import com.ixrolix.beehive.ui.rental.ReturnActivity;
import com.ixrolix.beehive.util.Cache;
import com.ixrolix.beehive.viewModel.main.GoViewModel;
import com.ixrolix.beehive.viewModel.main.personal.ItemCouponViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.State;

/** Ending a rental: return the car, pay the bill (balance and coupon, Alipay, WeChat), rate the trip. */
public class ReturnAndPayTest extends AppTest {
    static final String NEAR_CAR = "LGXC16DF0K0000001";   // 100 m from a station: inside the return area
    static final String FAR_CAR = "LGXC16DF0K0000005";    // about 4 km from any station

    /**
     * Kept so a test can pause and resume the main screen, as coming back to it would.
     */
    private ActivityController<MainActivity> mainCtl;
    private MainActivity main;
    private final List<Throwable> crashes = new ArrayList<>();   // errors that would end the app on a device

    @Before
    public void freshServerAndApp() throws Exception {
        restartServer();
        GoExtensionKt.getState().set(GoViewModel.STATE.RELEASE);   // as a new app process starts
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CHANGE_WIFI_STATE);   // granted at the first start
        // Undelivered RxJava errors go to crashes instead of the default handler, and
        // appDidNotCrash checks the list after each test.
        RxJavaPlugins.setErrorHandler(crashes::add);
    }

    @After
    public void appDidNotCrash() {
        // The handler is reset before the assertion, so a failing test still leaves RxJava's
        // default handler for later tests.
        RxJavaPlugins.reset();
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    @Test
    public void returnFillsParkingInfoEndsOrderAndOpensBill() throws Exception {
        // A balance of 100 covers the 27 yuan, so nothing here depends on paying outside the app.
        State.Order order = order(NEAR_CAR, 1, 100);
        loginOnGoTab();
        await(() -> GoExtensionKt.getState().get() == GoViewModel.STATE.RENTING);
        ReturnActivity ret = confirmReturn();
        ActivityReturnBinding form = ret.mViewBinding;
        form.locationEt.setText("天府广场停车场");
        // The floor field opens a list dialog, and its second row (index 1) is picked once the
        // rows are laid out.
        form.floorEt.performClick();
        MaterialDialog floors = (MaterialDialog) ShadowDialog.getLatestDialog();
        await(() -> floors.getRecyclerView().getChildCount() > 0);
        floors.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        form.numEt.setText("A12");
        // With camera and storage granted, the photo button starts the camera for a result. That
        // result is answered by hand with a file URI from photo().
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        form.park1.performClick();
        await(() -> shadowOf(ret).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult camera = shadowOf(ret).getNextStartedActivityForResult();
        shadowOf(ret).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        // The take-photo prompt hides once a photo is set, which shows the result was taken in.
        await(() -> form.park1Take.getVisibility() == View.GONE);
        assertEquals("地下一层", form.floorEt.getText().toString());

        click(ret.getWindow().getDecorView(), TextView.class, "确认还车");
        await(ret::isFinishing);
        BillPaymentActivity bill = follow(ret, BillPaymentActivity.class);
        // The server now holds the parking fields, the ended order (state 2), a freed car and a
        // positive fee, which the bill must show.
        synchronized (server.state) {
            State.Car car = server.state.cars.get(NEAR_CAR);
            assertEquals("天府广场停车场", car.parkName);
            assertEquals("地下一层", car.parkFloor);
            assertEquals("A12", car.parkNum);
            assertEquals(2, order.state);
            assertEquals(0, car.rentedBy);
            assertTrue(order.fee > 0);
        }
        await(() -> showsExactly(bill, "¥" + order.fee));
        assertEquals(order.id, bill.getOrderId());
    }

    @Test
    public void returnOutsideTheAreaIsRefused() {
        State.Order order = order(FAR_CAR, 1, 100);
        loginOnGoTab();
        await(() -> GoExtensionKt.getState().get() == GoViewModel.STATE.RENTING);
        // Returns through the view model's command and confirms in the dialog. A car about 4 km
        // out is refused with a toast, no screen starts, and the order stays open with no
        // terminate request.
        go().getReturnCommand().execute();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class, "确认还车");
        await(() -> toast() != null && toast().contains("此区域无法还车"));
        assertNull(shadowOf(main).getNextStartedActivity());
        synchronized (server.state) {
            assertEquals(1, order.state);
            assertFalse(order.terminateRequested);
        }
    }

    @Test
    public void returnWhoseAckFailsShowsTheErrorAndStopsWaiting() {
        State.Order order = order(NEAR_CAR, 1, 100);
        // A large terminateAckPending keeps the return ack answering with its pending code, so the
        // app goes on polling.
        synchronized (server.state) { server.state.terminateAckPending = 1000; }
        loginOnGoTab();
        await(() -> GoExtensionKt.getState().get() == GoViewModel.STATE.RENTING);
        fillAndReturn();
        // Waits until the return has been requested and the ack poll has started counting down
        // from 1000.
        await(() -> { synchronized (server.state) { return order.terminateRequested && order.terminatePending < 1000; } });
        synchronized (server.state) { order.terminateRequested = false; }   // the return request lapses: the ack answers another code
        await(() -> dialogShowed("请先申请还车"));
        for (Dialog d : ShadowDialog.getShownDialogs())
            assertFalse(d instanceof LoadingDialog && d.isShowing());
        synchronized (server.state) { assertEquals(1, order.state); }
    }

    @Test
    public void returnWithNothingOwedPaysItselfAndOpensNextUseTimeForOwnCar() {
        State.Order order = order(NEAR_CAR, 1, 100);
        synchronized (server.state) { order.timePrice = 0; order.mileagePrice = 0; }   // the owner's own package car
        loginOnGoTab();
        // the package tab has cached the user's package for this car
        Cache.get(app).put("subscribed_package", new Gson().fromJson("{\"id\":1,\"vinNum\":\"" + NEAR_CAR + "\"}", SubscribedPackage.Package.class));
        await(() -> GoExtensionKt.getState().get() == GoViewModel.STATE.RENTING);
        ReturnActivity ret = fillAndReturn();
        // With nothing owed and this car's package cached, the return pays by itself (state 3, pay
        // 0) and opens the next-use-time screen for the order.
        NextActivity next = awaitFollow(ret, NextActivity.class);
        assertEquals(order.id, next.getOrderId());
        synchronized (server.state) {
            assertEquals(3, order.state);
            assertEquals(0.0, order.payFee, 0);
        }
        await(() -> GoExtensionKt.getState().get() == GoViewModel.STATE.WAIT_COMMENT);
    }

    @Test
    public void returnWithNothingOwedAndNoPackageJustPays() {
        State.Order order = order(NEAR_CAR, 1, 100);
        synchronized (server.state) { order.timePrice = 0; order.mileagePrice = 0; }
        loginOnGoTab();
        await(() -> GoExtensionKt.getState().get() == GoViewModel.STATE.RENTING);
        ReturnActivity ret = fillAndReturn();
        // Without a cached package, the return screen finishes and starts nothing further, while
        // the order still ends paid.
        await(() -> GoExtensionKt.getState().get() == GoViewModel.STATE.WAIT_COMMENT);
        assertTrue(ret.isFinishing());
        assertNull(shadowOf(ret).getNextStartedActivity());
        synchronized (server.state) { assertEquals(3, order.state); }
    }

    @Test
    public void billPaidByBalanceWithCoupon() {
        State.Order order = order(NEAR_CAR, 2, 100);
        loginOnGoTab();
        BillPaymentActivity bill = billFromGoTab(order);
        // The bill shows the full 27 yuan before any coupon.
        await(() -> showsExactly(bill, "¥27.0"));

        bill.mViewBinding.coupon.performClick();
        CouponActivity coupons = follow(bill, CouponActivity.class);
        await(() -> coupons.mViewBinding.getViewModel().getMItemViewModels().size() > 0);
        List<ItemCouponViewModel> items = coupons.mViewBinding.getViewModel().getMItemViewModels();
        int fiveYuanRow = -1;
        // Finds the row of the 5-yuan coupon; when several match, the last one is kept.
        for (int i = 0; i < items.size(); i++) if (items.get(i).getCoupon().getCouponBalance() == 5.0) fiveYuanRow = i;
        RecyclerView list = coupons.mViewBinding.couponList;
        int at = fiveYuanRow;
        await(() -> list.findViewHolderForAdapterPosition(at) != null);
        // Clicks the first view in the row that has a click listener, which picks the coupon and
        // finishes the screen.
        for (View v : views(list.findViewHolderForAdapterPosition(at).itemView, View.class))
            if (v.hasOnClickListeners()) { v.performClick(); break; }
        assertTrue(coupons.isFinishing());
        // The coupon screen's result is handed to the bill by hand, with the request intent,
        // result code and data the coupon screen set.
        shadowOf(bill).receiveResult(coupons.getIntent(), shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        // 27 less the 5-yuan coupon is 22, taken from the balance of 100, which leaves the 78
        // checked below.
        await(() -> showsExactly(bill, "¥22.0"));
        assertEquals("余额支付22.0元 ", bill.mViewBinding.getViewModel().getAccountPay().get());

        click(bill.getWindow().getDecorView(), TextView.class, "立即支付");
        await(bill::isFinishing);
        synchronized (server.state) {
            assertEquals(3, order.state);
            assertEquals(22.0, order.accountPayFee, 0);
            assertEquals(5.0, order.couponPayFee, 0);
            assertEquals(78.0, server.state.staff.get(1).balance, 0);
            int used = 0;
            // Exactly one coupon is used, and it is the 5-yuan one.
            for (State.Coupon c : server.state.coupons) if (c.used) { used++; assertEquals(5.0, c.value, 0); }
            assertEquals(1, used);
        }
        assertEquals(GoViewModel.STATE.WAIT_COMMENT, GoExtensionKt.getState().get());
    }

    @Test
    public void billByAlipayOrWechatIsPrepaidAndStaysUnpaid() {
        State.Order order = order(NEAR_CAR, 2, 10);
        loginOnGoTab();
        BillPaymentActivity bill = billFromGoTab(order);
        await(() -> showsExactly(bill, "¥17.0"));   // 27 less the balance of 10

        // Alipay, then WeChat: each fails on the device with a toast, yet each leaves a WAITING
        // prepayment of 17 on the server. The order stays unpaid and the balance untouched.
        bill.mViewBinding.alipay.performClick();
        click(bill.getWindow().getDecorView(), TextView.class, "立即支付");
        await(() -> "支付失败".equals(toast()));
        pauseForClickFilter();   // the pay button takes one click a second
        bill.mViewBinding.wepay.performClick();
        click(bill.getWindow().getDecorView(), TextView.class, "立即支付");
        await(() -> "请先安装微信客户端".equals(toast()));

        assertFalse(bill.isFinishing());
        synchronized (server.state) {
            assertEquals(2, order.state);
            assertEquals(10.0, server.state.staff.get(1).balance, 0);
            List<String> prepaid = new ArrayList<>();
            for (State.Payment p : server.state.payments)
                if (p.refId == order.id) { prepaid.add(p.channel); assertEquals(17.0, p.amount, 0); assertEquals("WAITING", p.status); }
            assertEquals("[alipay, wechat]", prepaid.toString());
        }
    }

    @Test
    public void tripIsRatedAfterPayment() {
        State.Order order = order(NEAR_CAR, 2, 100);
        loginOnGoTab();
        BillPaymentActivity bill = billFromGoTab(order);
        await(() -> showsExactly(bill, "¥27.0"));
        click(bill.getWindow().getDecorView(), TextView.class, "立即支付");
        await(bill::isFinishing);

        // The rating dialog appears on resume because payment left the state at WAIT_COMMENT.
        mainCtl.pause().resume();   // back on the Go tab
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating instanceof CommentDialog);
        // The dialog's binding is read from the first child of its content view.
        DialogCommentBinding form = DataBindingUtil.getBinding(((ViewGroup) rating.findViewById(android.R.id.content)).getChildAt(0));
        form.star.setRating(4);
        form.comment.setText("车很干净");
        form.commit.performClick();
        await(() -> !rating.isShowing());
        synchronized (server.state) {
            assertEquals(4, order.star);
            assertEquals("车很干净", order.comment);
        }
        // Submitting the rating puts the state back to RELEASE, and the button text returns to its
        // idle label.
        assertEquals(GoViewModel.STATE.RELEASE, GoExtensionKt.getState().get());
        assertEquals("立即用车", go().getBtnText().get());
    }

    // ---------------------------------------------------------------- helpers

    /** An order of staff 1 in the server: renting (1) or returned unpaid (2), 30 minutes and 10 km (27 yuan); the balance is set too. */
    private State.Order order(String carId, int orderState, double balance) {
        synchronized (server.state) {
            State.Car car = server.state.cars.get(carId);
            State.Order o = new State.Order();
            o.id = server.state.newId(); o.staffId = 1; o.state = orderState; o.carId = carId;
            // Started 30 min before now, 10 km below the car's mileage: 30 × 0.5 + 10 × 1.2 = 27,
            // the fee a returned order gets.
            o.startTime = System.currentTimeMillis() - 30 * 60000L; o.startMileage = car.mileage - 10;
            o.startLat = car.lat; o.startLng = car.lng; o.timePrice = 0.5; o.mileagePrice = 1.2;
            // A renting order marks the car as rented. A returned one instead gets a stop time 30
            // min after start, the end mileage and the fee.
            if (orderState == 1) {
                car.rentedBy = 1;
            } else {
                o.stopTime = o.startTime + 30 * 60000L; o.endMileage = car.mileage; o.fee = 27.0;
            }
            server.state.orders.add(o);
            // Overwrites staff 1's balance on every call, so the last order seeded sets it.
            server.state.staff.get(1).balance = balance;
            return o;
        }
    }

    /** Starts the main screen, logs in with the title bar's user button and comes back to the Go tab. */
    private void loginOnGoTab() {
        // setup takes the main screen through create, start and resume in one call.
        mainCtl = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainCtl.get();
        // The title bar's left button leads to the login screen.
        main.title.findViewById(R.id.title_left_container).performClick();
        LoginActivity login = follow(main, LoginActivity.class);
        // Phone number first, then password, each on its own screen driven through its view
        // model's commands.
        login.mViewBinding.getViewModel().getMPhone().set("13800000000");
        login.mViewBinding.getViewModel().getNextCommand().execute();
        LoginByPasswordActivity password = awaitFollow(login, LoginByPasswordActivity.class);
        password.mViewBinding.getViewModel().getMPassword().set("123456");
        password.mViewBinding.getViewModel().getLoginCommand().execute();
        await(password::isFinishing);
        // Pausing and resuming makes the Go tab load again as the logged-in user, which is when a
        // seeded rental or bill shows up.
        mainCtl.pause().resume();
    }

    private GoViewModel go() {
        return fragment(main, GoFragment.class).getBinding().getViewModel();
    }

    /** The Go tab's return button and the confirmation: the return form opens. */
    private ReturnActivity confirmReturn() {
        go().getReturnCommand().execute();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof ReturnDialog);
        click(confirm.getWindow().getDecorView(), Button.class, "确认还车");
        return awaitFollow(main, ReturnActivity.class);
    }

    private ReturnActivity fillAndReturn() {
        ReturnActivity ret = confirmReturn();
        ret.mViewBinding.locationEt.setText("天府广场停车场");
        ret.mViewBinding.getViewModel().getParkFloor().set("地面");
        click(ret.getWindow().getDecorView(), TextView.class, "确认还车");
        return ret;
    }

    /** An unpaid order sends the Go tab to its bill. */
    private BillPaymentActivity billFromGoTab(State.Order order) {
        // With an unpaid order, the Go tab opens the bill by itself, and the bill's order id must
        // be the seeded one.
        BillPaymentActivity bill = awaitFollow(main, BillPaymentActivity.class);
        assertEquals(order.id, bill.getOrderId());
        return bill;
    }

    private File photo() throws Exception {
        // Writes a four-byte file in the cache directory, for the camera result to point to.
        File file = new File(app.getCacheDir(), "park1.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) { out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9}); }
        return file;
    }

    /**
     * Clicks the first view of the given type from views whose text equals text and that has a
     * click listener. If none matches, the test fails with the text it looked for.
     */
    private static void click(View root, Class<? extends TextView> type, String text) {
        for (TextView t : views(root, type))
            if (text.contentEquals(t.getText()) && t.hasOnClickListeners()) { t.performClick(); return; }
        throw new AssertionError("nothing to click: " + text);
    }
}
