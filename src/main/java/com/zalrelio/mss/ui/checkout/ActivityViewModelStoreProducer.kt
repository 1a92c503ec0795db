/*
 * Returns the activity's ViewModelStore, so ViewModels kept there outlive the fragment and are
 * shared across the activity.
 */
package com.zalrelio.mss.ui.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
