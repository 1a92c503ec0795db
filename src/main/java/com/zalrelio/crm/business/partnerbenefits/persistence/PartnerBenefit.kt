/*
 * Defines the storage schema for partner benefits purely through annotations: @Entity ties it to
 * the database named by PARTNER_BENEFITS_DB_NAME, and @Fields lists each stored field with its
 * IPartnerBenefit key and value class. The class has no behaviour of its own. The mapper instead
 * works with PartnerBenefitEntity, whose properties carry the same names.
 */
package com.zalrelio.crm.business.partnerbenefits.persistence

import com.schwarz.crystalapi.Entity
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields

/**
 * The type field is the only one marked readonly and the only one given a default,
 * PARTNER_BENEFIT_DOC_TYPE. That is why the interface exposes it as a val and the mapper never
 * assigns it.
 */
@Entity(database = PartnerBenefit.PARTNER_BENEFITS_DB_NAME)
@Fields(
    Field(name = IPartnerBenefit.GCN, type = String::class),
    Field(name = IPartnerBenefit.NAME, type = String::class),
    Field(name = IPartnerBenefit.PARTNER_COUPON_REDEMPTION_START_DATE, type = String::class),
    Field(name = IPartnerBenefit.PARTNER_COUPON_REDEMPTION_END_DATE, type = String::class),
    Field(name = IPartnerBenefit.EXCHANGE_RULE_NUMBER, type = String::class),
    Field(name = IPartnerBenefit.STATUS, type = Int::class),
    Field(name = IPartnerBenefit.PARTNER_NAME, type = String::class),
    Field(name = IPartnerBenefit.DETAIL_IMAGE, type = String::class),
    Field(name = IPartnerBenefit.DESCRIPTION, type = String::class),
    Field(name = IPartnerBenefit.FACEVALUE_TEXT, type = String::class),
    Field(name = IPartnerBenefit.FACEVALUE, type = Int::class),
    Field(name = IPartnerBenefit.FACEVALUE_TYPE, type = String::class),
    Field(name = IPartnerBenefit.PARTNER_COUPON_IMAGE_OVERVIEW, type = String::class),
    Field(name = IPartnerBenefit.COUPON_CODE, type = String::class),
    Field(name = IPartnerBenefit.HINT_TITLE, type = String::class),
    Field(name = IPartnerBenefit.HINT_DESCRIPTION, type = String::class),
    Field(name = IPartnerBenefit.COUPON_ADVANTAGE, type = String::class),
    Field(name = IPartnerBenefit.COUPON_CONDITION, type = String::class),
    Field(name = IPartnerBenefit.COUPON_CONTACT, type = String::class),
    Field(name = IPartnerBenefit.BENEFIT_TYPE, type = String::class),
    Field(name = IPartnerBenefit.PARTNER_LINK, type = String::class),
    Field(name = IPartnerBenefit.BBY_COUNT_TO_PAY, type = Int::class),
    Field(name = IPartnerBenefit.BBY_COUNT_TO_BUY, type = Int::class),
    Field(name = IPartnerBenefit.BBY_COUNT_FOR_FREE, type = Int::class),
    Field(name = IPartnerBenefit.BBY_FIXED_PRICE, type = Int::class),
    Field(name = IPartnerBenefit.LOYALTY_POINTS, type = Int::class),
    Field(name = IPartnerBenefit.IS_PRIORITIZED, type = Boolean::class),

    /*
     Read-only; the implementation forces the right value for this
     */
    Field(
        name = IPartnerBenefit.TYPE,
        type = String::class,
        readonly = true,
        defaultValue = PartnerBenefit.PARTNER_BENEFIT_DOC_TYPE)
)
/**
 * Being abstract and empty apart from its companion, it cannot be instantiated and serves only to
 * carry the annotations and constants.
 */
abstract class PartnerBenefit {
    /**
     * Both values are const val because they are used as annotation arguments, which Kotlin
     * requires to be compile-time constants.
     */
    companion object {
        const val PARTNER_BENEFITS_DB_NAME = "partner_benefits_db"
        /**
         * The interface's DOC_TYPE and the type field's default both refer to this constant, so
         * its value is edited here alone and the two stay equal.
         */
        const val PARTNER_BENEFIT_DOC_TYPE = "partneer_benefit"
    }
}
