/*
 * Casts whatever ownerProducer returns to ViewModelStoreOwner; any other result throws
 * ClassCastException.
 */
package com.zalrelio.privatra.ui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsOwnerProducer(private val ownerProducer: () -> Any) :
    () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner =
        ownerProducer() as ViewModelStoreOwner
}
