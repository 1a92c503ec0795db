/*
 * Describes a concessionaire record with contact details, contract identifiers, payment and
 * keyword lists, opening hours and a last rating. It also holds nested wrapper objects for
 * category, links and imprint. Every property is nullable and has a companion key constant whose
 * value equals its property name.
 */
package com.zalrelio.common.model.store

import com.schwarz.crystalapi.MapSupport

interface IConcessionaire : MapSupport {
    companion object {
        @JvmField val EMAIL_ADDRESS = "emailAddress"
        @JvmField val PHONE_NUMBER = "phoneNumber"
        @JvmField val DESCRIPTION = "description"
        @JvmField val PAYMENT_SELECTIONS = "paymentSelections"
        @JvmField val KEYWORDS = "keywords"
        @JvmField val CATEGORY = "category"
        @JvmField val CONTRACT_NAME = "contractName"
        @JvmField val CONTRACT_NUMBER = "contractNumber"
        @JvmField val INTRENO = "intreno"
        @JvmField val OBJECT_NUMBER = "objectNumber"
        @JvmField val LINKS = "links"
        @JvmField val OPENING_HOURS = "openingHours"
        @JvmField val IMPRINT = "imprint"
        /**
         * This is the only key whose property is numeric: a nullable Long, unlike the string, list
         * and wrapper entries.
         */
        @JvmField val LAST_RATING = "lastRating"
    }

    var emailAddress: String?
    var phoneNumber: String?
    var description: String?
    var paymentSelections: List<String>?
    var keywords: List<String>?
    var category: ConcessionaireCategoryWrapper?
    var contractName: String?
    var contractNumber: String?
    var intreno: String?
    var objectNumber: String?
    var links: ConcessionaireLinksWrapper?
    var openingHours: List<OpeningHourWrapper>?
    var imprint: ConcessionaireImprintWrapper?
    var lastRating: Long?
}
