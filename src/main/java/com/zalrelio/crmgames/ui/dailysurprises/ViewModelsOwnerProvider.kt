/*
 * Adapts a producer to a function-typed object; each call delegates to the producer, so any
 * caching is up to it.
 */
package com.zalrelio.crmgames.ui.dailysurprises

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
