/*
 * Robolectric tests of the Go tab, run against a stub server. Each test seeds or edits the
 * server's state under its lock, drives the real screens by clicks and taps, and awaits what the
 * app shows, stores or sends. Every test starts with a restarted server and with the Go tab's
 * statics in GoExtensionKt cleared. It ends by closing screens and the Bluetooth client and
 * clearing those statics again, because they outlive any one activity. Helpers open the app from
 * the splash screen, seed an open rental straight into the server's orders, and compute the
 * Bluetooth packets the app should write. LockDevice plays a car's lock on Robolectric's Bluetooth
 * shadows and records each write it receives.
 */
package com.ixrolix.beehive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.CameraUpdateFactory;
import com.chenenyu.router.Router;
import com.ixrolix.beehive.base.view.LoadingDialog;
import com.ixrolix.beehive.ble.BLE;
import com.ixrolix.beehive.ble.CommandType;
import com.ixrolix.beehive.ble.LockData;
import com.ixrolix.beehive.ble.VehicleData;
import com.ixrolix.beehive.common.extension.GoExtensionKt;
import com.ixrolix.beehive.databinding.ActivityNextBinding;
import com.ixrolix.beehive.databinding.FragmentGoBinding;
import com.ixrolix.beehive.ui.SplashActivity;
import com.ixrolix.beehive.ui.main.MainActivity;
import com.ixrolix.beehive.ui.main.NavigationActivity;
import com.ixrolix.beehive.ui.main.NextActivity;
import com.ixrolix.beehive.ui.main.fragment.GoFragment;
import com.ixrolix.beehive.viewModel.main.GoViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.UUID;

import stubserver.State;

/** The Go tab (main screen, tab 0): cars near the user, booking, the active rental, car control over the network and Bluetooth, next use time. */
public class GoTabTest extends AppTest {
    /**
     * Car ids serve both as marker keys on the map and as keys in the server's cars. CAR5 lies too
     * far away to be shown near the user, and CAR6 is a car the app refuses to offer.
     */
    static final String CAR1 = "LGXC16DF0K0000001", CAR2 = "LGXC16DF0K0000002", CAR5 = "LGXC16DF0K0000005", CAR6 = "LGXC16DF0K0000006";
    /**
     * These are set by openGoTab and stay null until it runs, so a test that reads them must call
     * it first.
     */
    MainActivity main;
    GoFragment go;
    FragmentGoBinding b;

    /** A fresh server for each test, and the Go tab's process-wide state (map, rental state, Bluetooth client) as a new process has it. */
    @Before
    public void freshServerAndGoTab() throws Exception {
        restartServer();
        resetGoTab();
    }

    /** Leaves no rental state or Bluetooth connection behind for the next test (of any class). */
    @After
    public void leaveGoTabFresh() throws Exception {
        closeScreens();
        // Closes the current client's connection before resetGoTab replaces the instance;
        // otherwise the old client would stay connected after the test.
        BLE.Companion.getInstance().close();
        resetGoTab();
    }

    /**
     * Puts every GoExtensionKt static this tab uses back to its starting value: no markers, cars
     * or clusters, rental state RELEASE, an empty car id, cluster -1, order 0 and no user
     * position.
     */
    static void resetGoTab() throws Exception {
        GoExtensionKt.getMarkers().clear();
        GoExtensionKt.setCurrMapCars(new ArrayList<>());
        GoExtensionKt.setCurrMapCarClusters(new java.util.HashMap<>());
        GoExtensionKt.getState().set(GoViewModel.STATE.RELEASE);
        GoExtensionKt.setCurCarId("");
        GoExtensionKt.setCurClusterId(-1);
        GoExtensionKt.setCurOrderId(0);
        GoExtensionKt.setMyLatLng(null);
        // setAccessible lets the no-argument constructor be called from here, so each test gets a
        // new instance rather than the shared one.
        java.lang.reflect.Constructor<BLE> ble = BLE.class.getDeclaredConstructor();
        ble.setAccessible(true);
        BLE.Companion.setInstance(ble.newInstance());                     // its Bluetooth client on this test's adapter
    }

