/*
 * Wraps one fixed fragment as a no-argument function that returns it on every call.
 */
package com.zalrelio.crm.ui.coupon.redesign

import androidx.fragment.app.Fragment

class FragmentFactoryProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
