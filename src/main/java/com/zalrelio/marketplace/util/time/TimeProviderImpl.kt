/*
 * Reads System.currentTimeMillis() directly, so the value follows the device clock and can jump
 * when it is changed.
 */
package com.zalrelio.marketplace.util.time

class TimeProviderImpl : TimeProvider {
    override fun currentTimeMillis(): Long = System.currentTimeMillis()
}
