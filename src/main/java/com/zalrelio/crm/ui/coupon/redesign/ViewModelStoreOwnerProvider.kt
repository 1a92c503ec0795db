/*
 * Turns an untyped producer into a ViewModelStoreOwner supplier; the cast throws when the result
 * is null or not an owner.
 */
package com.zalrelio.crm.ui.coupon.redesign

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> Any?,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
