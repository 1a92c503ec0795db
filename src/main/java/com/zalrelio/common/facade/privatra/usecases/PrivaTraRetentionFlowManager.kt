/*
 * Decides through a suspending call, given a coroutine scope, whether a retention flow should
 * start, and delivers the answer to a Boolean callback.
 */
package com.zalrelio.common.facade.privatra.usecases

import kotlinx.coroutines.CoroutineScope

interface PrivaTraRetentionFlowManager {
    suspend fun shouldInitRetentionFlow(coroutineScope: CoroutineScope, onResult: (Boolean) -> Unit)
}
