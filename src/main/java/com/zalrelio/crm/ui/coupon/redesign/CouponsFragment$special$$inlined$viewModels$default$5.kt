/*
 * Supplies a ViewModelProvider.Factory: it resolves the lazy store owner and uses that owner's
 * default factory when it has one.
 */
package com.zalrelio.crm.ui.coupon.redesign

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class `CouponsFragment$special$$inlined$viewModels$default$5`(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        if (owner is HasDefaultViewModelProviderFactory) {
            return owner.defaultViewModelProviderFactory
        }
        // Reached only when the owner has no default factory, so the fragment's own default
        // factory is used.
        return fragment.defaultViewModelProviderFactory
    }
}
