/*
 * Runs the last step of licence authentication: it takes a photo of the user holding the ID card,
 * then uploads it together with the licence data the activity collected earlier. Both commands are
 * triggered by the UI. The camera result comes back through the fragment. commitCommand reads the
 * public isReconize and file fields, plus the activity's front, vice, name and number fields. It
 * validates them in a fixed order, then sends one request.
 */
package com.ixrolix.beehive.viewModel.main.personal.authentication

import com.ixrolix.beehive.base.net.base.HttpResult
import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.util.Base64
import com.chenenyu.router.Router
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.camera.materialcamera.MaterialCamera
import com.ixrolix.beehive.common.extension.oldSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.requestEntity.UploadLicenseRequest
import com.ixrolix.beehive.ui.main.personal.authentication.AuthenticationFragment
import com.ixrolix.beehive.ui.main.personal.authentication.LicenseAuthenticationActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Action
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

class AuthenticationViewModel(
        private val mActivity: LicenseAuthenticationActivity,
        private val mFragment: AuthenticationFragment
) {
    /**
     * Must be true before commitCommand uploads anything; when it is, file must also be non-null,
     * because commit dereferences it with !!.
     */
    var isReconize = false
    var file: File? = null

    /**
     * The RxPermissions request emits true only when every listed permission is granted, and only
     * then does the camera open.
     */
    val takePhotoCommand = Command<Void>(Action {
        RxPermissions(mActivity)
                .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { granted ->
                    if (granted) {
                        // Started from the fragment with request code 10004, so the captured photo
                        // is delivered to the fragment's result handling; this capture defaults to
                        // the front camera and allows switching.
                        MaterialCamera(mFragment)
                                .stillShot()
                                .defaultToFrontFacing(true)
                                .saveDir(Environment.getExternalStorageDirectory().toString() + "/beehive/")
                                .primaryColor(0)
                                .allowFrame(false)
                                .allowChangeCamera(true)
                                .start(10004)
                    } else {
                        mActivity.showError("无法获取所需权限")
                    }
                }
    })

    val commitCommand = Command<Void>(Action {
        // Checks run in order and stop at the first failure: the recognition flag, then both
        // licence photos, then name and number; validity is not checked here.
        when {
            !isReconize -> mActivity.showError("请拍摄手持身份证照片")
            mActivity.front == null || mActivity.vice == null -> mActivity.showError("请拍摄照片")
            mActivity.name.isNotEmpty() && mActivity.licenseNum.isNotEmpty() -> {
                // All three images are decoded from disk and sent inline as Base64 strings; an
                // image that fails to decode is sent as an empty string.
                XApiWithoutTemplate<HttpResult<Void>>(mActivity)
                        .setRequest(Api.instance.service.uploadAuthentication(
                                UploadLicenseRequest(
                                        mActivity.name,
                                        mActivity.licenseNum,
                                        mActivity.licenseValidity,
                                        bitmapToBase64(BitmapFactory.decodeFile(mActivity.front!!.path)),
                                        bitmapToBase64(BitmapFactory.decodeFile(mActivity.vice!!.path)),
                                        bitmapToBase64(BitmapFactory.decodeFile(file!!.path))
                                )
                        ))
                        .onSuccess {
                            if (it.oldSuccess()) {
                                // Only on success does the status screen open with status 2 and
                                // this activity close; otherwise the server's message is shown and
                                // the form stays.
                                Router.build("authenticationStatus")
                                        .with("status", 2)
                                        .go(mActivity)
                                mActivity.exit()
                            } else {
                                mActivity.showError(it.errMsg)
                            }
                        }.execute()
            }
            else -> mActivity.showError("请填写完整信息")
        }
    })

    /**
     * Returns an empty string for a null bitmap or when an IOException occurs. Otherwise the photo
     * is compressed to JPEG at quality 100, and Base64.DEFAULT wraps the encoded text with line
     * breaks.
     */
    private fun bitmapToBase64(bitmap: Bitmap?): String {
        var result = ""
        var baos: ByteArrayOutputStream? = null
        try {
            if (bitmap != null) {
                baos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)

                baos.flush()
                // Closing a ByteArrayOutputStream has no effect, so toByteArray below still
                // returns the full buffer.
                baos.close()

                val bitmapBytes = baos.toByteArray()
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                baos?.flush()
                baos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return result
    }
}
