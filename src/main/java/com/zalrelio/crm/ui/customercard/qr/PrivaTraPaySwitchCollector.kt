/*
 * Sets the mpay switch to the inverse of each emitted value, so true unchecks it and false checks
 * it; null leaves it unchanged.
 */
package com.zalrelio.crm.ui.customercard.qr

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class PrivaTraPaySwitchCollector(private val scope: CoroutineScope, private val fragment: CustomerCardBottomFragment) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        value?.let {
            fragment.viewBinding.mpaySwitch.isChecked = !it
        }
    }
}
