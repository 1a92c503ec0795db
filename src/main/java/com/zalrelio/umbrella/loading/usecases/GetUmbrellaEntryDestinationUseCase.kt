/*
 * Picks the screen to open when entering Umbrella. The checks run in a fixed order: login first,
 * then onboarding, then the current profile state. So a logged-out user goes to registration even
 * if onboarding was completed. Profile state is taken from the StateFlow's current value without
 * waiting, so a fetch still in flight leads to PARTIAL_RESULT.
 */
package com.zalrelio.umbrella.loading.usecases

import com.zalrelio.umbrella.entities.UmbrellaProfileState
import com.zalrelio.util.flow.RepositoryState
import zalrelio.com.accountkit.oauth.OAuthManager
import javax.inject.Inject

class GetUmbrellaEntryDestinationUseCase @Inject constructor(
    private val authController: OAuthManager,
    private val isUmbrellaOnboardingCompletedUseCase: IsUmbrellaOnboardingCompletedUseCase,
    private val getUmbrellaProfileUpdatesUseCase: GetUmbrellaProfileUpdatesUseCase
) {
    operator fun invoke(): UmbrellaEntryDestination {
        return if (authController.isLoggedIn().not()) {
            UmbrellaEntryDestination.REGISTRATION
        } else if (isUmbrellaOnboardingCompletedUseCase.invoke().not()) {
            UmbrellaEntryDestination.ONBOARDING
        } else {
            // Reads value synchronously: Loading, Error and Uninitialized all fall back to
            // PARTIAL_RESULT, while Content(LeakContent) gives RESULT.
            when (val profileState = getUmbrellaProfileUpdatesUseCase.invoke().value) {
                is RepositoryState.Content -> {
                    when (profileState.content) {
                        UmbrellaProfileState.LeaksFoundPartial -> {
                            UmbrellaEntryDestination.PARTIAL_RESULT
                        }
                        UmbrellaProfileState.NoLeaksFound -> {
                            UmbrellaEntryDestination.PARTIAL_RESULT
                        }
                        UmbrellaProfileState.ProfileError -> {
                            UmbrellaEntryDestination.PARTIAL_RESULT
                        }
                        // A changed profile sends the user back through onboarding instead of to a
                        // result screen.
                        UmbrellaProfileState.ProfileChanged -> {
                            UmbrellaEntryDestination.ONBOARDING
                        }
                        is UmbrellaProfileState.LeakContent -> {
                            UmbrellaEntryDestination.RESULT
                        }
                        UmbrellaProfileState.Uninitialized -> {
                            UmbrellaEntryDestination.PARTIAL_RESULT
                        }
                    }
                }
                is RepositoryState.Error,
                is RepositoryState.Loading,
                is RepositoryState.Uninitialized -> {
                    UmbrellaEntryDestination.PARTIAL_RESULT
                }
            }
        }
    }
}
