/*
 * One-off outcomes of an add-to-cart request: success or error.
 */
package com.zalrelio.marketplace.offer.viewmodel

internal sealed class OffersEffect {
    object AddToCartSuccess : OffersEffect()
    object AddToCartError : OffersEffect()
}
