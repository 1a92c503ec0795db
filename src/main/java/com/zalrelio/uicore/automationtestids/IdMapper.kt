/*
 * Turns an offer category prefix into the view resource id that automation tests use, by exact
 * string match.
 */
package com.zalrelio.uicore.automationtestids

import com.zalrelio.uicore.R

/**
 * Maps an offer category prefix to the view id used for automation tests.
 */
object IdMapper {

    /**
     * Matching is exact, so "01_" gives R.id.meat and "01a_" gives R.id.fish; any other string,
     * such as "13_", falls back to R.id.others.
     */
    fun mapOfferCategory(category: String): Int {
        return when (category) {
            "01_" -> R.id.meat
            "02_" -> R.id.fruits_vegetables
            "03_" -> R.id.diary
            "04_" -> R.id.frozen_goods
            "05_" -> R.id.cans
            "06_" -> R.id.main_foods
            "07_" -> R.id.coffee
            "08_" -> R.id.alcohol
            "09_" -> R.id.cosmetics
            "10_" -> R.id.electrical_appliances
            "11_" -> R.id.home
            "12_" -> R.id.clothing
            "01a_" -> R.id.fish
            else -> R.id.others
        }
    }
}
