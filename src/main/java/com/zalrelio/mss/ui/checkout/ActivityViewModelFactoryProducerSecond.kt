/*
 * Returns the activity's default ViewModelProvider.Factory for building ViewModels scoped to that
 * activity.
 */
package com.zalrelio.mss.ui.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityViewModelFactoryProducerSecond(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws unless the fragment is attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
