/*
 * Supplies the shopping history screens' receipt, list and price-formatting collaborators through
 * Dagger Hilt in the singleton component. None of the provider methods carries a scope annotation,
 * so Hilt calls the provider again for every injection, and adapters and helpers are never shared
 * between consumers.
 */
package com.zalrelio.crm.ui.shoppinghistory

import android.content.Context
import com.zalrelio.common.facade.crm.shoppinghistory.DigitalReceiptMessageManager
import com.zalrelio.common.facade.crm.shoppinghistory.DigitalReceiptMessageSharedPrefManager
import com.zalrelio.common.facade.crm.shoppinghistory.DigitalReceiptMessageTalkBackHelper
import com.zalrelio.crm.ui.shoppinghistory.detail.PurchasesAdapter
import com.zalrelio.crm.ui.shoppinghistory.detail.ReceiptUIHelper
import com.zalrelio.crm.ui.shoppinghistory.detail.TaxAdapter
import com.zalrelio.uicore.util.BarcodeBitmapGenerator
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class ShoppingHistoryModule {

    /**
     * Callers that ask for the DigitalReceiptMessageManager interface get the Compose
     * implementation, built on the injected talkback helper.
     */
    @Provides
    fun provideComposeDigitalReceiptMessageManager(
        customerTalkBackHelperImpl: DigitalReceiptMessageTalkBackHelper
    ): DigitalReceiptMessageManager {
        return ComposeDigitalReceiptMessageManagerImpl(customerTalkBackHelperImpl)
    }

    /**
     * The application context is used so the stored manager does not keep an activity alive.
     */
    @Provides
    fun provideDigitalReceiptMessageSharedPrefManager(@ApplicationContext context: Context): DigitalReceiptMessageSharedPrefManager {
        return DigitalReceiptMessageSharedPrefManagerImpl(context)
    }

    @Provides
    fun provideReceiptUIHelper(barcodeBitmapGenerator: BarcodeBitmapGenerator) =
        ReceiptUIHelper(barcodeBitmapGenerator)

    /**
     * The helper comes from the provider below, and each adapter gets its own new helper.
     */
    @Provides
    fun provideShoppingHistoryListAdapter(@ApplicationContext context: Context, shoppingHistoryListHelper: ShoppingHistoryListHelper) =
        ShoppingHistoryListAdapter(context, shoppingHistoryListHelper)

    @Provides
    fun provideShoppingHistoryListHelper() =
        ShoppingHistoryListHelper()

    @Provides
    fun providePurchasesAdapter() =
        PurchasesAdapter()

    @Provides
    fun provideTaxAdapter() =
        TaxAdapter()

    /**
     * The instance comes from a static factory, so that factory, not this module, decides whether
     * it is shared.
     */
    @Provides
    fun provideTransactionPriceFormatter(@ApplicationContext context: Context): TransactionPriceFormatter =
        TransactionPriceFormatter_.getInstance_(context)

}
