/*
 * Collects the coupon repository flow into CouponsCollector and suspends until collection ends or
 * is cancelled.
 */
package com.zalrelio.crm.ui.customercard.qr

internal class CouponsObserver(private val fragment: CustomerCardBottomFragment) {
    suspend fun run() {
        fragment.couponsRepository.coupons.collect(CouponsCollector(fragment))
    }
}
