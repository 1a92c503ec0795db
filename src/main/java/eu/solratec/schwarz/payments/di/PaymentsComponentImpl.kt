/*
 * Declares the Dagger component that assembles the payments graph from six modules plus the
 * instances the host passes in at creation. Its Factory is the only way to build it, and
 * PaymentsComponent.createComponent is the caller that fills it.
 */
package eu.solratec.schwarz.payments.di

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import eu.solratec.schwarz.payments.internalrequirements.InternalSepaRequirementsProvider
import eu.solratec.schwarz.payments.presentation.wallet.main.SchwarzPayShoppingListProvider
import eu.solratec.schwarz.payments.presentation.wallet.main.SchwarzPayTicketsProvider
import eu.solratec.schwarz.payments.presentation.wallet.main.SchwarzPayWalletOutLoginNavigator
import eu.solratec.schwarz.payments.requirements.ReadKeyUseCase
import eu.solratec.schwarz.payments.requirements.SchwarzPayAccessTokenProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPayCurrencyFormatter
import eu.solratec.schwarz.payments.requirements.SchwarzPayEnvironmentProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPayMarketLauncherProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPayPersonalDataProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPayTenderProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPayTrackEventUseCase
import eu.solratec.schwarz.payments.requirements.WriteKeyUseCase
import javax.inject.Named
import javax.inject.Singleton

/**
 * The module list fixes which bindings exist: the named base URLs come from PaymentsAndroidModule,
 * and the HTTP client, Retrofit and API objects come from PaymentsCoreNetworkModule.
 */
@Suppress("ABSTRACT_MEMBER_NOT_IMPLEMENTED")
@Component(
    modules = [
        PaymentsAndroidModule::class,
        PaymentsCoreModule::class,
        PaymentsCoreNetworkModule::class,
        PaymentsDataModule::class,
        PaymentsDomainModule::class,
        PaymentsRepositoryModule::class,
    ]
)
@Singleton
internal abstract class PaymentsComponentImpl : PaymentsComponent() {

    @Component.Factory
    interface Factory {

        fun create(
            @BindsInstance context: Context,
            @BindsInstance personalDataProvider: SchwarzPayPersonalDataProvider,
            @BindsInstance sessionDataProvider: SchwarzPaySessionDataProvider,
            @BindsInstance tenderProvider: SchwarzPayTenderProvider,
            @BindsInstance marketLauncherProvider: SchwarzPayMarketLauncherProvider,
            @BindsInstance walletOutLoginNavigator: SchwarzPayWalletOutLoginNavigator,
            @BindsInstance accessTokenProvider: SchwarzPayAccessTokenProvider,
            @BindsInstance environmentProvider: SchwarzPayEnvironmentProvider,
            @BindsInstance internalSepaRequirementsProvider: InternalSepaRequirementsProvider,
            @BindsInstance walletOutTicketsNavigator: SchwarzPayTicketsProvider?,
            @BindsInstance walletOutShoppingListNavigator: SchwarzPayShoppingListProvider?,
            @BindsInstance writeKeyUseCase: WriteKeyUseCase,
            @BindsInstance readKeyUseCase: ReadKeyUseCase,
            @BindsInstance literalsProvider: SchwarzPayLiteralsProvider?,
            @BindsInstance trackEventUseCase: SchwarzPayTrackEventUseCase?,
            @BindsInstance currencyFormatter: SchwarzPayCurrencyFormatter?,
            @BindsInstance @Named(NAMED_TEST_URL) testUrl: String?
        ): PaymentsComponent
    }
}
