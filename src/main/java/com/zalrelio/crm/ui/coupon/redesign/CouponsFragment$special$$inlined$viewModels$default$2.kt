/*
 * Produces the ViewModelStoreOwner by calling the wrapped producer on every invocation, with no
 * caching of its own.
 */
package com.zalrelio.crm.ui.coupon.redesign

import androidx.lifecycle.ViewModelStoreOwner

class `CouponsFragment$special$$inlined$viewModels$default$2`(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
