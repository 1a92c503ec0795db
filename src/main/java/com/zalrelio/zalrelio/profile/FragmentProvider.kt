/*
 * Wraps one fragment as a function returning that same instance on every call.
 */
package com.zalrelio.zalrelio.profile

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment = fragment
}
