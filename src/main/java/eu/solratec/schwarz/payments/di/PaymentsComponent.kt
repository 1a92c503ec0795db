/*
 * Builds the payments dependency graph from the host's providers and declares what that graph
 * hands back. createComponent wraps the host's optional key read and write use cases into one
 * local-storage object. It may redirect a static fingerprint host for the local environment, then
 * calls the Dagger factory of PaymentsComponentImpl, which implements the abstract members here.
 * Callers then do one of three things: pass an activity or fragment to an inject overload to fill
 * its injected fields, fetch a nested Component.Factory for a screen, or read a ready-built object
 * such as a use case or flow. createComponent must run before any of these.
 */
package eu.solratec.schwarz.payments.di

import android.content.Context
import eu.solratec.schwarz.payments.data.environments.Environment
import eu.solratec.schwarz.payments.domain.tmx.DalsaLioSession
import eu.solratec.schwarz.payments.domain.usecase.GetProfileUseCase
import eu.solratec.schwarz.payments.domain.usecase.MigratePasscodeUseCase
import eu.solratec.schwarz.payments.domain.usecase.lidlpluscard.UpdateLidlPayActivationUseCase
import eu.solratec.schwarz.payments.internalrequirements.InternalLocalStorageUseCaseImpl
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.internalrequirements.InternalSepaRequirementsProvider
import eu.solratec.schwarz.payments.presentation.address.AddressManagerActivity
import eu.solratec.schwarz.payments.presentation.address.AddressManagerFragment
import eu.solratec.schwarz.payments.presentation.address.EditAddressFragment
import eu.solratec.schwarz.payments.presentation.address.PayAddressFragment
import eu.solratec.schwarz.payments.presentation.customviews.CustomDialogFragment
import eu.solratec.schwarz.payments.presentation.customviews.expiredpaymentmethodonebutton.ExpiredPaymentOneButtonDialogFragment
import eu.solratec.schwarz.payments.presentation.enrollment.PaymentProcessResultFragment
import eu.solratec.schwarz.payments.presentation.enrollment.SepaEnrollmentTermsAndConditionsFragment
import eu.solratec.schwarz.payments.presentation.enrollment.SepaOnBoardingFragment
import eu.solratec.schwarz.payments.presentation.enrollment.checkemail.CheckEmailFragment
import eu.solratec.schwarz.payments.presentation.enrollment.personaldata.PersonalDataWebviewFragment
import eu.solratec.schwarz.payments.presentation.enrollment.result.EnrollmentResultFragment
import eu.solratec.schwarz.payments.presentation.enrollment.sca.ScaInfoBottomSheetDialogFragment
import eu.solratec.schwarz.payments.presentation.enrollment.verifyemail.VerifyEmailFragment
import eu.solratec.schwarz.payments.presentation.enrollment.webview.EnrollmentWebViewFragment
import eu.solratec.schwarz.payments.presentation.entrypoints.changecard.ChangeCardFlow
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.PaymentTokenFlow
import eu.solratec.schwarz.payments.presentation.onboarding.OnboardingActivity
import eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector.PaymentMethodSelectorSubComponent
import eu.solratec.schwarz.payments.presentation.pay.preauth.PreauthBottomSheetFragment
import eu.solratec.schwarz.payments.presentation.sca.preauth.ScaPreAuthUrlWebViewFragment
import eu.solratec.schwarz.payments.presentation.sca.qr.ScaQrWebViewFragment
import eu.solratec.schwarz.payments.presentation.security.ActivateBiometricFragment
import eu.solratec.schwarz.payments.presentation.security.CardsDeletedFragment
import eu.solratec.schwarz.payments.presentation.security.OtpDialogFragment
import eu.solratec.schwarz.payments.presentation.security.SecurityActivity
import eu.solratec.schwarz.payments.presentation.security.SecurityFragment
import eu.solratec.schwarz.payments.presentation.security.biometricshelper.BiometricHelper
import eu.solratec.schwarz.payments.presentation.security.profileblocked.ProfileBlockedActivity
import eu.solratec.schwarz.payments.presentation.security.rememberpin.ErrorFragment
import eu.solratec.schwarz.payments.presentation.security.rememberpin.OTPCodeFragment
import eu.solratec.schwarz.payments.presentation.security.rememberpin.RememberPinFragment
import eu.solratec.schwarz.payments.presentation.security.sepalaunch.SecuritySepaLaunchFragment
import eu.solratec.schwarz.payments.presentation.wallet.carddetail.CardDetailActivity
import eu.solratec.schwarz.payments.presentation.wallet.deletedatasepa.ConfirmDeleteFragment
import eu.solratec.schwarz.payments.presentation.wallet.lastpurchase.LastPurchaseFragment
import eu.solratec.schwarz.payments.presentation.wallet.main.SchwarzPayShoppingListProvider
import eu.solratec.schwarz.payments.presentation.wallet.main.SchwarzPayTicketsProvider
import eu.solratec.schwarz.payments.presentation.wallet.main.SchwarzPayWalletOutLoginNavigator
import eu.solratec.schwarz.payments.presentation.wallet.main.WalletFragment
import eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist.PaymentMethodListActivity
import eu.solratec.schwarz.payments.presentation.wallet.sepadetail.SepaDetailFragment
import eu.solratec.schwarz.payments.presentation.wallet.settings.PaySettingsFragment
import eu.solratec.schwarz.payments.presentation.webview.LegalTermsWebViewActivity
import eu.solratec.schwarz.payments.presentation.webview.WebViewActivity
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

