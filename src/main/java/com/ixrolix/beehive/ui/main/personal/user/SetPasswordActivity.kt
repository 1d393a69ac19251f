/*
 * Password-setting screen routed as "password". initView injects staffId, phone, captcha,
 * inviteCode and type, then hands all of them to a SetPasswordViewModel, so injection must come
 * first. Type 2 changes the hint text to the new-password label; any other type keeps the layout's
 * own hint.
 */
package com.ixrolix.beehive.ui.main.personal.user

import android.os.Bundle

import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.databinding.ActivitySetPasswordBinding
import com.ixrolix.beehive.viewModel.main.personal.SetPasswordViewModel

@Route("password")
class SetPasswordActivity : BaseActivity<ActivitySetPasswordBinding>() {

    /**
     * With no key given, each field is read from the extra named like the field.
     */
    @InjectParam()
    var staffId = 0
    @InjectParam()
    var phone = ""
    @InjectParam()
    var captcha = ""
    @InjectParam()
    var inviteCode = ""
    @InjectParam()
    var type = 1


    override fun getLayoutId(): Int {
        return R.layout.activity_set_password
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Set before super.onCreate so it applies during the base class's setup.
        setClipChildren(true)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        Router.injectParams(this)
        title.addBackEvent {
            exit()
        }
        title.elevation = 0f
        // Type 2 sets a new password
        if (type == 2){
            mViewBinding.loginPasswordHint.text = "设置新密码"
        }
        mViewBinding.viewModel = SetPasswordViewModel(getActivity(), phone, inviteCode, captcha,type,staffId)
    }

    /**
     * Replaces the agreement view's text with the given CharSequence, keeping any spans such as
     * styling or links.
     */
    fun parseAgreement(ssb: CharSequence){
        mViewBinding.agreement.text = ssb
    }
}
