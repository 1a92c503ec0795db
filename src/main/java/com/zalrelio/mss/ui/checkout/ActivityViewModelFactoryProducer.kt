/*
 * Hands out the hosting activity's default ViewModelProvider.Factory, so ViewModels are created as
 * the activity would create them.
 */
package com.zalrelio.mss.ui.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    
    override fun invoke(): ViewModelProvider.Factory {
        // Throws if the fragment is detached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
