/*
 * Carries one count per coupon filter chip: all, activated, new, ending-soon and coming-soon.
 */
package com.zalrelio.crm.ui.coupon.redesign

data class FilterChipsSize(
    val allChipCount: Int,
    val activatedChipCount: Int,
    val newChipCount: Int,
    val endingSoonChipCount: Int,
    val comingSoonChipCount: Int
)
