/*
 * Turns offer cycles into one row of filter chips: a chip per named category, with a period chip
 * in front of the category chip at each later cycle's start index. Categories are flattened across
 * cycles, and each cycle's start index in that flat list keys the period map. A second pass then
 * splices period chips in before the matching category chips, and each click reports the chip's
 * id, label and scroll targets to the caller's listener.
 */
package com.zalrelio.zalrelio.offer.main

import android.content.Context
import com.zalrelio.common.model.offer.OfferCategoryWrapper
import com.zalrelio.common.model.offer.OfferCycleEntity
import com.zalrelio.zalrelio.offer.utils.formatPeriodDateFrom
import com.zalrelio.ui.filterchips.FilterChipItem

class GetFilterChipsUseCase() {
    operator fun invoke(
        context: Context,
        offerCycles: List<OfferCycleEntity>,
        filterClickListener: (
            filterName: String,
            periodTxt: String?,
            scrollTo: Int,
            periodToScrollTo: Int
        ) -> Unit
    ): List<FilterChipItem> {
        val allCategories = mutableListOf<OfferCategoryWrapper>()
        // Running count of categories seen so far; minus the current cycle's size it gives that
        // cycle's start index in allCategories.
        var totalOffset = 0
        val offersPeriodMap = mutableMapOf<Int, OfferCycleEntity>()
        val chipItemList = ArrayList<FilterChipItem>()

        offerCycles.forEach {
            val size = it.categories?.size ?: 0
            if (size > 0) {
                totalOffset += size
            }
            val totalOffsetIndex = totalOffset - size
            // Skips the first cycle with categories, where totalOffset equals size; e.g. sizes 3
            // and 2 give offsets 3 and 5, so only the second cycle is mapped, at key 3, and the
            // first cycle stored for a key is kept.
            if (totalOffset > size && !offersPeriodMap.containsKey(totalOffsetIndex)) {
                offersPeriodMap[totalOffsetIndex] = it
            }

            it.categories?.forEach { category ->
                allCategories.add(category)
            }
        }

        // one chip per named category, before the period chips are inserted
        val categoryChips = ArrayList<FilterChipItem>()
        // Chip index is the flat category position, so unnamed categories leave gaps but indexes
        // stay aligned with the period map keys.
        allCategories.forEachIndexed { index, model ->
            val displayName = model.displayName
            if (displayName != null) {
                categoryChips.add(
                    FilterChipItem(
                        title = displayName,
                        isCheckedByDefault = index == 0,
                        index = index,
                        filterType = CategoryType.OFFER,
                        customId = model.offerCategoryId,
                        clickListener = {
                            it.customId?.let { customId ->
                                filterClickListener(customId, displayName, index, 0)
                            }
                        }
                    )
                )
            }
        }

        // Counts the period chips inserted so far and serves as each period chip's index, starting
        // at 1.
        var postSizeCorrection = 0
        categoryChips.forEachIndexed { index, chip ->
            if (offersPeriodMap.containsKey(chip.index)) {
                postSizeCorrection++
                val periodText = formatPeriodDateFrom(context, offersPeriodMap[chip.index]?.dateFrom)
                // The period chip's click passes the following category chip's position in
                // categoryChips and its own periodToScroll, or 0 when that is null.
                chipItemList.add(
                    FilterChipItem(
                        title = periodText,
                        isCheckedByDefault = chip.index == 0,
                        index = postSizeCorrection,
                        filterType = CategoryType.OFFER,
                        customId = "period_chip ${offersPeriodMap[chip.index]?.dateFrom}",
                        clickListener = {
                            it.customId?.let { customId ->
                                filterClickListener(customId, periodText, index, it.periodToScroll ?: 0)
                            }
                        }
                    )
                )
            }
            chipItemList.add(chip)
        }
        return chipItemList
    }
}
