package com.zalrelio.marketplace.model

import android.content.res.Resources
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.network.dto.Condition
import com.zalrelio.marketplace.util.fromHtmlCompat

/**
 * String.split takes this literally, so "|" is not treated as a regex.
 */
private const val CONDITION_SEPARATOR = "|"

/**
 *
 * @param resources application resources
 * @return Pair of the second and third entries of the matching condition array item, or null if none matches
 */
@Deprecated(message = "Remove after handling Redesign media feature flag")
private fun Condition.toConditionInfoPair(resources: Resources): Pair<String, String>? {
    val iconArray = resources.getStringArray(R.array.mp_condition_array).map { it.split(CONDITION_SEPARATOR) }

    // The first entry whose name matches wins. An entry split into fewer than three parts throws
    // at component3().
    return with(iconArray.firstOrNull { array: List<String> -> array[0] == name }) {
        if (this != null) {
            Pair(component2(), component3()) // Skipping component1() because it equals to Condition name
        } else {
            null
        }
    }
}

fun Condition.toUsedProductLabel(resources: Resources): String? {
    return this.toConditionInfoPair(resources)?.let {
        // Only the third part of the entry fills the string.
        resources.getString(R.string.mp_second_hand_info, it.second).fromHtmlCompat()?.toString()
    }
}
