/*
 * Wraps an RxJava Function as a command that returns the function's result for a parameter.
 */
package com.ixrolix.beehive.base.mvvm.command

import io.reactivex.functions.Function

//带返回值的命令
class ResponseCommand<T : Any, R : Any>(private val execute: Function<T, R>) {

    fun execute(parameter: T): R? = execute.apply(parameter)
}
