package eu.solratec.schwarz.payments.domain.usecase

import eu.solratec.schwarz.payments.data.datasource.GetProfileNotFoundError
import eu.solratec.schwarz.payments.domain.model.PaymentProfile

internal class GetProfileAndCreateProfileUseCaseImpl(
    private val getProfileUseCase: GetProfileUseCase,
    private val createProfileUseCase: CreateProfileUseCase,
    private val featuresCacheUseCase: FeaturesCacheUseCase,
) : GetProfileAndCreateProfileUseCase {

    /**
     * A missing profile (404) is created and read once more; other failures are returned as they
     * are. The features of a loaded profile go to the features cache.
     */
    override suspend fun getProfileAndCreateProfile(customer: String): Result<PaymentProfile> {
        val profile = getProfileUseCase(customer).recoverCatching { throwable ->
            if (throwable !is GetProfileNotFoundError) throw throwable
            createProfileUseCase.createProfile().getOrThrow()
            getProfileUseCase(customer).getOrThrow()
        }
        profile.onSuccess { featuresCacheUseCase.saveFeatures(it.features) }
        return profile
    }
}
