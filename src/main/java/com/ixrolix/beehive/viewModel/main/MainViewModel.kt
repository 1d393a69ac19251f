package com.ixrolix.beehive.viewModel.main

import com.ixrolix.beehive.base.activity.BaseActivity

/**
 * View model of activity_main; the screen's state lives in MainActivity and in the drawer's
 * MainMenuViewModel.
 */
class MainViewModel(private val mActivity: BaseActivity<*>)
