/*
 * Supplies the ViewModelStore of the lazily resolved owner, resolving the owner on first use and
 * reusing it afterwards.
 */
package com.zalrelio.zalrelio.homescreen

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return this.ownerDelegate.value.viewModelStore
    }
}
