/*
 * Read-only personal information page. The activity itself is bound as the layout's view model, so
 * the layout reads nickname and gender straight from it. initView fills both from the cached staff
 * user's staffInfo; if no user is cached, both are set to null.
 */
package com.ixrolix.beehive.ui.main.personal.user

import android.databinding.ObservableField

import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.databinding.ActivityPersonalInformationBinding

@Route("personalInformation")
class PersonalInformationActivity :BaseActivity<ActivityPersonalInformationBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_personal_information
    }

    val nickname = ObservableField<String>("")
    val gender = ObservableField<String>("")

    override fun initView() {
        title.setTitle("个人信息")
        title.addBackEvent {
            exit()
        }
        // Binding happens before the fields are set, and ObservableField pushes the later values
        // to the layout.
        mViewBinding.viewModel = this
        val user = getStaffUser()
        gender.set(user?.staffInfo?.gender)
        nickname.set(user?.staffInfo?.name)
    }

}
