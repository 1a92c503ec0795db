/*
 * Builds the ordered tutorial steps for a Qualifio game from the teaser state. The list starts
 * with a wallet step. A first pass may replace it with a consent step. A second pass then adjusts
 * the list per teaser state, so its result overrides the first pass.
 */
package com.zalrelio.crmgames.ui.qualifio

import android.content.Context

import com.zalrelio.crmgames.R
import com.zalrelio.crmgames.ui.teaser.qualifio.QualifioGameTeaserState
import com.zalrelio.ui.offerbase.utils.ConditionXtra

object QualifioTutorialStepsState {
    /**
     * Returns a mutable list; the wallet step's text falls back to a default string when the
     * teaser has no game info, while its gameInfo stays null.
     */
    fun getSteps(context: Context, teaserState: QualifioGameTeaserState, viewModel: QualifioGameViewModel) = mutableListOf(
        QualifioTutorialStepsData(
            image = R.drawable.payment_wallet_image,
            title = context.getString(R.string.qualifio_tutorial_second_onboarding_title),
            text = teaserState.gameInfo ?: context.getString(R.string.qualifio_tutorial_default_second_onboarding_description),
            gameInfo = teaserState.gameInfo
        )
    ).apply {
        // Groups as (consent accepted and no new consent request) or one of the three listed
        // states; any of these keeps the wallet step, otherwise it is swapped for the consent
        // step.
        if (teaserState.acceptedConsentBefore && !viewModel.shouldRequestConsent() ||
            teaserState is QualifioGameTeaserState.NotLoyaltyCustomer ||
            teaserState is QualifioGameTeaserState.NotRegistered ||
            teaserState is QualifioGameTeaserState.NotEnoughCredits
        ) return@apply

        clear()
        add(0, QualifioTutorialStepsData(
            title = context.getString(R.string.qualifio_consent_title_text),
            text = context.getString(R.string.qualifio_consent_description_text)
        ))
    }.apply {
        // For example, NotRegistered gives [login, wallet] and NotAvailable gives an empty list;
        // unlisted states keep the first pass result.
        when (teaserState) {
            is QualifioGameTeaserState.NotEnoughCredits -> return@apply
            is QualifioGameTeaserState.NotAvailable -> clear()
            is QualifioGameTeaserState.NotLoyaltyCustomer,
            is QualifioGameTeaserState.NotRegistered -> add(0, QualifioTutorialStepsData(
                image = R.drawable.security_login_image,
                title = context.getString(R.string.qualifio_tutorial_first_onboarding_title),
                text = context.getString(
                    if (ConditionXtra.isXtra(context)) R.string.xtra_qualifio_tutorial_first_onboarding_description
                    else R.string.qualifio_tutorial_first_onboarding_description
                )
            ))
            is QualifioGameTeaserState.ReadyToPlay -> {
                // ReadyToPlay always ends with only the consent step, even when the first pass
                // kept the wallet step.
                clear()
                add(0, QualifioTutorialStepsData(
                    title = context.getString(R.string.qualifio_consent_title_text),
                    text = context.getString(R.string.qualifio_consent_description_text)
                ))
            }
        }
    }
}
