/*
 * Result of a billing-address load: an address, nothing found, or an error.
 */
package dorvatix.usecase

import dorvatix.model2.BillingAddress

sealed class Result2 {
    data class Success(val billingAddress: BillingAddress): Result2()
    object Empty : Result2()
    data class Failure(val error: Throwable) : Result2()
}
