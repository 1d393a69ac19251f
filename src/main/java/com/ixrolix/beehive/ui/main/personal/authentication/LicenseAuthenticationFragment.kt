/*
 * Takes photos of the two pages of a driving licence, shows a centred crop of each as a preview,
 * compresses each file with Luban, and stores the compressed file on both LicenseAuthViewModel and
 * the host LicenseAuthenticationActivity. onActivityResult sends request code 10002 down the
 * front-page path and 10003 down the secondary-page path. Only the front page is sent as a Base64
 * JPEG to a licence OCR request. The first card it returns gives the name, the licence number and
 * an expiry date built by getDate, getDateAfterYear and getTime. setViewModel must be called
 * before initView, and the host must be a LicenseAuthenticationActivity, because both success
 * paths cast to it.
 */
package com.ixrolix.beehive.ui.main.personal.authentication

import com.ixrolix.beehive.common.camera.materialcamera.MaterialCamera
import com.ixrolix.beehive.entity.ReconizeDriveLicense
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.fragment.DatabindingFragment
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.databinding.FragmentLicenseAuthenticationBinding
import com.ixrolix.beehive.util.DensityUtil
import com.ixrolix.beehive.util.FileUtils
import com.ixrolix.beehive.util.VerificationUtils
import com.ixrolix.beehive.util.XLog
import com.ixrolix.beehive.viewModel.main.personal.authentication.LicenseAuthViewModel

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class LicenseAuthenticationFragment : DatabindingFragment<FragmentLicenseAuthenticationBinding>() {
    /**
     * Null until setViewModel is called. The compress callbacks write to it with ?., but the OCR
     * success path uses !!, so it must be set by the time a recognition result arrives.
     */
    protected var mViewModel: LicenseAuthViewModel? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_license_authentication
    }

    override fun initView() {
        mViewBinding!!.viewModel = mViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setNeedTitle(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK is treated as a camera failure. Its Exception is read
        // from the MaterialCamera error extra, and its message, or a fixed fallback text, is
        // shown.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                10002 -> if (data != null) {
                    XLog.d(data.dataString)
                    // The returned URI string is resolved to a filesystem path; a missing or empty
                    // file means no usable photo was taken.
                    val file = File(FileUtils.getRealFilePath(activity, Uri.parse(data.dataString)))
                    XLog.d(file.path)
                    if (file.exists() && file.length() > 0) {
                        compressAndReconize(file)
                    } else {
                        showError("获取驾照正页照片错误")
                    }
                }
                10003 -> if (data != null) {
                    XLog.d(data.dataString)
                    val file = File(FileUtils.getRealFilePath(activity, Uri.parse(data.dataString)))
                    XLog.d(file.path)
                    if (file.exists() && file.length() > 0) {
                        receiveViceImage(file)
                    } else {
                        showError("获取驾照副页照片错误")
                    }
                }
                else -> {
                }
            }
        } else {
            if (data != null) {
                val e = data.getSerializableExtra(MaterialCamera.ERROR_EXTRA) as Exception
                e.printStackTrace()
                showError(if (e.message!=null)e.message!! else "无法取得照片:未知错误")
            }
        }
    }

    /**
     * Shows the crop preview first and then compresses in the background; the compressed file, not
     * the original, is what gets stored.
     */
    fun receiveViceImage(file: File) {
        val bitmap = imageCropWithRect(file)
        mViewBinding!!.licenseViceImg.setImageBitmap(bitmap)
        if (file.exists() && file.length() > 0) {
            // ignoreBy(100) sets Luban's size threshold in KB, below which the file is passed on
            // without compression.
            Luban.with(activity)
                .load(file)
                .ignoreBy(100)
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                        showLoading("正在处理图片")
                    }

                    override fun onSuccess(file: File) {
                        if (file.exists() && file.length() > 0) {
                            closeLoading()
                            // The same compressed secondary-page file is stored in two places, so
                            // the view model and the activity both hold it.
                            mViewModel?.vice = file
                            (activity as LicenseAuthenticationActivity).vice = file
                        } else {
                            showError("压缩照片时发生错误,请重试")
                        }
                    }

                    // On a compression error the loading dialog is closed and nothing is stored,
                    // so any earlier file stays in place.
                    override fun onError(e: Throwable?) {
                        closeLoading()
                    }
                }).launch()
        } else {
            showError("无法取得照片,请重试")
        }
    }

    /**
     * Runs the same crop and compress steps as receiveViceImage, then OCR on the compressed front
     * page; if compression yields no file, no request is made.
     */
    private fun compressAndReconize(file: File) {
        val bitmap = imageCropWithRect(file)
        mViewBinding!!.licenseFrontImg.setImageBitmap(bitmap)
        Luban.with(activity)
            .load(file)
            .ignoreBy(100)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    showLoading("")
                }

                override fun onSuccess(file: File) {
                    if (file.exists() && file.length() > 0) {
                        // The compression dialog is closed and a new one is shown for the
                        // recognition request, whose own loading display is turned off with
                        // showLoading(false).
                        closeLoading()
                        mViewModel?.front = file
                        (activity as LicenseAuthenticationActivity).front = file
                        showLoading("识别中")
                        // The compressed file is decoded again and re-encoded as a quality-100
                        // JPEG in Base64 for the request. If decoding returns null, bitmapToBase64
                        // sends an empty string.
                        XApiWithoutTemplate<ReconizeDriveLicense>(activity!!)
                            .setRequest(Api.instance.service.reconizeDriveLicense("https://api-cn.faceplusplus.com/cardpp/v1/ocrdriverlicense", "YOUR_API_KEY", "YOUR_API_SECRET", bitmapToBase64(BitmapFactory.decodeFile(file.path))))
                            .onSuccess {
                                closeLoading()
                                // Only the first card is read. A null list skips straight to the
                                // error_message check, and an empty list shows a retry message.
                                it.cards?.apply {
                                    if (this.isNotEmpty()) {
                                        var validDate = ""
                                        try {
                                            if (this[0].version == 1) {
                                                // Version 1 cards give a start date and a validity
                                                // length. The expiry is the start plus that many
                                                // years, or plus 100 years when matchNumber returns
                                                // 0. For example, valid_from 2014-05-20 with a
                                                // number of 6 gives 2020-05-20. An unparsable start
                                                // date raises ParseException, which leaves the date
                                                // empty.
                                                validDate = getTime(getDateAfterYear(getDate(this[0].valid_from),
                                                    if (VerificationUtils.matchNumber(this[0].valid_for) == 0) 100 else VerificationUtils.matchNumber(this[0].valid_for)))
                                            } else if (this[0].valid_date.isNotEmpty()) {
                                                // This literal marks a licence with no end date and
                                                // is passed through unchanged.
                                                if (this[0].valid_date == "长期") {
                                                    validDate = "长期"
                                                } else {
                                                    // Other versions carry the date range in valid_date,
                                                    // and the end date is taken from index 11 on. A
                                                    // string shorter than 11 characters throws
                                                    // StringIndexOutOfBoundsException, which is caught
                                                    // below and leaves the date empty.
                                                    validDate = this[0].valid_date.substring(11)
                                                }
                                            }
                                        } catch (iae: IllegalArgumentException) {
                                            validDate = ""
                                        } catch (pe: ParseException) {
                                            validDate = ""
                                        } catch (sioobe: StringIndexOutOfBoundsException) {
                                            validDate = ""
                                        }
                                        // The name and number are always passed on; validDate is
                                        // empty when none of the branches above produced a date.
                                        mViewModel!!.updateLicenseInfo(this[0].name,
                                            this[0].license_number,
                                            validDate)

                                    } else {
                                        showError("未识别到驾照,请重试")
                                    }
                                }
                                // Checked separately from cards, so one response can both fill the
                                // licence info and show an error message.
                                it.error_message?.apply {
                                    showError(this)
                                }
                            }
                            .showLoading(false)
                            .execute()
                    } else {
                        showError("压缩图片时出现错误")
                    }
                }

                override fun onError(e: Throwable) {
                    closeLoading()
                }
            }).launch()
    }


    /**
     * Only the year field changes, and Calendar is lenient by default, so 2016-02-29 plus 1 year
     * rolls over to 2017-03-01. A negative year moves the date back.
     */
    fun getDateAfterYear(d: Date, year: Int): Date {
        val now = Calendar.getInstance()
        now.time = d
        now.set(Calendar.YEAR, now.get(Calendar.YEAR) + year)
        return now.time
    }

    @SuppressLint("SimpleDateFormat")
    internal fun getTime(date: Date): String {
        // Formats with the device's default locale and time zone, giving output such as
        // 2020-05-20.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(date)
    }

    @SuppressLint("SimpleDateFormat")
    internal fun getDate(date: String): Date {
        // Throws ParseException when the string doesn't begin with a date in yyyy-MM-dd form; text
        // after the date is ignored. Leniency also turns 2020-13-01 into 2021-01-01.
        return SimpleDateFormat("yyyy-MM-dd").parse(date)
    }

    /**
     * Returns an empty string for a null bitmap or on IOException. Closing a ByteArrayOutputStream
     * has no effect, so toByteArray still works after close and the second close in finally does
     * nothing. Base64.DEFAULT inserts line breaks into the output.
     */
    fun bitmapToBase64(bitmap: Bitmap?): String {

        var result: String = ""
        var baos: ByteArrayOutputStream? = null
        try {
            if (bitmap != null) {
                baos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)

                baos.flush()
                baos.close()

                val bitmapBytes = baos.toByteArray()
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                if (baos != null) {
                    baos.flush()
                    baos.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return result
    }

    /**
     * Decodes the full image, reads its pixel size from options, which the decode fills in, and
     * cuts out a 350 x 244 dp rectangle converted to pixels. For example, a 3000 x 4000 photo with
     * rectW 1050 and rectH 732 gives x 975 and y 1634. The screen sizes are only logged.
     */
    private fun imageCropWithRect(file: File): Bitmap {
        //通过opitons来设置属性
        val options = BitmapFactory.Options()
        val bitmap = BitmapFactory.decodeFile(file.path, options)
        //获得图片真实的宽高
        val outW = options.outWidth
        val outH = options.outHeight
        XLog.d("outW:" + outW + " outH:" + outH)

        //获得屏幕的宽高
        val screenW = DensityUtil.getScreenW(activity)
        val screenH = DensityUtil.getScreenH(activity)
        XLog.d("screenW:" + screenW + " screenH:" + screenH)

        // 要裁剪的宽和高
        val rectW = DensityUtil.dip2px(activity, 350f)
        val rectH = DensityUtil.dip2px(activity, 244f)
        XLog.d("rectW:" + rectW + " rectH:" + rectH)
        // If decoding fails, a blank ARGB_8888 bitmap the size of the rectangle is returned, so
        // callers always get a non-null Bitmap.
        if (bitmap == null) {
            return Bitmap.createBitmap(rectW, rectH, Bitmap.Config.ARGB_8888)
        }

        val newW = minOf(rectW, outW)
        val newH = minOf(rectH, outH)
        XLog.d("newW:" + newW + " newH:" + newH)

        // The crop is a 350x244 dp rectangle centred on the full-size image. If the photo is
        // smaller than that rectangle, the crop is limited to the photo's size.
        val retX = (outW - newW) / 2
        val retY = (outH - newH) / 2
        val bmp = Bitmap.createBitmap(bitmap, retX, retY, newW, newH, null, false)
        // createBitmap can return the source itself when the crop covers the whole image, so the
        // source is recycled only when a new bitmap was made.
        if (bitmap != bmp && !bitmap.isRecycled) {
            bitmap.recycle()
        }
        return bmp
    }


    fun setViewModel(viewModel: LicenseAuthViewModel) {
        mViewModel = viewModel
    }

    /**
     * Shows a front image supplied from outside and hides the view used to take one.
     */
    fun updateLicenseFrontImg(bm: Bitmap) {
        mViewBinding!!.licenseFrontImg.setImageBitmap(bm)
        mViewBinding!!.licenseFrontImgTake.visibility = View.GONE
    }
}
