/*
 * Bundles a partner benefit count with loyalty and login flags, all read-only.
 */
package com.zalrelio.crm.ui.partnerbenefit.teaser

class PartnerBenefitsTeaserData(
    val availablePartnerBenefits: Int,
    val hasLoyalty: Boolean,
    val isLoggedIn: Boolean
)
