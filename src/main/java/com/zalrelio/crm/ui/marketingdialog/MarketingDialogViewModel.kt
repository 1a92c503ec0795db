/*
 * Answers whether the save-paper and versatile marketing dialogs should be shown, and records that
 * they were shown. Each method calls exactly one injected use case as a function and returns its
 * result unchanged, with no state held here.
 */
package com.zalrelio.crm.ui.marketingdialog

import androidx.lifecycle.ViewModel
import com.zalrelio.crm.ui.marketingdialog.usecase.savepaperdialog.PersistSavePaperMarketingDialogWasShownUseCase
import com.zalrelio.crm.ui.marketingdialog.usecase.savepaperdialog.ShouldShowSavePaperMarketingDialogUseCase
import com.zalrelio.crm.ui.marketingdialog.usecase.versatiledialog.PersistMarketingDialogWasShownUseCase
import com.zalrelio.crm.ui.marketingdialog.usecase.versatiledialog.ShouldShowVersatileMarketingDialogUseCase

class MarketingDialogViewModel(
    private val shouldShowSavePaperMarketingDialogUseCase: ShouldShowSavePaperMarketingDialogUseCase,
    private val persistSavePaperMarketingDialogWasShownUseCase: PersistSavePaperMarketingDialogWasShownUseCase,
    private val shouldShowVersatileMarketingDialogUseCase: ShouldShowVersatileMarketingDialogUseCase,
    private val persistMarketingDialogWasShownUseCase: PersistMarketingDialogWasShownUseCase,
) : ViewModel() {
    fun savePaperDialogWasShown() {
        persistSavePaperMarketingDialogWasShownUseCase()
    }

    /**
     * The versatile dialog is recorded through PersistMarketingDialogWasShownUseCase from the
     * versatiledialog package.
     */
    fun saveVersatileMarketingDialogWasShown() {
        persistMarketingDialogWasShownUseCase()
    }

    /**
     * Both checks query their use case on every call, so the value is never cached here.
     */
    fun shouldShowSavePaperDialog(): Boolean = shouldShowSavePaperMarketingDialogUseCase()
    fun shouldShowVersatileMarketingDialog(): Boolean = shouldShowVersatileMarketingDialogUseCase()
}
