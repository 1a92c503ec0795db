/*
 * Dagger module of @Binds declarations that map each interface of the core payments layer to its
 * implementation class. For these methods Dagger writes no factory of its own. A request for the
 * interface is served by whatever binding the implementation has, so each Impl must itself be
 * constructible by the graph, for instance through an @Inject constructor. Any scope on the Impl
 * carries over to the interface. Being an interface, the module holds only abstract methods and is
 * never instantiated.
 */
package eu.solratec.schwarz.payments.di

import dagger.Binds
import dagger.Module
import eu.solratec.schwarz.payments.internalrequirements.InternalCurrencyFormatter
import eu.solratec.schwarz.payments.internalrequirements.InternalCurrencyFormatterImpl
import eu.solratec.schwarz.payments.internalrequirements.InternalLocalStorageUseCase
import eu.solratec.schwarz.payments.internalrequirements.InternalLocalStorageUseCaseImpl
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProviderImpl
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCase
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCaseImpl
import eu.solratec.schwarz.payments.presentation.entrypoints.changecard.ChangeCardFlow
import eu.solratec.schwarz.payments.presentation.entrypoints.changecard.ChangeCardFlowImpl
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.GetPaymentMethodsPayTokenUseCase
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.GetPaymentMethodsPayTokenUseCaseImpl
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.GetProfilePayTokenUseCase
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.GetProfilePayTokenUseCaseImpl
import eu.solratec.schwarz.payments.presentation.tracking.BiometricTracker
import eu.solratec.schwarz.payments.presentation.tracking.BiometricTrackerImpl
import eu.solratec.schwarz.payments.presentation.tracking.PinTracker
import eu.solratec.schwarz.payments.presentation.tracking.PinTrackerImpl
import eu.solratec.schwarz.payments.presentation.tracking.WalletTracker
import eu.solratec.schwarz.payments.presentation.tracking.WalletTrackerImpl

/**
 * Binds the internal requirements, the entry-point flows and the trackers of the payments graph to their interfaces.
 */
@Module
internal interface PaymentsCoreModule {

    /**
     * These four bindings cover currency formatting, local storage, literals and event tracking.
     * Each parameter type must be a subtype of the return type, or the component fails to compile.
     */
    @Binds
    fun bindInternalCurrencyFormatter(impl: InternalCurrencyFormatterImpl): InternalCurrencyFormatter

    @Binds
    fun bindInternalLocalStorageUseCase(impl: InternalLocalStorageUseCaseImpl): InternalLocalStorageUseCase

    @Binds
    fun bindInternalSchwarzPayLiteralsProvider(impl: InternalSchwarzPayLiteralsProviderImpl): InternalSchwarzPayLiteralsProvider

    @Binds
    fun bindInternalSchwarzPayTrackEventUseCase(impl: InternalSchwarzPayTrackEventUseCaseImpl): InternalSchwarzPayTrackEventUseCase

    /**
     * Entry-point bindings: the change-card flow and the two pay-token use cases.
     */
    @Binds
    fun bindChangeCardFlow(impl: ChangeCardFlowImpl): ChangeCardFlow

    @Binds
    fun bindGetPaymentMethodsPayTokenUseCase(impl: GetPaymentMethodsPayTokenUseCaseImpl): GetPaymentMethodsPayTokenUseCase

    @Binds
    fun bindGetProfilePayTokenUseCase(impl: GetProfilePayTokenUseCaseImpl): GetProfilePayTokenUseCase

    @Binds
    fun bindBiometricTracker(impl: BiometricTrackerImpl): BiometricTracker

    @Binds
    fun bindPinTracker(impl: PinTrackerImpl): PinTracker

    @Binds
    fun bindWalletTracker(impl: WalletTrackerImpl): WalletTracker
}
