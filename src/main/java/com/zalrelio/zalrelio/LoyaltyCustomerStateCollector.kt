/*
 * A flow collector that re-renders the loyalty card button on every emitted value, whatever the
 * boolean is.
 */
package com.zalrelio.zalrelio

import kotlinx.coroutines.flow.FlowCollector

internal class LoyaltyCustomerStateCollector(private val activity: MainActivity) :
        FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.loyaltyButtonRenderer.renderLoyaltyCardButton()
    }
}
