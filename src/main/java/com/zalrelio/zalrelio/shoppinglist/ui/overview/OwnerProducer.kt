/*
 * Casts an untyped producer's result to ViewModelStoreOwner on each call, so any other result
 * throws ClassCastException.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProducer(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
