package com.zalrelio.kscan

/** Time source of the basket reset: wall-clock milliseconds, the unit the reset timestamps are stored in. */
object Utils {
    fun getCurrentTime(): Long = System.currentTimeMillis()
}
