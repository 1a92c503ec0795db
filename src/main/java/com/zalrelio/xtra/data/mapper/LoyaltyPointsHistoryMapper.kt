/*
 * Converts loyalty points history between the cached database entity, the remote response, the
 * domain model and, per entry, the history screen's UI state. A response is turned into an entity
 * for storage by mapToEntity, or straight into the domain model by the response overload of
 * mapToDomain. A stored entity is read back by the entity overload, which drops incomplete rows.
 * The only shared value is the '-' character, used both as the placeholder for missing savings and
 * as the sign test that picks the points colour.
 */
package com.zalrelio.xtra.data.mapper

import com.zalrelio.xtra.R
import com.zalrelio.xtra.data.local.db.LoyaltyHistoryEntity
import com.zalrelio.xtra.data.local.db.LoyaltyHistoryItemWrapper
import com.zalrelio.xtra.data.remote.model.LoyaltyHistoryResponse
import com.zalrelio.xtra.data.remote.model.LoyaltyPointsHistoryResponse
import com.zalrelio.xtra.domain.model.LoyaltyHistory
import com.zalrelio.xtra.domain.model.LoyaltyPointHistoryTransactionCode
import com.zalrelio.xtra.domain.model.LoyaltyPointsHistory
import com.zalrelio.xtra.domain.model.LoyaltyPointsHistoryCode
import com.zalrelio.xtra.presentation.loyaltypointshistory.LoyaltyPointHistoryUIState
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object LoyaltyPointsHistoryMapper {

    /**
     * Serves two roles: the placeholder string for missing savings in the response mapping, and
     * the marker that mapToUIState looks for to treat a points string as negative.
     */
    private val NEGATIVE_CHARACTER = '-'

    /**
     * Returns null when the entity lacks updateTime or loyaltySavings, so a partly written cache
     * row yields no domain object at all. Individual items missing blocked, code, createdOn,
     * points or transactionCode are dropped on their own rather than failing the whole result.
     * pointsAvailableFrom is passed through even when null, and a null item list becomes an empty
     * list.
     */
    fun mapToDomain(entity: LoyaltyHistoryEntity): LoyaltyPointsHistory? {
        // The later !! on loyaltySavings and updateTime depend on this check; removing it would
        // turn missing fields into a NullPointerException instead of a null result.
        return if (entity.updateTime != null && entity.loyaltySavings != null) {
            LoyaltyPointsHistory(
                loyaltyHistory = entity.loyaltyHistory
                    ?.mapNotNull { loyaltyHistoryItemWrapper ->
                        loyaltyHistoryItemWrapper
                            .takeIf { it.blocked != null && it.code != null && it.createdOn != null && it.points != null && it.transactionCode != null }
                            ?.let {
                                // Every !! below is covered by the takeIf above, which already
                                // required those five fields to be non-null; the raw code strings
                                // become enum values only here, on read.
                                LoyaltyHistory(
                                    blocked = loyaltyHistoryItemWrapper.blocked!!,
                                    code = LoyaltyPointsHistoryCode.fromValue(loyaltyHistoryItemWrapper.code!!),
                                    transaction = LoyaltyPointHistoryTransactionCode.fromValue(loyaltyHistoryItemWrapper.transactionCode!!),
                                    createdOn = loyaltyHistoryItemWrapper.createdOn!!,
                                    points = loyaltyHistoryItemWrapper.points!!,
                                    pointsAvailableFrom = loyaltyHistoryItemWrapper.pointsAvailableFrom
                                )
                            }

                    }
                    .orEmpty(),
                loyaltySavings = entity.loyaltySavings!!,
                lastUpdatedTime = entity.updateTime?.let { getLocalDateTime(it) ?: LocalDateTime.MIN }!!
            )
        } else {
            null
        }
    }

    /**
     * Parses an ISO-8601 date-time and returns null instead of throwing on bad input; the caller
     * then substitutes LocalDateTime.MIN, so an unreadable stored time reads as the earliest
     * possible update. mapToEntity stores LocalDateTime.toString(), which is ISO form that
     * ISO_DATE_TIME reads back.
     */
    private fun getLocalDateTime(date: String): LocalDateTime? {
        return runCatching {
            LocalDateTime.parse(date, DateTimeFormatter.ISO_DATE_TIME)
        }.getOrNull()
    }


    /**
     * Unlike the entity overload, every item is mapped with no filtering, a missing
     * pointsAvailableFrom becomes an empty string and a missing loyaltySavings becomes "-". The
     * update time comes from the caller, not the response.
     */
    fun mapToDomain(response: LoyaltyPointsHistoryResponse, updateTime: LocalDateTime): LoyaltyPointsHistory {
        return LoyaltyPointsHistory(
            loyaltyHistory = response.loyaltyHistory
                .map { loyaltyHistoryResponse ->
                    LoyaltyHistory(
                        blocked = loyaltyHistoryResponse.blocked,
                        code = LoyaltyPointsHistoryCode.fromValue(loyaltyHistoryResponse.code),
                        transaction = LoyaltyPointHistoryTransactionCode.fromValue(loyaltyHistoryResponse.transaction),
                        createdOn = loyaltyHistoryResponse.createdOn,
                        points = loyaltyHistoryResponse.points,
                        pointsAvailableFrom = loyaltyHistoryResponse.pointsAvailableFrom.orEmpty(),
                    )
                },
            loyaltySavings = response.loyaltySavings ?: NEGATIVE_CHARACTER.toString(),
            lastUpdatedTime = updateTime
        )
    }

    /**
     * Copies the response field by field into a new entity under the fixed identifier
     * "klapp_loyalty_history", keeping code and transaction as raw values so fromValue runs only
     * when reading back.
     */
    fun mapToEntity(response: LoyaltyPointsHistoryResponse, updateTime: LocalDateTime): LoyaltyHistoryEntity {
        return LoyaltyHistoryEntity.create("klapp_loyalty_history").also {
            it.loyaltyHistory = response.loyaltyHistory.map { loyaltyHistoryResponse ->
                LoyaltyHistoryItemWrapper.create().also { loyaltyHistoryItemWrapper ->
                    loyaltyHistoryItemWrapper.blocked = loyaltyHistoryResponse.blocked
                    // Stored unconverted; LoyaltyPointsHistoryCode.fromValue is applied by the
                    // entity overload of mapToDomain.
                    loyaltyHistoryItemWrapper.code = loyaltyHistoryResponse.code
                    loyaltyHistoryItemWrapper.createdOn = loyaltyHistoryResponse.createdOn
                    loyaltyHistoryItemWrapper.points = loyaltyHistoryResponse.points
                    loyaltyHistoryItemWrapper.pointsAvailableFrom = loyaltyHistoryResponse.pointsAvailableFrom
                    // The response's transaction field is kept under the name transactionCode,
                    // which is the field the entity overload checks and reads.
                    loyaltyHistoryItemWrapper.transactionCode = loyaltyHistoryResponse.transaction
                }
            }
            // May be null here; a response without savings then reads back from the cache as null,
            // while mapping the same response directly gives "-".
            it.loyaltySavings = response.loyaltySavings
            // Kept as text in the ISO form that getLocalDateTime parses on read.
            it.updateTime = updateTime.toString()
        }
    }

    /**
     * Picks the points colour by a plain character search: "-50" contains '-' and gets kis_white,
     * while "120" gets xtra_secondary_green. Only blocked entries get the reserved-points
     * description; all others get null.
     */
    fun mapToUIState(loyaltyHistory: LoyaltyHistory): LoyaltyPointHistoryUIState {
        return LoyaltyPointHistoryUIState(
            createdOn = loyaltyHistory.createdOn,
            points = loyaltyHistory.points,
            pointsAvailableFrom = loyaltyHistory.pointsAvailableFrom,
            pointsWidgetColor = if (loyaltyHistory.points.contains(NEGATIVE_CHARACTER)) {
                R.color.kis_white
            } else {
                R.color.xtra_secondary_green
            },
            title = getTitle(loyaltyHistory.code, loyaltyHistory.transaction),
            description = if (loyaltyHistory.blocked) R.string.my_loyalty_points_history_reserved_points_description else null
        )
    }

    /**
     * Conditions are tried from top to bottom and the first match wins. QUALIFIO, WOF,
     * TRANSACTION_STATIONARY, CONVERTIBLE_PARTNER, DAILY_SURPRISES, DELETE_POINTS,
     * CAMPAIGN_MARKETING and OPT_IN ignore the transaction code. The other codes listed need EARN
     * or BURN to match, and any pair not listed, such as a code with neither, falls through to the
     * fallback title.
     */
    private fun getTitle(
        historyCode: LoyaltyPointsHistoryCode,
        transactionCode: LoyaltyPointHistoryTransactionCode
    ): Int {

        return when {
            historyCode == LoyaltyPointsHistoryCode.MANUAL_CUSTOMER_SERVICE && transactionCode == LoyaltyPointHistoryTransactionCode.EARN ->
                R.string.my_loyalty_points_history_manual_entered_earn_points_title

            historyCode == LoyaltyPointsHistoryCode.MANUAL_CUSTOMER_SERVICE && transactionCode == LoyaltyPointHistoryTransactionCode.BURN ->
                R.string.my_loyalty_points_history_manual_entered_burn_points_title

            historyCode == LoyaltyPointsHistoryCode.QUALIFIO ->
                R.string.my_loyalty_points_history_qualifio_earn_points_title

            historyCode == LoyaltyPointsHistoryCode.WOF ->
                R.string.my_loyalty_points_history_wof_earn_points_title

            historyCode == LoyaltyPointsHistoryCode.TRANSACTION_STATIONARY ->
                R.string.my_loyalty_points_history_transaction_store_earn_points_title

            historyCode == LoyaltyPointsHistoryCode.TRANSACTION_MARKETPLACE && transactionCode == LoyaltyPointHistoryTransactionCode.EARN ->
                R.string.my_loyalty_points_history_transaction_marketplace_earn_points_title

            historyCode == LoyaltyPointsHistoryCode.TRANSACTION_MARKETPLACE && transactionCode == LoyaltyPointHistoryTransactionCode.BURN ->
                R.string.my_loyalty_points_history_transaction_marketplace_burn_points_title

            historyCode == LoyaltyPointsHistoryCode.CONVERTIBLE_STATIONARY && transactionCode == LoyaltyPointHistoryTransactionCode.EARN ->
                R.string.my_loyalty_points_history_convertible_coupon_store_earn_points_title

            historyCode == LoyaltyPointsHistoryCode.CONVERTIBLE_STATIONARY && transactionCode == LoyaltyPointHistoryTransactionCode.BURN ->
                R.string.my_loyalty_points_history_convertible_coupon_store_burn_points_title

            historyCode == LoyaltyPointsHistoryCode.CONVERTIBLE_MARKETPLACE && transactionCode == LoyaltyPointHistoryTransactionCode.EARN ->
                R.string.my_loyalty_points_history_convertible_coupon_marketplace_earn_points_title

            historyCode == LoyaltyPointsHistoryCode.CONVERTIBLE_MARKETPLACE && transactionCode == LoyaltyPointHistoryTransactionCode.BURN ->
                R.string.my_loyalty_points_history_convertible_coupon_marketplace_burn_points_title

            historyCode == LoyaltyPointsHistoryCode.CONVERTIBLE_PARTNER ->
                R.string.my_loyalty_points_history_convertible_partner_benefit_earn_points_title

            historyCode == LoyaltyPointsHistoryCode.DAILY_SURPRISES ->
                R.string.my_loyalty_points_history_daily_surprises_earn_points_title

            // Only EARN is matched for NON_TRANSACTIONAL_MARKETPLACE; with BURN it gets the
            // fallback title.
            historyCode == LoyaltyPointsHistoryCode.NON_TRANSACTIONAL_MARKETPLACE && transactionCode == LoyaltyPointHistoryTransactionCode.EARN ->
                R.string.my_loyalty_points_history_non_transactional_earn_points_title

            historyCode == LoyaltyPointsHistoryCode.CONTENT_PARTNERSHIP && transactionCode == LoyaltyPointHistoryTransactionCode.EARN ->
                R.string.my_loyalty_points_history_content_partnership_earn_points_title

            historyCode == LoyaltyPointsHistoryCode.CONTENT_PARTNERSHIP && transactionCode == LoyaltyPointHistoryTransactionCode.BURN ->
                R.string.my_loyalty_points_history_content_partnership_burn_points_title

            // DELETE_POINTS shows the expired stationary points title whatever its transaction
            // code.
            historyCode == LoyaltyPointsHistoryCode.DELETE_POINTS ->
                R.string.my_loyalty_points_history_expired_stationary_points_title

            historyCode == LoyaltyPointsHistoryCode.CAMPAIGN_MARKETING ->
                R.string.my_loyalty_points_history_campaign_earn_points_title

            historyCode == LoyaltyPointsHistoryCode.OPT_IN ->
                R.string.my_loyalty_points_history_opt_in_earn_points_title

            else -> R.string.my_loyalty_points_history_fallback_points_title
        }
    }
}
