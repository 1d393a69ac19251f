package com.ixrolix.beehive.ui.main.fragment

import android.app.Activity
import android.os.Bundle
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.fragment.DatabindingFragment
import com.ixrolix.beehive.databinding.FragmentShareBinding
import com.ixrolix.beehive.viewModel.main.ShareViewModel

/**
 * The package shop shown by FissionFragment when the user has no subscribed package: promotion
 * banner and car type cards (ShareViewModel).
 */
class ShareFragment : DatabindingFragment<FragmentShareBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_share

    override fun initView() {
        // The view model needs the host activity. The cast throws if the fragment is not attached,
        // because activity is then null.
        mViewBinding.viewModel = ShareViewModel(activity as Activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set ahead of super.onCreate: this page sits inside FissionFragment and needs no title
        // bar.
        needTitle = false
        super.onCreate(savedInstanceState)
    }
}
