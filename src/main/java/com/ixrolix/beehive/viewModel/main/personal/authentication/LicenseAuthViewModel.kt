/*
 * Collects the first step of licence authentication: photos of both licence sides plus name,
 * number and validity text held in observable fields for data binding. The two capture commands
 * open the camera from the fragment with distinct request codes. nextCommand validates the
 * collected state, copies it onto the activity with the validity converted to a timestamp, and
 * advances the activity to its next step. updateLicenseInfo lets other code fill all three text
 * fields at once.
 */
package com.ixrolix.beehive.viewModel.main.personal.authentication

import android.Manifest
import android.annotation.SuppressLint
import android.databinding.ObservableField
import android.os.Environment
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.common.camera.materialcamera.MaterialCamera
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.ui.main.personal.authentication.LicenseAuthenticationActivity
import com.ixrolix.beehive.ui.main.personal.authentication.LicenseAuthenticationFragment
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Action
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class LicenseAuthViewModel(
    private val mActivity: LicenseAuthenticationActivity,
    private val mFragment: LicenseAuthenticationFragment
) {
    /**
     * Not assigned in this class; nextCommand refuses to continue until both are non-null.
     */
    var front: File? = null
    var vice: File? = null

    val name = ObservableField<String>("")
    val licenseNum = ObservableField<String>("")
    val licenseValidity = ObservableField<String>("")

    /**
     * Request codes 10002 and 10003 tell the fragment which licence side a returned photo belongs
     * to; both captures disable camera switching and enable the frame.
     */
    val takeLicenseFrontCommand = Command<Void>(Action {
        RxPermissions(mActivity)
            .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe { granted ->
                if (granted) {
                    MaterialCamera(mFragment)
                        .stillShot()
                        .saveDir(Environment.getExternalStorageDirectory().toString() + "/beehive/")
                        .primaryColor(0)
                        .allowFrame(true)
                        .allowChangeCamera(false)
                        .start(10002)
                } else {
                    mActivity.showError("无法获取所需权限")
                }
            }
    })

    val takeLicenseViseCommand = Command<Void>(Action {
        RxPermissions(mActivity)
            .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe { granted ->
                if (granted) {
                    MaterialCamera(mFragment)
                        .stillShot()
                        .saveDir(Environment.getExternalStorageDirectory().toString() + "/beehive/")
                        .primaryColor(0)
                        .allowFrame(true)
                        .allowChangeCamera(false)
                        .start(10003)
                } else {
                    mActivity.showError("无法获取所需权限")
                }
            }
    })

    val nextCommand = Command<Void>(Action {
        when {
            front == null || vice == null -> mActivity.showError("请拍摄照片")
            // The !! calls rely on the fields starting as empty strings rather than null; all
            // three must be non-empty to proceed.
            name.get()!!.isNotEmpty()
                    && licenseNum.get()!!.isNotEmpty()
                    && licenseValidity.get()!!.isNotEmpty() -> {
                // Validity is passed on as epoch milliseconds: "2030-06-01" becomes midnight of
                // that day in the device's time zone.
                val timeStamp = str2date(licenseValidity.get()!!).time
                mActivity.front = front
                mActivity.vice = vice
                mActivity.name = name.get()!!
                mActivity.licenseNum = licenseNum.get()!!
                mActivity.licenseValidity = timeStamp
                // The activity's fields are filled before next() so the following step can read
                // them.
                mActivity.next()
            }
            else -> mActivity.showError("请填写完整信息")
        }
    })

    @SuppressLint("SimpleDateFormat")
    private fun str2date(str: String): Date {
        // SimpleDateFormat is lenient by default, so "2030-13-01" rolls over to 2031-01-01 instead
        // of failing.
        val format = SimpleDateFormat("yyyy-MM-dd")
        var date = Date()
        try {
            date = format.parse(str)
        } catch (e: Exception) {
            // unparsable input keeps the current date
        }

        return date
    }

    /**
     * Setting observable fields lets bound views show the new values without further calls.
     */
    fun updateLicenseInfo(licenseName: String, num: String, validity: String) {
        name.set(licenseName)
        licenseNum.set(num)
        licenseValidity.set(validity)
    }
}
