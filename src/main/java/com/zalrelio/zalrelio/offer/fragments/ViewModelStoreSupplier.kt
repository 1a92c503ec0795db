/*
 * Returns the lazy owner's ViewModelStore, creating that owner on the first call.
 */
package com.zalrelio.zalrelio.offer.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
