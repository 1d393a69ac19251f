package com.ixrolix.beehive.util.rxBus;

/**
 * Provided controls that define in which thread a subscriber will be executed in.
 */



public enum ThreadMode {

    /**
     * 和发送事件同一个线程
     */
    CURRENT_THREAD,
    /**
     * 主线程
     */
    MAIN,

    /**
     * 新的线程
     */
    NEW_THREAD
}
