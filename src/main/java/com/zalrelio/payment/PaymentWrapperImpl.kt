/*
 * Adapts the app's payment interfaces to the PaymentsSDK singleton: each method fetches the SDK
 * instance, calls one of its entry points and, where the SDK returns its own result type, maps it
 * onto the app's PaymentResult. Card linking and card changing are suspend calls driven by an
 * activity, while the wallet, SCA and pre-authorisation methods build fragments, intents or a
 * bottom sheet. initializePaymentSDK hands the injected providers to the SDK, and the other
 * methods call the same singleton it configures. The store customer constant is the customer used
 * for profile lookup, SCA and activation updates.
 */
package com.zalrelio.payment

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zalrelio.common.facade.payment.PaymentResult
import com.zalrelio.common.facade.payment.PaymentWalletType
import com.zalrelio.common.facade.payment.PaymentWrapper
import com.zalrelio.payment.provider.PaymentEnvironmentProvider
import com.zalrelio.payment.provider.PaymentLiteralsProvider
import com.zalrelio.payment.provider.PaymentMarketLauncherProvider
import com.zalrelio.payment.provider.PaymentPersonalDataProvider
import com.zalrelio.payment.provider.PaymentSessionDataProvider
import com.zalrelio.payment.provider.PaymentTenderProvider
import com.zalrelio.payment.provider.PaymentTokenProvider
import com.zalrelio.payment.provider.PaymentWalletOutLoginNav
import com.zalrelio.payment.ui.WalletWrapperActivity
import com.zalrelio.payment.ui.paymentwrapper.PaymentWrapperActivity
import com.zalrelio.uicore.navigation.ViewManager
import eu.solratec.schwarz.payments.PaymentsSDK
import eu.solratec.schwarz.payments.presentation.entrypoints.changecard.SchwarzChangeCardResult
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.SchwarzPaymentTokenResult
import eu.solratec.schwarz.payments.presentation.pay.preauth.PreauthResult

/**
 * Implements both the shared PaymentWrapper and the pre-authorisation interface. The constructor
 * context is used for the push token, the SCA intent and SDK setup, while methods that take their
 * own Context or activity use that one instead.
 */
