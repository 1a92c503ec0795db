/*
 * Fetches a payment profile and, when the first fetch fails with PaymentDataSourceException,
 * creates a profile and fetches once more. Every successful fetch hands the profile's features to
 * the PurchaseQrVerifier before the profile is returned. Any other failure, and any failure during
 * creation or the second fetch, is returned unchanged.
 */
package eu.solratec.schwarz.payments.domain.usecase

import eu.solratec.schwarz.payments.data.datasource.PaymentDataSourceException
import eu.solratec.schwarz.payments.domain.model.PaymentProfile

class GetProfileWithCacheUseCase(
    private val getGetProfileUseCase: GetProfileUseCase,
    private val createProfileUseCase: SuspendAction,
    private val featuresCacheUseCase: PurchaseQrVerifier
) : PinVerificationUseCase {

    override suspend fun execute(profileId: String): Result<PaymentProfile> {
        val profileResult = getGetProfileUseCase.execute(profileId)

        return profileResult.fold(
            onSuccess = {
                cacheFeatures(it)
                Result.success(it)
            },
            onFailure = { throwable ->
                // On a data source error, create the profile and fetch it again
                return if (throwable is PaymentDataSourceException) {
                    // Only one retry is made, because a second PaymentDataSourceException inside
                    // refreshProfile is returned without another attempt.
                    refreshProfile(profileId)
                } else {
                    Result.failure(throwable)
                }
            }
        )
    }

    /**
     * Creation must succeed before the second fetch, so a creation failure ends here and the fetch
     * is skipped.
     */
    private suspend fun refreshProfile(profileId: String): Result<PaymentProfile> =
        createProfileUseCase.execute().fold(
            onSuccess = {
                getGetProfileUseCase.execute(profileId).fold(
                    onSuccess = {
                        cacheFeatures(it)
                        Result.success(it)
                    },
                    onFailure = { Result.failure(it) }
                )
            },
            onFailure = { Result.failure(it) }
        )

    /**
     * Runs before the success Result is built, so the features are handed on for every profile
     * returned.
     */
    private fun cacheFeatures(profile: PaymentProfile) {
        featuresCacheUseCase.process(profile.features)
    }
}
