/*
 * Delegates each invocation to the wrapped producer and returns its owner unchanged.
 */
package com.zalrelio.zalrelio.homescreen

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProducerAdapter(private val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return this.ownerProducer.invoke()
    }
}
