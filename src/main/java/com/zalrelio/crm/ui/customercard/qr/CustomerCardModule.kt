/*
 * Hilt module installed in the singleton component. It supplies the digital receipt toggle helper
 * and the PrivaTra KCard use case. Neither provider has a scope annotation, so Hilt runs it for
 * every injection. The use case is built from the customer facade, the PrivaTra manager, the
 * fragments factory and the QR parser, all of which come from the graph.
 */
package com.zalrelio.crm.ui.customercard.qr

import android.content.Context

import com.zalrelio.common.facade.LoyaltyCustomerManagerFacade
import com.zalrelio.common.facade.privatra.PrivaTraManager
import com.zalrelio.common.facade.privatra.OpenPrivaTraKCardUseCase
import com.zalrelio.crm.business.shoppinghistory.DigitalReceiptToggleStatusHelper
import com.zalrelio.crm.business.shoppinghistory.DigitalReceiptToggleStatusHelper_
import com.zalrelio.crm.ui.customercard.privatra.usecases.OpenPrivaTraKCardUseCaseImpl
import com.zalrelio.util.qr.KQRCodeParser
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class CustomerCardModule {

    @Provides
    fun provideLoyaltyDigitalReceiptToggleStatusHelper(@ApplicationContext context: Context): DigitalReceiptToggleStatusHelper =
        DigitalReceiptToggleStatusHelper_.getInstance_(context)

    @Provides
    fun provideOpenPrivaTraKCardUseCase(
        loyaltyCustomerManagerFacade: LoyaltyCustomerManagerFacade,
        privaTraManager: PrivaTraManager,
        customerCardFragmentsFactory: CustomerCardFragmentsFactory,
        kqrCodeParser: KQRCodeParser,
    ): OpenPrivaTraKCardUseCase {
        // The interface is bound to OpenPrivaTraKCardUseCaseImpl, constructed by hand with the
        // four dependencies in the order its constructor takes them.
        return OpenPrivaTraKCardUseCaseImpl(
            loyaltyCustomerManagerFacade,
            privaTraManager,
            customerCardFragmentsFactory,
            kqrCodeParser,
        )
    }
}
