package com.ixrolix.beehive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrolix.beehive.entity.StaffUser;
import com.ixrolix.beehive.ui.main.MainActivity;
import com.ixrolix.beehive.ui.main.fragment.GoFragment;
import com.ixrolix.beehive.util.Cache;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.State;

/** Screens opened by a test are destroyed after it, so they leave no RxBus subscribers behind. */
abstract class UiTest extends AppTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            try { c.destroy(); } catch (RuntimeException ignored) { }
        }
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        return controller(type, intent).get();
    }

    protected <T extends Activity> ActivityController<T> controller(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c;
    }

    protected MainActivity openMain() {
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        await(() -> main.getSupportFragmentManager().getFragments().size() >= 3);
        return main;
    }

    protected static GoFragment goTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof GoFragment) return (GoFragment) f;
        throw new AssertionError("no Go tab");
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
        await(() -> (found[0] = startedOrNull(from)) != null);
        return found[0];
    }

    /** Lets the screen draw frames until the condition holds, so that animations (a drawer sliding in) run. */
    protected static void awaitDrawn(Activity activity, BooleanSupplier condition) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        await(() -> {
            activity.getWindow().getDecorView().draw(canvas);
            return condition.getAsBoolean();
        });
    }

    protected static void click(View view) {
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(TextView field, String text) {
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view in root whose text is exactly text, or null. */
    protected static TextView withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Taps the row that holds the text: the nearest view around it that takes clicks. */
    protected static void clickRow(View root, String text) {
        View v = withText(root, text);
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        click(v);
    }

    /** Whether a dialog shown during this test showed text. */
    protected static boolean dialogShowed(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.getWindow() != null && withText(d.getWindow().getDecorView(), text) != null) return true;
        return false;
    }

    /** A session for a seeded staff member, held by the app as a login would leave it. */
    protected StaffUser loginAs(int staffId) {
        StaffUser user;
        synchronized (server.state) {
            State.Staff s = server.state.staff.get(staffId);
            String token = "test-token-" + staffId;
            server.state.tokens.put(token, staffId);
            user = new StaffUser(token, new StaffUser.StaffInfoBean(s.id, s.mobileNo, s.name, s.gender));
        }
        Cache.get(app).put("staff_user_cache", user);
        return user;
    }

    protected StaffUser cachedUser() {
        return (StaffUser) Cache.get(app).getAsObject("staff_user_cache");
    }
}
