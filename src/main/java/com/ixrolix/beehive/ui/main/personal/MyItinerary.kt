/*
 * Itinerary screen shell: it sets the title from a string resource, wires back to exit, and hands
 * the trip data work to a MyItineraryViewModel that receives the activity.
 */
package com.ixrolix.beehive.ui.main.personal

import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.databinding.ActivityMyItineraryBinding
import com.ixrolix.beehive.viewModel.main.personal.MyItineraryViewModel

@Route("itinerary")
/**
 * 行程界面
 */
class MyItinerary : BaseActivity<ActivityMyItineraryBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_my_itinerary
    }

    override fun initView() {
        title.setTitle(R.string.my_itinerary)
        title.addBackEvent { exit() }
        mViewBinding.viewModel = MyItineraryViewModel(activity)
    }
}
