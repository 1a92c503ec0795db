package com.zalrelio.crm.ui.marketingdialog.usecase.versatiledialog

class PersistMarketingDialogWasShownUseCase(private val sharedPreferencesWrapper: VersatileMarketingDialogSharedPreferencesWrapper) {
    /**
     * Sets the once-only flag checked by ShouldShowVersatileMarketingDialogUseCase.
     */
    operator fun invoke() = sharedPreferencesWrapper.saveVersatileMarketingDialogWasShown(true)
}
