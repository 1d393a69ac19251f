/*
 * Shows the license audit result picked by an integer status passed through the router. initView
 * first injects status from the intent, then maps it to an image and a title. recommitCommand is
 * exposed to the layout, reopens the license authentication route and closes this screen.
 */
package com.ixrolix.beehive.ui.main.personal.authentication

import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.databinding.ActivityAuthenticationStatusBinding
import io.reactivex.functions.Action

@Route("authenticationStatus")
class AuthenticationStatusActivity:BaseActivity<ActivityAuthenticationStatusBinding>() {

    /**
     * Filled by Router.injectParams in initView. It stays 0 when the extra is missing, which leads
     * to the error dialog and exit.
     */
    @InjectParam
    var status: Int = 0

    val recommitCommand = Command<Void>(Action {
        go("licenseAuthentication")
        exit()
    })
    override fun getLayoutId(): Int {
        return R.layout.activity_authentication_status
    }

    override fun initView() {
        Router.injectParams(this)
        // The activity itself serves as the layout's view model, so the layout can bind
        // recommitCommand.
        mViewBinding!!.viewModel = this
        title_2.setTitle(R.string.license_audit)
        title_2.addBackEvent {
            exit()
        }
        // Values other than 0 to 3 leave the layout's default image and title in place.
        when(status){
            0 -> {
                showError(this,"初始化失败") {
                    exit()
                }
            }
            1 -> {
                mViewBinding!!.img.setImageResource(R.mipmap.auth_success)
                mViewBinding!!.authTitle.text = "审核通过"
            }
            2 -> {
                mViewBinding!!.img.setImageResource(R.mipmap.auth_processing)
                mViewBinding!!.authTitle.text = "正在审核"
            }
            3 -> {
                mViewBinding!!.img.setImageResource(R.mipmap.auth_failure)
                mViewBinding!!.authTitle.text = "审核失败"
            }
        }
    }
}
