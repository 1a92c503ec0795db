/*
 * Defines the closed set of dialogs the home screen can show, with None meaning no dialog; each
 * case is a data-free singleton.
 */
package com.zalrelio.zalrelio.homescreen

sealed class DialogState {
    data object None : DialogState()
    data object MarketingVersatileDialog : DialogState()
    data object EMobilityInvalidCredentialsDialog : DialogState()
    data object PrivaTraReminderRetentionDialog : DialogState()
    data object PrivaTraCompletionRetentionDialog : DialogState()
    data object SaveThePaperDialog : DialogState()
}
