/*
 * Shows a map screen for a destination passed as endLatLng, with the user's position startLatLng
 * as an optional second marker. initView injects both extras, places the markers, puts the
 * straight-line distance in the title and moves the camera in two chained animations. The title's
 * right button opens whatever app handles a "geo:" link. The MapView's lifecycle is forwarded from
 * the activity's own callbacks, starting with onCreate in initView.
 */
package com.ixrolix.beehive.ui.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.common.extension.ICON_NORMAL_SIZE
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.databinding.ActivityNavigationBinding
import com.ixrolix.beehive.util.DensityUtil
import java.text.DecimalFormat

/**
 * Shows where the user is (startLatLng, may be missing) and the destination (endLatLng) on the
 * map with the straight-line distance; "开始导航" hands the destination to a navigation app.
 */
@Route("navigation")
class NavigationActivity : BaseActivity<ActivityNavigationBinding>() {

    @InjectParam
    var startLatLng: LatLng? = null
    @InjectParam
    var endLatLng: LatLng? = null

    override fun getLayoutId(): Int = R.layout.activity_navigation

    override fun initView() {
        // Must run before startLatLng and endLatLng are read below; until then both are still
        // null.
        Router.injectParams(this)
        title.addBackEvent { exit() }
        title.setRightText("开始导航")
        title.addRightEvent { navigate() }
        // The MapView needs onCreate before its map is used; onResume, onPause and onDestroy below
        // complete the lifecycle.
        mViewBinding.map.onCreate(null)
        mViewBinding.map.map.uiSettings.isZoomControlsEnabled = false

        val start = startLatLng
        val end = endLatLng
        // With no destination nothing is drawn: the error dialog closes the screen when dismissed.
        if (end == null) {
            showError("无法获取目的地") { exit() }
            return
        }
        if (start != null) {
            mViewBinding.map.map.addMarker(MarkerOptions().position(start).icon(icon(R.mipmap.my_location)))
            // calculateLineDistance gives metres. The pattern groups thousands and drops decimals,
            // so 12345.6 m shows as "导航 (距离12,346m)".
            title.setTitle("导航 (距离" + DecimalFormat("###,###,###").format(AMapUtils.calculateLineDistance(start, end)) + "m)")
        } else {
            title.setTitle("导航")
        }
        mViewBinding.map.map.addMarker(MarkerOptions().position(end).icon(icon(R.mipmap.pickup_location)))
        // The plain average of both coordinates, e.g. (30.0, 120.0) and (30.2, 120.4) give (30.1,
        // 120.2). With no start the camera centres on the destination.
        val centre = if (start == null) end else LatLng((start.latitude + end.latitude) / 2, (start.longitude + end.longitude) / 2)
        // Zoom first, then centre: a second move started at once would cancel the first.
        mViewBinding.map.map.animateCamera(CameraUpdateFactory.zoomTo(14f), object : AMap.CancelableCallback {
            override fun onFinish() {
                mViewBinding.map.map.animateCamera(CameraUpdateFactory.newLatLng(centre))
            }

            // If the zoom is interrupted the camera is not recentred.
            override fun onCancel() {
            }
        })
    }

    /**
     * Builds a marker bitmap from an ImageView of the given image, ICON_NORMAL_SIZE dp square
     * converted to pixels.
     */
    private fun icon(resId: Int) = BitmapDescriptorFactory.fromView(ImageView(this).apply {
        setImageResource(resId)
        val size = DensityUtil.dip2px(this@NavigationActivity, ICON_NORMAL_SIZE)
        layoutParams = android.view.ViewGroup.LayoutParams(size, size)
    })

    /** Opens a map app on the destination ("geo:" link). */
    private fun navigate() {
        val end = endLatLng ?: return
        // The coordinates appear both as the point and as the query, e.g.
        // "geo:30.1,120.2?q=30.1,120.2".
        val uri = Uri.parse("geo:${end.latitude},${end.longitude}?q=${end.latitude},${end.longitude}")
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            // Thrown when no installed app handles the geo link.
            showError("未找到可用的导航应用")
        }
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.map.onResume()
    }

    override fun onPause() {
        super.onPause()
        mViewBinding.map.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewBinding.map.onDestroy()
    }
}
