/*
 * Supplies the activity's default ViewModelProvider.Factory, read when invoked rather than when
 * this object is built.
 */
package com.zalrelio.zalrelio

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider7(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
