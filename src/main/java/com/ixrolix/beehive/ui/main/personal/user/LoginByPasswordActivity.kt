/*
 * Password login screen routed as "loginPassword". initView injects staffId and phone from the
 * intent, then passes both to a LoginBPViewModel bound to the layout. A staffId of 0, the default
 * when no extra arrives, shows an error that exits the screen.
 */
package com.ixrolix.beehive.ui.main.personal.user

import android.os.Bundle

import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.databinding.ActivityLoginByPasswordBinding
import com.ixrolix.beehive.viewModel.main.personal.LoginBPViewModel

@Route("loginPassword")
class LoginByPasswordActivity : BaseActivity<ActivityLoginByPasswordBinding>() {

    @InjectParam(key = "staffId")
    var staffId = 0
    @InjectParam(key = "phone")
    var phone:String = ""


    override fun getLayoutId(): Int {
        return R.layout.activity_login_by_password
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Set before super.onCreate so it takes effect during the base class's setup.
        setClipChildren(true)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        // This must run before the staffId check and the view model creation, which both read the
        // injected values.
        Router.injectParams(this)
        title.addBackEvent {
            exit()
        }
        title.elevation = 0f
        if (staffId == 0){
            showError(this,"账号有误"){
                exit()
            }
        }
        mViewBinding.viewModel = LoginBPViewModel(getActivity(),phone,staffId)
    }

    /**
     * Replaces the agreement view's text with the given CharSequence, so any spans it carries,
     * such as styling or links, are kept.
     */
    fun parseAgreement(ssb: CharSequence){
        mViewBinding.agreement.text = ssb
    }
}
