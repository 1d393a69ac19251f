/*
 * Runs the splash screen: it asks for the phone-state permission and, once granted, schedules a
 * 2-second timer that opens the "main" route and closes this screen. A promotion request can
 * switch this to a 5-second timer, show the skip control and expose an image URL to the layout.
 * The two timer fields share one rule: starting either timer disposes both first, so only one of
 * them is ever pending. The skip and splash-click commands both open "main" and close the screen
 * at once, and the click also opens the promotion page when one was loaded.
 */
package com.ixrolix.beehive.ui

import io.reactivex.functions.Action
import android.Manifest
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.os.Bundle
import android.text.TextUtils

import com.chenenyu.router.Router
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.databinding.ActivitySplashBinding
import com.ixrolix.beehive.entity.SplashPromotion
import com.ixrolix.beehive.requestEntity.PromotionRequest
import com.ixrolix.beehive.util.Cache
import com.ixrolix.beehive.util.RxUtil
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class SplashActivity: BaseActivity<ActivitySplashBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun initView() {
        // The activity itself is the binding's view model, so the layout reads isSkipShow, imgUrl
        // and both commands from it.
        mViewBinding.viewModel = this
        toMain()
    }

    private fun toMain() {
        // requestEach emits one result per requested permission, so this block runs once, for
        // READ_PHONE_STATE.
        RxPermissions(activity).requestEach(Manifest.permission.READ_PHONE_STATE).subscribe {
            if (it.granted) {
               startTimer()
            } else {
                // On denial no timer is started, so the user stays on the splash screen with the
                // error shown.
                showError("无法获取必要权限, 请前往设置允许读取手机状态")
            }
        }
    }

    /**
     * Handle of the pending 2-second navigation, kept so the promotion timer can cancel it.
     */
    private var mTimerPermission: Disposable? = null

    /**
     * 启动权限页面跳转定时器
     */
    private fun startTimer() {
        mTimerPermission?.dispose()
        mTimerPromtion?.dispose()
        // When the timer fires, it opens "main" and then exits.
        mTimerPermission = Observable.timer(2, TimeUnit.SECONDS).compose(RxUtil.io_main()).compose(RxUtil.bindLife(this)).subscribe {
            go("main")
            exit()
        }
    }

    private var mTimerPromtion: Disposable? = null

    /**
     * 启动促销页面跳转定时器
     */
    private fun startPromotionTimer() {
        mTimerPermission?.dispose()
        mTimerPromtion?.dispose()
        // The promotion gets 5 seconds on screen and replaces any pending 2-second navigation.
        mTimerPromtion = Observable.timer(5, TimeUnit.SECONDS).compose(RxUtil.io_main()).compose(RxUtil.bindLife(this)).subscribe {
            go("main")
            exit()
        }
    }

    val isSkipShow = ObservableBoolean(false)

    /**
     * 获取闪屏页广告
     */
    private fun initPromotion() {
        // No loading indicator is shown, and the city code falls back to "028" when the cache has
        // none.
        XApiWithoutTemplate<SplashPromotion>(this).showLoading(false)
            .setRequest(Api.getInstance().service.getSplashPromotion(PromotionRequest(Cache.get(this).getAsString("city_code", "028"))))
            .onSuccess {
                // Only a response that passes isSuccess changes anything; otherwise the existing
                // timer and hidden skip control stay as they are.
                if (it.isSuccess()) {
                    startPromotionTimer()
                    isSkipShow.set(true)
                    imgUrl.set(it.promotionTips)
                    // The response is kept so splashClickCommand can read its content and name.
                    promotion = it
                }
            }
            .execute()
    }

    val imgUrl = ObservableField<String>()

    val skipCommand: Command<Void> = Command<Void>(Action {
        go("main")
        exit()
    })

    /**
     * Starts as a default-constructed SplashPromotion and is replaced only by a successful
     * promotion response.
     */
    var promotion = SplashPromotion()

    val splashClickCommand: Command<Void> = Command<Void>(Action {
        go("main")
        // The browser is started after "main", so it is launched last, with promotionContent as
        // its url and promotionName as its title.
        if (!TextUtils.isEmpty(promotion.promotionContent)) {
            Router.build("webBrowser")
                    .with("url", promotion.promotionContent)
                    .with("title", promotion.promotionName)
                    .go(this)
        }
        exit()
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both flags are assigned before super.onCreate runs, so any setup the base class does
        // there already sees them.
        isNeedTitle = false
        isFullScreen = true
        super.onCreate(savedInstanceState)
    }
}
