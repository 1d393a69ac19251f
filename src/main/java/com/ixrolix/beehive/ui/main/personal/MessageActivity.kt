/*
 * Hosts the message screen: initView sets the title and back action, and binds a MessageViewModel
 * built with this activity, which drives the content.
 */
package com.ixrolix.beehive.ui.main.personal

import android.os.Bundle

import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.databinding.ActivityMessageBinding
import com.ixrolix.beehive.viewModel.main.personal.MessageViewModel

@Route("message")
class MessageActivity : BaseActivity<ActivityMessageBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_message
    }

    override fun initView() {
        title.setTitle("我的消息")
        title.addBackEvent { exit() }
        mViewBinding.viewModel = MessageViewModel(this)
    }

    /**
     * This runs before super.onCreate, so the setting is in place before the base class does its
     * own setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setClipChildren(true)
        super.onCreate(savedInstanceState)
    }
}
