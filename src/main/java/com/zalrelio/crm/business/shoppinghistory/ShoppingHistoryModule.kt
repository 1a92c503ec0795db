/*
 * Hilt module, installed in the singleton component, that hands Hilt-injected code objects built
 * by AndroidAnnotations. Each object comes from the generated getInstance_ factory, called with
 * the application context. The repository is built from the provided service and dispatcher
 * helper.
 */
package com.zalrelio.crm.business.shoppinghistory

import android.content.Context
import com.zalrelio.common.coroutine.DispatcherHelper
import com.zalrelio.common.facade.DigitalReceiptToggleStatusHelperInterface
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class ShoppingHistoryModule {
    @Provides
    fun provideDigitalReceiptToggleStatusHelperInterface(@ApplicationContext context: Context): DigitalReceiptToggleStatusHelperInterface =
        DigitalReceiptToggleStatusHelper_.getInstance_(context)

    @Provides
    fun provideShoppingHistoryService(@ApplicationContext context: Context): ShoppingHistoryService =
        ShoppingHistoryService_.getInstance_(context)

    /**
     * No scope annotation is present, so Hilt builds a new repository for each injection.
     */
    @Provides
    fun provideShoppingHistoryRepository(service: ShoppingHistoryService, dispatcherHelper: DispatcherHelper) =
        ShoppingHistoryRepository(service, dispatcherHelper)
}
