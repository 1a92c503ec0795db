/*
 * Converts the loyalty customer entity and its content partnership wrappers, where every field may
 * be null, into the domain DisneyPlusState. toContentPartnership fixes one reference time and
 * passes it down through toPartnerPlan, toTier and toUpgrade, so all derived pricing dates are
 * computed against the same moment. Missing text and numbers fall back to empty strings and zeros,
 * while plans, tiers and upgrades without their ids are dropped. Grace periods count in calendar
 * months and end on the last day of a month, and pricing takes effect the day after. Subscriptions
 * are mapped separately, with their dates turned into display strings by DateUtil.
 */
package com.zalrelio.contentpartnership.ui.data

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import com.zalrelio.contentpartnership.domain.ContentPartnership
import com.zalrelio.contentpartnership.domain.DisneyPlusState
import com.zalrelio.contentpartnership.domain.PartnerPlan
import com.zalrelio.contentpartnership.domain.PaymentOption
import com.zalrelio.contentpartnership.domain.Subscription
import com.zalrelio.contentpartnership.domain.SubscriptionStatus
import com.zalrelio.contentpartnership.domain.Tier
import com.zalrelio.contentpartnership.domain.Upgrade
import com.zalrelio.common.locale.ResourceUtils
import com.zalrelio.crm.model.contentpartnership.ContentPartnershipWrapper
import com.zalrelio.crm.model.contentpartnership.PartnerPlanWrapper
import com.zalrelio.crm.model.contentpartnership.PaymentOptionWrapper
import com.zalrelio.crm.model.contentpartnership.SubscriptionWrapper
import com.zalrelio.crm.model.contentpartnership.TierWrapper
import com.zalrelio.crm.model.contentpartnership.UpgradeWrapper
import com.zalrelio.crm.model.customer.LoyaltyCustomerEntity
import com.zalrelio.util.DateUtil
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters

