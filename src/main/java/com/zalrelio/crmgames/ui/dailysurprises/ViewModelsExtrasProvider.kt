/*
 * Supplies CreationExtras through a function-typed object, trying the explicit producer first,
 * then the owner's default extras when it has a default factory, and finally CreationExtras.Empty;
 * the lazy owner is only read when the producer is null or returns null.
 */
package com.zalrelio.crmgames.ui.dailysurprises

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelsExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
