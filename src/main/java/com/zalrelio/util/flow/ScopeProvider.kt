/*
 * Holds one process-wide scope whose SupervisorJob keeps a failed child from cancelling its
 * siblings.
 */
package com.zalrelio.util.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object ScopeProvider {

    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
