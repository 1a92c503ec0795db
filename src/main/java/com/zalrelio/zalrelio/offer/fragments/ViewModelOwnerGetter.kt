/*
 * Forwards each call to the given producer and returns the owner it yields.
 */
package com.zalrelio.zalrelio.offer.fragments

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerGetter(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {

    override operator fun invoke() = ownerProducer()
}
