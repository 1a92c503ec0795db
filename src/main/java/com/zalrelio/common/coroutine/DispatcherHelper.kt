/*
 * Supplies the coroutine contexts for IO and main-thread work, and its open members let subclasses
 * substitute other dispatchers.
 */
package com.zalrelio.common.coroutine

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers

import org.androidannotations.annotations.EBean

@EBean
open class DispatcherHelper {

    open fun getIODispatcher(): CoroutineContext {
        return Dispatchers.IO
    }

    /**
     * The getter goes through getIODispatcher on every access, so overriding that method also
     * changes this property.
     */
    open val ioDispatcher: CoroutineContext
        get() = getIODispatcher()

    open val mainDispatcher: CoroutineContext
        get() = Dispatchers.Main
}
