/*
 * Runs the licence upload flow and the authentication status screen with a stub Face++ server and
 * a shadowed camera. The camera shadow hands back whatever JPEG shoot put in its static field, so
 * every photo the app asks for is seeded noise returned through the real camera activity's result.
 * Setup starts the recognition stub once per class, resets its face count and recorded requests,
 * registers a back and a front camera, and grants camera, audio and storage permissions. The class
 * teardown stops the stub. Tests read messages through lastMessage, the request paths the stub
 * recorded, and finally the staff record in the stub server.
 */
package com.ixrolix.beehive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.EditText;

import com.chenenyu.router.Router;
import com.ixrolix.beehive.common.camera.materialcamera.TakePhotoActivity;
import com.ixrolix.beehive.ui.main.MainActivity;
import com.ixrolix.beehive.ui.main.fragment.GoFragment;
import com.ixrolix.beehive.ui.main.personal.authentication.AuthenticationFragment;
import com.ixrolix.beehive.ui.main.personal.authentication.AuthenticationStatusActivity;
import com.ixrolix.beehive.ui.main.personal.authentication.LicenseAuthenticationActivity;
import com.ixrolix.beehive.ui.main.personal.authentication.LicenseAuthenticationFragment;
import com.ixrolix.beehive.ui.main.personal.user.PersonalActivity;
import com.ixrolix.beehive.viewModel.main.personal.authentication.AuthenticationViewModel;
import com.ixrolix.beehive.viewModel.main.personal.authentication.LicenseAuthViewModel;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Random;

import stubserver.FacePlusPlus;
import stubserver.State;

