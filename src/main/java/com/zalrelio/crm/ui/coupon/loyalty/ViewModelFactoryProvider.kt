/*
 * Supplies the ViewModelProvider.Factory for a view model lookup, resolving the store owner lazily
 * each time a factory is requested.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    // Uses the owner's default factory, falling back to the fragment's own.
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the Lazy here, not in the constructor, postpones creating the owner until the
        // first factory request.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelProviderFactory
        else {
            thisViewModels.defaultViewModelProviderFactory
        }
    }
}
