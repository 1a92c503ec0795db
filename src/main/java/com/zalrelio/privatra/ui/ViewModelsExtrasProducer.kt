/*
 * Supplies CreationExtras for a lazily created ViewModel by falling back in order: the caller's
 * producer when it returns non-null, then the owner's default extras, then CreationExtras.Empty.
 */
package com.zalrelio.privatra.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelsExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        val factoryPromisedResult = extrasProducer?.invoke()
        if (factoryPromisedResult != null) {
            return factoryPromisedResult
        }
        // The lazy owner is read here, only after no explicit extras were given.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
