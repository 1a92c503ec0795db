/*
 * Contract for a document entity holding one nullable disclaimer string that can be exported as a
 * map.
 */
package com.zalrelio.crm.business.partnerbenefits.persistence

import database.DocumentEntity

interface IPartnerBenefitsDisclaimer: DocumentEntity {

	var partnerBenefitsDisclaimer:String?

	fun toMap(): Map<String, Any?>

	companion object {
		const val PARTNER_BENEFITS_DISCLAIMER = "partnerBenefitsDisclaimer"
	}

}