/** Driver-licence upload (photos, Face++ recognition and detection, commit) and the status screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = LicenseTest.PhotoCamera.class)
public class LicenseTest extends AppTest {
    static FacePlusPlus facepp;

    /** The device camera: its shutter hands over the JPEG that the test put in front of the lens. */
    @Implements(Camera.class)
    public static class PhotoCamera extends ShadowCamera {
        /**
         * Static because Robolectric creates the shadow instance; shoot sets it before the shutter
         * is pressed.
         */
        static byte[] picture;
        @RealObject Camera camera;

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // Only the shutter and JPEG callbacks are invoked; the raw callback is never called.
            if (shutter != null) shutter.onShutter();
            if (jpeg != null) jpeg.onPictureTaken(picture, camera);
        }
    }

    @Before
    public void device() throws Exception {
        // Started once on first use and reused by later tests; stopFacepp clears it after the
        // class.
        if (facepp == null) facepp = FacePlusPlus.start();
        // One face by default; handHeldPhotoWithoutFaceIsRefused sets it to zero.
        facepp.faces = 1;
        facepp.pictures.clear();
        Camera.CameraInfo back = new Camera.CameraInfo(), front = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Camera id 0 is the back camera and id 1 the front one.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @AfterClass
    public static void stopFacepp() {
        if (facepp != null) facepp.stop();
        facepp = null;
    }

    @Test
    public void uploadLicence() throws Exception {
        loginAs(3);
        PersonalActivity personal = launch(PersonalActivity.class, new Intent(app, PersonalActivity.class)).get();
        personal.mViewBinding.getViewModel().getLicenseAuthenticationClickCommand().execute();
        LicenseAuthenticationActivity licence = follow(personal, LicenseAuthenticationActivity.class);
        LicenseAuthenticationFragment page0 = fragment(licence, LicenseAuthenticationFragment.class);
        LicenseAuthViewModel vm = page0.mViewBinding.getViewModel();

        vm.getTakeLicenseFrontCommand().execute();
        shoot(licence, 1);
        // The noise holds no licence, so recognition reports none, yet the wait also requires the
        // front photo to be kept.
        await(() -> vm.getFront() != null && !facepp.pictures.isEmpty() && lastMessage().contains("未识别到驾照"));
        // pictures records the request path of each upload, and the licence OCR call comes first.
        assertEquals("cardpp/v1/ocrdriverlicense", facepp.pictures.get(0));
        // Next without the second page's photo is refused.
        vm.getNextCommand().execute();
        assertEquals("请拍摄照片", lastMessage());

        vm.getTakeLicenseViseCommand().execute();
        shoot(licence, 2);
        await(() -> vm.getVice() != null);
        List<EditText> fields = views(page0.getView(), EditText.class);
        fields.get(0).setText("王待审");
        fields.get(1).setText("510104199001015678");
        vm.getNextCommand().execute();
        // With a name and number but no expiry date the form counts as incomplete.
        assertEquals("请填写完整信息", lastMessage());
        fields.get(2).setText("2031-06-30");
        vm.getNextCommand().execute();
        // Idling the main looper lets the pager's page change run before the current item is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, licence.mViewBinding.licenseVp.getCurrentItem());

        AuthenticationViewModel face = fragment(licence, AuthenticationFragment.class).mViewBinding.getViewModel();
        face.getCommitCommand().execute();
        // Commit before any hand-held photo is refused.
        assertEquals("请拍摄手持身份证照片", lastMessage());
        face.getTakePhotoCommand().execute();
        shoot(licence, 3);
        // The wait ends when the view model marks the photo as recognised after the detect call,
        // the second recorded request.
        await(face::isReconize);
        assertEquals("facepp/v3/detect", facepp.pictures.get(1));
        face.getCommitCommand().execute();
        await(licence::isFinishing);
        AuthenticationStatusActivity status = follow(licence, AuthenticationStatusActivity.class);
        assertEquals("正在审核", status.mViewBinding.authTitle.getText().toString());
        synchronized (server.state) {
            State.Staff s = server.state.staff.get(3);
            assertEquals(2, s.licenceState);
            assertEquals("王待审", s.licenceName);
            assertEquals("510104199001015678", s.licenceNumber);
            // The expiry is compared as the millisecond value of midnight on that date in the
            // default time zone.
            assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2031-06-30").getTime(), s.licenceExpire);
        }
    }

    @Test
    public void handHeldPhotoWithoutFaceIsRefused() {
        loginAs(3);
        PersonalActivity personal = launch(PersonalActivity.class, new Intent(app, PersonalActivity.class)).get();
        Router.build("licenseAuthentication").go(personal);
        LicenseAuthenticationActivity licence = follow(personal, LicenseAuthenticationActivity.class);
        AuthenticationViewModel face = fragment(licence, AuthenticationFragment.class).mViewBinding.getViewModel();
        // With zero faces the detect reply contains none, so the photo is refused.
        facepp.faces = 0;
        face.getTakePhotoCommand().execute();
        shoot(licence, 4);
        await(() -> lastMessage().contains("未识别到人脸"));
        face.getCommitCommand().execute();
        assertEquals("请拍摄手持身份证照片", lastMessage());
        assertFalse(licence.isFinishing());
    }

    @Test
    public void statusScreen() {
        loginAs(1);
        PersonalActivity personal = launch(PersonalActivity.class, new Intent(app, PersonalActivity.class)).get();
        // Index 0 is unused, so status s maps directly to texts[s].
        String[] texts = {null, "审核通过", "正在审核", "审核失败"};
        AuthenticationStatusActivity status = null;
        for (int s = 1; s <= 3; s++) {
            Router.build("authenticationStatus").with("status", s).go(personal);
            status = follow(personal, AuthenticationStatusActivity.class);
            assertEquals(texts[s], status.mViewBinding.authTitle.getText().toString());
        }
        // Recommit finishes the status screen and opens the licence upload again.
        status.getRecommitCommand().execute();
        assertTrue(status.isFinishing());
        follow(status, LicenseAuthenticationActivity.class);

        // Status 0 has no entry among the titles, and the screen reports an init failure and
        // closes itself.
        Router.build("authenticationStatus").with("status", 0).go(personal);
        AuthenticationStatusActivity broken = follow(personal, AuthenticationStatusActivity.class);
        assertEquals("初始化失败", lastMessage());
        await(broken::isFinishing);
    }

    @Test
    public void personalRowFollowsTheLicenceState() {
        loginAs(1);
        MainActivity main = openMain();
        // For staff 1 the go tab's authentication row is not shown.
        assertFalse(fragment(main, GoFragment.class).mViewBinding.rlyAuthStatus.isShown());
        click(main.mViewBinding.menu.usercenterPhone);
        PersonalActivity passed = next(main, PersonalActivity.class);
        await(() -> withText(passed.mViewBinding.getRoot(), "已认证") != null);
        clickText(passed.mViewBinding.getRoot(), "已认证");
        assertEquals("审核通过", next(passed, AuthenticationStatusActivity.class).mViewBinding.authTitle.getText().toString());

        long expire;
        // An expiry of 1 ms after the epoch is long past; the old value is restored in finally so
        // staff 1 stays valid for other tests.
        synchronized (server.state) { expire = server.state.staff.get(1).licenceExpire; server.state.staff.get(1).licenceExpire = 1; }
        try {
            // Waits so the second click on the same menu row is not filtered as a repeat.
            pauseForClickFilter();
            click(main.mViewBinding.menu.usercenterPhone);
            PersonalActivity expired = next(main, PersonalActivity.class);
            await(() -> withText(expired.mViewBinding.getRoot(), "认证已过期") != null);
            clickText(expired.mViewBinding.getRoot(), "去认证");
            next(expired, LicenseAuthenticationActivity.class);
        } finally {
            synchronized (server.state) { server.state.staff.get(1).licenceExpire = expire; }
        }
    }

    // ------------------------------------------------------------------ helpers

    /** The camera screen the app opened: the picture (seeded noise, over Luban's 100 KB) is taken and handed back. */
    static void shoot(Activity caller, int seed) {
        // Each seed gives a different picture, so every shot in a test is a distinct photo.
        PhotoCamera.picture = noiseJpeg(seed);
        // The intent the caller started for a result is replayed into a real camera activity.
        Intent asked = shadowOf(caller).getNextStartedActivityForResult().intent;
        TakePhotoActivity camera = Robolectric.buildActivity(TakePhotoActivity.class, asked).setup().get();
        camera.findViewById(R.id.stillshot).performClick();
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // The camera's result code and intent are delivered back to the caller, closing the round
        // trip.
        shadowOf(caller).receiveResult(asked, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    static byte[] noiseJpeg(int seed) {
        int w = 800, h = 600;
        int[] px = new int[w * h];
        Random r = new Random(seed);
        // Each pixel is opaque alpha OR'ed with a random 24-bit colour (nextInt never returns
        // 0xFFFFFF itself). Noise compresses poorly, so 800x600 at quality 90 stays large.
        for (int i = 0; i < px.length; i++) px[i] = 0xFF000000 | r.nextInt(0xFFFFFF);
        Bitmap b = Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** The text of the last message dialog. */
    static String lastMessage() {
        // Returns an empty string while no dialog exists, so the contains checks inside await keep
        // waiting instead of throwing.
        if (ShadowDialog.getLatestDialog() == null) return "";
        return String.join("", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }
}
