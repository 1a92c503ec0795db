/*
 * Current wall-clock time in epoch milliseconds, behind an interface another implementation can
 * stand in for.
 */
package com.zalrelio.marketplace.util.time

interface TimeProvider {
    fun currentTimeMillis(): Long
}
