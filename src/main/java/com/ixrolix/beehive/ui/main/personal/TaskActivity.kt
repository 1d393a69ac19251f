/*
 * Task list screen that binds a TaskViewModel and loads tasks once during setup. It also listens
 * on the app's rxBus, and an event posted with code 65557 reloads the tasks.
 */
package com.ixrolix.beehive.ui.main.personal

import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.databinding.ActivityTaskBinding
import com.ixrolix.beehive.util.rxBus.Subscribe
import com.ixrolix.beehive.viewModel.main.personal.TaskViewModel

@Route("task")
class TaskActivity : BaseActivity<ActivityTaskBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_task
    }
    override fun initView() {
        title.addBackEvent { exit() }
        title.setTitle("我的任务")
        mViewBinding.viewModel = TaskViewModel(this)
        mViewBinding.viewModel?.getTask()
    }

    /**
     * The bus calls this when an event with code 65557 arrives; the ?. call skips the reload when
     * the binding has no view model.
     */
    @Subscribe(code = 65557)
    fun refreshTask() {
        mViewBinding.viewModel?.getTask()
    }
}
