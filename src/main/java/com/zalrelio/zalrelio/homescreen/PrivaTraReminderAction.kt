/*
 * Callback that asks the view model to emit the PrivaTra reminder retention dialog state.
 */
package com.zalrelio.zalrelio.homescreen

internal class PrivaTraReminderAction(
    private val fragment: HomeFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.homeViewModel.emitDialogState(DialogState.PrivaTraReminderRetentionDialog)
    }
}
