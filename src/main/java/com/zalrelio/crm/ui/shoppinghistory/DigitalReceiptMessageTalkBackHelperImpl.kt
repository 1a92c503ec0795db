/*
 * Holds one observable visibility flag for the digital receipt message, starting hidden; the two
 * setters flip it, and collectors of messageIsVisible see each change.
 */
package com.zalrelio.crm.ui.shoppinghistory

import com.zalrelio.common.facade.crm.shoppinghistory.DigitalReceiptMessageTalkBackHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DigitalReceiptMessageTalkBackHelperImpl : DigitalReceiptMessageTalkBackHelper {
    private val _messageIsVisible = MutableStateFlow(false)
    override val messageIsVisible: StateFlow<Boolean> = _messageIsVisible
    override fun setMessageIsNotVisible() {
        _messageIsVisible.value = false
    }
    override fun setMessageIsVisible() {
        _messageIsVisible.value = true
    }
}
