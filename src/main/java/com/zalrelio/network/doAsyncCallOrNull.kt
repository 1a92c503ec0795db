/*
 * Returns call unchanged if the context is ready for invocation, else null, so a null call looks
 * the same as not ready.
 */
package com.zalrelio.network

import android.content.Context
import com.zalrelio.util.isReadyForInvocation

internal fun doAsyncCallOrNull(
    context: Context,
    call: Any?
): Any? {
    return if (isReadyForInvocation(context)) {
        call
    } else {
        null
    }
}
