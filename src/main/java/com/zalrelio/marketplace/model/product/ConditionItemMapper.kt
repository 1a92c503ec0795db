/*
 * Builds the second-hand condition item for an offer from a string-array resource whose entries
 * are split on the separator and matched to the condition by name.
 */
package com.zalrelio.marketplace.model.product

import android.content.res.Resources
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.common.offer.network.OfferResponse
import com.zalrelio.marketplace.model.ConditionItem
import com.zalrelio.marketplace.network.dto.Condition

class ConditionItemMapper(private val resources: Resources) {
  // Each array entry has the form "<CONDITION_NAME>|<first>|<second>".
  private fun toConditionInfoPair(
    condition: Condition,
    resources: Resources,
  ): Pair<String, String>? {
    // Matching entries need at least three parts: the second becomes the pair's first value and
    // the third its second. No matching entry gives null.
    return resources.getStringArray(R.array.mp_condition_array)
      .map { it.split(CONDITION_SEPARATOR) }
      .firstOrNull { it.firstOrNull() == condition.name }
      ?.let { it[1] to it[2] }
  }

  fun toConditionItem(offer: OfferResponse) = toConditionInfoPair(offer.condition, resources).let {
    // NEW offers get no item. For other conditions, a missing entry leaves the title empty and
    // passes null into the info string.
    when (offer.condition) {
      Condition.NEW -> null
      else -> ConditionItem(
        note = offer.note,
        title = it?.second.orEmpty(),
        info = resources.getString(R.string.mp_second_hand_info, it?.first),
      )
    }
  }

  companion object {
    private const val CONDITION_SEPARATOR = "|"
  }
}
