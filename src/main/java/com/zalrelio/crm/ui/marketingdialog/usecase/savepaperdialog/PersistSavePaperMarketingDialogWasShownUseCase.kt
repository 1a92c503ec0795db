/*
 * Marks the save-paper marketing dialog as shown by storing true through the preferences wrapper.
 */
package com.zalrelio.crm.ui.marketingdialog.usecase.savepaperdialog

class PersistSavePaperMarketingDialogWasShownUseCase(private val sharedPreferencesWrapper: SavePaperMarketingDialogSharedPreferencesWrapper) {
    operator fun invoke() = sharedPreferencesWrapper.saveWasShown(true)
}