class ContentPartnershipMapper(
    private val resourceUtils: ResourceUtils,
    private val resources: Resources,
) {
    /**
     * A null entity yields 0 loyalty points and a null contentPartnership, but upgradeEnabled is
     * still passed through.
     */
    fun toDomain(loyaltyCustomerEntity: LoyaltyCustomerEntity?, upgradeEnabled: Boolean) = DisneyPlusState(
        loyaltyPoints = loyaltyCustomerEntity?.points ?: 0,
        upgradeEnabled = upgradeEnabled,
        contentPartnership = loyaltyCustomerEntity?.contentPartnership?.let { contentPartnership -> toContentPartnership(
            contentPartnership
        ) }
    )

    @VisibleForTesting
    fun toContentPartnership(contentPartnershipWrapper: ContentPartnershipWrapper): ContentPartnership {
        // A missing or unparsable today falls back to the device clock. The result is reused for
        // every plan, tier and upgrade below.
        val time = contentPartnershipWrapper.today?.let { getLocalDateTime(it) } ?: LocalDateTime.now()
        return ContentPartnership(
            today = time,
            partnerPlans = contentPartnershipWrapper.partnerPlans?.mapNotNull { toPartnerPlan(it, time) } ?: emptyList(),
            subscriptions = contentPartnershipWrapper.subscriptions?.map { toSubscription(it) } ?: emptyList(),
        )
    }

    @VisibleForTesting
    fun toPartnerPlan(partnerPlanWrapper: PartnerPlanWrapper, today: LocalDateTime): PartnerPlan? {
        val id = partnerPlanWrapper.partnerId ?: return null
        val tiers = partnerPlanWrapper.tiers

        // Takes the first tier whose grace period is set and non-zero; with no match it falls
        // through to 0, so the plan then gets no grace period.
        val gracePeriod = tiers?.firstOrNull { it.gracePeriod != null && it.gracePeriod != 0 }?.gracePeriod ?: 0
        // The plan's effective pricing date comes from the first tier with a non-zero grace
        // period, not from each tier's own value.
        val endOfGracePeriod = calculateEndOfGracePeriod(gracePeriod, today)
        return PartnerPlan(
            partnerId = id,
            name = partnerPlanWrapper.name ?: "",
            description = partnerPlanWrapper.description ?: "",
            tiers = tiers?.mapIndexedNotNull { index, tierWrapper -> toTier(tierWrapper, index, today) } ?: emptyList(),
            effectivePricingDate = calculateEffectiveDate(endOfGracePeriod, today),
        )
    }

    @VisibleForTesting
    fun calculateEffectiveDate(endOfGracePeriod: LocalDateTime?, today: LocalDateTime) =
        if(endOfGracePeriod != null) endOfGracePeriod.plusDays(1L) else today

    /**
     * With today in month M, a grace period of 1 ends on the last day of M, and 3 ends on the last
     * day of M+2. Zero or negative values mean no grace period.
     */
    @VisibleForTesting
    fun calculateEndOfGracePeriod(gracePeriod: Int, today: LocalDateTime): LocalDateTime? =
        if(gracePeriod <= 0)
            null
        else
            today.plusMonths(gracePeriod - 1L).with(TemporalAdjusters.lastDayOfMonth())

    @VisibleForTesting
    fun toTier(tierWrapper: TierWrapper, index: Int, today: LocalDateTime): Tier? {
        val id = tierWrapper.tierId ?: return null
        val gracePeriod = tierWrapper.gracePeriod
        // Unlike the plan, a tier uses its own grace period. A null or zero value leaves
        // endOfGracePeriod null, so the tier's pricing date is today.
        val endOfGracePeriod = gracePeriod?.let { calculateEndOfGracePeriod(it, today) }

        return Tier(
            tierId = id,
            name = tierWrapper.name?.let { getStringFromResId(it) } ?: "",
            availableForSelection = tierWrapper.availableForSelection ?: false,
            initial = tierWrapper.initial ?: false,
            description = tierWrapper.description?.let { getStringFromResId(it) } ?: "",
            gracePeriod = tierWrapper.gracePeriod ?: 0,
            endOfGracePeriod = endOfGracePeriod,
            effectivePricingDate = calculateEffectiveDate(endOfGracePeriod, today),
            paymentOptions = tierWrapper.paymentOptions?.map { paymentOptionWrapper -> toPaymentOption(paymentOptionWrapper) } ?: emptyList(),
            index = index,
            upgrades = tierWrapper.upgrades?.mapNotNull { upgradeWrapper -> toUpgrade(upgradeWrapper, today) } ?: emptyList(),
        )
    }

    @VisibleForTesting
    fun toPaymentOption(paymentOptionWrapper: PaymentOptionWrapper) = PaymentOption(
        optionId = paymentOptionWrapper.optionId ?: "",
        name = paymentOptionWrapper.name ?: "",
        price = paymentOptionWrapper.price ?: 0,
        loyaltyPoints = paymentOptionWrapper.loyaltyPoints ?: 0,
        discount = paymentOptionWrapper.discount ?: 0.0,
    )

    @VisibleForTesting
    fun toUpgrade(upgradeWrapper: UpgradeWrapper, today: LocalDateTime): Upgrade? {
        val tierId = upgradeWrapper.tierId ?: return null
        val price = upgradeWrapper.price ?: return null

        return Upgrade(
            tierId = tierId,
            price = price.toInt(),
            validDate = today.plusMonths(1).with(TemporalAdjusters.firstDayOfMonth())
        )
    }

    @VisibleForTesting
    fun toSubscription(subscriptionWrapper: SubscriptionWrapper): Subscription {
        val endOfGracePeriod = subscriptionWrapper.gracePeriodEndsOn?.let { getLocalDateTime(it) }
        // This compares against the device clock, not the wrapper's today value used for the
        // plans.
        val isInGracePeriod = endOfGracePeriod?.isAfter(LocalDateTime.now()) ?: false
        return Subscription(
            subscriptionId = subscriptionWrapper.subscriptionId ?: "",
            status = SubscriptionStatus.entries.firstOrNull { it.value == subscriptionWrapper.status }
                ?: SubscriptionStatus.NONE,
            tierPlanId = subscriptionWrapper.tierPlanId ?: "",
            paymentOptionId = subscriptionWrapper.paymentOptionId ?: "",
            gracePeriodEndsOn = endOfGracePeriod,
            createdOn = calculateDate(subscriptionWrapper.createdOn),
            endsOn = if (isInGracePeriod) calculateDate(endOfGracePeriod.toString()) else calculateLastDateOfTheMonth(subscriptionWrapper.createdOn),
            canceledOn = calculateDate(subscriptionWrapper.canceledOn),
        )
    }

    /**
     * Dots become underscores before lookup, because Android resource names cannot contain dots.
     * An unknown key gives null.
     */
    private fun getStringFromResId(unformattedResId: String): String? =
        resourceUtils.getResId(unformattedResId.replace(".", "_"))?.let { resId ->
            resources.getString(resId)
        }

    private fun getLocalDateTime(date: String) = try {
        // A string without a time part, or one that cannot be parsed, yields null.
        LocalDateTime.parse(date, DateTimeFormatter.ISO_DATE_TIME)
    } catch (_: Throwable) {
        null
    }

    @VisibleForTesting
    fun calculateDate(date: String?) = try {
        // Any exception thrown by DateUtil, for example on null or malformed input, is turned into
        // null instead of being propagated.
        DateUtil.parseDateStringToGermanDateString(date)
    } catch (_: Throwable) {
        null
    }

    @VisibleForTesting
    fun calculateLastDateOfTheMonth(date: String?): String? {
        val localDate = try {
            // ISO_DATE_TIME needs a time part, so a date-only string fails here and ends up as
            // null.
            LocalDate.parse(date, DateTimeFormatter.ISO_DATE_TIME)
        } catch (_: Throwable) {
            null
        }
        // An unparsable date is passed on as "null", as String.valueOf would do
        return calculateDate(localDate?.with(TemporalAdjusters.lastDayOfMonth()).toString())
    }
}
