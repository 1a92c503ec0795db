/*
 * Exposes a read-only StateFlow of message visibility that callers switch on and off through two
 * setters.
 */
package com.zalrelio.common.facade.crm.shoppinghistory

import kotlinx.coroutines.flow.StateFlow

interface DigitalReceiptMessageTalkBackHelper {
    val messageIsVisible: StateFlow<Boolean>

    fun setMessageIsVisible()

    fun setMessageIsNotVisible()
}
