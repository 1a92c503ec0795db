/*
 * Supplies ViewModel creation extras from an optional producer, falling back to the activity's
 * defaults.
 */
package com.zalrelio.zalrelio

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class MainActivityViewModelExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    /**
     * A missing producer and a producer that returns null both fall back to the activity's
     * defaults.
     */
    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
