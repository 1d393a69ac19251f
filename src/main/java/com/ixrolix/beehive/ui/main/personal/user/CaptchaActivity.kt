/*
 * Shows the verification-code screen routed as "captcha", for the phone number passed in. initView
 * first injects the phone, type and staffId extras and then builds a CaptchaViewModel from them,
 * so injection has to come before the view model is created. Each change in the code input is
 * forwarded to the view model's onCaptchaChange. The screen closes on the back button or when
 * event code 65537 arrives on the bus.
 */
package com.ixrolix.beehive.ui.main.personal.user

import android.os.Bundle
import android.view.View

import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.view.VerificationAction
import com.ixrolix.beehive.databinding.ActivityCaptchaBinding
import com.ixrolix.beehive.util.rxBus.Subscribe
import com.ixrolix.beehive.viewModel.main.personal.CaptchaViewModel

@Route("captcha")
class CaptchaActivity :BaseActivity<ActivityCaptchaBinding>() {
    private var mViewModel:CaptchaViewModel? = null

    @InjectParam(key = "staffId")
    var staffId = 0
    @InjectParam(key = "phone")
    var phone:String = ""
    @InjectParam(key = "type")
    var type:Int = 1


    override fun getLayoutId(): Int {
        return R.layout.activity_captcha
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // This is set before super.onCreate, so it is already in place while the base class's
        // creation runs.
        setClipChildren(true)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        Router.injectParams(this)
        title.addBackEvent {
            exit()
        }
        title.elevation = 0f
        // An empty phone, which is the default when no extra is passed, shows an error whose
        // callback exits. Execution still continues and builds the view model below.
        if (phone.isEmpty()){
            showError(this,"手机号错误"){
                exit()
            }
        }
        mViewModel = CaptchaViewModel(getActivity(),phone,type,staffId)
        mViewBinding.viewModel = mViewModel
        // Type 2 has no invite code field
        if (type == 2){
            mViewBinding.registerInviteCode.visibility = View.GONE
        }
        mViewBinding.captcha.setOnVerificationCodeChangedListener(object : VerificationAction.OnVerificationCodeChangedListener{
            override fun onVerCodeChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every edit passes the whole current input to the view model, not just the
                // changed range.
                mViewModel?.onCaptchaChange(s.toString())
            }

            override fun onInputCompleted(s: CharSequence?) {
            }

        })
    }

    // 65537: login success event
    @Subscribe(code = 65537)
    fun onLoginSuccess(){
       exit()
    }

}
