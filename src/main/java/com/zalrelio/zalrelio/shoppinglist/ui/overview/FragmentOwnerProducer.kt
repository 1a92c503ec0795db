/*
 * Returns the same wrapped fragment on every call, as a fragment-producing function.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.fragment.app.Fragment

internal class FragmentOwnerProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
