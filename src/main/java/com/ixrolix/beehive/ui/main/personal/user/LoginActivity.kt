/*
 * Hosts the login screen routed as "login". The title's left button becomes a close icon that
 * exits, and a LoginViewModel built with this activity is bound to the layout. The screen also
 * exits when event 65537 is received, the same code CaptchaActivity listens for.
 */
package com.ixrolix.beehive.ui.main.personal.user

import android.os.Bundle

import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.databinding.ActivityLoginBinding
import com.ixrolix.beehive.util.rxBus.Subscribe
import com.ixrolix.beehive.viewModel.main.personal.LoginViewModel

@Route("login")
class LoginActivity :BaseActivity<ActivityLoginBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun initView() {
        title.setLeftImage(R.mipmap.close)
        title.addLeftEvent {
            exit()
        }
        mViewBinding.viewModel = LoginViewModel(getActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so it applies during the base class's setup.
        setClipChildren(true)
        super.onCreate(savedInstanceState)
    }

    // 65537: login success event
    @Subscribe(code = 65537)
    fun onLoginSuccess(){
        exit()
    }
}
