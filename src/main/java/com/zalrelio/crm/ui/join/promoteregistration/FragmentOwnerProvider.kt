/*
 * Wraps a fragment as a zero-argument function that always returns that same fragment.
 */
package com.zalrelio.crm.ui.join.promoteregistration

import androidx.fragment.app.Fragment

/**
 * Владелец состояния фрагмента.
 */
internal class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
