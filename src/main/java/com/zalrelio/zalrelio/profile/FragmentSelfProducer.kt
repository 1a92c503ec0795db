/*
 * A zero-argument function that returns, on every call, the fragment it was built with.
 */
package com.zalrelio.zalrelio.profile

import androidx.fragment.app.Fragment

class FragmentSelfProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
