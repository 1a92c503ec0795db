/*
 * Abstract base that only supplies the document id constant for disclaimer entities.
 */
package com.zalrelio.crm.business.partnerbenefits.persistence

abstract class PartnerBenefitsDisclaimer {

	companion object {
		const val DOCUMENT_ID = "partnerBenefitsDisclaimer"
	}

}
