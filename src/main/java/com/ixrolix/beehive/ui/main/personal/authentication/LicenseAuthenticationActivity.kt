/*
 * Hosts the two-step license authentication in a ViewPager, with the license fragment on page 0
 * and the face fragment on page 1. Each fragment gets its own view model built from this activity
 * and that fragment. Recognized values (name, number, validity, front and vice files) are held
 * here as shared state, and next() moves to the face page. initFragment runs from initView, so the
 * lateinit fields exist only after that.
 */
package com.ixrolix.beehive.ui.main.personal.authentication

import android.support.v4.app.Fragment
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.databinding.ActivityLicenseAuthenticationBinding
import com.ixrolix.beehive.ui.main.MainActivity
import com.ixrolix.beehive.viewModel.main.personal.authentication.AuthenticationViewModel
import com.ixrolix.beehive.viewModel.main.personal.authentication.LicenseAuthViewModel
import java.io.File

@Route("licenseAuthentication")
class LicenseAuthenticationActivity :BaseActivity<ActivityLicenseAuthenticationBinding>(){
    override fun getLayoutId(): Int {
        return R.layout.activity_license_authentication
    }

    override fun initView() {
        title_2.setTitle(R.string.license_authentication)
        title_2.addBackEvent {
            exit()
        }
        initFragment()

    }

    override fun onDestroy() {
        super.onDestroy()

    }

    //填写完前那信息后跳转下页
    fun next(){
        // Index 1 is the AuthenticationFragment, because of the order in which initFragment adds
        // the pages.
        mViewBinding!!.licenseVp.currentItem = 1
    }

    private lateinit var authenticationFragment: AuthenticationFragment
    private lateinit var licenseAuthenticationFragment: LicenseAuthenticationFragment
    private lateinit var mAuthenticationViewModel: AuthenticationViewModel
    private lateinit var mLicenseViewModel: LicenseAuthViewModel
    //将识别到的信息保存在此
    var name = ""
    var licenseNum = ""
    /**
     * Holds the current time in milliseconds until a recognized validity overwrites it.
     */
    var licenseValidity = System.currentTimeMillis()
    var front: File? = null
    var vice: File? = null
    private fun initFragment(){
        // The order of the adds below fixes the page indices that next() depends on.
        val fragments = ArrayList<Fragment>(2)
        licenseAuthenticationFragment = LicenseAuthenticationFragment()
        authenticationFragment = AuthenticationFragment()
        fragments.add(licenseAuthenticationFragment)
        fragments.add(authenticationFragment)
        mLicenseViewModel = LicenseAuthViewModel(mActivity = this,
                mFragment = licenseAuthenticationFragment)
        // View models are handed over before the adapter is attached, so each fragment already has
        // one when the pager builds its view.
        licenseAuthenticationFragment.setViewModel(mLicenseViewModel)
        mAuthenticationViewModel= AuthenticationViewModel(mActivity = this,
                mFragment = authenticationFragment)
        authenticationFragment.setViewModel(mAuthenticationViewModel)
        val vpAdapter = MainActivity.VpAdapter(supportFragmentManager, fragments)
        mViewBinding!!.licenseVp.adapter = vpAdapter
        mViewBinding!!.licenseVp.currentItem = 0
    }
}
