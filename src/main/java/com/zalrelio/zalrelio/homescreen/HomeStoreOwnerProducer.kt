/*
 * Casts whatever the wrapped producer returns to a ViewModelStoreOwner; null or any other type
 * makes the cast throw.
 */
package com.zalrelio.zalrelio.homescreen

import androidx.lifecycle.ViewModelStoreOwner

internal class HomeStoreOwnerProducer(
    private val ownerProducer: () -> Any?
) : Function0<ViewModelStoreOwner> {
    override operator fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
