/*
 * Lifecycle observer that, on its owner's destroy event, calls AutoClearedValueHelper.clear with
 * null for both arguments.
 */
package eu.solratec.schwarz.payments.presentation.utils.viewextensions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class AutoClearedValueDestroyObserver : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        AutoClearedValueHelper.clear(null, null)
    }
}
