package at.privatra.sdk.bluecodesdk.business.models

/**
 * Error that means that no accounts are active for payment meaning either ew/cc accounts do not exist or do not exist active accounts.
 */
internal object BCUiNoPayableAccountsError : BCUiError()
