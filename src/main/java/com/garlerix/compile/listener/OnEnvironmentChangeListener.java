package com.garlerix.compile.listener;

import com.garlerix.compile.bean.EnvironmentBean;
import com.garlerix.compile.bean.ModuleBean;

/**
 * 环境切换监听器
 * <p/>
 * 当需要对某个 ApiPart 环境切换作出相关逻辑处理时，实现此监听器
 * <p/>
 * 对某个ApiPart进行环境切换后，会触发已实现此监听器的对象执行对应的逻辑
 */
public interface OnEnvironmentChangeListener {
    /**
     * 当环境发生改变时，调用所有已实现此监听器的对象
     *
     * @param module         包含被切换环境的 ApiPart
     * @param oldEnvironment 切换之前的环境
     * @param newEnvironment 切换之后的环境
     */
    void onEnvironmentChanged(ModuleBean module, EnvironmentBean oldEnvironment, EnvironmentBean newEnvironment);
}
