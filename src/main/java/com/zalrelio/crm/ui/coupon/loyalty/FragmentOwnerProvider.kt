/*
 * Supplies a fixed Fragment as a function, returning thisViewModels on every call.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val thisViewModels: Fragment) : () -> Fragment {

    override fun invoke() = thisViewModels
}
