package com.ixrolix.beehive.common.camera.materialcamera

import android.app.Activity
import android.content.Intent
import android.support.v4.app.Fragment

/**
 * Builder that opens [TakePhotoActivity] for a still photo. The result goes to the fragment (or
 * activity) that built it: RESULT_OK with the photo's file Uri as data, or, on failure, the
 * exception under the extra "mcam_error".
 */
class MaterialCamera private constructor(private val mFragment: Fragment?, private val mActivity: Activity?) {

    /**
     * Only one of fragment and activity is ever set. start() uses it to pick which one receives
     * the result.
     */
    constructor(fragment: Fragment) : this(fragment, null)

    constructor(activity: Activity) : this(null, activity)

    /**
     * These defaults match the ones TakePhotoActivity uses when an extra is missing, so an unset
     * option behaves the same either way.
     */
    private var frontFacing = false
    private var saveDir: String? = null
    private var primaryColor = 0
    private var allowFrame = false
    private var allowChangeCamera = true

    /** Only still photos are taken, so this is the mode anyway. */
    fun stillShot(): MaterialCamera = this

    fun defaultToFrontFacing(frontFacing: Boolean): MaterialCamera {
        this.frontFacing = frontFacing
        return this
    }

    /** Folder the JPEG is written to; created when missing. */
    fun saveDir(dir: String): MaterialCamera {
        this.saveDir = dir
        return this
    }

    /** Colour of the shutter button; 0 keeps the default. */
    fun primaryColor(color: Int): MaterialCamera {
        this.primaryColor = color
        return this
    }

    /** Shows a 350 x 244 dp frame in the middle of the preview (the part of a licence photo that is kept). */
    fun allowFrame(allowFrame: Boolean): MaterialCamera {
        this.allowFrame = allowFrame
        return this
    }

    /** Shows the front/back switch when the device has more than one camera. */
    fun allowChangeCamera(allowChangeCamera: Boolean): MaterialCamera {
        this.allowChangeCamera = allowChangeCamera
        return this
    }

    /**
     * Does nothing when a fragment was given but is no longer attached to an activity, because
     * mActivity is then null too.
     */
    fun start(requestCode: Int) {
        val context = mFragment?.activity ?: mActivity ?: return
        val intent = Intent(context, TakePhotoActivity::class.java)
                .putExtra(EXTRA_FRONT_FACING, frontFacing)
                .putExtra(EXTRA_SAVE_DIR, saveDir)
                .putExtra(EXTRA_PRIMARY_COLOR, primaryColor)
                .putExtra(EXTRA_ALLOW_FRAME, allowFrame)
                .putExtra(EXTRA_ALLOW_CHANGE_CAMERA, allowChangeCamera)
        // Starting from the fragment sends the result to the fragment's onActivityResult. The
        // caller matches it by requestCode.
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, requestCode)
        } else {
            context.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * The extra keys are shared with TakePhotoActivity. ERROR_EXTRA is public so callers can read
     * the exception from a RESULT_CANCELED result.
     */
    companion object {
        const val ERROR_EXTRA = "mcam_error"
        internal const val EXTRA_FRONT_FACING = "mcam_front_facing"
        internal const val EXTRA_SAVE_DIR = "mcam_save_dir"
        internal const val EXTRA_PRIMARY_COLOR = "mcam_primary_color"
        internal const val EXTRA_ALLOW_FRAME = "mcam_allow_frame"
        internal const val EXTRA_ALLOW_CHANGE_CAMERA = "mcam_allow_change_camera"
    }
}
