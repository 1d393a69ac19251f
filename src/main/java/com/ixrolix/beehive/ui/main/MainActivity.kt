/*
 * Runs the app's main screen: a three-page ViewPager of fragments, switched by a tab strip placed
 * in the title bar, and a start-side drawer that opens from the title's left icon only for a
 * logged-in user. During view setup it requests server config, which can block too-old app
 * versions. It also starts high-accuracy location at a 5-second interval and schedules a GPS
 * check. Valid fixes store the city code that the config and promotion requests send, with "028"
 * used when nothing is cached yet. Every resume refreshes the cached staff user and restarts
 * location; location stops in onStop and the client is released in onDestroy.
 */
package com.ixrolix.beehive.ui.main

import com.ixrolix.beehive.entity.StaffUser
import com.ixrolix.beehive.entity.SysConfig
import com.ixrolix.beehive.entity.TipsPromotion
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.GravityCompat
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import cn.jpush.android.api.JPushInterface

import com.afollestad.materialdialogs.MaterialDialog
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApi
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.base.view.XPageChangeListener
import com.ixrolix.beehive.common.dialog.PromotionDialog
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.databinding.ActivityMainBinding
import com.ixrolix.beehive.databinding.MainTabhostBinding
import com.ixrolix.beehive.requestEntity.LoginConfigRequest
import com.ixrolix.beehive.requestEntity.NotLoginConfigRequest
import com.ixrolix.beehive.requestEntity.PromotionRequest
import com.ixrolix.beehive.ui.main.fragment.ChargingFragment
import com.ixrolix.beehive.ui.main.fragment.GoFragment
import com.ixrolix.beehive.ui.main.fragment.ParkingFragment
import com.ixrolix.beehive.util.AppUtils
import com.ixrolix.beehive.util.Cache
import com.ixrolix.beehive.util.DensityUtil
import com.ixrolix.beehive.util.DeviceUtils
import com.ixrolix.beehive.util.PromotionsUtil
import com.ixrolix.beehive.util.RxUtil
import com.ixrolix.beehive.util.StatusBarUtil
import com.ixrolix.beehive.util.rxBus.RxBus
import com.ixrolix.beehive.viewModel.main.MainMenuViewModel
import com.ixrolix.beehive.viewModel.main.MainViewModel
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

@Route("main")
class MainActivity : BaseActivity<ActivityMainBinding>(), AMapLocationListener {
    /**
     * Null fixes and fixes at exactly (0.0, 0.0) are dropped, so they neither overwrite the cached
     * "city_code" nor change the interval. A valid fix sets the interval on the same option object
     * that was passed to the client in initView.
     */
    override fun onLocationChanged(location: AMapLocation?) {
        if (null == location)return
        if (location.latitude == 0.0  && location.longitude == 0.0)return
        // 10 * 60 * 1000 gives 600000 ms, which is 10 minutes; the Long operand makes the product
        // a Long.
        mLocationOption?.interval = 10 * 60 * 1000.toLong()
        Cache.get(activity).put("city_code", location.cityCode)
    }

    /**
     * Assigned in initFragment; reading it before initView has run throws because it is lateinit.
     */
    private lateinit var adapter: MainActivity.VpAdapter
    private var mLocationClient : AMapLocationClient? = null
    private var mLocationOption : AMapLocationClientOption? = null
    private var mGoFragment = GoFragment()
    private var mParkFragment = ParkingFragment()
    private var mChargingFragment = ChargingFragment()
    /**
     * Page order is the insertion order in initFragment: 0 Go, 1 Charging, 2 Parking. The tab
     * click handlers depend on these indexes.
     */
    private var fragments = ArrayList<Fragment>(2)
    private var isFirstIn = true


    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * initConfig runs before the first location fix can arrive, so on a fresh install its request
     * sends the "028" fallback city code.
     */
    override fun initView() {
        initConfig()
        title.setLeftImage(R.mipmap.user_normal)

        mViewBinding.viewModel = MainViewModel(activity)
        mViewBinding.menu?.viewModel = MainMenuViewModel(activity)
        mViewBinding.usercenter.setScrimColor(Color.TRANSPARENT)
        initFragment()
        // Without a login, the left icon routes to "login" instead of opening the drawer.
        title.addLeftEvent {
            if(checkLogin()){
                mViewBinding.usercenter.openDrawer(GravityCompat.START)
            }else{
                go("login")
            }
        }
        // The option is configured and attached before startLocation, so the first request uses
        // high accuracy with an interval of 5 * 1000 = 5000 ms.
        mLocationClient = AMapLocationClient(activity)
        mLocationOption = AMapLocationClientOption()
        mLocationClient?.setLocationListener(this)
        mLocationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        mLocationOption?.interval = 5 * 1000.toLong()
        mLocationClient?.setLocationOption(mLocationOption)
        mLocationClient?.startLocation()
        gpsCheck()
    }

    /**
     * The promotion is fetched only while PromotionsUtil reports it as not yet shown.
     */
    fun initPromotions(){
        if(!PromotionsUtil.isShowed(activity)){
            getPromotions()
        }
    }

