/*
 * Acts as a pass-through stage, so each upstream emission goes through emit and then on to the
 * wrapped collector, in the same order it arrived.
 */
package com.zalrelio.marketplace.checkout.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a copy of each URL-carrying CheckoutEffect; other effects are passed on unchanged.
 */
internal class EffectCopyCollector<in T>(val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value must be a CheckoutEffect, or this cast throws ClassCastException; the result
        // is cast back to T unchecked, so T must be an effect type.
        val checkoutEffect = value as CheckoutEffect
        collector.emit(
            (when (checkoutEffect) {
                is CheckoutEffect.LoadUrl -> checkoutEffect.copy(checkoutEffect.url)
                is CheckoutEffect.OnCreateWebview -> checkoutEffect.copy(checkoutEffect.url)
                is CheckoutEffect.OpenUrlInBrowser -> checkoutEffect.copy(checkoutEffect.url)
                is CheckoutEffect.ShowError -> checkoutEffect.copy(checkoutEffect.url)
                is CheckoutEffect.OnManualUrlAdded -> checkoutEffect.copy(checkoutEffect.url)
                is CheckoutEffect.StartDownload -> checkoutEffect.copy(url = checkoutEffect.url)
                else -> checkoutEffect
            }) as T
        )
    }
}
