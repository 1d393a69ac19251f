/*
 * Wraps a view-model callback so bindings can trigger it. The constructor stores either a
 * no-argument Action or a Consumer of a value, with an optional Callable guard. The matching
 * execute overload checks the guard, runs the callback, and prints any exception instead of
 * throwing it.
 */
package com.ixrolix.beehive.base.mvvm.command

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import java.util.concurrent.Callable

//预定义action
class Command<T> {
    /**
     * The constructor sets only one of action and consumer, so the execute overload for the other
     * one always returns without doing anything.
     */
    private var action: Action? = null
    private var canExecute: Callable<Boolean>? = null
    private var consumer: Consumer<T>? = null

    constructor(execute: Action) {
        action = execute
    }

    constructor(execute: Consumer<T>) {
        consumer = execute
    }

    constructor(execute: Action, canExecute: Callable<Boolean>) {
        action = execute
        this.canExecute = canExecute
    }

    constructor(execute: Consumer<T>, canExecute: Callable<Boolean>) {
        consumer = execute
        this.canExecute = canExecute
    }

    fun execute() {
        if (action == null || !isExecutable()) {
            return
        }
        try {
            action!!.run()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun isExecutable(): Boolean {
        if (canExecute == null) {
            return true
        }
        try {
            return canExecute!!.call()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A guard that throws counts as allowing execution, the same as having no guard.
        return true
    }

    fun execute(parameter: T) {
        if (consumer == null || !isExecutable()) {
            return
        }
        try {
            consumer!!.accept(parameter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
