/*
 * The screen's lifecycle drives the camera: onResume opens it and onPause releases it, while the
 * TextureView listener supplies and withdraws the preview surface. The preview starts on whichever
 * of the two arrives second. A shutter tap sets the taking flag, the JPEG callback hands the bytes
 * to save, and save or any caught exception ends the screen through setResult and finish.
 */
package com.ixrolix.beehive.common.camera.materialcamera

import android.app.Activity
import android.content.Intent
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.net.Uri
import android.os.Bundle
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.databinding.ActivityTakePhotoBinding
import com.ixrolix.beehive.databinding.FragmentTakePhotoBinding
import com.ixrolix.beehive.util.DensityUtil
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * MaterialCamera's screen: a camera preview (android.hardware.Camera on the fragment_take_photo
 * TextureView) and a shutter. The JPEG is written into the save folder and its file Uri returned
 * as the result data; any failure returns RESULT_CANCELED with the exception under "mcam_error";
 * closing returns RESULT_CANCELED without data.
 */
class TakePhotoActivity : BaseActivity<ActivityTakePhotoBinding>(), TextureView.SurfaceTextureListener {

    private lateinit var views: FragmentTakePhotoBinding
    /**
     * Non-null only between openCamera and releaseCamera; openCamera uses it as the guard against
     * a second open.
     */
    private var camera: Camera? = null
    private var cameraId = 0
    private var surface: SurfaceTexture? = null
    /**
     * True from the shutter tap until the camera is released, so repeated taps while a picture is
     * being taken are ignored.
     */
    private var taking = false

    override fun getLayoutId(): Int = R.layout.activity_take_photo

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so they already hold while the base class's onCreate runs.
        needTitle = false
        needImmerse = false
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        views = FragmentTakePhotoBinding.inflate(layoutInflater, mViewBinding.root as ViewGroup, true)
        cameraId = findCamera(intent.getBooleanExtra(MaterialCamera.EXTRA_FRONT_FACING, false))

        if (intent.getBooleanExtra(MaterialCamera.EXTRA_ALLOW_FRAME, false)) {
            views.frame.layoutParams = FrameLayout.LayoutParams(DensityUtil.dip2px(this, 350f),
                    DensityUtil.dip2px(this, 244f), android.view.Gravity.CENTER)
            views.frame.visibility = View.VISIBLE
        }
        // The switch button defaults to shown (the extra's default is true) but stays hidden on a
        // single-camera device.
        val canSwitch = intent.getBooleanExtra(MaterialCamera.EXTRA_ALLOW_CHANGE_CAMERA, true) && Camera.getNumberOfCameras() > 1
        views.facing.visibility = if (canSwitch) View.VISIBLE else View.GONE
        val color = intent.getIntExtra(MaterialCamera.EXTRA_PRIMARY_COLOR, 0)
        if (color != 0) {
            views.stillshot.setBackgroundColor(color)
        }

        views.close.setOnClickListener { finish() }
        views.stillshot.setOnClickListener { takePicture() }
        views.facing.setOnClickListener {
            releaseCamera()
            // Cycles through camera ids, e.g. with two cameras id 1 becomes (1 + 1) % 2 = 0;
            // releasing first leaves camera null, which openCamera needs before it opens anything.
            cameraId = (cameraId + 1) % Camera.getNumberOfCameras()
            openCamera()
        }
        views.preview.surfaceTextureListener = this
    }

    override fun onResume() {
        super.onResume()
        openCamera()
    }

    override fun onPause() {
        super.onPause()
        releaseCamera()
    }

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        surface = texture
        try {
            // If the camera was already opened in onResume, its preview starts here; otherwise
            // startPreview returns early and openCamera starts it later.
            startPreview()
        } catch (e: Exception) {
            fail(e)
        }
    }

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        // Returning true lets the TextureView release the texture itself, so the camera is
        // released and the surface forgotten first.
        releaseCamera()
        surface = null
        return true
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {
    }

    /** The first camera facing the wanted way, else camera 0. */
    private fun findCamera(front: Boolean): Int {
        val wanted = if (front) Camera.CameraInfo.CAMERA_FACING_FRONT else Camera.CameraInfo.CAMERA_FACING_BACK
        val info = Camera.CameraInfo()
        for (id in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(id, info)
            if (info.facing == wanted) return id
        }
        // Used when no camera faces the wanted way; with no camera at all, opening id 0 then fails
        // and ends the screen through fail.
        return 0
    }

    /** Opens the camera while the screen is in front; the preview starts once its surface exists. */
    private fun openCamera() {
        // isFinishing stops a reopen from onResume or the switch button after fail or save has
        // already called finish.
        if (camera != null || isFinishing) return
        try {
            val c = Camera.open(cameraId) ?: throw IllegalStateException("无法打开相机")
            camera = c
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(cameraId, info)
            val degrees = when (windowManager.defaultDisplay.rotation) {
                Surface.ROTATION_90 -> 90
                Surface.ROTATION_180 -> 180
                Surface.ROTATION_270 -> 270
                else -> 0
            }
            val front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
            // The preview is turned to the screen; the JPEG is turned upright as well.
            val rotation = if (front) (info.orientation + degrees) % 360 else (info.orientation - degrees + 360) % 360
            c.setDisplayOrientation(if (front) (360 - rotation) % 360 else rotation)
            val parameters = c.parameters
            // setRotation only takes effect once the parameters are written back on the next line.
            parameters.setRotation(rotation)
            c.parameters = parameters
            startPreview()
        } catch (e: Exception) {
            fail(e)
        }
    }

    private fun startPreview() {
        val c = camera ?: return
        val texture = surface ?: return
        c.setPreviewTexture(texture)
        c.startPreview()
    }

    private fun releaseCamera() {
        camera?.release()
        camera = null
        // Clearing the flag here means a picture still pending on the released camera no longer
        // blocks the shutter for the newly opened one.
        taking = false
    }

    private fun takePicture() {
        val c = camera ?: return
        if (taking) return
        taking = true
        try {
            c.takePicture(null, null, Camera.PictureCallback { data, _ -> save(data) })
        } catch (e: Exception) {
            fail(e)
        }
    }

    private fun save(data: ByteArray?) {
        try {
            if (data == null || data.isEmpty()) throw IllegalStateException("拍照失败")
            // Without a save folder in the intent the picture goes into the app's cache folder.
            val dir = File(intent.getStringExtra(MaterialCamera.EXTRA_SAVE_DIR) ?: cacheDir.path)
            if (!dir.exists() && !dir.mkdirs()) throw IllegalStateException("无法创建目录 ${dir.path}")
            val file = File(dir, "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".jpg")
            // use closes the stream even when write throws, and the exception then reaches fail.
            FileOutputStream(file).use { it.write(data) }
            setResult(Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            finish()
        } catch (e: Exception) {
            fail(e)
        }
    }

    private fun fail(e: Exception) {
        setResult(Activity.RESULT_CANCELED, Intent().putExtra(MaterialCamera.ERROR_EXTRA, e))
        finish()
    }
}
