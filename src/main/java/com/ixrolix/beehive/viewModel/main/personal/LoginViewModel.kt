/*
 * Backs the phone-entry step of login: it checks the number as it is typed and, on next, asks the
 * server whether it belongs to a registered staff account. A positive reply is used as the staff
 * ID and passed with the phone to the password screen. A reply of zero or less shows a
 * not-registered toast.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.widget.Toast
import com.chenenyu.router.Router
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApi
import com.ixrolix.beehive.util.VerificationUtils
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class LoginViewModel(
        private val mActivity: BaseActivity<*>
) {

    //电话号码
    val mPhone = ObservableField<String>("")

    //下一步按钮是否可用
    val isNextEnable = ObservableBoolean(false)

    //是否现实清除键
    val isShowClear = ObservableBoolean(false)

    //电话输入框改变
    val phoneChangeCommand = Command<String>(Consumer {
        // The button state reads mPhone, not the passed text, so it depends on the binding
        // updating mPhone first; the clear icon uses the passed text.
        isNextEnable.set(VerificationUtils.matcherPhoneNum(mPhone.get()))
        isShowClear.set(it.isNotEmpty())
    })

    //清空输入框
    val clearCommand = Command<Void>(Action {
        mPhone.set("")
    })

    //下一步
    val nextCommand = Command<Void>(Action {
        XApi<Int>(mActivity)
                .setRequest(Api.instance.service.checkIsRegisterEnterprise(mPhone.get()!!))
                .onSuccess {
                    // The returned integer is also the staff ID: 42 opens loginPassword with
                    // staffId 42, while 0 means the phone is not registered.
                    if (it > 0) {
                        Router.build("loginPassword")
                                .with("phone", mPhone.get())
                                .with("staffId", it)
                                .go(mActivity)
                    } else {
                        Toast.makeText(mActivity, "该账号未注册，请联系管理员添加账户信息", Toast.LENGTH_LONG).show()
                    }
                }
                .execute()
    })
}
