/*
 * Backs the password-login screen for a staff account already identified by phone and staffId. On
 * creation it builds the colored agreement text and hands it to the activity. Password edits turn
 * the login button and the clear icon on and off. Login registers a push alias and sends the
 * device's Android ID, the password and staffId to the login endpoint. On success it caches the
 * returned user, posts two bus events and closes the activity after the success message.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.util.Log
import cn.jpush.android.api.JPushInterface
import com.chenenyu.router.Router
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApi
import com.ixrolix.beehive.common.extension.showSuccess
import com.ixrolix.beehive.entity.StaffUser
import com.ixrolix.beehive.requestEntity.LoginRequest
import com.ixrolix.beehive.ui.main.personal.user.LoginByPasswordActivity
import com.ixrolix.beehive.util.Cache
import com.ixrolix.beehive.util.ColorPhrase
import com.ixrolix.beehive.util.DeviceUtils
import com.ixrolix.beehive.util.SystemUtils
import com.ixrolix.beehive.util.XLog
import com.ixrolix.beehive.util.rxBus.RxBus
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class LoginBPViewModel(
        private val mActivity: BaseActivity<*>,
        private val phone: String,
        val staffId: Int
) {

    val mPassword = ObservableField<String>("")
    val isLoginEnable = ObservableBoolean(false)
    val isShowPass = ObservableBoolean(false)
    val isShowClear = ObservableBoolean(false)

    init {
        // The passed activity must be a LoginByPasswordActivity, or this cast throws.
        val activity = mActivity as LoginByPasswordActivity
        // ColorPhrase colors the text between the {} separators blue and the rest dark.
        val agreementText = ColorPhrase.from(activity.resources.getString(R.string.login_agreement))
                .withSeparator("{}")
                .innerColor(activity.resources.getColor(R.color.blue))
                .outerColor(activity.resources.getColor(R.color.textDark))
                .format()
        activity.parseAgreement(agreementText)
    }

    val clearCommand = Command<Void>(Action {
        mPassword.set("")
    })

    //切换密码是否显示状态
    val switchShowPassStatusCommand = Command<Void>(Action {
        isShowPass.set(!isShowPass.get())
    })

    //密码改变
    val passwordChangeCommand = Command<String>(Consumer {
        it ->
        isLoginEnable.set(it.length in 6..12)
        isShowClear.set(it.isNotEmpty())
    })

    //跟换密码
    val forgotPasswordCommand = Command<Void>(Action {
        // The captcha route receives the phone, type 2 and the staff ID.
        Router.build("captcha")
                .with("phone", phone)
                .with("type", 2)
                .with("staffId", staffId)
                .go(mActivity)
    })

    //服务协议
    val userAgreement = Command<Void>(Action {
        Log.i("applog", "==========url " + "http://203.0.113.10:20000/static/yongHuXieYi/yongHuXieYi.html")
        Router.build("webBrowser")
                .with("url", "http://203.0.113.10:20000/static/yongHuXieYi/yongHuXieYi.html")
                .with("title", "用户协议")
                .go(mActivity)
    })

    //登录
    val loginCommand = Command<Void>(Action {

        // The alias is the same Android ID sent as the first login field, so push delivery and
        // login use one device identifier.
        JPushInterface.setAlias(mActivity, 1, DeviceUtils.getAndroidID(mActivity))
        XLog.d("DeviceId: " + DeviceUtils.getAndroidID(mActivity))

        XApi<StaffUser>(mActivity)
                .setRequest(Api.instance.service.enterpriseLogin(LoginRequest(DeviceUtils.getAndroidID(mActivity), mPassword.get()!!, staffId)))
                .onSuccess {
                    SystemUtils.closeSoftInput(mActivity)
                    Cache.get(mActivity).put("staff_user_cache", it)
                    // Both events go out before the success message is shown, while this screen is
                    // still open.
                    RxBus.get().send(65537)
                    RxBus.get().send(65536)
                    // exit() runs only after the success message completes.
                    mActivity.showSuccess("登录成功") {
                        mActivity.exit()
                    }
                }
                .execute()
    })
}
