package com.zalrelio.zalrelio.customercard

import com.zalrelio.common.customercard.CustomerCardNavController
import com.zalrelio.common.customercard.CustomerCardNavHandler
import com.zalrelio.common.facade.privatra.PrivaTraManager

internal class CustomerCardNavModule {

    /**
     * Returns a new controller on every call, because nothing is cached here.
     */
    fun provideCustomerCardNavController(): CustomerCardNavController {
        return CustomerCardNavController()
    }

    /**
     * Each call builds a separate handler around the given PrivaTraManager.
     */
    fun provideCustomerCardNavigator(
        privaTraManager: PrivaTraManager
    ): CustomerCardNavHandler {
        return CustomerCardNavHandlerImpl(privaTraManager)
    }
}
