/*
 * Posts an opener for the PrivaTra pay flow to the fragment's main-thread handler, 300 ms later,
 * each time the flow emits true.
 */
package com.zalrelio.crm.ui.customercard.qr

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class HandlePrivaTraAlwaysOnCollector(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Boolean?>,
    private val fragment: CustomerCardBottomFragment
) {
    suspend fun run() {
        // Collection is cancelled when the owner drops below the given state and restarted when it
        // reaches that state again.
        this.owner.repeatOnLifecycle(this.state) {
            flow.collect {
                if (it == true) {
                    fragment.mainThreadHandler.postDelayed(OpenPrivaTraPayFlowRunnable(fragment), 300L)
                }
            }
        }
    }
}
