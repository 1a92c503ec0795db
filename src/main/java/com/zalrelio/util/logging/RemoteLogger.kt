/*
 * Forwards custom keys, log lines and non-fatal exceptions to Firebase Crashlytics through one
 * singleton bean. Its methods are open so subclasses can replace them.
 */
package com.zalrelio.util.logging

import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.androidannotations.annotations.EBean

@EBean(scope = EBean.Scope.Singleton)
open class RemoteLogger {

    /**
     * The Crashlytics instance is fetched on first use, not when the bean is constructed.
     */
    private val logger by lazy { FirebaseCrashlytics.getInstance() }

    open fun setCustomKey(key: String, value: Int) {
        logger.setCustomKey(key, value)
    }

    open fun setCustomKey(key: String, value: String) {
        logger.setCustomKey(key, value)
    }

    open fun log(message: String) {
        logger.log(message)
    }

    open fun logException(throwable: Throwable) {
        logger.recordException(throwable)
    }
}
