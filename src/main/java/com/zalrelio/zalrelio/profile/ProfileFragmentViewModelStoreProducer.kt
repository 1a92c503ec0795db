/*
 * Returns the ViewModelStore of the lazily resolved owner, so ViewModels live in that owner's
 * store.
 */
package com.zalrelio.zalrelio.profile

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ProfileFragmentViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
