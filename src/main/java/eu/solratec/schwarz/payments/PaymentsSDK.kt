/*
 * Gives a host app one shared front door to the payments module. A host calls initialize once with
 * its providers; this builds the dependency component, stores it in the companion object and loads
 * the tender's theme. The nested EntryPoints then start flows and build screens. Its suspend
 * methods read the stored component, so initialize must run first, while the Intent, sheet and
 * fragment builders do not touch it. Because the component lives in the companion, every
 * PaymentsSDK instance shares it, and a later initialize replaces it.
 */
package eu.solratec.schwarz.payments

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import eu.solratec.schwarz.payments.data.datasource.GetProfileNotFoundError
import eu.solratec.schwarz.payments.data.network.VersionNotSupportedError
import eu.solratec.schwarz.payments.di.PaymentsComponent
import eu.solratec.schwarz.payments.internalrequirements.FakeInternalSepaRequirementsProvider
import eu.solratec.schwarz.payments.internalrequirements.InternalSepaRequirementsProvider
import eu.solratec.schwarz.payments.presentation.entrypoints.changecard.SchwarzChangeCardResult
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.SchwarzPaymentTokenResult
import eu.solratec.schwarz.payments.presentation.pay.preauth.PreauthBottomSheetFragment
import eu.solratec.schwarz.payments.presentation.pay.preauth.PreauthResult
import eu.solratec.schwarz.payments.presentation.sca.qr.ScaQRChallengeActivityIntentBuilder
import eu.solratec.schwarz.payments.presentation.security.biometricshelper.BiometricPromptInfo
import eu.solratec.schwarz.payments.presentation.wallet.main.SchwarzPayShoppingListProvider
import eu.solratec.schwarz.payments.presentation.wallet.main.SchwarzPayTicketsProvider
import eu.solratec.schwarz.payments.presentation.wallet.main.SchwarzPayWalletOutLoginNavigator
import eu.solratec.schwarz.payments.presentation.wallet.main.WalletFragment
import eu.solratec.schwarz.payments.requirements.ReadKeyUseCase
import eu.solratec.schwarz.payments.requirements.SchwarzPayAccessTokenProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPayCurrencyFormatter
import eu.solratec.schwarz.payments.requirements.SchwarzPayEnvironmentProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPayMarketLauncherProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPayPersonalDataProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPaySepaRequirementsProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPayTenderProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPayTrackEventUseCase
import eu.solratec.schwarz.payments.requirements.WriteKeyUseCase
import eu.solratec.schwarz.payments.theme.ThemeManager
import eu.solratec.schwarz.payments.theme.ThemeManagerCompose

public open class PaymentsSDK {

