/*
 * Turns Retrofit responses into UmbrellaProfileState values. For a profile fetch, the HTTP code
 * picks the state; only on 200 are the body items mapped, with their masked values, into an
 * UmbrellaProfile. The delete mapper combines the response code with the caller's current state.
 */
package com.zalrelio.umbrella.loading.datasources.network

import com.zalrelio.umbrella.entities.MaskedValue
import com.zalrelio.umbrella.entities.UmbrellaProfile
import com.zalrelio.umbrella.entities.UmbrellaProfileItem
import com.zalrelio.umbrella.entities.UmbrellaProfileState
import retrofit2.Response

fun Response<List<UmbrellaProfileResponse>>.toResult() =
    when (code()) {
        // A null 200 body becomes an empty list through orEmpty, so the result is LeakContent
        // holding an empty profile rather than an error.
        200 -> body()?.map { umbrellaProfileResponse: UmbrellaProfileResponse ->
            umbrellaProfileResponse.toUmbrellaProfileItem()
        }.orEmpty().toUmbrellaProfile().let { UmbrellaProfileState.LeakContent(umbrellaProfile = it) }
        409 -> UmbrellaProfileState.ProfileChanged
        206 -> UmbrellaProfileState.LeaksFoundPartial
        204 -> UmbrellaProfileState.NoLeaksFound
        else -> {
            UmbrellaProfileState.ProfileError
        }
    }

// 204 means the profile was deleted; codes up to 401 other than 204 keep the current state
fun Response<Unit>.toUmbrellaProfileDeletedResult(currentState: UmbrellaProfileState?) =
    when {
        code() == 204 -> UmbrellaProfileState.Uninitialized
        // Example: 404 gives ProfileError, while 401 or 200 falls through to the checks below.
        code() > 401 -> UmbrellaProfileState.ProfileError
        currentState == null -> UmbrellaProfileState.Uninitialized
        else -> currentState
    }

/**
 * The arguments are positional, so their order must match the UmbrellaProfileItem constructor's
 * parameters.
 */
fun UmbrellaProfileResponse.toUmbrellaProfileItem() =
    UmbrellaProfileItem(
        alertId,
        maskedValues.map { umbrellaMaskedValueResponse: UmbrellaMaskedValueResponse -> umbrellaMaskedValueResponse.toMaskedValue() },
        breachCategoryLocale,
        descriptionType,
        recommendation,
        description,
        name,
        source,
        breachRecordExposureScore,
        dateRegister,
        creationDate,
        done,
        doneDate,
        type
    )

fun List<UmbrellaProfileItem>.toUmbrellaProfile() = UmbrellaProfile(this)

private fun UmbrellaMaskedValueResponse.toMaskedValue(): MaskedValue = MaskedValue(name, value)
