/*
 * Dagger module with a single @Binds, so a request for PaymentMethodsRepository resolves to
 * PaymentMethodsRepositoryImpl.
 */
package eu.solratec.schwarz.payments.di

import dagger.Binds
import dagger.Module
import eu.solratec.schwarz.payments.data.PaymentMethodsRepository
import eu.solratec.schwarz.payments.data.PaymentMethodsRepositoryImpl

/**
 * Binds the cached payment-methods repository to its interface.
 */
@Module
internal interface PaymentsRepositoryModule {

    @Binds
    fun bindPaymentMethodsRepository(impl: PaymentMethodsRepositoryImpl): PaymentMethodsRepository
}
