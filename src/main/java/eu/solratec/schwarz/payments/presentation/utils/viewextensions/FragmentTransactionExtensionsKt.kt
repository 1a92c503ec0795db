/*
 * Defers a fragment transaction until the given lifecycle next reaches STARTED, then commits it
 * once. If the lifecycle is already started, adding the observer delivers onStart at once.
 */
package eu.solratec.schwarz.payments.presentation.utils.viewextensions

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

internal inline fun FragmentManager.commitOnStart(
    lifecycle: Lifecycle,
    crossinline body: FragmentTransaction.() -> Unit
) = lifecycle.addObserver(object : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        // Removing the observer before committing stops a later restart from committing the same
        // transaction again.
        lifecycle.removeObserver(this)
        commit { body() }
    }
})
