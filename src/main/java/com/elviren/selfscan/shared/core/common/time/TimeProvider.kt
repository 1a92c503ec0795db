package com.elviren.selfscan.shared.core.common.time

/**
 * The clock of the SDK: the current wall-clock time in epoch milliseconds.
 */
class TimeProvider {
    fun getCurrentMillis(): Long = System.currentTimeMillis()
}
