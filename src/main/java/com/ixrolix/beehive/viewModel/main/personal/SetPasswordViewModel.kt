/*
 * Backs the set-password screen. mPassword is bound to the input, and passwordChangeCommand
 * decides whether login is enabled and whether a clear button shows. On construction it formats
 * the agreement text with ColorPhrase and hands it to the activity: text inside {} is blue and the
 * rest is dark. That activity must be a SetPasswordActivity or the cast throws. loginCommand sets
 * the push alias. When type is 2, it also submits a reset request built from staffId, the password
 * and the captcha.
 */
package com.ixrolix.beehive.viewModel.main.personal

import io.reactivex.functions.Consumer
import io.reactivex.functions.Action
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import cn.jpush.android.api.JPushInterface
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApi
import com.ixrolix.beehive.common.extension.showSuccess
import com.ixrolix.beehive.entity.StaffUser
import com.ixrolix.beehive.requestEntity.ResetPasswordRequest
import com.ixrolix.beehive.ui.main.personal.user.SetPasswordActivity
import com.ixrolix.beehive.util.ColorPhrase
import com.ixrolix.beehive.util.DeviceUtils
import com.ixrolix.beehive.util.rxBus.RxBus

class SetPasswordViewModel(private val mActivity: BaseActivity<*>, private var phone: String, private var inviteCode: String, private var captcha: String, private var type: Int, private var staffId: Int) {

    val mPassword = ObservableField<String>("")
    val isLoginEnable = ObservableBoolean(false)
    val isShowPass = ObservableBoolean(false)
    val isShowClear = ObservableBoolean(false)

    val clearCommand = Command<Void>(Action {
        mPassword.set("")
    })

    val switchShowPassStatusCommand = Command<Void>(Action {
        isShowPass.set(!isShowPass.get())
    })

    // login is allowed for passwords of 6 to 12 characters
    val passwordChangeCommand = Command<String>(Consumer {
        // Worked example: a length of 5 disables login, 6 through 12 enable it, and 13 disables it
        // again.
        isLoginEnable.set( 6 <= it.length && 12 >= it.length)
        // Any non-empty text shows the clear button.
        isShowClear.set(it.length > 0)
    })

    init {
        (mActivity as SetPasswordActivity).parseAgreement(ColorPhrase.from(mActivity.resources.getString(R.string.login_agreement))
                .withSeparator("{}")
                .innerColor(mActivity.resources.getColor(R.color.blue))
                .outerColor(mActivity.resources.getColor(R.color.textDark))
                .format())
    }

    val loginCommand = Command<Void>(Action {
        // The alias uses sequence 1 and the device's Android ID, and it is set before the type
        // check, so every tap sets it.
        JPushInterface.setAlias(mActivity, 1, DeviceUtils.getAndroidID(mActivity))
        // Only type 2 sends a request; for any other type, tapping login sets the alias and
        // nothing more.
        if (type == 2) {
            XApi<StaffUser>(mActivity)
                    .setRequest(Api.getInstance().service.enterpriseResetPassword(ResetPasswordRequest( DeviceUtils.getAndroidID(mActivity),staffId, mPassword.get()!!,captcha)))
                    .onSuccess {
                        mActivity.showSuccess("重置成功"){
                            // Inside the success callback, this code is sent on RxBus to its
                            // subscribers before the screen closes.
                            RxBus.get().send(65537)
                            mActivity.exit()
                        }
                    }
                    .execute()
        }
    })

}
