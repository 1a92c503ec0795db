/*
 * Hands out the activity's default view model factory as a no-argument function, read again on
 * each call.
 */
package com.zalrelio.zalrelio

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ComponentFactoryProducerSecond(private val activity: ComponentActivity) : () ->
ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
