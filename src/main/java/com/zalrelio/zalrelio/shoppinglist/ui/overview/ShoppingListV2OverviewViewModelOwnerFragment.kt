/*
 * Supplies the wrapped fragment as a producer, returning the same instance on every call.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.fragment.app.Fragment

class ShoppingListV2OverviewViewModelOwnerFragment(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
