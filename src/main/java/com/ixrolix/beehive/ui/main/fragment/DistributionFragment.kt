package com.ixrolix.beehive.ui.main.fragment

import android.os.Bundle
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.fragment.DatabindingFragment
import com.ixrolix.beehive.databinding.FragmentWaitForDistributionBinding

/**
 * Shown by FissionFragment while the subscribed car is being delivered (package state other than
 * 1): a notice only.
 */
class DistributionFragment : DatabindingFragment<FragmentWaitForDistributionBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_wait_for_distribution

    override fun initView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set ahead of super.onCreate: this page is shown inside FissionFragment and has no title
        // bar of its own.
        needTitle = false
        super.onCreate(savedInstanceState)
    }
}