    /**
     * 获取广告弹窗
     */
    fun getPromotions(){
        // The request sends the cached city code. The shown flag is set only when the response
        // carries data, so an empty response leaves later initPromotions calls free to fetch
        // again.
        XApiWithoutTemplate<TipsPromotion>(activity).showLoading(true)
                .setRequest(Api.instance.getService().getTipsPromotions(
                        PromotionRequest(Cache.get(this).getAsString("city_code", "028")))).onSuccess {
                    if(it.data != null){
                        val dialogPromotion = PromotionDialog(activity, it.data)
                        dialogPromotion.show()
                        PromotionsUtil.setShowed(activity)
                    }
                }.execute()
    }

    /**
     * The server's staff info is merged into the locally cached user. Success and ordinary failure
     * both post 65536 on RxBus so listeners reload, while a not-logged-in result only clears the
     * cache.
     */
    private fun updateUser() {
        JPushInterface.getAlias(this, 1)
        if (checkLogin()) {
            var user = getStaffUser()
            XApi<StaffUser.StaffInfoBean>(activity).setRequest(Api.instance.getService().getEnterpriseUserInfo()).onSuccess {
                user?.staffInfo = it
                Cache.get(activity).put("staff_user_cache", user)
                RxBus.get().send(65536)
            }.onFailure {
                Cache.get(activity).remove("staff_user_cache")
                RxBus.get().send(65536)
            }.onNotLogin {
                Cache.get(activity).remove("staff_user_cache")
            }.showLoading(false).execute()
        }
    }

    /**
     * checkLogin is evaluated once, when the request is built, to choose between the logged-in and
     * anonymous config endpoints.
     */
    private fun initConfig() {
        XApiWithoutTemplate<SysConfig>(activity)
                .setRequest(if (checkLogin()) Api.instance.getService().loginConfig(
                        LoginConfigRequest(Cache.get(this).getAsString("city_code", "028"))
                ) else Api.instance.getService().notLoginConfig(
                        NotLoginConfigRequest(Cache.get(this).getAsString("city_code", "028"))
                )).onSuccess {
            // The whole SysConfig is cached under "config" only when isSuccess holds; a failed
            // request is ignored silently.
            if (it.isSuccess()) {
                Cache.get(activity).put("config", it)
                // Versions are compared dot-separated part by part as whole numbers, so "1.10"
                // counts as higher than "1.9".
                if (compareVersion(it.configs.APP_VERSION.minimum, AppUtils.getAppVersionName(activity, packageName)) > 0){
                    // The dialog cannot be cancelled, and its only button ends the process, so an
                    // outdated install cannot get past it.
                    MaterialDialog.Builder(activity)
                            .title("版本过低")
                            .content("请升级到v"+ it.configs.APP_VERSION.minimum+"或以上版本使用").positiveText("退出")
                            .cancelable(false)
                            .onPositive { dialog, which ->
                                System.exit(0)
                            }
                            .show()
                }
            }
        }.onFailure {

        }.showLoading(false).execute()
    }

    /**
     * Returns the first non-zero difference between matching parts, so the result is positive when
     * a is newer than b. Each part keeps only its leading digits, so "2b" becomes 2 and "rc"
     * becomes 0. Missing parts count as 0, so "1.2" equals "1.2.0".
     */
    private fun compareVersion(a: String, b: String): Int {
        val (x, y) = listOf(a, b).map { v -> v.split(".").map { p -> p.trim().takeWhile { c -> c.isDigit() }.toIntOrNull() ?: 0 } }
        for (i in 0 until maxOf(x.size, y.size)) {
            val d = x.getOrElse(i) { 0 } - y.getOrElse(i) { 0 }
            if (d != 0) return d
        }
        return 0
    }

    /**
     * Confirming calls System.exit, which ends the process rather than just finishing this
     * activity; cancelling keeps the screen open.
     */
    override fun onBackPressed() {
        MaterialDialog.Builder(this).title("退出").content("确定要退出吗")
                .positiveText("退出").negativeText("取消").onPositive { dialog, which ->
                    System.exit(0)
                }.build().show()
    }

    /**
     * 延时检查gps状态
     */
    fun gpsCheck(){
        // The timer emits once, after 2 seconds, and is composed through RxUtil.io_main() before
        // the GPS state is read. The dialog only informs the user, since its positive callback is
        // empty.
        Observable.timer(2, TimeUnit.SECONDS).compose(RxUtil.io_main()).subscribe{
            if(!DeviceUtils.getGpsState(this)){
                MaterialDialog.Builder(this).title("请打开GPS，以更好的体验App服务")
                        .positiveText("确定").onPositive { dialog, which ->
                        }
                        .build()
                        .show()
            }
        }
    }


