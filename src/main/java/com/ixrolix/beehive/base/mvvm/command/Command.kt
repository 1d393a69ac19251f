package com.ixrolix.beehive.base.mvvm.command

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import java.util.concurrent.Callable

//预定义action
class Command<T> {
    private var execute0: Action? = null
    private var canExecute0: Callable<Boolean>? = null
    private var execute1: Consumer<T>? = null

    constructor(execute: Action) {
        execute0 = execute
    }

    constructor(execute: Consumer<T>) {
        execute1 = execute
    }

    constructor(execute: Action, canExecute0: Callable<Boolean>) {
        execute0 = execute
        this.canExecute0 = canExecute0
    }

    constructor(execute: Consumer<T>, canExecute0: Callable<Boolean>) {
        execute1 = execute
        this.canExecute0 = canExecute0
    }

    fun execute() {
        // A command built with a Consumer has no Action, so this overload returns without running
        // anything.
        if (execute0 == null || !canExecute0()) {
            return
        }
        // Exceptions from the action are printed and swallowed, so a failing command never reaches
        // the binding caller.
        try {
            execute0!!.run()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * No predicate means always executable; a predicate that throws also counts as executable, not
     * as a veto.
     */
    private fun canExecute0(): Boolean {
        if (canExecute0 == null) {
            return true
        }
        try {
            return canExecute0!!.call()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return true
    }

    fun execute(parameter: T) {
        // Only commands built with a Consumer run here; the parameterless execute() ignores them.
        if (execute1 == null || !canExecute0()) {
            return
        }
        try {
            execute1!!.accept(parameter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
