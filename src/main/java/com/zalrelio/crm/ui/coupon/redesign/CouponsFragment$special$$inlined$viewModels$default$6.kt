/*
 * Returns the same captured fragment on every call and does nothing else.
 */
package com.zalrelio.crm.ui.coupon.redesign

import androidx.fragment.app.Fragment

class `CouponsFragment$special$$inlined$viewModels$default$6`(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