    /**
     * Fragments must be added before the adapter is created, because the adapter serves this same
     * list.
     */
    private fun initFragment() {
        fragments.add(mGoFragment)
        fragments.add(mChargingFragment)
        fragments.add(mParkFragment)
        // The title's middle container is cleared first, so repeated calls leave only one tab
        // strip in it.
        val mMidContainer = title.findViewById<RelativeLayout>(R.id.title_mid_container)
        val tabView = layoutInflater.inflate(R.layout.main_tabhost, null)
        val mTabhostBinding = DataBindingUtil.bind<MainTabhostBinding>(tabView)
        //防止重复添加，删掉所有
        mMidContainer.removeAllViews()
        mMidContainer.addView(tabView)
        //布局居中显示
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        tabView.layoutParams = layoutParams

        adapter = MainActivity.VpAdapter(supportFragmentManager, this.fragments)
        mViewBinding.mainVp.adapter = adapter
        mViewBinding.mainVp.currentItem = 0

        // The listener receives the tab view, the indicator line and the page count, which is 3
        // here.
        mViewBinding.mainVp.addOnPageChangeListener(
            XPageChangeListener(
                tabView,
                mTabhostBinding!!.line,
                activity,
                fragments.size
            )
        )
        // A limit of 3 covers every page other than the current one, so all three fragments stay
        // alive while swiping.
        mViewBinding.mainVp.offscreenPageLimit = 3
        // Each tab click selects its page index and recolors the tabs: the chosen tab gets
        // textTitle and the other two get textThird.
        RxView.clicks(mTabhostBinding.go).subscribe {
            mViewBinding.mainVp.currentItem = 0
            mTabhostBinding.go.setTextColor(resources.getColor(R.color.textTitle))
            tabView.findViewById<TextView>(R.id.tv_parking).setTextColor(resources.getColor(R.color.textThird))
            tabView.findViewById<TextView>(R.id.charging).setTextColor(resources.getColor(R.color.textThird))
        }
        RxView.clicks(mTabhostBinding.charging).subscribe {
            mViewBinding.mainVp.currentItem = 1
            tabView.findViewById<TextView>(R.id.charging).setTextColor(resources.getColor(R.color.textTitle))
            tabView.findViewById<TextView>(R.id.go).setTextColor(resources.getColor(R.color.textThird))
            tabView.findViewById<TextView>(R.id.tv_parking).setTextColor(resources.getColor(R.color.textThird))
        }

        RxView.clicks(mTabhostBinding.tvParking).subscribe {
            mViewBinding.mainVp.currentItem = 2

            tabView.findViewById<TextView>(R.id.tv_parking).setTextColor(resources.getColor(R.color.textTitle))
            tabView.findViewById<TextView>(R.id.go).setTextColor(resources.getColor(R.color.textThird))
            tabView.findViewById<TextView>(R.id.charging).setTextColor(resources.getColor(R.color.textThird))
        }
    }

    /**
     * The flag is set before super.onCreate, so it is already in place while the base class
     * creates the screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        isNeedImmerse = false
        super.onCreate(savedInstanceState)
    }

    /**
     * Location is restarted here because onStop stops it. The drawer is closed so that returning
     * from a drawer destination shows the pages.
     */
    override fun onResume() {
        super.onResume()
        updateUser()
        mLocationClient?.startLocation()
        mViewBinding.usercenter.closeDrawer(GravityCompat.START)
    }

    override fun onStop() {
        super.onStop()
        mLocationClient?.stopLocation()
    }

    override fun onDestroy() {
        super.onDestroy()
        mLocationClient?.onDestroy()
    }

    /**
     * With a transparent status bar, the bar's height h is added to the title's height and top
     * padding. For example, with h = 24 px, a 48 px title becomes 72 px with its content pushed
     * down by 24 px.
     */
    override fun setStatusBar() {
        StatusBarUtil.setTransparent(this)//设置全透明
        setDarkStatusBar()

        var lp = title.layoutParams as ViewGroup.MarginLayoutParams
        lp.height = lp.height + DensityUtil.getStatusBarH(activity)
        title.setPadding(title.paddingLeft, title.paddingTop + DensityUtil.getStatusBarH(activity), title.paddingRight, title.paddingBottom)
        rootView.getChildAt(0).layoutParams = lp
        // The ViewPager's top margin grows by the same h, so the pages start below the taller
        // title.
        lp = mViewBinding.mainVp.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = lp.topMargin + DensityUtil.getStatusBarH(activity)

        // The menu background gets one h of extra top padding, but its height grows by 2h.
        mViewBinding.menu?.bg?.setPadding(mViewBinding.menu?.bg?.paddingLeft
                ?: 0, (mViewBinding.menu?.bg?.paddingTop ?: 0) + DensityUtil.getStatusBarH(activity), mViewBinding.menu?.bg?.paddingRight ?: 0, mViewBinding.menu?.bg?.paddingBottom ?: 0)
        val layoutParams = mViewBinding.menu?.bg?.layoutParams
        lp = layoutParams as ViewGroup.MarginLayoutParams
        lp.height = lp.height + DensityUtil.getStatusBarH(activity) * 2
    }

    /**
     * Pages are served by position straight from the given list, so the page count always equals
     * the list size.
     */
    class VpAdapter(private val fm: FragmentManager, private val data: List<out Fragment>) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return data.size
        }

        override fun getItem(position: Int): Fragment {
            return data.get(position)
        }
    }
}