/**
 * The abstract members have no body here; PaymentsComponentImpl, annotated as the Dagger
 * component, supplies them, and createComponent returns that subclass typed as this class.
 */
internal abstract class PaymentsComponent {

    companion object {

        fun createComponent(
            context: Context,
            personalDataProvider: SchwarzPayPersonalDataProvider,
            sessionDataProvider: SchwarzPaySessionDataProvider,
            tenderProvider: SchwarzPayTenderProvider,
            marketLauncherProvider: SchwarzPayMarketLauncherProvider,
            walletOutLoginNavigator: SchwarzPayWalletOutLoginNavigator,
            accessTokenProvider: SchwarzPayAccessTokenProvider,
            environmentProvider: SchwarzPayEnvironmentProvider,
            internalSepaRequirementsProvider: InternalSepaRequirementsProvider,
            walletOutTicketsNavigator: SchwarzPayTicketsProvider?,
            walletOutShoppingListNavigator: SchwarzPayShoppingListProvider?,
            writeKeyUseCase: WriteKeyUseCase?,
            readKeyUseCase: ReadKeyUseCase?,
            literalsProvider: SchwarzPayLiteralsProvider?,
            trackEventUseCase: SchwarzPayTrackEventUseCase?,
            currencyFormatter: SchwarzPayCurrencyFormatter?,
            testUrl: String?,
        ): PaymentsComponent {
            // One storage object wraps the host's write and read use cases, either of which may be
            // null, together with the environment provider and context. It is passed twice below,
            // filling the factory's write and read key slots, which are non-null there.
            val internalLocalStorageUseCase =
                InternalLocalStorageUseCaseImpl(
                    writeKeyUseCase,
                    readKeyUseCase,
                    environmentProvider,
                    context
                )
            // The device profiler's fingerprint host follows the test URL, as the network APIs do.
            if (environmentProvider() == Environment.LOCALHOST && testUrl != null) DalsaLioSession.fingerprintServer = testUrl
            // Arguments reach the factory by position, so this list must keep the exact parameter
            // order of PaymentsComponentImpl.Factory.create. The storage object appears twice
            // because it fills both the WriteKeyUseCase and ReadKeyUseCase slots, so its class
            // must implement both types.
            return DaggerPaymentsComponentImpl.factory().create(
                context,
                personalDataProvider,
                sessionDataProvider,
                tenderProvider,
                marketLauncherProvider,
                walletOutLoginNavigator,
                accessTokenProvider,
                environmentProvider,
                internalSepaRequirementsProvider,
                walletOutTicketsNavigator,
                walletOutShoppingListNavigator,
                internalLocalStorageUseCase,
                internalLocalStorageUseCase,
                literalsProvider,
                trackEventUseCase,
                currencyFormatter,
                testUrl,
            )
        }
    }

    /**
     * This member-injection entry sets the injected fields of the passed dialog from this graph.
     * Like every inject overload here, it must be called before the screen reads those fields, and
     * the overload is chosen by the argument's static type.
     */
    abstract fun inject(otpDialog: OtpDialogFragment)

    abstract fun inject(securityActivity: SecurityActivity)

    abstract fun inject(securityFragment: SecurityFragment)

