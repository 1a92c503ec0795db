/*
 * Supplies view model creation extras from an optional caller producer or from the activity.
 */
package com.zalrelio.zalrelio

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class ComponentExtrasProducer(
        private val extrasProducer: (() -> CreationExtras)?,
        private val activity: ComponentActivity
) : () -> CreationExtras {
    /**
     * The activity defaults are used only when no producer was passed, because the producer's
     * result is non-null.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
