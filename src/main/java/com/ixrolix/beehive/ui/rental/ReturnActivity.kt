/*
 * Return-car form backing ReturnViewModel. The ViewModel calls back into this activity to fill the
 * location by reverse geocoding, to pick a floor from a dialog and to take up to three photos.
 * Each photo slot uses its own request code. onActivityResult maps the code back to a slot and
 * stores the image URI with a taken flag in the ViewModel. Results come back asynchronously:
 * addresses through onRegeocodeSearched, photos through onActivityResult.
 */
package com.ixrolix.beehive.ui.rental

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Environment

import com.afollestad.materialdialogs.MaterialDialog
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.common.camera.materialcamera.MaterialCamera
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.databinding.ActivityReturnBinding
import com.ixrolix.beehive.viewModel.rental.ReturnViewModel
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Return-car form: where the car is parked (filled from the car's position by reverse geocoding,
 * editable), the floor, the space number and up to three photos; ReturnViewModel runs the return.
 */
@Route("RETURN")
class ReturnActivity : BaseActivity<ActivityReturnBinding>(), GeocodeSearch.OnGeocodeSearchListener {

    @JvmField
    @InjectParam
    var carId: String = ""
    @InjectParam
    var carLatitude: Double = 0.0
    @InjectParam
    var carLongtitude: Double = 0.0

    /**
     * Items of the floor dialog; the chosen text itself is stored in parkFloor.
     */
    private val floors = arrayOf("地面", "地下一层", "地下二层", "地下三层", "地下四层")

    override fun getLayoutId(): Int = R.layout.activity_return

    override fun initView() {
        // Must run before carId and the coordinates are used.
        Router.injectParams(this)
        title.setTitle("还车")
        title.addBackEvent { exit() }
        mViewBinding.viewModel = ReturnViewModel(this)
    }

    /**
     * Reads the field that the injector sets.
     */
    fun getCarId(): String = carId

    /**
     * Looks up the address at the car's position; a found address replaces the location text.
     */
    fun getLocation() {
        // The result arrives later in onRegeocodeSearched. The 200f radius is in metres around the
        // car's point.
        val search = GeocodeSearch(this)
        search.setOnGeocodeSearchListener(this)
        search.getFromLocationAsyn(RegeocodeQuery(LatLonPoint(carLatitude, carLongtitude), 200f, GeocodeSearch.AMAP))
    }

    override fun onRegeocodeSearched(result: RegeocodeResult?, code: Int) {
        // With no result or no address nothing changes.
        val address = result?.regeocodeAddress ?: return
        // Null parts are skipped, e.g. city "A市", district "B区", street "C路", number "5号" give
        // "A市B区C路5号".
        val text = "${address.city ?: ""}${address.district ?: ""}${address.streetNumber?.street ?: ""}${address.streetNumber?.number ?: ""}"
        // An empty address keeps whatever location text is already there.
        if (text.isNotEmpty()) {
            mViewBinding.viewModel?.location?.set(text)
        }
    }

    override fun onGeocodeSearched(result: GeocodeResult?, code: Int) {
    }

    /** Picks the parking floor. */
    fun showSheet() {
        // The selected item's text is written to parkFloor.
        MaterialDialog.Builder(this)
                .title(R.string.return_park_select_floor)
                .items(*floors)
                .itemsCallback { _, _, _, text -> mViewBinding.viewModel?.parkFloor?.set(text.toString()) }
                .show()
    }

    /** Takes photo index 0, 1 or 2 (img1..img3). */
    fun takePhoto(index: Int) {
        // Both permissions must be granted; otherwise only an error is shown.
        RxPermissions(this)
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { granted ->
                    if (granted) {
                        // The slot is carried in the request code, 10020 for index 0 up to 10022
                        // for index 2.
                        MaterialCamera(this)
                                .stillShot()
                                .saveDir(Environment.getExternalStorageDirectory().toString() + "/beehive/")
                                .allowChangeCamera(false)
                                .start(REQUEST_PHOTO + index)
                    } else {
                        showError("无法获取所需权限")
                    }
                }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Skips codes outside 10020..10022 and any result that arrives before the ViewModel is
        // bound.
        if (requestCode < REQUEST_PHOTO || requestCode > REQUEST_PHOTO + 2) return
        val viewModel = mViewBinding.viewModel ?: return
        // Success is a RESULT_OK result that carries an image URI.
        if (resultCode == Activity.RESULT_OK && data?.data != null) {
            when (requestCode - REQUEST_PHOTO) {
                0 -> {
                    viewModel.img1.set(data.data)
                    viewModel.isPhoto1Take.set(true)
                }
                1 -> {
                    viewModel.img2.set(data.data)
                    viewModel.isPhoto2Take.set(true)
                }
                else -> {
                    viewModel.img3.set(data.data)
                    viewModel.isPhoto3Take.set(true)
                }
            }
        } else if (data != null) {
            // A failed capture may return its exception under ERROR_EXTRA. A cancel with no extra
            // shows nothing.
            val e = data.getSerializableExtra(MaterialCamera.ERROR_EXTRA) as? Exception
            if (e != null) {
                showError(e.message ?: "无法取得照片:未知错误")
            }
        }
    }

    companion object {
        /**
         * Base of the three photo request codes. It must not overlap other request codes this
         * activity receives.
         */
        private const val REQUEST_PHOTO = 10020
    }
}
