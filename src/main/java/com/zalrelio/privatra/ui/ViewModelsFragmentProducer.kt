/*
 * Returns the fragment it was built with on every call.
 */
package com.zalrelio.privatra.ui

import androidx.fragment.app.Fragment

class ViewModelsFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override operator fun invoke(): Fragment = fragment
}
