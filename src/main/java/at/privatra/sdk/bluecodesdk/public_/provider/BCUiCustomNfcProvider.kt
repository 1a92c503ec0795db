package at.privatra.sdk.bluecodesdk.public_.provider

import at.privatra.sdk.bluecodesdk.public_.models.BCUiNfcError

import java.io.Serializable

/**
 * Custom Nfc provider implementation
 *
 * Implement this custom NFC provider to supply a custom NFC implementation.
 */
interface BCUiCustomNfcProvider : Serializable {

    /**
     * Cancel the card onboarding
     *
     * @param tokenId Token ID of the scheme
     * @param success Callback function called on success
     * @param error Callback function called on error
     */
    suspend fun cancelOnboarding(tokenId: String?, success: () -> Unit, error: () -> Unit)

    /**
     * Cancel the running payment process
     *
     * @param tokenId Token ID of the scheme the payment was initialized with
     * @param success Callback function called on success
     * @param error Callback function called on error
     */
    suspend fun cancelPayment(tokenId: String?, success: () -> Unit, error: () -> Unit)

    /**
     * Returns if Privatra is the default payment app.
     *
     * @return True if Privatra is the default payment app, otherwise False
     */
    fun checkIsDefaultPaymentApp(): Boolean

    /**
     * Initialize the NFC wallet.
     *
     * @param success Callback function called on success with a boolean result
     * @param error Callback function called on error
     */
    suspend fun initialiseNfcWallet(success: (Boolean) -> Unit, error: () -> Unit)

    /**
     * Remove the onboarded contract
     *
     * @param tokenId Token ID to be removed
     * @param success Callback function called on success
     * @param error Callback function called on error
     */
    suspend fun removeOnboardedContract(tokenId: String?, success: () -> Unit, error: () -> Unit)

    /**
     * Reset the NFC wallet.
     */
    suspend fun reset()

    /**
     * Start card onboarding
     *
     * @param cardId Card ID of the scheme
     * @param schemeId Scheme ID
     * @param activationToken Activation token
     * @param success Callback function called on success
     * @param error Callback function called on error
     * @param onEnrollment Callback function called with the enrollment state
     */
    suspend fun startOnboarding(
        cardId: String,
        schemeId: String,
        activationToken: String,
        success: () -> Unit,
        error: () -> Unit,
        onEnrollment: (String) -> Unit
    )

    /**
     * Start the payment process
     *
     * @param tokenId Token ID to perform the payment
     * @param useBiometrics Flag to enable or disable biometrics
     * @param success Callback function called on success
     * @param error Callback function called with the error in case of any error
     */
    suspend fun startPayment(
        tokenId: String?,
        useBiometrics: Boolean,
        success: () -> Unit,
        error: (BCUiNfcError) -> Unit
    )
}
