/*
 * Shows the points page without the shared title bar. The layout's own back and history views
 * handle navigation, and the history view opens the exchange history route. setStatusBar makes the
 * status bar transparent and then moves the top views so they clear it.
 */
package com.ixrolix.beehive.ui.main.personal.wallet.integral

import android.os.Bundle
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.databinding.ActivityIntegralBinding
import com.ixrolix.beehive.util.StatusBarUtil
import com.ixrolix.beehive.viewModel.main.personal.IntegralViewModel

@Route("integral")
class IntegralActivity : BaseActivity<ActivityIntegralBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_integral

    override fun initView() {
        mViewBinding.viewModel = IntegralViewModel(this)
        mViewBinding.back.setOnClickListener {
            exit()
        }
        mViewBinding.history.setOnClickListener {
            go("integralExchangeHistory")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both flags are assigned before super.onCreate, so they are already in place when the
        // base class's onCreate runs.
        needTitle = false
        needImmerse = false
        super.onCreate(savedInstanceState)
    }

    override fun setStatusBar() {
        // Calling super first lets the base setup run, and the transparency applied after it
        // replaces that setup.
        super.setStatusBar()
        StatusBarUtil.setTransparent(this)
        // Each top view is adjusted on its own, because a transparent status bar lets content draw
        // under it.
        avoidBlockingStatusBar(mViewBinding.back)
        avoidBlockingStatusBar(mViewBinding.history)
        avoidBlockingStatusBar(mViewBinding.title)
    }
}
