/*
 * Holds one set of translated UI strings, read from JSON whose keys are dotted names that cannot
 * be Kotlin identifiers, so each such key is bound to a camelCase property through Gson's
 * SerializedName. The onboarding text comes as numbered title and subtitle pairs for four pages.
 * The terms sentence is stored in four pieces (start, terms, mid, privacy) and the raffle sentence
 * in three (start, terms, end).
 */
package com.zalrelio.common.model.label

import com.google.gson.annotations.SerializedName

/**
 * Only imprint and imprintTemplate have defaults, so direct Kotlin construction must pass every
 * other property. All properties except imprint are nullable, so readers must handle null.
 */
data class TranslationsItem(
	val imprint: String = "",
	@SerializedName("imprint.template") val imprintTemplate: String? = "",
	@SerializedName("onboarding.xtra.continue.button") val xtraOnboardingButton: String?,
	@SerializedName("onboarding.xtra.page.title.1") val xtraOnboardingTitle1: String?,
	@SerializedName("onboarding.xtra.page.subtitle.1") val xtraOnboardingSubtitle1: String?,
	@SerializedName("onboarding.xtra.page.title.2") val xtraOnboardingTitle2: String?,
	@SerializedName("onboarding.xtra.page.subtitle.2") val xtraOnboardingSubtitle2: String?,
	@SerializedName("onboarding.xtra.page.title.3") val xtraOnboardingTitle3: String?,
	@SerializedName("onboarding.xtra.page.subtitle.3") val xtraOnboardingSubtitle3: String?,
	@SerializedName("onboarding.xtra.page.title.4") val xtraOnboardingTitle4: String?,
	@SerializedName("onboarding.xtra.page.subtitle.4") val xtraOnboardingSubtitle4: String?,
	@SerializedName("onboarding.xtra.terms.and.conditions.start") val xtraTermsAndConditionsStart: String?,
	@SerializedName("onboarding.xtra.terms.and.conditions.terms") val xtraTermsAndConditionsTerms: String?,
	@SerializedName("onboarding.xtra.terms.and.conditions.mid") val xtraTermsAndConditionsMid: String?,
	@SerializedName("onboarding.xtra.terms.and.conditions.privacy") val xtraTermsAndConditionsPrivacy: String?,
	@SerializedName("onboarding.xtra.raffle.end") val xtraRaffleEnd: String?,
	@SerializedName("onboarding.xtra.raffle.terms") val xtraRaffleTerms: String?,
	@SerializedName("onboarding.xtra.raffle.start") val xtraRaffleStart: String?
)
