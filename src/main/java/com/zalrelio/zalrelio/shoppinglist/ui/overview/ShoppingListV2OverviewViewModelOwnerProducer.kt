package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ShoppingListV2OverviewViewModelOwnerProducer(private val ownerProducer: () -> Fragment) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // Fragment implements ViewModelStoreOwner, so this cast always succeeds.
        return ownerProducer() as ViewModelStoreOwner
    }
}
