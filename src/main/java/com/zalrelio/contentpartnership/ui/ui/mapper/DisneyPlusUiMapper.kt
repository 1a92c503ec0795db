/*
 * Turns subscription domain data (tiers, payment options, payment history responses, upgrades)
 * into tile models, history rows and localized notification texts for the subscription screens.
 * Every amount is in cents and is formatted through toPriceText or toRawPriceText, which divide by
 * 100 and ask PriceMapper for 0 or 2 fraction digits. Dates are shown with the day.month.year
 * pattern in formatDate. The tile builders read strings and plurals from Resources. For a
 * scheduled-canceled subscription they drop the right arrow and turn off clicks.
 * toPaymentHistoryState flattens nested history responses into one flat list of row states.
 */
package com.zalrelio.contentpartnership.ui.ui.mapper

import android.content.res.Resources
import com.zalrelio.common.price.PriceMapper
import com.zalrelio.contentpartnership.R
import com.zalrelio.contentpartnership.domain.PaymentOption
import com.zalrelio.contentpartnership.domain.SubscriptionStatus
import com.zalrelio.contentpartnership.domain.Tier
import com.zalrelio.contentpartnership.domain.Upgrade
import com.zalrelio.contentpartnership.ui.abo.AboMessage
import com.zalrelio.contentpartnership.ui.abo.views.AboNotification
import com.zalrelio.contentpartnership.ui.abo.views.NotificationType
import com.zalrelio.contentpartnership.ui.data.DisneyPaymentHistoryState
import com.zalrelio.contentpartnership.ui.data.DisneySummaryContentData
import com.zalrelio.util.DateUtil
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import networking.model.response.ContentPartnershipPaymentHistoryResponse

