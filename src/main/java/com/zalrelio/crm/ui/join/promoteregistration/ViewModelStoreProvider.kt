/*
 * Returns the view model store of the lazily resolved owner, and the first call forces that lazy.
 */
package com.zalrelio.crm.ui.join.promoteregistration

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Поставщик хранилища view model.
 */
internal class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
