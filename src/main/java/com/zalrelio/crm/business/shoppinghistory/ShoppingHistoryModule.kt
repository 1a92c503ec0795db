package com.zalrelio.crm.business.shoppinghistory

import android.content.Context
import com.zalrelio.common.facade.DigitalReceiptToggleStatusHelperInterface

class ShoppingHistoryModule {
    fun provideDigitalReceiptToggleStatusHelperInterface(context: Context): DigitalReceiptToggleStatusHelperInterface =
        DigitalReceiptToggleStatusHelper_.getInstance_(context)

    fun provideShoppingHistoryService(context: Context): ShoppingHistoryService =
        ShoppingHistoryService_.getInstance_(context)
}
