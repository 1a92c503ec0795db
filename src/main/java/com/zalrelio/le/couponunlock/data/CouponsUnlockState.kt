/*
 * Either NotAvailable or Available with a code; the default random hashCode makes otherwise
 * identical Available values unequal.
 */
package com.zalrelio.le.couponunlock.data

import java.util.UUID

sealed class CouponsUnlockState {
    data object NotAvailable : CouponsUnlockState()

    data class Available(
        val shownOnHome: Boolean = false,
        val code: String,
        val hashCode: String = UUID.randomUUID().toString()
    ) : CouponsUnlockState()
}
