package com.zalrelio.common.facade.privatra

/**
 * Shows the mobile-payment dialogs over the current screen.
 */
interface PrivaTraDialogHolderInterface {
    fun openPrivaTraIncreaseAttentionDialog(
        openedFromEnum: PrivatraOpenedFromEnum,
        savePaperToggleOffToast: Boolean = false,
        savePaperToggleOnToast: Boolean = false
    )

    fun openPrivaTraTutorialDialog()
}
