/*
 * Screens that Umbrella can open on entry, chosen by GetUmbrellaEntryDestinationUseCase.
 */
package com.zalrelio.umbrella.loading.usecases

enum class UmbrellaEntryDestination {
    REGISTRATION,
    ONBOARDING,
    PARTIAL_RESULT,
    RESULT
}
