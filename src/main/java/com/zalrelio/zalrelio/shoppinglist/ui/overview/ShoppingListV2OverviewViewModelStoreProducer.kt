/*
 * Returns the view model store of a lazily resolved owner; the owner is resolved on the first call
 * and then reused.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ShoppingListV2OverviewViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
