/*
 * Returns the fragment it was built with on every call.
 */
package com.zalrelio.zalrelio.offer.fragments

import androidx.fragment.app.Fragment

class ViewModelFragmentGetter(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
