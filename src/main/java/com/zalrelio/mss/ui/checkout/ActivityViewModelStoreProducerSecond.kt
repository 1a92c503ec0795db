/*
 * Supplies the activity's ViewModelStore; invoking before attachment throws from requireActivity,
 * so the store is reachable only while attached.
 */
package com.zalrelio.mss.ui.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreProducerSecond(private val fragment: Fragment) : () -> ViewModelStore {
    
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
