/*
 * Records through the view model's use case that the save-paper marketing dialog was shown.
 */
package com.zalrelio.zalrelio.homescreen

internal suspend fun HomeViewModel.persistSavePaperMarketingDialogWasShown() {
    persistSavePaperMarketingDialogWasShownUseCase()
}
