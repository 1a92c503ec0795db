package com.elviren.selfscan.shared.core.common.time

import javax.inject.Inject

/**
 * The clock of the SDK: the current wall-clock time in epoch milliseconds.
 */
class TimeProvider @Inject constructor() {
    fun getCurrentMillis(): Long = System.currentTimeMillis()
}
