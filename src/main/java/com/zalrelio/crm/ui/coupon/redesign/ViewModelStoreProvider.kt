/*
 * Supplies the ViewModelStore of the lazily resolved owner; the owner is resolved on the first
 * call and the same instance is reused afterwards.
 */
package com.zalrelio.crm.ui.coupon.redesign

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
