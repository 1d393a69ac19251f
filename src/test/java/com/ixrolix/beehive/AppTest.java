package com.ixrolix.beehive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.garlerix.compile.EnvironmentFlavorSwitcher;
import com.ixrolix.beehive.base.view.ToastDialog;
import com.ixrolix.beehive.entity.StaffUser;
import com.ixrolix.beehive.ui.main.MainActivity;
import com.ixrolix.beehive.util.Cache;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import stubserver.Server;
import stubserver.State;

/**
 * Base of the tests: the app pointed at a fresh server stand-in on this machine, as the "stage" setting does,
 * and the helpers the test classes share (screens, views, messages, sessions, the map).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static, so all tests of a class share one server. It is stopped after the class.
     */
    protected static Server server;
    protected Application app;
    /**
     * Only these screens are destroyed after each test. Those from launch and follow are not.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startApp() throws Exception {
        // Started by the first test of a class, because stopServer clears it after the previous
        // class.
        if (server == null) server = Server.start(Server.configuredPort());
        app = RuntimeEnvironment.getApplication();
        // A test may store another environment, so each test is put back on stage here.
        EnvironmentFlavorSwitcher.setAppEnvironment(app, EnvironmentFlavorSwitcher.APP_STAGE_ENVIRONMENT);
    }

    /**
     * Lets the app's last toast close itself (AlertUtil keeps it in a static: the next test's toast would otherwise
     * dismiss it after its activity is gone), then destroys the screens opened with {@link #open}/{@link #controller}.
     */
    @After
    public void closeMessagesAndScreens() {
        // Two seconds of looper time let the app's last toast close itself before its activity is
        // destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        closeScreens();
    }

    /** Screens opened by a test are destroyed after it, so they leave no RxBus subscribers behind. */
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            // One screen failing to destroy, for example one already gone, does not stop the
            // others.
            try { c.destroy(); } catch (RuntimeException ignored) { }
        }
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) server.stop();
        server = null;
    }

    /** A fresh server stand-in, with only its seeded state. */
    protected static void restartServer() throws Exception {
        server.stop();
        server = Server.start(Server.configuredPort());
    }

    // ------------------------------------------------------------------ waiting

    /** Runs the main looper until the condition holds, letting background work (network, timers) finish. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;   // room for a slow two-core machine
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            // Each round moves the looper's clock 100 ms so posted delays fire, and the sleep lets
            // background threads run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        // One last idle runs the work that the condition's change released.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets ms milliseconds pass, the main looper running meanwhile. */
    protected static void pause(long ms) {
        long end = System.currentTimeMillis() + ms;
        // Measured on the wall clock. The looper clock meanwhile moves 100 ms per round of await.
        await(() -> System.currentTimeMillis() > end);
    }

    /** Lets the 1 s double-click filter of the app's buttons and bound click commands pass. */
    protected static void pauseForClickFilter() {
        // 1100 ms leaves 100 ms of margin over the 1 s filter.
        pause(1100);
    }

    /** Lets the screen draw frames until the condition holds, so that animations (a drawer sliding in) run. */
    protected static void awaitDrawn(Activity activity, BooleanSupplier condition) {
        // The canvas size does not matter, since drawing only drives the frames.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        await(() -> {
            activity.getWindow().getDecorView().draw(canvas);
            return condition.getAsBoolean();
        });
    }

    // ------------------------------------------------------------------ screens

    /** The activity built and resumed, not destroyed after the test. */
    protected static <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        // setup runs create, start, resume and makes the window visible.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The activity built and resumed, destroyed after the test. */
    protected <T extends Activity> ActivityController<T> controller(Class<T> type, Intent intent) {
        ActivityController<T> c = launch(type, intent);
        opened.add(c);
        return c;
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        return controller(type, intent).get();
    }

    protected MainActivity openMain() {
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        // Main is usable once its three or more fragments are attached.
        await(() -> main.getSupportFragmentManager().getFragments().size() >= 3);
        return main;
    }

    /** The activity that the given one started last, created and resumed the way Android would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Screens started through the application context are recorded there, not on the activity.
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) throw new AssertionError("nothing was started");
        if (!expected.getName().equals(next.getComponent().getClassName()))
            throw new AssertionError("started " + next.getComponent().getClassName());
        // Built outside opened, so it is not destroyed after the test.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The activity started by {@code from}, once the network call that decides it has answered. */
    protected static <T extends Activity> T awaitFollow(Activity from, Class<T> type) {
        // peek leaves the intent in place for follow to take.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from, type);
    }

    /** The screen that {@code from} started last, opened as Android would. */
    protected <T extends Activity> T next(Activity from, Class<T> expected) {
        return open(expected, checked(started(from), expected));
    }

    /** The screen that from starts once the server has answered, opened as Android would. */
    protected <T extends Activity> T nextAfterServer(Activity from, Class<T> expected) {
        return open(expected, checked(awaitStarted(from), expected));
    }

    private static Intent checked(Intent intent, Class<?> expected) {
        // An intent without a component is compared by its text, so a failure shows what was
        // started.
        assertEquals(expected.getName(), intent.getComponent() == null ? intent.toString() : intent.getComponent().getClassName());
        return intent;
    }

    /** The next screen or action that from started, leaving out Android's permission prompts. */
    protected static Intent started(Activity from) {
        Intent intent = startedOrNull(from);
        assertNotNull("nothing was started", intent);
        return intent;
    }

    protected static Intent startedOrNull(Activity from) {
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; )
            if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction())) return i;
        return null;
    }

    /** Waits until from starts something (after a server answer, say) and returns it. */
    protected static Intent awaitStarted(Activity from) {
        Intent[] found = new Intent[1];
        // The array lets the lambda hand out the intent. Each try consumes what it reads.
        await(() -> (found[0] = startedOrNull(from)) != null);
        return found[0];
    }

    /** The activity's fragment of this type (a tab, a pager page), or null while it has none. */
    protected static <F extends Fragment> F fragmentOrNull(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** The activity's fragment of this type (a tab, a pager page). */
    protected static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        F found = fragmentOrNull(activity, type);
        if (found == null) throw new AssertionError("no " + type.getSimpleName());
        return found;
    }

    // ------------------------------------------------------------------ views

    /** The views of the type in root (root included), in drawing order. */
    protected static <V extends View> List<V> views(View root, Class<V> type) {
        List<V> out = new ArrayList<>();
        // Depth-first, with the parent before its children, so "first" means the topmost in
        // drawing order.
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i), type));
        return out;
    }

    /** The first view of the type in root (root included), or null. */
    protected static <V extends View> V firstView(View root, Class<V> type) {
        List<V> found = views(root, type);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The texts of the text views in root, in drawing order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (TextView t : views(root, TextView.class)) out.add(t.getText().toString());
        return out;
    }

    /** The view in root whose text is exactly text, or null. */
    protected static TextView withText(View root, String text) {
        // contentEquals compares the characters whatever CharSequence type the view holds.
        for (TextView t : views(root, TextView.class)) if (text.contentEquals(t.getText())) return t;
        return null;
    }

    /** Whether the screen shows (visibly) a text view whose text is exactly text. */
    protected static boolean showsExactly(Activity activity, String text) {
        return showsText(activity.getWindow().getDecorView(), shown -> shown.equals(text));
    }

    /** Whether the screen shows (visibly) a text view whose text holds text. */
    protected static boolean showsContaining(Activity activity, String text) {
        return showsText(activity.getWindow().getDecorView(), shown -> shown.contains(text));
    }

    /** Whether the dialog shows (visibly) a text view whose text holds text. */
    protected static boolean showsContaining(Dialog dialog, String text) {
        return showsText(dialog.getWindow().getDecorView(), shown -> shown.contains(text));
    }

    private static boolean showsText(View root, Predicate<String> matches) {
        for (TextView t : views(root, TextView.class))
            if (t.isShown() && matches.test(t.getText().toString())) return true;
        return false;
    }

    protected static void click(View view) {
        assertNotNull(view);
        view.performClick();
        // Idling runs the work the click posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row or button that holds the text: the nearest view around it (itself included) that takes clicks. */
    protected static void clickText(View root, String text) {
        View v = withText(root, text);
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        click(v);
    }

    /** Taps the row or button on the screen that holds the text. */
    protected static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the view in the dialog whose text is exactly text. */
    protected static void clickButton(Dialog dialog, String text) {
        // Throws a NullPointerException when no view has the text. The looper is not idled
        // afterwards.
        withText(dialog.getWindow().getDecorView(), text).performClick();
    }

    protected static void type(TextView field, String text) {
        // setText fires the field's text watchers. Idling runs what they posted, such as enabling
        // buttons.
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ------------------------------------------------------------------ messages

    /** Whether a dialog shown during this test showed text. */
    protected static boolean dialogShowed(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.getWindow() != null && withText(d.getWindow().getDecorView(), text) != null) return true;
        return false;
    }

    /** Text of the last toast-like message shown (ToastDialog), or null. */
    protected static String toast() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searched from the newest dialog backwards.
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i) instanceof ToastDialog) {
                List<String> t = texts(shown.get(i).getWindow().getDecorView());
                return t.isEmpty() ? null : t.get(0);
            }
        return null;
    }

    // ------------------------------------------------------------------ session

    /** A session for a seeded staff member, held by the app as a login would leave it. */
    protected static StaffUser loginAs(int staffId) {
        StaffUser user;
        synchronized (server.state) {
            State.Staff s = server.state.staff.get(staffId);
            // The same token is stored on the server for staffId, so the app's calls are accepted
            // as that staff member's.
            String token = "test-token-" + staffId;
            server.state.tokens.put(token, staffId);
            user = new StaffUser(token, new StaffUser.StaffInfoBean(s.id, s.mobileNo, s.name, s.gender));
        }
        Cache.get(RuntimeEnvironment.getApplication()).put("staff_user_cache", user);
        return user;
    }

    protected StaffUser cachedUser() {
        return (StaffUser) Cache.get(app).getAsObject("staff_user_cache");
    }

    // ------------------------------------------------------------------ location and map

    /** The device's GPS has a fresh 10 m fix at this point (location permissions are the caller's). */
    protected void placeUserAt(double latitude, double longitude) {
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        // The provider is enabled so a request for the GPS fix finds it.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Whether the map's camera has settled at this zoom, centred on this latitude (within tolerance). */
    protected static boolean zoomedIn(MapView map, float zoom, double latitude, double tolerance) {
        CameraPosition camera = map.getMap().getCameraPosition();
        // Zoom is compared exactly, so the camera counts as settled only once it has reached the
        // target zoom.
        return camera.zoom == zoom && Math.abs(camera.target.latitude - latitude) < tolerance;
    }

    /** A finger tap just above the point (marker icons hang above their point), with the map's plain projection. */
    protected static void tapAt(MapView map, LatLng p) {
        CameraPosition camera = map.getMap().getCameraPosition();
        // 256·2^zoom pixels span 360° of longitude. At zoom 15 that is 256·32768/360, about 23302
        // px per degree.
        double pixelsPerDegree = 256 * Math.pow(2, camera.zoom) / 360;
        float x = (float) (map.getWidth() / 2f + (p.longitude - camera.target.longitude) * pixelsPerDegree);
        // Screen y grows downwards, hence the minus. Latitude uses the same linear scale, so the
        // tap is accurate only near the centre.
        float y = (float) (map.getHeight() / 2f - (p.latitude - camera.target.latitude) * pixelsPerDegree) - 5;
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up 50 ms after down at the same point, so it reads as a tap.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs one idle so the map handles the tap before returning.
        await(() -> true);
    }
}
