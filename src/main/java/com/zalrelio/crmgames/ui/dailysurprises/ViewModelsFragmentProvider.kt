/*
 * Wraps a fragment as a no-argument function returning that same fragment.
 */
package com.zalrelio.crmgames.ui.dailysurprises

import androidx.fragment.app.Fragment

class ViewModelsFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
