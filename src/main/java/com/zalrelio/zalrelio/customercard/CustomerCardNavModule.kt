/*
 * A Hilt singleton-component module supplying customer card navigation objects. The providers
 * carry no scope annotation, so each injection builds a fresh CustomerCardNavController or
 * handler.
 */
package com.zalrelio.zalrelio.customercard

import com.zalrelio.common.customercard.CustomerCardNavController
import com.zalrelio.common.customercard.CustomerCardNavHandler
import com.zalrelio.common.facade.privatra.PrivaTraManager
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

@Module
@InstallIn(SingletonComponent::class)
internal class CustomerCardNavModule {

    /**
     * The controller is built with no arguments and no dependencies.
     */
    @Provides
    fun provideCustomerCardNavController(): CustomerCardNavController {
        return CustomerCardNavController()
    }

    /**
     * Each call builds a separate handler around the given PrivaTraManager.
     */
    @Provides
    fun provideCustomerCardNavigator(
        privaTraManager: PrivaTraManager
    ): CustomerCardNavHandler {
        return CustomerCardNavHandlerImpl(privaTraManager)
    }
}