class DisneyPlusUiMapper(
    private val priceMapper: PriceMapper,
    private val resources: Resources
) {

    /**
     * Parses the input with the same day.month.year pattern and returns the span of the calendar
     * month that contains it. For example, any day in February of a leap year gives the 1st to the
     * 29th of that month. Null, empty or unparseable input gives an empty string, because the
     * catch returns "" for any throwable.
     */
    fun getValidityPeriod(paymentDate: String?): String {
        if (paymentDate.isNullOrEmpty()) return ""
        return try {
            val formatter = DateTimeFormatter.ofPattern(DATE_FORMAT)
            val parsedDate = LocalDate.parse(paymentDate, formatter)
            val firstDay = parsedDate.with(TemporalAdjusters.firstDayOfMonth())
            val lastDay = parsedDate.with(TemporalAdjusters.lastDayOfMonth())
            "${firstDay.format(formatter)} - ${lastDay.format(formatter)}"
        } catch (e: Throwable) {
            ""
        }
    }


    /**
     * Keeps only the date part of the LocalDateTime and drops the time. Any formatting error gives
     * an empty string, so callers can put the result straight into a resource string.
     */
    fun formatDate(localDate: LocalDateTime): String {
        val pattern = DateTimeFormatter.ofPattern(DATE_FORMAT)
        return try {
            pattern.format(localDate)
        } catch (e: Throwable) {
            ""
        }
    }

    /**
     * The month's full name in the device's language, e.g. "June" for 1 June; empty if it cannot be formatted.
     */
    fun formatDateMonth(localDate: LocalDateTime): String = try {
        DateTimeFormatter.ofPattern("MMMM").format(localDate)
    } catch (e: Throwable) {
        ""
    }

    /**
     * A missing min or max price counts as 0, and toPriceText then shows it with no decimals. The
     * subtitle is chosen in the order of the when branches, so a scheduled cancellation wins over
     * a grace period. With a grace-period end, the free-until line sits above the normal
     * price-plan line, joined by a newline.
     */
    fun toOverviewTile(
        tier: Tier,
        subscriptionStatus: SubscriptionStatus? = null
    ): DisneySummaryContentData {
        val minPrice = tier.minPrice ?: 0
        val maxPrice = tier.maxPrice ?: 0

        val isScheduledCanceled = subscriptionStatus == SubscriptionStatus.SCHEDULED_CANCELED

        val subtitleText = when {
            isScheduledCanceled -> resources.getString(
                R.string.disney_plus_abo_overview_tier_subtitle_v2,
                toPriceText(minPrice),
                toPriceText(maxPrice)
            )

            tier.endOfGracePeriod != null -> {
                val gracePeriodSubtitle = resources.getString(
                    R.string.disney_plus_payment_subtitle_for_free,
                    formatDate(tier.endOfGracePeriod)
                )

                val tierPlanSubtitle = resources.getString(
                    R.string.disney_plus_tier_plan_subtitle,
                    toPriceText(minPrice),
                    toPriceText(maxPrice),
                    formatDate(tier.effectivePricingDate)
                )

                "$gracePeriodSubtitle\n$tierPlanSubtitle"
            }

            else -> resources.getString(
                R.string.disney_plus_tier_plan_subtitle,
                toPriceText(minPrice),
                toPriceText(maxPrice),
                formatDate(tier.effectivePricingDate)
            )
        }

        // A scheduled cancellation removes the arrow and makes the tile non-clickable. Every other
        // status, including null, keeps both.
        return DisneySummaryContentData(
            title = tier.name,
            subtitle = subtitleText,
            description = tier.description,
            legalText = resources.getString(com.zalrelio.ui.R.string.disney_plus_summary_package_information_text),
            leftIcon = R.drawable.disney_summary_image,
            rightIcon = if (isScheduledCanceled) null else com.zalrelio.ui.R.drawable.ic_arrow_right,
            clickable = !isScheduledCanceled
        )
    }

    fun toPaymentSelectionTile(
        paymentOption: PaymentOption?,
        subscriptionStatus: SubscriptionStatus? = null
    ): DisneySummaryContentData {
        val loyaltyPointsCount = paymentOption?.loyaltyPoints
        val selectedPrice = paymentOption?.price

        // The subtitle is built only when both the points and the price are present; otherwise the
        // description is null. The points count chooses the plural form and also fills the first
        // placeholder.
        val subtitle = if (loyaltyPointsCount != null && selectedPrice != null) {
            resources.getQuantityString(
                R.plurals.disney_plus_payment_plan_choosen_option_points,
                loyaltyPointsCount,
                loyaltyPointsCount,
                toPriceText(selectedPrice)
            )
        } else null

        val isScheduledCanceled = subscriptionStatus == SubscriptionStatus.SCHEDULED_CANCELED

        return DisneySummaryContentData(
            title = resources.getString(com.zalrelio.ui.R.string.disney_plus_summary_loyalty_with_points_title),
            description = subtitle,
            leftIcon = R.drawable.ic_disney_summary_coin,
            rightIcon = if (!isScheduledCanceled) com.zalrelio.ui.R.drawable.ic_arrow_right else null,
            clickable = !isScheduledCanceled
        )
    }

    /**
     * Does not depend on the subscription state, so the arrow is always set on this tile.
     */
    fun toPaymentHistoryTile() = DisneySummaryContentData(
        title = resources.getString(com.zalrelio.ui.R.string.disney_plus_payment_history_title),
        description = resources.getString(com.zalrelio.ui.R.string.disney_plus_payment_history_description),
        leftIcon = R.drawable.ic_disney_payment_history,
        rightIcon = com.zalrelio.ui.R.drawable.ic_arrow_right
    )

    /**
     * Walks responses, then their subscription histories, then their payments, and appends every
     * payment to one list. The list keeps the response order, and within each subscription the
     * newest payment comes first. That sort is on the raw date string, so it orders text, not
     * parsed dates. Subscriptions whose lowercased status equals the CANCELED value are skipped.
     * Null histories or payment lists add nothing.
     */
    fun toPaymentHistoryState(
        paymentHistoryResponse: List<ContentPartnershipPaymentHistoryResponse>,
        tiers: List<Tier>,
    ): List<DisneyPaymentHistoryState> {
        val result = mutableListOf<DisneyPaymentHistoryState>()
        paymentHistoryResponse.forEach { response ->
            response.subscriptionHistories?.filter {
                it.status?.lowercase() != SubscriptionStatus.CANCELED.value
            }?.forEach { subscription ->
                subscription.paymentHistory?.sortedByDescending { it.date }?.forEach {

                    // The tier is looked up by id for each payment; an id with no matching tier
                    // gives an empty name.
                    val tierName = tiers.firstOrNull { tier ->
                        tier.tierId == subscription.tierPlanId
                    }?.name ?: ""

                    // The paid amount is amount minus discount, in cents: an amount of 999 with a
                    // discount of 200 gives 799. A missing amount gives 0 even when a discount is
                    // present.
                    val discountedAmount = it.amount?.minus(it.discount ?: 0) ?: 0

                    // paymentDateTime is null when the date is missing or does not parse as an ISO
                    // date-time. price goes straight to PriceMapper without the 0-or-2
                    // fraction-digit choice made in toPriceText.
                    result.add(
                        DisneyPaymentHistoryState(
                            tierId = subscription.tierPlanId,
                            paymentOptionId = subscription.paymentPlan,
                            rightIcon = com.zalrelio.ui.R.drawable.ic_arrow_right,
                            leftIcon = R.drawable.disney_summary_image,
                            paymentDate = DateUtil.parseDateStringToGermanDateString(it.date),
                            paymentDateTime = it.date?.let { date ->
                                runCatching { LocalDateTime.parse(date, DateTimeFormatter.ISO_DATE_TIME) }.getOrNull()
                            },
                            tierName = tierName,
                            invoiceText = resources.getString(com.zalrelio.ui.R.string.disney_plus_payment_history_view_invoice),
                            points = it.points,
                            amount = it.amount?.toInt() ?: 0,
                            paidAmount = discountedAmount,
                            price = priceMapper.toPriceText(
                                discountedAmount / 100.0f,
                                it.currency.orEmpty()
                            ),
                            discount = it.discount ?: 0,
                            currencyCode = it.currency.orEmpty(),
                            transactionNumber = ""
                        )
                    )
                }
            }
        }
        // Returns a read-only copy of the working list.
        return result.toList()
    }

    /**
     * A null maxPrice leaves the price slot in the subtitle empty. The arrow is used when
     * isAboScreen is true, and the round info icon otherwise.
     */
    fun toPaymentMethodTile(
        maxPrice: Int?,
        isAboScreen: Boolean = false
    ): DisneySummaryContentData {
        val titleText = resources.getString(com.zalrelio.ui.R.string.disney_plus_summary_payment_method_title)
        val priceText = maxPrice?.let { toPriceText(it) }.orEmpty()
        val subtitleText = resources.getString(com.zalrelio.ui.R.string.disney_plus_summary_payment_method_subtitle_v2, priceText)

        val rightIconType = if (isAboScreen) com.zalrelio.ui.R.drawable.ic_arrow_right else com.zalrelio.ui.R.drawable.ic_round_info

        return DisneySummaryContentData(
            title = titleText,
            description = subtitleText,
            leftIcon = R.drawable.ic_disney_payment,
            rightIcon = rightIconType
        )
    }

    /**
     * The points count picks the plural form and falls back to 0 when there is no option. In that
     * case the string argument is empty, not "0".
     */
    fun toSuccessPaymentMethodNotification(newPaymentOption: PaymentOption?): AboNotification {
        val title = resources.getString(
            R.string.disney_plus_abo_update_payment_option_success_notification_title
        )
        val points = newPaymentOption?.loyaltyPoints ?: 0
        val pointsAsString = newPaymentOption?.loyaltyPoints?.toString().orEmpty()
        val subtitle = resources.getQuantityString(
            R.plurals.disney_plus_abo_update_payment_option_success_notification_subtitle_plural,
            points,
            pointsAsString
        )
        return AboNotification(subtitle, title, NotificationType.PAYMENT_OPTION_UPDATE)
    }

    /**
     * The second price argument holds the new tier's maxPrice, whatever its local name says. A
     * null upgrade leaves both the upgrade price and the date empty.
     */
    fun toSuccessUpgradeNotification(
        newTier: Tier,
        upgrade: Upgrade?
    ): AboMessage {
        val title = resources.getString(
            R.string.disney_plus_abo_upgrade_success_notification_title,
            newTier.name
        )
        val price = upgrade?.let { toPriceText(it.price) }.orEmpty()
        val minPrice = newTier.maxPrice?.let { toPriceText(it) }.orEmpty()
        val date = upgrade?.let { formatDate(it.validDate) }.orEmpty()
        val subtitle = resources.getString(
            R.string.disney_plus_abo_upgrade_success_notification_subtitle,
            price,
            minPrice,
            date
        )
        return AboMessage(title, subtitle)
    }

    /**
     * The old tier adds only its name. A missing upgrade or validDate leaves the date slot empty.
     */
    fun toSuccessDowngradeNotification(
        newTier: Tier,
        oldTier: Tier,
        upgrade: Upgrade?
    ): AboMessage {
        val title = resources.getString(R.string.disney_plus_abo_downgrade_success_notification_title)
        val tierName = newTier.name
        val date = upgrade?.validDate?.let { formatDate(it) }.orEmpty()
        val subTitle = resources.getString(
            R.string.disney_plus_abo_downgrade_success_notification_subtitle,
            tierName,
            date,
            oldTier.name
        )
        return AboMessage(title, subTitle)
    }

    // Amounts are given in cents.
    fun toPriceText(
        amount: Int,
        currencyCode: String = DEFAULT_CURRENCY
    ): String {
        // A zero amount is formatted with 0 fraction digits, and any other amount with 2, used as
        // both the minimum and the maximum. For example, 1250 becomes 12.5 with two digits in the
        // default EUR currency, while 0 gets no decimals.
        val fractionalDigits =
            if (amount == 0) FRACTION_DIGITS_WITHOUT_AMOUNT
            else FRACTION_DIGITS_WITH_AMOUNT

        return priceMapper.toPriceText(
            amount / 100.0f,
            currencyCode,
            fractionalDigits,
            fractionalDigits
        )
    }

    /**
     * Uses the same cents and fraction-digit rule as toPriceText but calls toRawFormattedText,
     * which takes no currency.
     */
    fun toRawPriceText(amount: Int): String {
        val fractionalDigits =
            if (amount == 0) FRACTION_DIGITS_WITHOUT_AMOUNT
            else FRACTION_DIGITS_WITH_AMOUNT

        return priceMapper.toRawFormattedText(
            amount / 100.0f,
            fractionalDigits,
            fractionalDigits
        )
    }

    /**
     * DATE_FORMAT serves for both parsing and formatting, so getValidityPeriod's input and output
     * share one pattern.
     */
    companion object {
        private const val DATE_FORMAT = "dd.MM.yyyy"
        private const val DEFAULT_CURRENCY = "EUR"
        private const val FRACTION_DIGITS_WITHOUT_AMOUNT = 0
        private const val FRACTION_DIGITS_WITH_AMOUNT = 2
    }
}
