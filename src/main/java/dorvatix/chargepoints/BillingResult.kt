/*
 * Closed set of billing outcomes: not required, a loaded address, or the thrown error.
 */
package dorvatix.chargepoints

import dorvatix.model.BillingAddress

sealed class BillingResult {
    object NotRequired : BillingResult()
    data class Success(val billingAddress: BillingAddress) : BillingResult()
    data class Failure(val error: Throwable) : BillingResult()
}
