package com.zalrelio.crm.ui.join.promoteregistration

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Поставщик владельца view model с приведением к ViewModelStoreOwner.
 */
internal class ViewModelOwnerProvider(
    private val ownerProducer: () -> Any?,
) : () -> ViewModelStoreOwner {
    /**
     * This is an unchecked cast. A non-null producer result that is not a ViewModelStoreOwner
     * throws ClassCastException.
     */
    override fun invoke(): ViewModelStoreOwner =
        ownerProducer.invoke() as ViewModelStoreOwner
}
