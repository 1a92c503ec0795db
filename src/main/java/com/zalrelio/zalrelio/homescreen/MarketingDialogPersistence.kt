/*
 * View-model extensions that delegate recording a shown marketing dialog to its use cases.
 */
package com.zalrelio.zalrelio.homescreen

internal suspend fun HomeViewModel.persistMarketingDialogWasShown() {
    persistMarketingDialogWasShownUseCase()
}

internal suspend fun HomeViewModel.persistSavePaperMarketingDialogWasShown() {
    persistSavePaperMarketingDialogWasShownUseCase()
}
