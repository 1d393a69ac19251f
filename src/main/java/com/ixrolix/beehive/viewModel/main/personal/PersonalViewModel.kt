/*
 * Backs the personal page. On construction it masks the signed-in user's phone number and asks the
 * server for the licence status, which sets licenseAuthState and the authentication and status
 * texts. The licence command reads that state: state 0 opens the upload screen, and any other
 * state opens the status screen with the state passed along. Until the request answers, the state
 * is 0, so the command routes to upload. Logout removes the cached staff user, sends a bus event
 * and closes the activity.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableField
import com.afollestad.materialdialogs.MaterialDialog
import com.chenenyu.router.Router
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApi
import com.ixrolix.beehive.entity.StaffUserStatus
import com.ixrolix.beehive.util.Cache
import com.ixrolix.beehive.util.rxBus.RxBus
import com.ixrolix.beehive.viewModel.main.MainMenuViewModel
import io.reactivex.functions.Action

class PersonalViewModel(private val mActivity: BaseActivity<*>) {

    val phone = ObservableField<String>()
    val authentication = ObservableField<String>()
    val status = ObservableField<String>()

    /**
     * Placed after the three fields because initState sets phone synchronously.
     */
    init {
        initState()
    }

    private var licenseAuthState = 0

    val backCommand = Command<Void>(Action {
        mActivity.exit()
    })

    val licenseAuthenticationClickCommand = Command<Void>(Action {
        if (licenseAuthState == 0) {
            mActivity.go("licenseAuthentication")
        } else {
            Router.build("authenticationStatus")
                .with("status", licenseAuthState)
                .go(mActivity)
        }
    })

    val toPersonalInfoCommand = Command<Void>(Action {
        mActivity.go("personalInformation")
    })

    /**
     * The dialog puts cancel on the positive button, so the logout steps hang off onNegative.
     */
    val logoutCommand = Command<Void>(Action {
        MaterialDialog.Builder(mActivity)
            .title("退出登录")
            .content("确定要退出吗?")
            .positiveText("取消")
            .negativeText("退出")
            .onNegative { _, _ ->
                Cache.get(mActivity).remove("staff_user_cache")
                RxBus.get().send(65536)
                mActivity.exit()
            }
            .show()
    })

    fun initState() {
        val staffUser = mActivity.staffUser
        // The method keeps running after exit, so the separate null check below guards the rest.
        if (staffUser == null) {
            mActivity.exit()
        }
        if (staffUser != null) {
            val user = staffUser.staffInfo
            val mobile = user.mobileNo

            // mask the middle digits of the phone number
            phone.set("" + mobile.substring(0, 3) + "****" + mobile.substring(7, 11))

            XApi<StaffUserStatus>(mActivity)
                .setRequest(Api.instance.service.getStaffUserStatus())
                .showLoading(false)
                .onSuccess {
                    // An expired licence (4) needs a new upload, as no licence (0) does.
                    licenseAuthState = if (it.state == 4) 0 else it.state
                    authentication.set(MainMenuViewModel.authenticationText(it.state))
                    // The verify prompt appears only when an upload is needed, which happens for
                    // server state 0 or 4.
                    status.set(if (licenseAuthState == 0) mActivity.getString(R.string.text_verify) else "")
                }
                .execute()
        }

    }

}