    /** The user stands 20 m south of the seeded point (Chengdu), location permissions granted. */
    void standNearTheCars() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        // Offsets the seeded point by -20 and 0. awaitCars and the nearest-car test use the same
        // offset, so their distances agree with what the app measured.
        double[] here = State.offset(State.LAT, State.LNG, -20, 0);
        placeUserAt(here[0], here[1]);
    }

    /** Splash -> Main, the Go tab showing. */
    void openGoTab() {
        standNearTheCars();
        // Starts the app through the launcher intent the package manager reports, as a tap on the
        // app icon would.
        SplashActivity splash = open(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        await(splash::isFinishing);
        main = next(splash, MainActivity.class);
        // The fragment and its binding only exist once the main screen has attached them, so both
        // are polled; the assignment inside the condition keeps the fragment found last in go.
        await(() -> (go = fragmentOrNull(main, GoFragment.class)) != null && go.getBinding() != null);
        b = go.getBinding();
    }

    /** Waits until the map shows the cars around the user (camera on the user). */
    void awaitCars() {
        // The marker check and the camera check are awaited together, so taps by map position come
        // after the camera has moved.
        await(() -> GoExtensionKt.getMarkers().containsKey(CAR1) && zoomedIn(b.map, 16f, State.LAT, 0.001));
    }

    /** The class of the next screen the main screen starts (skipping intents without a component, such as permission requests). */
    String awaitScreenStarted() {
        // A one-element array lets the lambda store what it found, since locals captured by a
        // lambda must be effectively final.
        String[] started = {null};
        await(() -> {
            // Drains started intents in order and skips those without a component. The loop stops
            // at the first intent that has one, so any later intents stay queued for the next
            // call.
            for (Intent i; started[0] == null && (i = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null) started[0] = i.getComponent().getClassName();
            }
            return started[0] != null;
        });
        return started[0];
    }

    /**
     * Returns the text of the view with this id under root. A missing id fails with a
     * NullPointerException, and a view that is not a TextView fails the cast.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void findsCarsNearbyAndShowsTheChosenCar() {
        loginAs(1);
        openGoTab();
        awaitCars();
        // The marker map holds a station's key beside the car ids, so one check covers both kinds.
        assertTrue(GoExtensionKt.getMarkers().keySet().containsAll(java.util.Arrays.asList(CAR1, CAR2, CAR6, "station1")));
        assertFalse(GoExtensionKt.getMarkers().containsKey(CAR5));   // 4 km away

        tapAt(b.map, GoExtensionKt.getMarkers().get(CAR1).getPosition());
        // Tapping CAR1's marker fills carDetailList with its card. The location line arrives later
        // than the card, so the wait is for it to be non-empty.
        await(() -> b.carDetailList.getChildCount() > 0 && !text(b.carDetailList.getChildAt(0), R.id.location_text).isEmpty());
        View card = b.carDetailList.getChildAt(0);
        // Plate, model and parking place come from the seeded car. The distance line is measured
        // from the user position set in standNearTheCars.
        assertEquals("川A·D0001", text(card, R.id.plate));
        assertEquals("比亚迪 e5", text(card, R.id.car_model));
        assertEquals("路边停车位", text(card, R.id.location_text));
        assertEquals("距离您120m", text(card, R.id.distance));
        assertEquals("开始用车", b.btn.getText().toString());

        // The card's navigation link opens NavigationActivity, which must take the tapped marker's
        // position as its destination.
        card.findViewById(R.id.navi_text).performClick();
        NavigationActivity nav = next(main, NavigationActivity.class);
        assertEquals(GoExtensionKt.getMarkers().get(CAR1).getPosition(), nav.getEndLatLng());

        b.map.getMap().animateCamera(CameraUpdateFactory.zoomTo(10));      // zoomed out, the city's fence shows
        // The fence polygon only appears after zooming out. The seed gives it four corners.
        await(() -> go.getPolygon() != null);
        assertEquals(4, go.getPolygon().getPoints().size());
    }

    @Test
    public void aDisabledCarSaysWhyAndUseCarAloneChoosesTheNearestFreeCar() {
        loginAs(1);
        openGoTab();
        awaitCars();
        tapAt(b.map, GoExtensionKt.getMarkers().get(CAR6).getPosition());
        // Tapping a car the app refuses shows a dialog with the reason, and the detail panel stays
        // closed.
        assertTrue(dialogShowed("车辆维护中,暂不可用"));
        assertFalse(b.getViewModel().isOpen().get());

        b.btn.performClick();                                              // nothing chosen: the nearest free car, here in the station's group
        // Both the adapter count and the child count are awaited, so the pager has laid out both
        // cards of the group before they are read.
        await(() -> b.carDetailList.getAdapter() != null && b.carDetailList.getAdapter().getCount() == 2 && b.carDetailList.getChildCount() == 2);
        String nearest;
        // Which of car 3 and car 4 is nearer is computed from the server's own coordinates, so the
        // test follows the seed. With the strict comparison, a tie picks car 4.
        synchronized (server.state) {
            double[] here = State.offset(State.LAT, State.LNG, -20, 0);
            State.Car c3 = server.state.cars.get("LGXC16DF0K0000003"), c4 = server.state.cars.get("LGXC16DF0K0000004");
            nearest = (State.distance(here[0], here[1], c3.lat, c3.lng) < State.distance(here[0], here[1], c4.lat, c4.lng) ? c3 : c4).plate;
        }
        com.ixrolix.beehive.util.view.CarDetailsPagerAdapter cards = (com.ixrolix.beehive.util.view.CarDetailsPagerAdapter) b.carDetailList.getAdapter();
        // The pager's current card and the fragment's chosen car must both be that car. Their
        // description is compared with the plate.
        assertEquals(nearest, cards.getItem(b.carDetailList.getCurrentItem()).getDesp());
        assertEquals(nearest, go.getCurrCar().getDesp());
    }

    @Test
    public void booksTheChosenCarOnceTheServerConfirms() {
        loginAs(1);
        openGoTab();
        awaitCars();
        tapAt(b.map, GoExtensionKt.getMarkers().get(CAR1).getPosition());
        b.btn.performClick();
        // The state only turns RENTING after the server confirms, so every server check below sees
        // the finished booking.
        await(() -> GoExtensionKt.getState().get() == GoViewModel.STATE.RENTING);

        synchronized (server.state) {
            // The newest order is the last in the list. State 1 marks it as an open rental, and
            // the car records its renter.
            State.Order o = server.state.orders.get(server.state.orders.size() - 1);
            assertEquals(1, o.staffId);
            assertEquals(CAR1, o.carId);
            assertEquals(1, o.state);
            assertEquals(1, server.state.cars.get(CAR1).rentedBy);
            assertEquals(0, server.state.staff.get(1).pendingAcks);   // the ack was asked until it stopped answering 10005
        }
        assertTrue(dialogShowed("用车提醒"));
        // After booking, the control panel replaces the single start button, and the control view
        // model exists.
        assertEquals(View.VISIBLE, b.control.getVisibility());
        assertEquals(View.GONE, b.btn.getVisibility());
        assertNotNull(b.getControlViewModel());
    }

    @Test
    public void refusedBookingsLeadWhereTheCodeSendsThem() {
        loginAs(2);                                      // no deposit: rentCarReq answers 10008
        openGoTab();
        awaitCars();
        tapAt(b.map, GoExtensionKt.getMarkers().get(CAR1).getPosition());
        b.btn.performClick();
        // A missing deposit sends the user to the deposit payment screen rather than to a dialog.
        assertEquals("com.ixrolix.beehive.ui.main.personal.wallet.deposit.PayDepositActivity", awaitScreenStarted());

        loginAs(3);                                      // no licence: rentCarAck answers 10004
        pauseForClickFilter();                           // the button takes one click a second
        b.btn.performClick();
        await(() -> dialogShowed("未认证"));
        // After this refusal the tab stays RELEASE, and the server keeps neither a pending car for
        // staff 3 nor a renter for CAR1.
        assertEquals(GoViewModel.STATE.RELEASE, GoExtensionKt.getState().get());
        synchronized (server.state) {
            assertEquals("", server.state.staff.get(3).pendingCarId);
            assertEquals(0, server.state.cars.get(CAR1).rentedBy);
        }

        loginAs(1);                                      // the request lapses while the car is asked: another code
        // A large rentAckPending keeps the ack answering with its pending code, so the app goes on
        // polling.
        synchronized (server.state) { server.state.rentAckPending = 1000; }
        pauseForClickFilter();
        b.btn.performClick();
        // A pendingAcks between 1 and 999 shows the poll has started counting down from 1000 and
        // has not ended.
        await(() -> { synchronized (server.state) { int acks = server.state.staff.get(1).pendingAcks; return acks > 0 && acks < 1000; } });
        // Clearing pendingCarId mid-poll makes the request lapse, and setting rentAckPending to 2
        // lets the poll reach that lapse within two more answers.
        synchronized (server.state) { server.state.staff.get(1).pendingCarId = ""; server.state.rentAckPending = 2; }
        await(() -> dialogShowed("请先发起用车请求"));
        // No loading dialog may still be showing after the error dialog appears.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs())
            assertFalse(d instanceof LoadingDialog && d.isShowing());
    }

    @Test
    public void recoversTheOpenRentalOnResumeAndCallsTheOwner() {
        loginAs(1);
        String owner;
        synchronized (server.state) {
            // Reassigns the first seeded package to staff 2 with a next use one day ahead. The Go
            // tab then shows the owner's reminder and a call button.
            State.UserPkg pkg = server.state.userPackages.get(0);              // car 1 is in a package of staff 2, who needs it tomorrow
            pkg.staffId = 2;
            pkg.nextUseTime = System.currentTimeMillis() + State.DAY;
            owner = server.state.staff.get(2).mobileNo;
        }
        // The rental exists on the server before the tab opens, so the app has to recover it on
        // start rather than book it.
        rent(1, CAR1, 3);
        openGoTab();
        await(() -> GoExtensionKt.getState().get() == GoViewModel.STATE.RENTING && withText(b.carRentCost, "费用 9.1 元") != null);
        // While renting, the map keeps only the rented car's marker.
        await(() -> GoExtensionKt.getMarkers().keySet().equals(java.util.Collections.singleton(CAR1)));   // only the rented car
        await(() -> withText(b.carRentCost, "已租用10分 3公里") != null);      // the ticker counts on from the order's start
        assertEquals(View.VISIBLE, b.control.getVisibility());
        assertEquals(View.VISIBLE, b.clNextTime.getVisibility());
        // The reminder is the first child of the call button's parent, and its text starts with
        // the owner's upcoming use.
        assertTrue(((TextView) ((android.view.ViewGroup) b.btnConnect.getParent()).getChildAt(0)).getText().toString().startsWith("车主将于"));

        // Without CALL_PHONE there is no ACTION_CALL to catch. The number dialled is the server's
        // safe number mapped from the owner's mobile number, not the mobile number itself.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        b.btnConnect.performClick();
        String[] dialled = {null};
        await(() -> {
            // Drains every started intent and keeps the data of the last ACTION_CALL among them.
            for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; )
                if (Intent.ACTION_CALL.equals(i.getAction())) dialled[0] = i.getData().toString();
            return dialled[0] != null;
        });
        synchronized (server.state) {
            assertEquals("tel:" + server.state.safeNumbers.get(owner), dialled[0]);
        }
    }

    @Test
    public void anUnpaidRentalOpensItsBillOnResume() {
        loginAs(1);
        // The order is then turned into a returned, unpaid one (state 2 with a stop time) before
        // the app starts.
        rent(1, CAR1, 2);
        int order;
        synchronized (server.state) {
            State.Order o = server.state.orders.get(server.state.orders.size() - 1);
            o.state = 2;
            o.stopTime = System.currentTimeMillis();
            order = o.id;
        }
        openGoTab();
        // On start the tab opens the bill for this order, stays in RELEASE and remembers the
        // order's id.
        assertEquals("com.ixrolix.beehive.ui.rental.BillPaymentActivity", awaitScreenStarted());
        assertEquals(GoViewModel.STATE.RELEASE, GoExtensionKt.getState().get());
        assertEquals(order, GoExtensionKt.getCurOrderId());
    }

    @Test
    public void controlsTheRentedCarOverTheNetwork() {
        loginAs(1);
        rent(1, CAR1, 0);
        openGoTab();
        // The control view model is awaited so the control buttons exist before they are clicked.
        await(() -> GoExtensionKt.getState().get() == GoViewModel.STATE.RENTING && b.getControlViewModel() != null);

        // Controls 0, 1 and 2 unlock, lock and find the car. Each goes through the server, whose
        // car fields are polled for the result.
        b.controllers.getChildAt(0).performClick();                        // 开锁
        await(() -> { synchronized (server.state) { return !server.state.cars.get(CAR1).locked; } });
        await(() -> dialogShowed("开锁成功"));
        b.controllers.getChildAt(1).performClick();                        // 锁车
        await(() -> { synchronized (server.state) { return server.state.cars.get(CAR1).locked; } });
        b.controllers.getChildAt(2).performClick();                        // 寻车
        await(() -> { synchronized (server.state) { return server.state.cars.get(CAR1).flashes == 1; } });
        await(() -> dialogShowed("闪灯成功"));

        synchronized (server.state) { server.state.orders.get(server.state.orders.size() - 1).state = 2; }   // the rental has ended meanwhile
        pauseForClickFilter();
        b.controllers.getChildAt(0).performClick();
        // The server refuses because the order is no longer open, so the car stays locked.
        await(() -> dialogShowed("开锁失败:您没有正在使用该车辆"));
        synchronized (server.state) { assertTrue(server.state.cars.get(CAR1).locked); }
    }

    @Test
    public void controlsTheRentedCarOverBluetooth() throws Exception {
        loginAs(1);
        // CAR2 has a Bluetooth name in the seed. Its lock is built before the tab opens, so the
        // app's scan can find it.
        rent(1, CAR2, 0);
        String name, auth;
        // The lock name and auth code are read from the server, and the expected packets below are
        // built from the same values.
        synchronized (server.state) { name = server.state.cars.get(CAR2).bluetoothName; auth = server.state.orders.get(server.state.orders.size() - 1).authCode; }
        LockDevice lock = new LockDevice(name);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH);
        openGoTab();
        // For a Bluetooth car the app asks in a dialog whether to use Bluetooth, and its positive
        // button accepts.
        await(() -> GoExtensionKt.getState().get() == GoViewModel.STATE.RENTING && ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();   // 使用蓝牙
        // Connecting writes the USE_CAR command first, which splits into two packets here.
        await(() -> b.getControlViewModel().getConnected().get() && lock.received.size() == 2);
        assertTrue(lock.connected());
        assertEquals(packets(CommandType.USE_CAR, auth, name), lock.received);

        for (int i = 0; i < 3; i++) {                                      // 开锁, 锁车, 寻车: one after the other, as a hand does
            // Each command's two packets are awaited before the next tap, so packets of different
            // commands cannot interleave in received.
            int before = lock.received.size();
            b.controllers.getChildAt(i).performClick();
            await(() -> lock.received.size() == before + 2);
        }
        java.util.List<String> sent = new ArrayList<>(packets(CommandType.USE_CAR, auth, name));
        for (CommandType c : new CommandType[]{CommandType.UNLOCK, CommandType.LOCK, CommandType.FIND_CAR}) sent.addAll(packets(c, auth, name));
        assertEquals(sent, lock.received);
        synchronized (server.state) {                                      // nothing went over the network
            assertTrue(server.state.cars.get(CAR2).locked);
            assertEquals(0, server.state.cars.get(CAR2).flashes);
        }
    }

    @Test
    public void otherLocksGetOneLockDataFramePerCommand() throws Exception {
        loginAs(1);
        // CAR1 is given Bluetooth and a lock name of another form. With it the app writes LockData
        // frames rather than VehicleData packets.
        synchronized (server.state) { State.Car c = server.state.cars.get(CAR1); c.ifBlueTeeth = 1; c.bluetoothName = "BH-LOCK-0001"; }
        rent(1, CAR1, 0);
        LockDevice lock = new LockDevice("BH-LOCK-0001");
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH);
        openGoTab();
        await(() -> GoExtensionKt.getState().get() == GoViewModel.STATE.RENTING && ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> b.getControlViewModel().getConnected().get());
        // The pause gives any write on connect time to arrive, and none is expected.
        pause(500);
        assertEquals(0, lock.received.size());                             // nothing is sent on connect

        LockData frames = new LockData();
        // This is the same auth code that rent() puts on the order, so these frames match the ones
        // the app builds.
        frames.setAuthCode("4A3B2C1D");
        // Unlock, then find (controls 0 and 2), one frame each. They are compared as
        // Arrays.toString strings, the form in which LockDevice records writes.
        b.controllers.getChildAt(0).performClick();
        await(() -> lock.received.size() == 1);
        b.controllers.getChildAt(2).performClick();
        await(() -> lock.received.size() == 2);
        assertEquals(java.util.Arrays.asList(java.util.Arrays.toString(frames.generateUnlockData()), java.util.Arrays.toString(frames.generateFlashData())),
                lock.received);
    }

    @Test
    public void storesTheNextUseTimeAndRefusesAPastOne() {
        loginAs(1);
        openGoTab();
        long pkg;
        synchronized (server.state) { pkg = server.state.userPackages.get(0).id; }
        Router.build("next").with("userPackageId", pkg).go(main);          // as the package owner's car screen opens it
        NextActivity next = next(main, NextActivity.class);
        ActivityNextBinding nb = next.getBinding();

        // One day back, then confirm: the screen refuses a past day with an error dialog.
        nb.ivPrevious.performClick();                                      // yesterday
        nb.btnSure.performClick();
        await(() -> dialogShowed("请选择正确的时间"));
        // From yesterday, two taps forward reach tomorrow; the first lands on today.
        nb.ivNext.performClick();
        pauseForClickFilter();                                             // a button takes one click a second
        nb.ivNext.performClick();                                          // tomorrow
        nb.pickTime.setHour(9);
        nb.pickTime.setMinute(30);
        nb.btnSure.performClick();
        await(next::isFinishing);

        java.util.Calendar stored = java.util.Calendar.getInstance();
        synchronized (server.state) { stored.setTimeInMillis(server.state.userPackages.get(0).nextUseTime); }
        java.util.Calendar tomorrow = java.util.Calendar.getInstance();
        tomorrow.add(java.util.Calendar.DATE, 1);
        // Checks day of year, hour and minute of the stored millis in the default time zone,
        // against a calendar moved one day ahead.
        assertEquals(tomorrow.get(java.util.Calendar.DAY_OF_YEAR), stored.get(java.util.Calendar.DAY_OF_YEAR));
        assertEquals(9, stored.get(java.util.Calendar.HOUR_OF_DAY));
        assertEquals(30, stored.get(java.util.Calendar.MINUTE));
    }

    /**
     * Builds the expected Bluetooth writes for one command. VehicleData builds the whole message
     * from the command, auth code and lock name, and spiltCommand cuts it into packets. Each
     * packet is rendered with Arrays.toString to match LockDevice's records.
     */
    static java.util.List<String> packets(CommandType command, String auth, String name) {
        java.util.List<String> out = new ArrayList<>();
        for (byte[] p : VehicleData.spiltCommand(new VehicleData(command, auth, name).getPackageData())) out.add(java.util.Arrays.toString(p));
        return out;
    }

    /** A lock box nearby, built on Robolectric's Bluetooth shadows: it advertises its name, accepts a connection and records what is written to it. */
    static class LockDevice {
        /**
         * The UUIDs of the lock's one service and its notify and write characteristics.
         */
        static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"),
                NOTIFY = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"), WRITE = UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb");
        /**
         * A copy-on-write list, since writes are added from the GATT callback while the test
         * thread polls the size and compares the contents.
         */
        final java.util.List<String> received = new java.util.concurrent.CopyOnWriteArrayList<>();
        final BluetoothDevice device;

        /**
         * Enables the default adapter and takes a device at a fixed address. It routes that
         * device's GATT connections to accept and queues one scan result advertising the name.
         */
        LockDevice(String name) throws Exception {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            shadowOf(adapter).setEnabled(true);
            device = adapter.getRemoteDevice("00:11:22:33:44:55");
            shadowOf(device).setGattConnectionInterceptor(this::accept);
            // The advertising data is a 3-byte flags structure followed by a name structure of 2 +
            // n bytes. The length byte counts the type byte too, hence n + 1; a 12-byte name gives
            // 17 bytes in all.
            byte[] n = name.getBytes("UTF-8"), adv = new byte[5 + n.length];
            adv[0] = 2; adv[1] = 0x01; adv[2] = 0x06;                     // flags
            adv[3] = (byte) (n.length + 1); adv[4] = 0x09;                 // complete local name
            System.arraycopy(n, 0, adv, 5, n.length);
            // parseFromBytes is not in the public SDK, so it is looked up and called by
            // reflection.
            ScanRecord record = (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class).invoke(null, (Object) adv);
            // An RSSI of -50 and the current elapsed time make the result look strong and fresh to
            // the scanner.
            shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, record, -50, SystemClock.elapsedRealtimeNanos()));
        }

        /** A new GATT client: offer the service (one notify and one write characteristic), record writes, report connected. */
        void accept(BluetoothGatt gatt) {
            BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            service.addCharacteristic(new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0));
            service.addCharacteristic(new BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE
                    | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
            shadowOf(gatt).addDiscoverableService(service);
            // The app's own callback is wrapped so that each write is recorded before the app sees
            // it. The other three overridden events pass straight through, and callbacks not
            // overridden here never reach the app.
            BluetoothGattCallback app = shadowOf(gatt).getGattCallback();
            shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
                @Override public void onConnectionStateChange(BluetoothGatt g, int status, int state) { app.onConnectionStateChange(g, status, state); }
                @Override public void onServicesDiscovered(BluetoothGatt g, int status) { app.onServicesDiscovered(g, status); }
                @Override public void onMtuChanged(BluetoothGatt g, int mtu, int status) { app.onMtuChanged(g, mtu, status); }
                @Override public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                    received.add(java.util.Arrays.toString(c.getValue()));
                    app.onCharacteristicWrite(g, c, status);
                }
            });
            // Reports the connection last, once the service and the wrapped callback are in place.
            shadowOf(gatt).notifyConnection(device.getAddress());
        }

        boolean connected() {
            // True only when the device has at least one GATT client and the first of them is
            // connected.
            return !shadowOf(device).getBluetoothGatts().isEmpty() && shadowOf(shadowOf(device).getBluetoothGatts().get(0)).isConnected();
        }
    }

    /** An open rental on the server, as one booked earlier leaves it: started 10.5 minutes ago, km kilometres driven. */
    void rent(int staffId, String carId, double km) {
        synchronized (server.state) {
            State.Car c = server.state.cars.get(carId);
            State.Order o = new State.Order();
            o.id = server.state.newId(); o.staffId = staffId; o.state = 1; o.carId = carId;
            // startTime lies 630 000 ms back (10.5 min). startMileage is km below the car's
            // mileage, so the distance driven comes out as km.
            o.startTime = System.currentTimeMillis() - 630_000; o.startMileage = c.mileage - km;
            o.startLat = c.lat; o.startLng = c.lng; o.timePrice = c.timePrice; o.mileagePrice = c.mileagePrice;
            o.authCode = "4A3B2C1D"; o.bluetoothName = c.bluetoothName;
            server.state.orders.add(o);
            // Marks the car as rented by that staff member, as a real booking does.
            c.rentedBy = staffId;
        }
    }
}
