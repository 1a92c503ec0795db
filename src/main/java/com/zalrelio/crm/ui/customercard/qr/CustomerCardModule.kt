package com.zalrelio.crm.ui.customercard.qr

import android.content.Context

import com.zalrelio.common.facade.LoyaltyCustomerManagerFacade
import com.zalrelio.common.facade.privatra.PrivaTraManager
import com.zalrelio.common.facade.privatra.OpenPrivaTraKCardUseCase
import com.zalrelio.crm.business.shoppinghistory.DigitalReceiptToggleStatusHelper
import com.zalrelio.crm.business.shoppinghistory.DigitalReceiptToggleStatusHelper_
import com.zalrelio.crm.ui.customercard.privatra.usecases.OpenPrivaTraKCardUseCaseImpl
import com.zalrelio.util.qr.KQRCodeParser

/**
 * Provides the customer card dependencies by hand; each call builds or fetches a fresh reference.
 */
class CustomerCardModule {

    /**
     * Obtained through getInstance_ with the given context instead of being constructed here.
     */
    fun provideLoyaltyDigitalReceiptToggleStatusHelper(context: Context): DigitalReceiptToggleStatusHelper =
        DigitalReceiptToggleStatusHelper_.getInstance_(context)

    fun provideOpenPrivaTraKCardUseCase(
        loyaltyCustomerManagerFacade: LoyaltyCustomerManagerFacade,
        privaTraManager: PrivaTraManager,
        customerCardFragmentsFactory: CustomerCardFragmentsFactory,
        kqrCodeParser: KQRCodeParser,
    ): OpenPrivaTraKCardUseCase {
        // The factory decides which card fragments this use case gets.
        return OpenPrivaTraKCardUseCaseImpl(
            loyaltyCustomerManagerFacade,
            privaTraManager,
            customerCardFragmentsFactory,
            kqrCodeParser,
        )
    }
}
