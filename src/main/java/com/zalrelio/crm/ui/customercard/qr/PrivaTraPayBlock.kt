/*
 * Collects the Boolean flow into a PrivaTraPaySwitchCollector and hands it the caller's scope; run
 * suspends while collecting.
 */
package com.zalrelio.crm.ui.customercard.qr

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class PrivaTraPayBlock(private val flow: Flow<Boolean?>, private val fragment: CustomerCardBottomFragment) {
    suspend fun run(scope: CoroutineScope){
        flow.collect(PrivaTraPaySwitchCollector(scope, fragment))
    }
}
