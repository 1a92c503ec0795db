/*
 * Returns the same fragment it was built with on every call.
 */
package com.zalrelio.zalrelio.homescreen

import androidx.fragment.app.Fragment

internal class HomeFragmentSupplier(
    private val fragment: Fragment
) : Function0<Fragment> {
    override operator fun invoke(): Fragment = fragment
}
