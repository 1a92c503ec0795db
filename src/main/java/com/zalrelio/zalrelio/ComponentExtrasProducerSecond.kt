/*
 * Provides creation extras for building view models, letting a caller-supplied producer take
 * precedence over the activity.
 */
package com.zalrelio.zalrelio

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class ComponentExtrasProducerSecond(
        private val extrasProducer: (() -> CreationExtras)?,
        private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A non-null producer's result is always returned; the activity's default extras apply
        // only when the producer is null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
