/*
 * Returns the ViewModelStore of the lazily resolved owner, so the owner is first created on the
 * first invoke, not at construction.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
