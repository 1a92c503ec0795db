/*
 * Marks the versatile marketing dialog as shown by storing true through its preferences wrapper,
 * which ShouldShowVersatileMarketingDialogUseCase checks.
 */
package com.zalrelio.crm.ui.marketingdialog.usecase.versatiledialog

import javax.inject.Inject

class PersistMarketingDialogWasShownUseCase @Inject constructor(private val sharedPreferencesWrapper: VersatileMarketingDialogSharedPreferencesWrapper) {
    operator fun invoke() = sharedPreferencesWrapper.saveVersatileMarketingDialogWasShown(true)
}