    /**
     * Initializes the Payments SDK with the provided configurations and providers.
     *
     * This method sets up the dependency injection component with the given providers
     * and applies the theme for the tender.
     *
     * For the "lidl" tender, the tickets navigator, the shopping list navigator and the SEPA
     * requirements provider must be given; if one is missing, an IllegalArgumentException is thrown.
     * Any other tender gets a fake SEPA requirements provider.
     */
    public open fun initialize(
        accessTokenProvider: SchwarzPayAccessTokenProvider,
        context: Context,
        environmentProvider: SchwarzPayEnvironmentProvider,
        literalsProvider: SchwarzPayLiteralsProvider,
        personalDataProvider: SchwarzPayPersonalDataProvider,
        sessionDataProvider: SchwarzPaySessionDataProvider,
        tenderProvider: SchwarzPayTenderProvider,
        marketLauncherProvider: SchwarzPayMarketLauncherProvider,
        walletOutLoginNavigator: SchwarzPayWalletOutLoginNavigator,
        currencyFormatter: SchwarzPayCurrencyFormatter? = null,
        readKeyUseCase: ReadKeyUseCase? = null,
        sepaRequirementsProvider: SchwarzPaySepaRequirementsProvider? = null,
        testUrl: String? = null,
        trackEventUseCase: SchwarzPayTrackEventUseCase? = null,
        walletOutTicketsNavigator: SchwarzPayTicketsProvider? = null,
        walletOutShoppingListNavigator: SchwarzPayShoppingListProvider? = null,
        writeKeyUseCase: WriteKeyUseCase? = null,
    ) {
        val internalSepaRequirementsProvider: InternalSepaRequirementsProvider =
            if (tenderProvider() == "lidl") {
                // The three checks run in this order and the first missing value throws. A host
                // missing both navigators therefore sees only the tickets message, and
                // paymentsComponent keeps whatever value it had before.
                requireNotNull(walletOutTicketsNavigator) { "Please this client should provide the wallet out tickets navigator" }
                requireNotNull(walletOutShoppingListNavigator) { "Please this client should provide the wallet out shopping list navigator" }
                requireNotNull(sepaRequirementsProvider) { "Please this client should provide the Sepa requirements" }

                // Forwards each of the five calls unchanged to the host's provider. The
                // requireNotNull calls above smart-cast sepaRequirementsProvider to non-null,
                // which lets these calls compile without null handling.
                object : InternalSepaRequirementsProvider {

                    override fun getSepaText(): String = sepaRequirementsProvider.getSepaText()

                    override fun isSepaRequired(): Boolean = sepaRequirementsProvider.isSepaRequired()

                    override fun isSepaAccepted(): Boolean = sepaRequirementsProvider.isSepaAccepted()

                    override fun showSepaRequirements(
                        context: Context,
                        onCancel: () -> Unit,
                        onDismiss: () -> Unit
                    ) = sepaRequirementsProvider.showSepaRequirements(context, onCancel, onDismiss)

                    override fun createSepaIntent(activity: Activity): Intent = sepaRequirementsProvider.createSepaIntent(activity)

                }
            } else {
                FakeInternalSepaRequirementsProvider()
            }

        // The component is stored in the companion field, not on this instance, and every
        // EntryPoints method reads it from there. For any other tender string, the two wallet-out
        // navigators reach the component exactly as given, possibly null.
        paymentsComponent = PaymentsComponent.createComponent(
            context = context,
            personalDataProvider = personalDataProvider,
            sessionDataProvider = sessionDataProvider,
            tenderProvider = tenderProvider,
            marketLauncherProvider = marketLauncherProvider,
            walletOutLoginNavigator = walletOutLoginNavigator,
            accessTokenProvider = accessTokenProvider,
            environmentProvider = environmentProvider,
            internalSepaRequirementsProvider = internalSepaRequirementsProvider,
            walletOutTicketsNavigator = walletOutTicketsNavigator,
            walletOutShoppingListNavigator = walletOutShoppingListNavigator,
            writeKeyUseCase = writeKeyUseCase,
            readKeyUseCase = readKeyUseCase,
            literalsProvider = literalsProvider,
            trackEventUseCase = trackEventUseCase,
            currencyFormatter = currencyFormatter,
            testUrl = testUrl
        )

        // Runs only after the component has been stored, so if createComponent throws, no theme is
        // loaded.
        applyTheme(context, tenderProvider)
    }

    //region SDK entry points

    // SDK Entry points API
    public open val entryPoints: EntryPoints = EntryPoints()

    /**
     * Holds no state of its own. Each of its five suspend methods goes through
     * getPaymentsComponent()!!, so calling one before initialize throws a NullPointerException.
     * The three non-suspend builders never read the component.
     */
    public class EntryPoints {
        public fun createScaQrIntent(
            context: Context,
            customer: String,
        ): Intent {
            // Needs only a Context and the customer string, so it works before initialize.
            return ScaQRChallengeActivityIntentBuilder.createIntent(context, customer)
        }

        public suspend fun authenticateWithBiometrics(
            screenNameForAnalytics: String,
            activity: FragmentActivity,
            rawPasscode: ByteArray,
            title: String,
            subtitle: String,
            description: String,
            cancelText: String,
            onResponse: (Result<Unit>) -> Unit
        ) {
            // The raw passcode goes to the migration use case first and is encrypted behind the
            // biometric prompt only afterwards. If that use case throws, no prompt is shown.
            getPaymentsComponent()!!.migratePasscodeUseCase()(rawPasscode)
            val biometricHelper = getPaymentsComponent()!!.biometricHelper()
            // The helper is bound to the activity before encrypt receives that same activity.
            biometricHelper.initialize(activity)
            // The outcome reaches the caller only through onResponse. result.map { } passes a
            // failure through unchanged and turns any success value into Unit.
            biometricHelper.encrypt(
                screen = screenNameForAnalytics,
                activity = activity,
                dataToEncrypt = rawPasscode,
                bioInfo = BiometricPromptInfo(
                    title, subtitle, description, cancelText
                ),
                onResponse = { result -> onResponse(result.map { }) }
            )
        }

