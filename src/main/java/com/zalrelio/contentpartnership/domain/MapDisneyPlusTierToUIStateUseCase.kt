/*
 * Builds the tier UI states for a tier-selection screen from the repository's current state. It
 * reads the state once, uses only the first partner plan, and works out whether the user may
 * switch tiers. It then maps each tier to its subtitle, selection, enablement, payment and
 * upgrade-price fields, using the mapper and string resources.
 */
package com.zalrelio.contentpartnership.domain

import android.content.res.Resources

import com.zalrelio.contentpartnership.R
import com.zalrelio.contentpartnership.ui.data.DisneyPlusPaymentUIState
import com.zalrelio.contentpartnership.ui.data.DisneyPlusTierUIState
import com.zalrelio.contentpartnership.ui.ui.mapper.DisneyPlusUiMapper
import com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusRepository
import javax.inject.Inject

class MapDisneyPlusTierToUIStateUseCase @Inject constructor(
    private val resources: Resources,
    private val disneyPlusRepository: DisneyPlusRepository,
    private val disneyPlusUiMapper: DisneyPlusUiMapper
) {

    /**
     * A null selectedTierId means no explicit choice. Returns an empty list when the state has no
     * contentPartnership or no partner plans.
     */
    operator fun invoke(selectedTierId: String?): List<DisneyPlusTierUIState> {
        // Reads value once, so the whole list is built from one state snapshot.
        val disneyPlusState = disneyPlusRepository.disneyPlusState.value
        val contentPartnership = disneyPlusState.contentPartnership ?: return emptyList()
        val plan = contentPartnership.partnerPlans.firstOrNull() ?: return emptyList()
        val activeSubscription = contentPartnership.activeSubscription
        val tiers = plan.tiers
        // One tier with a nonzero gracePeriod makes the whole plan count as early adopter.
        val isEarlyAdopterTier = tiers.any { it.gracePeriod != 0 }
        val endOfGracePeriod = activeSubscription?.gracePeriodEndsOn
        val today = contentPartnership.today

        // True only when both dates exist and today is strictly before the end; a null today falls
        // back to false. Example: end on the 31st gives true on the 1st and false on the 31st.
        val isInGracePeriod = endOfGracePeriod != null && today?.isBefore(endOfGracePeriod) ?: false

        // Without a subscription, switching is allowed unless the plan is early adopter; with one,
        // the grace period must be over and upgradeEnabled set. Example: subscribed, in grace
        // period, upgradeEnabled true gives false.
        val canUpgrade = (activeSubscription == null && !isEarlyAdopterTier) ||
                (activeSubscription != null && !isInGracePeriod && disneyPlusState.upgradeEnabled)

        // Fetched once outside the loop and matched to each tier by tierId.
        val upgrades = disneyPlusRepository.findUpgradesOfCurrentSubscription()
        val result = tiers.mapIndexed { index, tier ->
            val formattedPaymentOptions = tier.paymentOptions.sortedBy { it.price }
            val id = tier.tierId
            val title = tier.name
            // Options are sorted by ascending price, so first and last give the lowest and highest
            // price; a tier with no options yields empty strings. This subtitle applies only to
            // the chosen tier of an early-adopter plan with no subscription.
            val subtitle: String = if (tier.tierId == selectedTierId && activeSubscription == null && isEarlyAdopterTier) {
                resources.getString(
                    R.string.disney_plus_abo_overview_selected_tier_subtitle,
                    tier.endOfGracePeriod?.let { disneyPlusUiMapper.formatDate(it) }.orEmpty(),
                    formattedPaymentOptions.firstOrNull()?.let { disneyPlusUiMapper.toPriceText(it.price) }.orEmpty(),
                    formattedPaymentOptions.lastOrNull()?.let { disneyPlusUiMapper.toPriceText(it.price) }.orEmpty(),
                    disneyPlusUiMapper.formatDate(tier.effectivePricingDate)
                )
            } else {
                // Uses the plan's effectivePricingDate, not the tier's own.
                resources.getString(
                    R.string.disney_plus_abo_overview_general_tier_subtitle_v2,
                    formattedPaymentOptions.firstOrNull()?.let { disneyPlusUiMapper.toPriceText(it.price) }.orEmpty(),
                    formattedPaymentOptions.lastOrNull()?.let { disneyPlusUiMapper.toPriceText(it.price) }.orEmpty(),
                    disneyPlusUiMapper.formatDate(plan.effectivePricingDate),
                )
            }
            val description = tier.description
            // A null selectedTierId selects index 0; otherwise only the tier with the matching id
            // is selected, so an unknown id leaves none selected.
            val isChecked = if (selectedTierId == null) index == 0 else tier.tierId == selectedTierId
            // The selected tier stays enabled even when canUpgrade is false, provided the tier is
            // available for selection.
            val isEnabled = tier.availableForSelection && (tier.tierId == selectedTierId || canUpgrade)
            // Keeps the tier's original option order, unlike the sorted list used for the
            // subtitle.
            val paymentOptions = tier.paymentOptions.map {
                DisneyPlusPaymentUIState(
                    id = it.optionId,
                    price = disneyPlusUiMapper.toPriceText(it.price),
                    paymentPoints = it.loyaltyPoints
                )
            }
            // A tier with no matching upgrade gets an empty upgradePrice string.
            val upgradePrice = upgrades.find { it.tierId == tier.tierId }?.price
            DisneyPlusTierUIState(
                id = id,
                name = title,
                subtitle = subtitle,
                description = description,
                upgradePrice = upgradePrice?.let { disneyPlusUiMapper.toPriceText(it) }.orEmpty(),
                monthlyPlanInfo = resources.getString(R.string.disney_plus_summary_package_information_text),
                isSelected = isChecked,
                availableForSelection = isEnabled,
                paymentData = paymentOptions,
            )
        }
        return result
    }
}
