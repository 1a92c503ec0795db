/*
 * Supplies the CreationExtras used when building a ViewModel. A caller-given producer wins when it
 * yields extras. Otherwise the lazily resolved owner's default extras are used, or
 * CreationExtras.Empty when the owner has no defaults.
 */
package com.zalrelio.zalrelio.profile

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ProfileFragmentCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // A null producer, or a null result from it, falls through to the owner.
        extrasProducer?.invoke()?.let { return it }

        // The lazy owner is only resolved once the producer has not supplied extras.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
