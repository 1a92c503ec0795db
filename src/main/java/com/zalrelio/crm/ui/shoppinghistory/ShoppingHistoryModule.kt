package com.zalrelio.crm.ui.shoppinghistory

import android.content.Context
import com.zalrelio.common.facade.crm.shoppinghistory.DigitalReceiptMessageManager
import com.zalrelio.common.facade.crm.shoppinghistory.DigitalReceiptMessageSharedPrefManager
import com.zalrelio.common.facade.crm.shoppinghistory.DigitalReceiptMessageTalkBackHelper
import com.zalrelio.crm.ui.shoppinghistory.detail.PurchasesAdapter
import com.zalrelio.crm.ui.shoppinghistory.detail.ReceiptUIHelper
import com.zalrelio.crm.ui.shoppinghistory.detail.TaxAdapter
import com.zalrelio.uicore.util.BarcodeBitmapGenerator

/**
 * Factory methods for the shopping history screens. Every method except the price formatter builds
 * a new object on each call and keeps no state.
 */
class ShoppingHistoryModule {

    /**
     * Hands out the Compose implementation under the shared manager interface, so callers stay
     * independent of the UI toolkit.
     */
    fun provideComposeDigitalReceiptMessageManager(
        customerTalkBackHelperImpl: DigitalReceiptMessageTalkBackHelper
    ): DigitalReceiptMessageManager {
        return ComposeDigitalReceiptMessageManagerImpl(customerTalkBackHelperImpl)
    }

    fun provideDigitalReceiptMessageSharedPrefManager(context: Context): DigitalReceiptMessageSharedPrefManager {
        return DigitalReceiptMessageSharedPrefManagerImpl(context)
    }

    fun provideReceiptUIHelper(barcodeBitmapGenerator: BarcodeBitmapGenerator) =
        ReceiptUIHelper(barcodeBitmapGenerator)

    fun provideShoppingHistoryListAdapter(context: Context, shoppingHistoryListHelper: ShoppingHistoryListHelper) =
        ShoppingHistoryListAdapter(context, shoppingHistoryListHelper)

    fun provideShoppingHistoryListHelper() =
        ShoppingHistoryListHelper()

    fun providePurchasesAdapter() =
        PurchasesAdapter()

    fun provideTaxAdapter() =
        TaxAdapter()

    /**
     * Obtained through getInstance_, not a constructor, so creation is left to that factory.
     */
    fun provideTransactionPriceFormatter(context: Context): TransactionPriceFormatter =
        TransactionPriceFormatter_.getInstance_(context)

}
