package com.zalrelio.common.splash

/**
 * Suspending operator, so callers invoke it as useCase() from a coroutine.
 */
interface GetOnboardingStateUseCase {

    /**
     * Returns the current onboarding state.
     */
    suspend operator fun invoke(): OnboardingState
}
