/*
 * Drives the package detail and task screens through their router routes against the stub server,
 * then checks what each screen shows and what the server recorded. Each test logs a staff member
 * in first. Where a screen reads the user's package from the app's cache, cacheSubscribedPackage
 * fetches it synchronously from the service and stores it before the route is opened. openDetail
 * sends package_detail the extras a caller would send and passes the started intent to opened,
 * which builds and sets up that activity. Every read of server.state happens inside a synchronized
 * block on that object.
 */
package com.ixrolix.beehive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.Button;

import com.aigestudio.wheelpicker.WheelPicker;
import com.chenenyu.router.Router;
import com.ixrolix.beehive.base.net.Api;
import com.ixrolix.beehive.entity.SubscribedPackage;
import com.ixrolix.beehive.requestEntity.BaseRequest;
import com.ixrolix.beehive.ui.main.personal.TaskActivity;
import com.ixrolix.beehive.ui.main.personal.wallet.deposit.PayDepositActivity;
import com.ixrolix.beehive.ui.rental.BillPaymentActivity;
import com.ixrolix.beehive.ui.share.PackageDetailActivity;
import com.ixrolix.beehive.util.Cache;
import com.ixrolix.beehive.viewModel.main.personal.ItemTaskViewModel;
import com.ixrolix.beehive.viewModel.share.ItemPackageViewModel;
import com.ixrolix.beehive.viewModel.share.PackageDetailViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import stubserver.State;

/** Subscription packages: the package detail screen and the task list, opened by their routes. */
public class PackageTest extends AppTest {

    @Test
    public void packageDetailListsPackagesAndRenewalGoesToBill() {
        // Staff 1 with a cached package, opening the screen as a renewal (type 2).
        loginAs(1);
        cacheSubscribedPackage();
        PackageDetailActivity detail = openDetail(2);
        PackageDetailViewModel vm = detail.mViewBinding.getViewModel();
        // The list fills only after the packages request returns, so the test waits for exactly
        // two item view models before reading their names.
        await(() -> vm.getMItemViewModels().size() == 2);
        List<String> names = new ArrayList<>();
        for (ItemPackageViewModel item : vm.getMItemViewModels()) names.add(item.getName().get());
        assertEquals(Arrays.asList("月租套餐", "季租套餐"), names);
        // The RecyclerView adapter must hold the same two rows, not just the view model.
        assertEquals(2, detail.mViewBinding.packages.getAdapter().getItemCount());

        // Selects the first row; the order created below is then expected to carry pkgId 1.
        detail.mViewBinding.packages.getChildAt(0).performClick();
        vm.getPayCommand().execute();
        // Waiting for the detail screen to finish makes sure the bill intent has been started
        // before it is read.
        await(detail::isFinishing);
        Intent bill = shadowOf(detail).getNextStartedActivity();
        assertEquals(BillPaymentActivity.class.getName(), bill.getComponent().getClassName());
        synchronized (server.state) {
            // The last order in the server's list is the one this renewal created, and its id must
            // reach the bill screen as the orderId extra.
            State.PkgOrder order = server.state.pkgOrders.get(server.state.pkgOrders.size() - 1);
            assertEquals(1, order.pkgId);
            assertEquals(order.id, bill.getIntExtra("orderId", 0));
        }
        // The fee is a double extra, so it is compared with a 0.001 tolerance.
        assertEquals(2, bill.getIntExtra("type", 0));
        assertEquals(2999.0, bill.getDoubleExtra("totalFee", 0), 0.001);
    }

