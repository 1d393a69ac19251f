/*
 * Takes the photo for the face step of license authentication, compresses it with Luban, shows it,
 * and sends it as Base64 to a remote face-detection request. The shared view model is marked
 * recognized only when at least one face comes back. The flow runs from onActivityResult to
 * compressAndReconize, which uses bitmapToBase64 and then issues the request. setViewModel must be
 * called before the view is built, because initView binds mViewModel and the callbacks dereference
 * it with !!.
 */
package com.ixrolix.beehive.ui.main.personal.authentication

import com.ixrolix.beehive.common.camera.materialcamera.MaterialCamera
import com.ixrolix.beehive.entity.ReconizeDriveLicense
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
import com.ixrolix.beehive.databinding.FragmentAuthenticationBinding
import com.ixrolix.beehive.util.FileUtils
import com.ixrolix.beehive.viewModel.main.personal.authentication.AuthenticationViewModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class AuthenticationFragment:DatabindingFragment<FragmentAuthenticationBinding>() {

    /**
     * Set by the hosting activity through setViewModel and null until then; every later use
     * asserts it is non-null.
     */
    private var mViewModel: AuthenticationViewModel? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_authentication
    }

    override fun initView() {
        mViewBinding!!.viewModel = mViewModel
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Only successful results carrying request code 10004 are processed; other OK results
            // are ignored.
            if (requestCode == 10004) {
                if (data != null) {
                    // Resolves the returned URI string to a filesystem path, and a missing or
                    // zero-length file is reported as an error instead of being compressed.
                    val file = File(FileUtils.getRealFilePath(activity, Uri.parse(data.dataString)))
                    if (file.exists() && file.length() > 0) {
                        compressAndReconize(file)
                    } else {
                        showError("获取照片错误")
                    }
                }
            }
        } else {
            if (data != null) {
                // Any non-OK result that has data is read as carrying a MaterialCamera error
                // extra.
                val e = data.getSerializableExtra(MaterialCamera.ERROR_EXTRA) as Exception
                e.printStackTrace()
                showError(e.message ?: "无法取得照片:未知错误")
            }
        }

    }

    private fun compressAndReconize(file: File) {
        // With ignoreBy(100), Luban leaves inputs under 100 KB uncompressed; the callbacks run the
        // loading dialog, preview and request around that.
        Luban.with(activity).load(file).ignoreBy(100).setCompressListener(object : OnCompressListener{
            override fun onStart() {
                showLoading("正在处理图片")
            }

            override fun onSuccess(file: File) {
                val image = BitmapFactory.decodeFile(file.path)
                mViewBinding!!.idcardImg.setImageBitmap(image)
                mViewBinding!!.idcardTaken.visibility = View.GONE
                // The compressed file, not the original, is kept on the view model for the later
                // submission.
                mViewModel!!.file = file
                closeLoading()
                showLoading("识别中")
                // The compressed file is decoded again to produce the Base64 payload, and the
                // request's own loading indicator is turned off because this fragment already
                // shows one.
                XApiWithoutTemplate<ReconizeDriveLicense>(activity!!)
                        .setRequest(Api.getInstance().service.recognizeFace("https://api-cn.faceplusplus.com/facepp/v3/detect",
                                "YOUR_FACEPP_API_KEY","YOUR_FACEPP_API_SECRET",
                                bitmapToBase64(BitmapFactory.decodeFile(file.path))))
                        .onSuccess {
                            closeLoading()
                            // A null faces list closes the dialog silently, an empty list shows an
                            // error, and one or more faces sets isReconize.
                            if (it.faces != null){
                                if (it.faces!!.isNotEmpty()) {
                                    mViewModel!!.isReconize = true
                                } else {
                                    showError("未识别到人脸,请重试")
                                }

                            }
                        }
                        .showLoading(false)
                        .execute()
            }

            // A compression failure only dismisses the dialog, so the user sees no message.
            override fun onError(e: Throwable) {
                //压缩失败
                closeLoading()
            }

        }).launch()
    }

    /**
     * Returns an empty string for a null bitmap or on IOException; otherwise it encodes JPEG at
     * quality 100, and Base64.DEFAULT inserts line breaks into the output.
     */
    fun bitmapToBase64(bitmap: Bitmap?): String {
        var result = ""
        var baos: ByteArrayOutputStream? = null
        try {
            if (bitmap != null) {
                baos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
                // written bytes.
                baos!!.flush()
                baos!!.close()
                val bitmapBytes = baos!!.toByteArray()
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // The finally block closes the stream a second time, which is harmless for this stream
            // type.
            try {
                if (baos != null) {
                    baos!!.flush()
                    baos!!.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return result
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Set before calling super so that the base onCreateView already sees it.
        needTitle = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun setViewModel(viewModel: AuthenticationViewModel) {
        mViewModel = viewModel
    }
}
