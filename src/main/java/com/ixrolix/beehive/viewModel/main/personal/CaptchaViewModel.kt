/*
 * Drives a phone captcha screen: building it immediately requests a captcha for the phone. A
 * successful send starts a 60-second countdown that disables and relabels the resend button
 * through bound observables. Text-change callbacks store the typed captcha and invite code, and
 * the next button is enabled once the captcha has four characters. The next command asks the
 * server to verify the phone and captcha, and on a valid result routes to the password screen
 * carrying phone, invite code, captcha, type and staffId.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableBoolean
import android.databinding.ObservableField

import com.chenenyu.router.Router
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApi
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.extension.showSuccess
import com.ixrolix.beehive.util.RxUtil
import com.ixrolix.beehive.util.SystemUtils
import com.ixrolix.beehive.util.XLog

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

class CaptchaViewModel(
        private val mActivity: BaseActivity<*>,
        private val phone: String,//电话号码
        private var type: Int,
        private val staffId: Int//员工id
) {

    /**
     * Holds the running countdown so that a new send can dispose of the previous timer instead of
     * running two at once.
     */
    private var countdownDisposable: Disposable? = null

    private fun fetchCaptcha() {
        XApi<Any>(mActivity)
                .setRequest(Api.getInstance().service.enterpriseFetchCaptcha(phone))
                .onSuccess {
                    showSuccess(mActivity, "验证码已发送")
                    countDown()
                }.execute()
    }


    val captchaBtnText: ObservableField<String> = ObservableField("发送验证码")  // 验证码按钮文字
    val captchaEnable: ObservableBoolean = ObservableBoolean(false) // 验证码按钮状态

    private fun countDown() {
        captchaEnable.set(false)
        // This label shows only until the first tick, which fires with no delay and replaces it.
        captchaBtnText.set("60s")
        if (countdownDisposable != null && !countdownDisposable!!.isDisposed) {
            countdownDisposable!!.dispose()
        }
        // Ticks at once and then every second, 60 ticks in all (aLong 0..59), and stops when the
        // activity is destroyed through bindOnDestroy. For example, aLong 0 gives count 59 and the
        // label "59s后重新发送", while aLong 59 gives count 0, which re-enables the button and restores
        // its label.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxUtil.bindOnDestroy(mActivity))
                .take(60)
                .subscribe { aLong ->
                    var count: Long = 59 - aLong
                    captchaEnable.set(count <= 0)
                    captchaBtnText.set(if (count > 0) "${count}s后重新发送" else "发送验证码")
                }
    }


    val fetchCaptchaCommand: Command<Void> = Command(Action { fetchCaptcha() })

    /**
     * Kotlin runs initializers in declaration order, so this runs after the button fields and
     * fetchCaptchaCommand exist but before inviteCode, captcha and nextEnable are set.
     */
    init {
        fetchCaptcha()
    }


    private var inviteCode: String = ""
    val inviteCodeChangeCommand = Command(Consumer<String> {
        inviteCode = it
        updateUI()
    })

    private var captcha = ""

    val nextEnable: ObservableBoolean = ObservableBoolean(false)


    val nextCommand: Command<Void> = Command(Action {
        XApi<Int>(mActivity).setRequest(Api
                .getInstance()
                .service
                .enterpriseVerifyCaptcha(phone, captcha))
                .onSuccess {
                    // In the server result, 0 means a wrong code, 1 means verified, and any other
                    // value is treated as an expired code.
                    when (it) {
                        0 -> showError(mActivity, "验证码错误")
                        1 -> {
                            SystemUtils.closeSoftInput(mActivity)
                            Router.build("password")
                                    .with("phone", phone)
                                    .with("inviteCode", inviteCode)
                                    .with("captcha", captcha)
                                    .with("type", type)
                                    .with("staffId", staffId)
                                    .go(mActivity)
                        }
                        else -> showError(mActivity, "验证码已失效")
                    }
                }.execute()
    })

    private fun updateUI() {
        // Only the captcha length matters here: next is enabled for exactly four characters, so an
        // invite code change merely re-runs this check.
        nextEnable.set(captcha.length == 4)
    }


    fun onCaptchaChange(captcha: String) {
        XLog.d("onCaptchaChange:" + captcha)
        this.captcha = captcha
        updateUI()
    }


}
