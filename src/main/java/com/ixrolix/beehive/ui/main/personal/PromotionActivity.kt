/*
 * Screen for the latest promotions; it only sets the title and back action and binds a
 * PromotionViewModel, built with this activity, that supplies the layout's content.
 */
package com.ixrolix.beehive.ui.main.personal

import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.databinding.ActivityPromotionBinding
import com.ixrolix.beehive.viewModel.main.PromotionViewModel

@Route("promotions")
class PromotionActivity : BaseActivity<ActivityPromotionBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_promotion
    }

    override fun initView() {
        title.setTitle("最新活动")
        title.addBackEvent { exit() }
        mViewBinding.viewModel = PromotionViewModel(this)
    }
}
