package com.zalrelio.util

/**
 * One value sent through [EventLiveData]: it is handed out once by [getContentIfNotHandled]; [peekContent]
 * reads it without using it up.
 */
open class LiveDataEventWrapper<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /** The content the first time, null after that. */
    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content
}
