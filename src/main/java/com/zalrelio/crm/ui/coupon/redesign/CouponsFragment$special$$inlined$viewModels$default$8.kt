/*
 * Returns the view model store of the lazily resolved owner, which the Lazy resolves on first
 * access and reuses afterwards.
 */
package com.zalrelio.crm.ui.coupon.redesign

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class `CouponsFragment$special$$inlined$viewModels$default$8`(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
