package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ShoppingListV2OverviewViewModelOwnerProducer(private val ownerProducer: () -> Fragment) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // Fragment implements ViewModelStoreOwner, so the fragment itself is the owner.
        return ownerProducer()
    }
}
