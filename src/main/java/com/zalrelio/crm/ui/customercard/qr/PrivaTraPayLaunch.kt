/*
 * Runs PrivaTraPayBlock while the owner's lifecycle is at least the given state. Falling below
 * that state cancels it, and coming back starts a fresh collection.
 */
package com.zalrelio.crm.ui.customercard.qr

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal class PrivaTraPayLaunch(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Boolean?>,
    private val fragment: CustomerCardBottomFragment
) {
    suspend fun run() {
        owner.repeatOnLifecycle(state) {
            PrivaTraPayBlock(flow, fragment).run(this)
        }
    }
}
