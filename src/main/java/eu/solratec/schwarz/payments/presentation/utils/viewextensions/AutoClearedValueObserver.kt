/*
 * Lifecycle observer whose onCreate callback throws a NullPointerException each time an owner
 * delivers the create event to it.
 */
package eu.solratec.schwarz.payments.presentation.utils.viewextensions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class AutoClearedValueObserver : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        throw NullPointerException()
    }
}