class PaymentWrapperImpl(
    private val context: Context,
    private val literalsProvider: PaymentLiteralsProvider,
    private val personalDataProvider: PaymentPersonalDataProvider,
    private val tokenProvider: PaymentTokenProvider,
    private val sessionDataProvider: PaymentSessionDataProvider,
    private val tenderProvider: PaymentTenderProvider,
    private val paymentEnvironmentProvider: PaymentEnvironmentProvider,
    private val paymentMarketLauncher: PaymentMarketLauncherProvider,
    private val paymentWalletOutLoginNav: PaymentWalletOutLoginNav,
    private val viewManager: ViewManager,
) : PaymentWrapper, EMobilityPaymentWrapper {

    /**
     * Looks the singleton up on every call instead of keeping it in a field, so each method uses
     * whatever instance the SDK holds at that moment.
     */
    private fun getPaymentSDK() = PaymentsSDK.getInstance()

    /**
     * Runs the SDK's loyalty card verification flow and maps its outcome. Success carries the
     * payment token, the card number, the brand enum's name and the about-to-expire flag.
     * Connection error and cancel map one to one, and any other result becomes Other. Unlike
     * getPaymentToken, no result here maps to CardExpired.
     */
    override suspend fun changeCard(
        activity: AppCompatActivity,
        loyaltyId: String,
        customer: String
    ) = when (
        val result = getPaymentSDK()
            .entryPoints
            .verifyLoyaltyCard(activity, loyaltyId, customer)
    ) {
        is SchwarzChangeCardResult.Success -> PaymentResult.Success(
            result.paymentToken,
            result.card.number,
            result.card.cardBrand.name,
            result.card.isAboutToExpire,
        )

        is SchwarzChangeCardResult.ChangeCardConnectionError -> PaymentResult.ConnectionError
        is SchwarzChangeCardResult.ChangeCardCancelled -> PaymentResult.UserCanceled
        else -> PaymentResult.Other
    }

    /**
     * Asks the SDK to authenticate with biometrics. The request is tagged with the activity's
     * simple class name, the passcode is sent as UTF-8 bytes, and the prompt texts are read from
     * the application's resources. fetchPaymentCard receives true only when the SDK's Result is a
     * success, and false for any failure.
     */
    override suspend fun getBiometricVerificationScreen(
        activity: FragmentActivity,
        passcode: String,
        fetchPaymentCard: (Boolean) -> Unit
    ) {
        val appContext = activity.applicationContext
        getPaymentSDK()
            .entryPoints
            .authenticateWithBiometrics(
                activity::class.java.simpleName,
                activity,
                passcode.encodeToByteArray(),
                appContext.getString(R.string.payment_biometric_migration_prompt_title),
                appContext.getString(R.string.payment_biometric_migration_prompt_subtitle),
                appContext.getString(R.string.payment_biometric_migration_prompt_description),
                appContext.getString(R.string.payment_biometric_migration_prompt_cancel_button)
            ) { paymentWasUpdated ->
                fetchPaymentCard(paymentWasUpdated.isSuccess)
            }
    }

    /**
     * Builds the intent with the caller's context, not the injected one.
     */
    override fun getPaymentActivity(context: Context, loyaltyId: String, isChangingCard: Boolean): Intent =
        PaymentWrapperActivity.newInstance(context, loyaltyId, isChangingCard)

    // A failed lookup is reported as not activated
    override suspend fun getPaymentIsActivated() = getPaymentSDK()
        .entryPoints
        .hasProfile(CUSTOMER_PAYMENT)
        .getOrDefault(false)

    /**
     * Runs the SDK's loyalty card linking flow. Besides the mappings shared with changeCard, an
     * expired main payment method becomes CardExpired. Any other result becomes Other.
     */
    override suspend fun getPaymentToken(
        activity: AppCompatActivity,
        loyaltyId: String,
        customer: String
    ) = when (
        val result = getPaymentSDK()
            .entryPoints
            .linkLoyaltyCard(activity, loyaltyId, customer)
    ) {
        is SchwarzPaymentTokenResult.SuccessCard -> PaymentResult.Success(
            result.paymentToken,
            result.card.number,
            result.card.cardBrand.name,
            result.card.isAboutToExpire,
        )

        is SchwarzPaymentTokenResult.ConnectionError -> PaymentResult.ConnectionError
        is SchwarzPaymentTokenResult.UserCanceled -> PaymentResult.UserCanceled
        is SchwarzPaymentTokenResult.ExpiredMainPaymentMethodError -> PaymentResult.CardExpired
        else -> PaymentResult.Other
    }

    override fun getPaymentWallet(
        shouldShowBack: Boolean,
        paymentWalletType: PaymentWalletType?,
    ): Fragment {
        // The push token is fetched only for the Zalrelio Pay wallet. Other or null types skip it,
        // but the wallet fragment is still created.
        if (paymentWalletType == PaymentWalletType.ZALRELIO_PAY_WALLET) {
            // Uses the injected context and runs before the fragment is built.
            sessionDataProvider.mPayPushTokenHelper.fetchPushToken(context)
        }
        // Only shouldShowBack reaches the SDK. The wallet type is not passed on, so every type
        // gets a fragment built from the same call.
        return getPaymentSDK()
            .entryPoints
            .createWalletFragment(shouldShowBack)

    }

    /**
     * Builds the SCA QR intent with the injected context for the store customer, since
     * getStoreCustomer returns CUSTOMER_PAYMENT.
     */
    override fun getSCAScreen(): Intent = getPaymentSDK()
        .entryPoints
        .createScaQrIntent(
            context,
            getStoreCustomer()
        )

    override fun getStoreCustomer() = CUSTOMER_PAYMENT

    /**
     * Configures the SDK singleton with the constructor context and every provider this class
     * holds. viewManager is the one dependency that is not passed.
     */
    override fun initializePaymentSDK() {
        PaymentsSDK.getInstance().initialize(
            tokenProvider,
            context,
            paymentEnvironmentProvider,
            literalsProvider,
            personalDataProvider,
            sessionDataProvider,
            tenderProvider,
            paymentMarketLauncher,
            paymentWalletOutLoginNav,
        )
    }

    /**
     * Calls WalletWrapperActivity.newInstance with the caller's context and always the Zalrelio
     * Pay wallet type.
     */
    override fun showPaymentWallet(context: Context) {
        WalletWrapperActivity.newInstance(context, PaymentWalletType.ZALRELIO_PAY_WALLET)
    }

    /**
     * Builds the SDK's pre-authorisation sheet for the given customer, hours, reference and
     * vendor, then translates the sheet's Result into a PreauthResult for the optional callback.
     * With a null callback the outcome is dropped.
     */
    override fun startPaymentPreAuth(
        customer: String,
        preAuthHours: Int,
        referenceId: String,
        vendorId: String,
        preAuthCallback: ((PreauthResult) -> Unit)?
    ) {
        val bottomSheet = getPaymentSDK()
            .entryPoints
            .createPreauthSheet(
                customer,
                preAuthHours,
                referenceId,
                vendorId,
            ) { preauthResult ->
                // The SDK's sheet hands only success or failure: a granted pre-authorisation is
                // known by this reference, a refused one by the SDK's message.
                preAuthCallback?.invoke(
                    if (preauthResult.isSuccess) PreauthResult.Success(referenceId, "", "")
                    else PreauthResult.PreauthError(preauthResult.exceptionOrNull()?.message, null)
                )
            }
        // The sheet is shown only when the view manager returns an activity; with null it is built
        // but never shown. The returned activity must be a FragmentActivity, or the cast throws.
        // The sheet's own tag is used as the fragment tag.
        viewManager.getNoneKlActivity()?.let {
            bottomSheet.show(
                (it as FragmentActivity).supportFragmentManager,
                bottomSheet.tag,
            )
        }
    }

    /**
     * Sends the active flag to the SDK for the store customer, the same customer
     * getPaymentIsActivated checks.
     */
    override suspend fun updatePaymentActiveStatus(isActive: Boolean) {
        getPaymentSDK()
            .entryPoints
            .updateLidlPayActivation(isActive, CUSTOMER_PAYMENT)
    }

    companion object {
        /**
         * Customer identifier used for profile lookup, SCA and activation updates in this class.
         */
        const val CUSTOMER_PAYMENT = "store"
        const val CUSTOMER_EMOBILITY = "emobility"
    }
}