        // Builds the dialog fragment without reading the component and does not show it, so the
        // caller must show it. On failure, the Throwable's message is the PreauthResult's
        // toString(), so the caller gets the outcome's details only as text.
        public fun createPreauthSheet(
            customer: String,
            preAuthHours: Int,
            reference: String,
            vendorId: String,
            result: (Result<Unit>) -> Unit
        ): AppCompatDialogFragment {
            // Only a granted pre-authorisation succeeds; every other outcome is reported as a failure.
            return PreauthBottomSheetFragment.create(customer, preAuthHours, reference, vendorId) { preauthResult ->
                result(
                    if (preauthResult is PreauthResult.Success) Result.success(Unit)
                    else Result.failure(IllegalStateException(preauthResult.toString()))
                )
            }
        }

        public suspend fun verifyLoyaltyCard(
            activity: AppCompatActivity,
            loyaltyId: String,
            customer: String,
        ): SchwarzChangeCardResult {
            // The host reads the new card's pay token and card from the result (PaymentWrapperImpl.changeCard).
            return getPaymentsComponent()!!.changeCardFlow().changeCard(loyaltyId, customer, activity)
        }

        // requestPaymentToken takes the activity as its first argument, unlike changeCard above,
        // which takes it last. Keep this in mind when reordering arguments.
        public suspend fun linkLoyaltyCard(
            activity: AppCompatActivity,
            loyaltyId: String,
            customer: String,
        ): SchwarzPaymentTokenResult {
            // The host reads the pay token and its card from the result (PaymentWrapperImpl.getPaymentToken).
            return getPaymentsComponent()!!.paymentTokenFlow().requestPaymentToken(activity, loyaltyId, customer)
        }

        public fun createWalletFragment(
            shouldShowBack: Boolean,
        ): Fragment {
            // shouldShowBack is passed straight to WalletFragment.newInstance. No component lookup
            // happens, so this works before initialize.
            return WalletFragment.newInstance(shouldShowBack)
        }

        /**
         * Tells whether the customer's profile has pay activated.
         * @param customer ID of the customer
         * @return success with the activation flag, or success with false on any error.
         */
        public suspend fun hasProfile(
            customer: String,
        ): Result<Boolean> {
            // A loaded profile yields its hasStorePayActive flag. Both the listed error types and
            // every other failure become success(false), so a caller sees the same value for a
            // lookup error as for an inactive profile.
            return getPaymentsComponent()!!.getProfileUseCase()(customer)
                .fold(
                    onSuccess = {
                        Result.success(it.hasStorePayActive)
                    }, onFailure = {
                        when (it) {
                            is VersionNotSupportedError,
                            is GetProfileNotFoundError -> Result.success(false)
                            else -> Result.success(false)
                        }
                    }
                )
        }

        public suspend fun updateLidlPayActivation(isActive: Boolean, customer: String): Result<Unit> {
            // map { } drops the use case's success value, while a failure is returned unchanged as
            // the Result's failure.
            return getPaymentsComponent()!!.updateLidlPayActivationUseCase()(isActive, customer).map { }
        }

    }

    //endregion

    private fun applyTheme(context: Context, tenderProvider: SchwarzPayTenderProvider) {
        // Loads the view-based theme through the ThemeManager singleton, then applies the Compose
        // theme. Both are keyed by the same tender provider, so the two UI toolkits pick their
        // theme from the same tender.
        ThemeManager.getInstance().loadTheme(context, tenderProvider)
        ThemeManagerCompose.applyTheme(tenderProvider)
    }

    public companion object {
        /**
         * Written only by initialize and read only through getPaymentsComponent. It stays null
         * until initialize first gets past its checks, and each later call overwrites it for all
         * instances.
         */
        private var paymentsComponent: PaymentsComponent? = null

        /**
         * Kotlin's default lazy builds one PaymentsSDK on first access and hands back that same
         * object afterwards. The open class can still be constructed directly, but such instances
         * read and write the same companion component.
         */
        private val instanceLazy: Lazy<PaymentsSDK> = lazy {
            PaymentsSDK()
        }

        /**
         * Returns the lazily created singleton instance of the PaymentsSDK.
         */
        public fun getInstance(): PaymentsSDK {
            return instanceLazy.value
        }

        /**
         * Retrieves the dependency injection component of the Payments SDK.
         *
         * The component is set by `initialize`, so call that first.
         *
         * @return The `PaymentsComponent` instance if it has been initialized; otherwise, `null`.
         */
        internal fun getPaymentsComponent(): PaymentsComponent? {
            return paymentsComponent
        }
    }
}
