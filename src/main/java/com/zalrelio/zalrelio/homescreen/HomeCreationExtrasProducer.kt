/*
 * Supplies CreationExtras for creating a view model: a given producer wins, and the lazily held
 * owner is resolved only when there is no producer.
 */
package com.zalrelio.zalrelio.homescreen

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class HomeCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        // Prefer the given extras, then the owner's defaults, else empty extras.
        (this.extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras)
            ?.let { return@invoke it }
        // Reached when no producer was given and the owner offers no default extras.
        return CreationExtras.Empty
    }
}
