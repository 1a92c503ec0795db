package com.zalrelio.zalrelio

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default view model factory.
 */
private class ComponentFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    /**
     * Returns the activity's factory on each call; nothing is cached here.
     */
    override fun invoke() = activity.defaultViewModelProviderFactory
}