    @Test
    public void newOrderOffersTheCallersDaysAndShortDepositGoesToPayDeposit() {
        // Staff 2 has no cached package here and opens the screen as a new order (type 1).
        loginAs(2);
        PackageDetailActivity detail = openDetail(1);
        PackageDetailViewModel vm = detail.mViewBinding.getViewModel();
        await(() -> vm.getMItemViewModels().size() == 2);
        detail.mViewBinding.packages.getChildAt(0).performClick();

        vm.getPickTimeCommand().execute();
        // Opening the time picker adds the bottom_dialog fragment; idling the main looper lets
        // that transaction run before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = detail.getSupportFragmentManager().findFragmentByTag("bottom_dialog");
        List<?> dates = ((WheelPicker) sheet.getView().findViewById(R.id.date)).getData();
        // The expected first date is tomorrow from the device clock, formatted like the picker's
        // entries, so the check holds on any day.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(tomorrow.getTime()), dates.get(0));
        // The picker offers 29 dates in all, starting tomorrow.
        assertEquals(29, dates.size());
        sheet.getView().findViewById(R.id.confirm).performClick();

        vm.getPayCommand().execute();
        // The order confirmation is found by its label, 确认订购, among every Button in the latest
        // dialog's window rather than by id.
        for (Button b : views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class))
            if (b.getText().toString().equals("确认订购")) b.performClick();
        // Waits until some activity has been started, then checks it is the deposit payment screen
        // with isFromFission set.
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayDepositActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isFromFission", false));
    }

    @Test
    public void taskListsTasksOfCachedPackage() {
        // The task screen is opened by route only after the package is cached, since the
        // assertions below match tasks against that package's id.
        loginAs(1);
        SubscribedPackage.Package pkg = cacheSubscribedPackage();
        Router.build("task").go(app);
        TaskActivity task = opened(TaskActivity.class);
        List<String> expected = new ArrayList<>();
        // Expected names are every task definition on the server, in the server's order.
        synchronized (server.state) { for (State.TaskDef t : server.state.taskDefs) expected.add(t.name); }
        await(() -> task.mViewBinding.getViewModel().getItemViewModels().size() == expected.size());
        List<String> names = new ArrayList<>();
        for (ItemTaskViewModel item : task.mViewBinding.getViewModel().getItemViewModels()) names.add(item.getTaskName().get());
        // Compares as lists, so order as well as content must match.
        assertEquals(expected, names);
        synchronized (server.state) {
            int tracked = 0;
            // Counts user tasks on the server tracked against the cached package; there must be
            // one per task definition.
            for (State.UserTask t : server.state.userTasks) if (t.userPackageId == pkg.getId()) tracked++;
            assertEquals(expected.size(), tracked);
        }
    }

    /** The user's package, cached as the subscription tab (FissionFragment) caches it. */
    private SubscribedPackage.Package cacheSubscribedPackage() {
        // Calls the API service directly and blocks on the first emission, so the package is known
        // before any screen opens.
        SubscribedPackage.Package p = Api.Companion.getInstance().getService().getSubscribedPackage(new BaseRequest()).blockingFirst().getSubscribedPackage();
        // Stored under the subscribed_package key that the screens read.
        Cache.get(app).put("subscribed_package", p);
        return p;
    }

    /** package_detail for car type 1 with the extras its callers send: type 1 new order (car type list), 2 renewal. */
    private PackageDetailActivity openDetail(int type) {
        // Extras describe car type 1; only type differs between callers, and cityCode is the stub
        // server's city.
        Router.build("package_detail").with("packageId", 1).with("imgs", new ArrayList<>(Arrays.asList("byd_e5_1")))
                .with("mName", "比亚迪 e5").with("gearbox", 1).with("mPowerType", 1)
                .with("services", new ArrayList<>(Arrays.asList("充电卡", "急救箱"))).with("mDescription", "纯电动, 续航300公里")
                .with("start", 1).with("end", 30).with("salesModel", 1).with("type", type).with("cityCode", State.CITY).go(app);
        return opened(PackageDetailActivity.class);
    }

    /**
     * Takes the next intent started from the application, asserts it targets the expected class
     * and builds that activity from it through its full setup lifecycle.
     */
    private <T extends Activity> T opened(Class<T> type) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
