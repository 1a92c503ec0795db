/*
 * Exposes the activity's view model store as a function, so the store is fetched lazily when
 * invoked.
 */
package com.zalrelio.zalrelio

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ComponentStoreProducerSecond(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
