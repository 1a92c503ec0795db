/*
 * Collects the flow through a new PrivaTraAlwaysOnInvoker while the owner's lifecycle is at least
 * the given state; repeatOnLifecycle cancels collection when it drops below and restarts it when
 * the state is reached again.
 */
package com.zalrelio.crm.ui.customercard.qr

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class PrivaTraAlwaysOnCollectIn(
	private val owner: LifecycleOwner,
	private val state: Lifecycle.State,
	private val flow: Flow<Boolean?>,
	private val fragment: CustomerCardBottomFragment
) {
	suspend fun run() {
		owner.repeatOnLifecycle(state) {
			this.let {
				PrivaTraAlwaysOnInvoker(flow, fragment).run(it)
			}
		}
	}
}
