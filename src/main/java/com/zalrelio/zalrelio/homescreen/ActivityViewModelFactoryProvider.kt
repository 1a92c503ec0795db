/*
 * Lazily supplies the hosting activity's default ViewModel factory, so activity-scoped ViewModels
 * are built by the activity's factory.
 */
package com.zalrelio.zalrelio.homescreen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return this.fragment.requireActivity().defaultViewModelProviderFactory
    }
}
