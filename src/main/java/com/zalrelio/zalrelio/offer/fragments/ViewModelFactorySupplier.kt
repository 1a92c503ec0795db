/*
 * Picks the ViewModel factory from the lazy owner's default factory, falling back to the
 * fragment's default factory.
 */
package com.zalrelio.zalrelio.offer.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactorySupplier(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    /**
     * The first call creates the lazy owner; an owner that is not
     * HasDefaultViewModelProviderFactory falls back to the fragment.
     */
    override operator fun invoke(): ViewModelProvider.Factory {
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory?.let { return it }
        return fragment.defaultViewModelProviderFactory
    }
}
