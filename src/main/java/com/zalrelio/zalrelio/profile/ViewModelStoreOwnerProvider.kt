/*
 * Produces a view model store owner lazily by casting the producer's result, failing if it is null
 * or another type.
 */
package com.zalrelio.zalrelio.profile

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(private val ownerProducer: () -> Any?): () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
