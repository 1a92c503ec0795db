/*
 * Wraps an effect flow so that each collect call runs upstream anew, routing every effect through
 * EffectCopyCollector.
 */
package com.zalrelio.marketplace.checkout.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EffectCopyFlow(private val upstream: Flow<CheckoutEffect>) :
    Flow<CheckoutEffect> {
    override suspend fun collect(collector: FlowCollector<CheckoutEffect>) {
        upstream.collect(EffectCopyCollector(collector))
    }
}
