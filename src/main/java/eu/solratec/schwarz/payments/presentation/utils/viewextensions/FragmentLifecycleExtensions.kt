/*
 * Delays a fragment transaction until the given lifecycle reaches STARTED, then commits it once.
 */
package eu.solratec.schwarz.payments.presentation.utils.viewextensions

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

internal inline fun FragmentManager.runTransactionOnStart(
    lifecycle: Lifecycle,
    crossinline body: FragmentTransaction.() -> Unit
) {
    // If the lifecycle is already started, the observer receives onStart as soon as it is added,
    // so the transaction runs without waiting.
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            // Removing the observer first keeps later onStart calls from committing the same
            // transaction again.
            lifecycle.removeObserver(this)
            beginTransaction().apply {
                body()
            }.commit()
        }
    })
}
