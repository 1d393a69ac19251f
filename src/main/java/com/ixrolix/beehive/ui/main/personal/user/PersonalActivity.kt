/*
 * Personal page routed as "personal", which refreshes the logged-in staff user's details each time
 * it resumes. If checkLogin passes, it requests enterprise user info. On success the result
 * replaces the cached user's staffInfo, the user is saved under "staff_user_cache", event 65536 is
 * sent, and the view model's initState reloads its state. A not-logged-in response exits the
 * screen.
 */
package com.ixrolix.beehive.ui.main.personal.user

import com.ixrolix.beehive.entity.StaffUser
import android.os.Bundle

import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApi
import com.ixrolix.beehive.databinding.ActivityPersonalBinding
import com.ixrolix.beehive.util.Cache
import com.ixrolix.beehive.util.StatusBarUtil
import com.ixrolix.beehive.util.rxBus.RxBus
import com.ixrolix.beehive.viewModel.main.personal.PersonalViewModel

@Route("personal")
class PersonalActivity : BaseActivity<ActivityPersonalBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_personal
    }


    override fun initView() {
        mViewBinding.viewModel = PersonalViewModel(getActivity())
    }

    override fun onResume() {
        super.onResume()
        // Running in onResume rather than initView refreshes the data again when returning from
        // screens that may have changed it.
        updateUser()
    }

    override fun setStatusBar() {
        StatusBarUtil.setColor(this, resources.getColor(R.color.blackDark))
    }

    private fun updateUser(){
        if(checkLogin()) {
            // The cached user is updated in place. If none is cached, user is null, the assignment
            // below is skipped, and null is what gets stored.
            val user = getStaffUser()

            XApi<StaffUser.StaffInfoBean>(getActivity())
                .setRequest(Api.getInstance().service.getEnterpriseUserInfo())
                .onSuccess {
                    user?.staffInfo = it
                    // The cache is written before event 65536 is sent, so a handler that reads the
                    // cache on that event sees the new staffInfo.
                    Cache.get(getActivity()).put("staff_user_cache", user)
                    // 65536: user info updated event
                    RxBus.get().send(65536)
                    mViewBinding.viewModel?.initState()
                }
                .onNotLogin { exit() }
                .showLoading(false)
                .execute()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both flags are cleared before super.onCreate so the base class sees them during its
        // setup.
        needTitle = false
        needImmerse = false
        super.onCreate(savedInstanceState)
    }

}
