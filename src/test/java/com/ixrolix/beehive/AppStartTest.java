/*
 * Starts the app from its launcher intent and checks both exits of the splash screen. With
 * READ_PHONE_STATE granted, splash finishes and starts MainActivity, whose fragments are awaited
 * before the screen is drawn to target/start-screen.png. With the permission refused, splash stays
 * open, shows a ToastDialog and starts no main screen. Both tests use launch rather than
 * controller, so AppTest does not destroy these screens afterwards.
 */
package com.ixrolix.beehive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ixrolix.beehive.base.view.ToastDialog;
import com.ixrolix.beehive.ui.SplashActivity;
import com.ixrolix.beehive.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The start: the launcher intent opens the splash screen, which hands over to the main screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTest {

    @Test
    public void launcherOpensSplashThenMain() throws Exception {
        // Granted before launch, so splash can go on to the main screen.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = launch(SplashActivity.class, launcher).get();
        System.out.println("screen: " + splash.getClass().getSimpleName());
        await(splash::isFinishing);
        // follow looks first at the intents splash started, then at the application's, and builds
        // the main screen from the one it finds.
        MainActivity main = follow(splash, MainActivity.class);
        System.out.println("screen: " + main.getClass().getSimpleName());
        // The main screen is only ready once at least three fragments are attached.
        await(() -> main.getSupportFragmentManager().getFragments().size() >= 3);
        screenshot(main, new File("target/start-screen.png"));
        assertTrue(new File("target/start-screen.png").length() > 0);
    }

    @Test
    public void refusedPermissionKeepsSplash() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = launch(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).get();
        // The denial is fed back with the request code and permissions splash itself asked with,
        // as Android would.
        await(() -> shadowOf(splash).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // Two and a half seconds give any delayed hand-over time to run before checking that
        // splash is still open.
        pause(2500);
        assertTrue(!splash.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ToastDialog);
        // Drains every recorded start; none may open MainActivity.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; )
            assertTrue(started.getComponent() == null || !started.getComponent().getClassName().equals(MainActivity.class.getName()));
    }

    static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Width and height are at least 1 because createBitmap rejects zero sizes, which a view
        // that was never laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
