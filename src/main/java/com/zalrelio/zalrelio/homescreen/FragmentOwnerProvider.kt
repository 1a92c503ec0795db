/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package com.zalrelio.zalrelio.homescreen

import androidx.fragment.app.Fragment

internal class FragmentOwnerProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return this.fragment
    }
}
