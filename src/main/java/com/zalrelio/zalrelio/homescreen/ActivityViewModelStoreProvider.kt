/*
 * Supplies the hosting activity's ViewModelStore, scoping ViewModels kept there to the activity
 * instead of the fragment.
 */
package com.zalrelio.zalrelio.homescreen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return this.fragment.requireActivity().viewModelStore
    }
}
