package com.zalrelio.marketplace.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Provides a [CoroutineScope] for using Kotlin coroutines. Use it if you want to perform
 * long-running work that is not tied to the lifecycle of the user interface.
 */
object ScopeProvider {

    /**
     * A [CoroutineScope] which exists until the process is killed. Operations running within the
     * scope will not be affected by the application lifecycle and can be canceled only by calling
     * [applicationScope.cancel()][CoroutineScope.cancel]
     */
    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
