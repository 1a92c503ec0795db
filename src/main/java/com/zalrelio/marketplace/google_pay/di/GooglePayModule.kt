/*
 * Builds a Google Pay wallet client from the application context and an injected environment
 * integer, then hands that client to the use cases that check readiness and start a payment. The
 * response-to-payload use case needs no dependencies. None of these bindings is scoped, so each
 * injection calls its provider again and gets a fresh object.
 */
package com.zalrelio.marketplace.google_pay.di

import android.content.Context
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.gson.Gson
import com.zalrelio.marketplace.google_pay.domain.GetGooglePayAvailabilityUseCase
import com.zalrelio.marketplace.google_pay.domain.GetGooglePaymentDataTaskUseCase
import com.zalrelio.marketplace.google_pay.domain.GooglePayResponseToWebViewPayloadUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
internal object GooglePayModule {

    /**
     * The qualified integer goes straight into WalletOptions, so it selects which Google Pay
     * environment the client talks to.
     */
    @Provides
    fun providePaymentsClient(
        @ApplicationContext context: Context,
        @GooglePayEnvironment environment: Int,
    ): PaymentsClient = Wallet.getPaymentsClient(
        context,
        Wallet.WalletOptions.Builder()
            .setEnvironment(environment).build()
    )

    @Provides
    fun provideGooglePayAvailabilityUseCase(
        paymentsClient: PaymentsClient,
    ): GetGooglePayAvailabilityUseCase =
        GetGooglePayAvailabilityUseCase(paymentsClient)

    @Provides
    fun provideGooglePayResponseToWebViewPayloadUseCase(): GooglePayResponseToWebViewPayloadUseCase =
        GooglePayResponseToWebViewPayloadUseCase()

    /**
     * Only this use case receives the injected Gson; its payload mapping depends on how that
     * instance is configured.
     */
    @Provides
    fun provideGetGooglePaymentDataTaskUseCase(
        paymentsClient: PaymentsClient,
        gson: Gson,
    ): GetGooglePaymentDataTaskUseCase =
        GetGooglePaymentDataTaskUseCase(paymentsClient, gson)
}