    /**
     * Passing a subclass to one of these overloads injects only the fields of the declared
     * parameter type. A subclass with injected fields of its own therefore needs an overload of
     * its own.
     */
    abstract fun inject(profileBlockedActivity: ProfileBlockedActivity)

    abstract fun inject(errorFragment: ErrorFragment)

    abstract fun inject(securitySepaLaunchFragment: SecuritySepaLaunchFragment)

    abstract fun inject(confirmDeleteFragment: ConfirmDeleteFragment)

    abstract fun inject(lastPurchaseFragment: LastPurchaseFragment)

    abstract fun inject(paySettingsListFragment: PaySettingsFragment)

    abstract fun inject(legalTermsWebViewActivity: LegalTermsWebViewActivity)

    abstract fun inject(webViewActivity: WebViewActivity)

    /**
     * From here to the enrollment web view, each method returns the Factory of a screen's nested
     * Component. The screen builds its own graph through it, and that graph can draw on this
     * component's bindings.
     */
    abstract fun otpCodeComponentFactory(): OTPCodeFragment.Component.Factory

    abstract fun paymentMethodListComponentFactory(): PaymentMethodListActivity.Component.Factory

    abstract fun preauthBottomSheetComponentFactory(): PreauthBottomSheetFragment.Component.Factory

    abstract fun rememberPinComponentFactory(): RememberPinFragment.Component.Factory

    abstract fun scaInfoBottomSheetDialogComponentFactory(): ScaInfoBottomSheetDialogFragment.Component.Factory

    abstract fun scaPreAuthUrlWebViewComponentFactory(): ScaPreAuthUrlWebViewFragment.Component.Factory

    abstract fun scaQrWebViewComponentFactory(): ScaQrWebViewFragment.Component.Factory

    abstract fun walletComponentFactory(): WalletFragment.Component.Factory

    abstract fun sepaDetailComponentFactory(): SepaDetailFragment.Component.Factory

    abstract fun cardDetailComponentFactory(): CardDetailActivity.Component.Factory

    abstract fun enrollmentResultComponentFactory(): EnrollmentResultFragment.Component.Factory

    abstract fun enrollmentWebViewComponentFactory(): EnrollmentWebViewFragment.Component.Factory

    /**
     * These accessors hand out graph-built objects to callers that hold the component instead of
     * being injected. Each call may give a new instance unless the type's binding is scoped.
     */
    abstract fun biometricHelper(): BiometricHelper

    abstract fun changeCardFlow(): ChangeCardFlow

    abstract fun getProfileUseCase(): GetProfileUseCase

    abstract fun internalSchwarzPayLiteralsProvider(): InternalSchwarzPayLiteralsProvider

    abstract fun migratePasscodeUseCase(): MigratePasscodeUseCase

    abstract fun paymentMethodSelectorSubComponentFactory(): PaymentMethodSelectorSubComponent.Factory

    abstract fun paymentTokenFlow(): PaymentTokenFlow

    abstract fun updateLidlPayActivationUseCase(): UpdateLidlPayActivationUseCase

    /**
     * The address, dialog, enrollment, onboarding and security screens below are injected the same
     * way as the earlier overloads. A new screen type needs its own overload here, since Dagger
     * cannot inject a class through an overload for an unrelated type.
     */
    abstract fun inject(addressManagerActivity: AddressManagerActivity)

    abstract fun inject(addressManagerFragment: AddressManagerFragment)

    abstract fun inject(editAddressFragment: EditAddressFragment)

    abstract fun inject(payAddressFragment: PayAddressFragment)

    abstract fun inject(customDialogFragment: CustomDialogFragment)

    abstract fun inject(expiredPaymentOneButtonDialogFragment: ExpiredPaymentOneButtonDialogFragment)

    abstract fun inject(paymentProcessResultFragment: PaymentProcessResultFragment)

    abstract fun inject(sepaEnrollmentTermsAndConditionsFragment: SepaEnrollmentTermsAndConditionsFragment)

    abstract fun inject(sepaOnBoardingFragment: SepaOnBoardingFragment)

    abstract fun inject(checkEmailFragment: CheckEmailFragment)

    abstract fun inject(personalDataWebviewFragment: PersonalDataWebviewFragment)

    abstract fun inject(verifyEmailFragment: VerifyEmailFragment)

    abstract fun inject(onboardingActivity: OnboardingActivity)

    abstract fun inject(activateBiometricFragment: ActivateBiometricFragment)

    abstract fun inject(cardsDeletedFragment: CardsDeletedFragment)

}
