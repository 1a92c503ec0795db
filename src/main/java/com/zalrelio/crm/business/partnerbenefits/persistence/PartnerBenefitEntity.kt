/*
 * Wraps one partner-benefit document of the partner_benefits_db database as a typed entity with
 * two layers: mDoc holds the last-known stored document and mDocChanges holds pending edits. The
 * constructor normalises Int fields with ensureTypes, and rebind stores the result in mDoc.
 * Setters and setAll only record edits, and getters read a pending value first and fall back to
 * mDoc. toMap lays the pending edits over the latest stored copy, or over mDoc when no stored copy
 * is found. save upserts that map through PersistenceConfig.connector and rebinds to the returned
 * document, while Builder, Mapper and the companion create, chain and load entities.
 */
package com.zalrelio.crm.business.partnerbenefits.persistence

import com.zalrelio.common.cbl.typeconverters.IntConverterInstance
import com.schwarz.crystalapi.CrystalCreator
import com.schwarz.crystalapi.IEntity
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.PersistenceException
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

/**
 * The annotation names Mapper as the map conversion for this class, and Mapper's fromMap and toMap
 * delegate to create(map) and this class's toMap.
 */
@Mapifyable(PartnerBenefitEntity.Mapper::class)
class PartnerBenefitEntity(doc: Map<String, Any?>) : PartnerBenefit(), IEntity, IPartnerBenefit, MandatoryCheck 
{
    // Last-known stored document. rebind replaces it whole, getters read it when a key has no
    // pending change, and toMap uses it as the base when no stored copy is found.
    private var mDoc: MutableMap<String, Any?> = HashMap()
    // Pending edits keyed by field name. A key mapped to null means that field is removed on the
    // next toMap or save. Only rebind clears this map.
    private var mDocChanges: MutableMap<String, Any?> = HashMap()

    init
    {
        // ensureTypes runs first so Int fields reach mDoc already in written form. It copies its
        // input, so the caller's map is never modified.
        rebind(ensureTypes(doc))
    }

    private fun addConstants(map: MutableMap<String, Any?>) 
    {
        // rebind runs this after the document's own entries, so mDoc always holds DOC_TYPE under
        // TYPE, whatever type the loaded document carried.
        map[TYPE] = DOC_TYPE
    }

    private fun addDefaults(map: MutableMap<String, Any?>) 
    {
        for ((key, value) in mapOf<String, Any?>().filterValues { it != null }) 
        {
            map[key] = value
        }
    }

    // Returns a builder over this same instance, not a copy, so every builder setter writes into
    // this entity's pending changes.
    fun builder(): Builder 
    {
        return Builder(this)
    }

    @Throws(PersistenceException::class)
    fun delete() 
    {
        // An entity with no id in mDoc makes this call do nothing. After a delete, mDoc and the
        // pending changes are left as they were, so a later save would write the document again.
        id?.let { PersistenceConfig.connector.deleteDocument(it, _dbName) }
    }

    // Returns a new map built by copying the input. Each of the seven Int fields is handled the
    // same way. Only a value that is an Int is passed through IntConverterInstance.write, and any
    // other type, such as a Long, Double or String, is left untouched. A null result from write
    // keeps the original value.
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> 
    {
        val map: MutableMap<String, Any?> = HashMap()
        map.putAll(doc)
        val status = map[STATUS]
        if (status != null) 
        {
            try
            {
                if (status is Int)
                {
                    IntConverterInstance.write(status)?.let { map[STATUS] = it }
                }
            }
            catch (e: Exception)
            {
                // A failed conversion is reported through onTypeConversionError and the raw value
                // stays in the map, so building an entity never fails because of one bad field.
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, STATUS, status, Unit::class))
            }
        }
        val facevalue = map[FACEVALUE]
        if (facevalue != null) 
        {
            try
            {
                if (facevalue is Int)
                {
                    IntConverterInstance.write(facevalue)?.let { map[FACEVALUE] = it }
                }
            }
            catch (e: Exception)
            {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, FACEVALUE, facevalue, Unit::class))
            }
        }
        val bbyCountToPay = map[BBY_COUNT_TO_PAY]
        if (bbyCountToPay != null) 
        {
            try
            {
                if (bbyCountToPay is Int)
                {
                    IntConverterInstance.write(bbyCountToPay)?.let { map[BBY_COUNT_TO_PAY] = it }
                }
            }
            catch (e: Exception)
            {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, BBY_COUNT_TO_PAY, bbyCountToPay, Unit::class))
            }
        }
        val bbyCountToBuy = map[BBY_COUNT_TO_BUY]
        if (bbyCountToBuy != null) 
        {
            try
            {
                if (bbyCountToBuy is Int)
                {
                    IntConverterInstance.write(bbyCountToBuy)?.let { map[BBY_COUNT_TO_BUY] = it }
                }
            }
            catch (e: Exception)
            {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, BBY_COUNT_TO_BUY, bbyCountToBuy, Unit::class))
            }
        }
        val bbyCountForFree = map[BBY_COUNT_FOR_FREE]
        if (bbyCountForFree != null) 
        {
            try
            {
                if (bbyCountForFree is Int)
                {
                    IntConverterInstance.write(bbyCountForFree)?.let { map[BBY_COUNT_FOR_FREE] = it }
                }
            }
            catch (e: Exception)
            {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, BBY_COUNT_FOR_FREE, bbyCountForFree, Unit::class))
            }
        }
        val bbyFixedPrice = map[BBY_FIXED_PRICE]
        if (bbyFixedPrice != null) 
        {
            try
            {
                if (bbyFixedPrice is Int)
                {
                    IntConverterInstance.write(bbyFixedPrice)?.let { map[BBY_FIXED_PRICE] = it }
                }
            }
            catch (e: Exception)
            {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, BBY_FIXED_PRICE, bbyFixedPrice, Unit::class))
            }
        }
        val loyaltyPoints = map[LOYALTY_POINTS]
        if (loyaltyPoints != null) 
        {
            try
            {
                if (loyaltyPoints is Int)
                {
                    IntConverterInstance.write(loyaltyPoints)?.let { map[LOYALTY_POINTS] = it }
                }
            }
            catch (e: Exception)
            {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, LOYALTY_POINTS, loyaltyPoints, Unit::class))
            }
        }
        return map
    }

    // All Int getters follow the same pattern. A stored value that is not a Number makes the cast
    // throw; the error is reported and the getter returns null instead of throwing. A pending null
    // reads as null, so after setting null the getter returns null, as it will after save.
    override var bbyCountForFree: Int?
        get()
        {
            val stored = if (mDocChanges.containsKey(BBY_COUNT_FOR_FREE)) mDocChanges[BBY_COUNT_FOR_FREE] else mDoc[BBY_COUNT_FOR_FREE]
            var result: Int? = null
            if (stored != null)
            {
                try
                {
                    // The cast to Number accepts any numeric type, so a value that comes back from
                    // storage as a Long or Double still reaches IntConverterInstance.read. A
                    // pending value has already gone through write in the setter, so pending and
                    // stored values are read along the same path.
                    result = IntConverterInstance.read(stored as Number)
                }
                catch (e: Exception)
                {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, BBY_COUNT_FOR_FREE, stored, Int::class))
                }
            }
            return result
        }
        set(value)
        {
            // Int setters record the form returned by IntConverterInstance.write, the same form
            // that ensureTypes stores. If write gives null for a null input, toMap later removes
            // the key.
            mDocChanges[BBY_COUNT_FOR_FREE] = IntConverterInstance.write(value)
        }

    override var bbyCountToBuy: Int?
        get()
        {
            val stored = if (mDocChanges.containsKey(BBY_COUNT_TO_BUY)) mDocChanges[BBY_COUNT_TO_BUY] else mDoc[BBY_COUNT_TO_BUY]
            var result: Int? = null
            if (stored != null)
            {
                try
                {
                    result = IntConverterInstance.read(stored as Number)
                }
                catch (e: Exception)
                {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, BBY_COUNT_TO_BUY, stored, Int::class))
                }
            }
            return result
        }
        set(value)
        {
            mDocChanges[BBY_COUNT_TO_BUY] = IntConverterInstance.write(value)
        }

    override var bbyCountToPay: Int?
        get()
        {
            val stored = if (mDocChanges.containsKey(BBY_COUNT_TO_PAY)) mDocChanges[BBY_COUNT_TO_PAY] else mDoc[BBY_COUNT_TO_PAY]
            var result: Int? = null
            if (stored != null)
            {
                try
                {
                    result = IntConverterInstance.read(stored as Number)
                }
                catch (e: Exception)
                {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, BBY_COUNT_TO_PAY, stored, Int::class))
                }
            }
            return result
        }
        set(value)
        {
            mDocChanges[BBY_COUNT_TO_PAY] = IntConverterInstance.write(value)
        }

    override var bbyFixedPrice: Int?
        get()
        {
            val stored = if (mDocChanges.containsKey(BBY_FIXED_PRICE)) mDocChanges[BBY_FIXED_PRICE] else mDoc[BBY_FIXED_PRICE]
            var result: Int? = null
            if (stored != null)
            {
                try
                {
                    result = IntConverterInstance.read(stored as Number)
                }
                catch (e: Exception)
                {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, BBY_FIXED_PRICE, stored, Int::class))
                }
            }
            return result
        }
        set(value)
        {
            mDocChanges[BBY_FIXED_PRICE] = IntConverterInstance.write(value)
        }

    override var benefitType: String?
        get()
        {
            val stored = if (mDocChanges.containsKey(BENEFIT_TYPE)) mDocChanges[BENEFIT_TYPE] else mDoc[BENEFIT_TYPE]
            var result: String? = null
            if (stored != null)
            {
                try
                {
                    // String getters cast directly, with no converter. A stored non-String value,
                    // such as a number, is reported and read as null, but the raw value stays in
                    // the document and toMap writes it back unchanged unless it is overwritten.
                    result = stored as String
                }
                catch (e: Exception)
                {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, BENEFIT_TYPE, stored, String::class))
                }
            }
            return result
        }
        set(value)
        {
            // String setters record the value as given. null marks the key for removal in toMap,
            // and an empty string is kept as a value.
            mDocChanges[BENEFIT_TYPE] = value
        }

    override var couponAdvantage: String?
        get()
        {
            val stored = if (mDocChanges.containsKey(COUPON_ADVANTAGE)) mDocChanges[COUPON_ADVANTAGE] else mDoc[COUPON_ADVANTAGE]
            var result: String? = null
            if (stored != null)
            {
                try
                {
                    result = stored as String
                }
                catch (e: Exception)
                {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, COUPON_ADVANTAGE, stored, String::class))
                }
            }
            return result
        }
        set(value)
        {
            mDocChanges[COUPON_ADVANTAGE] = value
        }

    override var couponCode: String?
        get()
        {
            val stored = if (mDocChanges.containsKey(COUPON_CODE)) mDocChanges[COUPON_CODE] else mDoc[COUPON_CODE]
            var result: String? = null
            if (stored != null)
            {
                try
                {
                    result = stored as String
                }
                catch (e: Exception)
                {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, COUPON_CODE, stored, String::class))
                }
            }
            return result
        }
        set(value)
        {
            mDocChanges[COUPON_CODE] = value
        }

    override var couponCondition: String?
        get()
        {
            val stored = if (mDocChanges.containsKey(COUPON_CONDITION)) mDocChanges[COUPON_CONDITION] else mDoc[COUPON_CONDITION]
            var result: String? = null
            if (stored != null)
            {
                try
                {
                    result = stored as String
                }
                catch (e: Exception)
                {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, COUPON_CONDITION, stored, String::class))
                }
            }
            return result
        }
        set(value)
        {
            mDocChanges[COUPON_CONDITION] = value
        }

    override var couponContact: String?
        get()
        {
            val stored = if (mDocChanges.containsKey(COUPON_CONTACT)) mDocChanges[COUPON_CONTACT] else mDoc[COUPON_CONTACT]
            var result: String? = null
            if (stored != null)
            {
                try
                {
                    result = stored as String
                }
                catch (e: Exception)
                {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, COUPON_CONTACT, stored, String::class))
                }
            }
            return result
        }
        set(value)
        {
            mDocChanges[COUPON_CONTACT] = value
        }

    override var description: String?
        get()
        {
            val stored = if (mDocChanges.containsKey(DESCRIPTION)) mDocChanges[DESCRIPTION] else mDoc[DESCRIPTION]
            var result: String? = null
            if (stored != null)
            {
                try
                {
                    result = stored as String
                }
                catch (e: Exception)
                {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DESCRIPTION, stored, String::class))
                }
            }
            return result
        }
        set(value)
        {
            mDocChanges[DESCRIPTION] = value
        }

    override var detailImage: String?
        get()
        {
            val stored = if (mDocChanges.containsKey(DETAIL_IMAGE)) mDocChanges[DETAIL_IMAGE] else mDoc[DETAIL_IMAGE]
            var result: String? = null
            if (stored != null)
            {
                try
                {
                    result = stored as String
                }
                catch (e: Exception)
                {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DETAIL_IMAGE, stored, String::class))
                }
            }
            return result
        }
        set(value)
        {
            mDocChanges[DETAIL_IMAGE] = value
        }

    override var exchangeRuleNumber: String?
        get()
        {
            val stored = if (mDocChanges.containsKey(EXCHANGE_RULE_NUMBER)) mDocChanges[EXCHANGE_RULE_NUMBER] else mDoc[EXCHANGE_RULE_NUMBER]
            var result: String? = null
            if (stored != null)
            {
                try
                {
                    result = stored as String
                }
                catch (e: Exception)
                {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, EXCHANGE_RULE_NUMBER, stored, String::class))
                }
            }
            return result
        }
        set(value)
        {
            mDocChanges[EXCHANGE_RULE_NUMBER] = value
        }

    override var facevalue: Int?
        get()
        {
            val stored = if (mDocChanges.containsKey(FACEVALUE)) mDocChanges[FACEVALUE] else mDoc[FACEVALUE]
            var result: Int? = null
            if (stored != null)
            {
                try
                {
                    result = IntConverterInstance.read(stored as Number)
                }
                catch (e: Exception)
                {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, FACEVALUE, stored, Int::class))
                }
            }
            return result
        }
        set(value)
        {
            mDocChanges[FACEVALUE] = IntConverterInstance.write(value)
        }

    override var facevalueText: String?
        get()
        {
            val stored = if (mDocChanges.containsKey(FACEVALUE_TEXT)) mDocChanges[FACEVALUE_TEXT] else mDoc[FACEVALUE_TEXT]
            var result: String? = null
            if (stored != null)
            {
                try
                {
                    result = stored as String
                }
                catch (e: Exception)
                {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, FACEVALUE_TEXT, stored, String::class))
                }
            }
            return result
        }
        set(value)
        {
            mDocChanges[FACEVALUE_TEXT] = value
        }

    override var facevalueType: String?
        get()
        {
            val stored = if (mDocChanges.containsKey(FACEVALUE_TYPE)) mDocChanges[FACEVALUE_TYPE] else mDoc[FACEVALUE_TYPE]
            var result: String? = null
            if (stored != null)
            {
                try
                {
                    result = stored as String
                }
                catch (e: Exception)
                {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, FACEVALUE_TYPE, stored, String::class))
                }
            }
            return result
        }
        set(value)
        {
            mDocChanges[FACEVALUE_TYPE] = value
        }

    override var gcn: String?
        get()
        {
            val stored = if (mDocChanges.containsKey(GCN)) mDocChanges[GCN] else mDoc[GCN]
            var result: String? = null
            if (stored != null)
            {
                try
                {
                    result = stored as String
                }
                catch (e: Exception)
                {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, GCN, stored, String::class))
                }
            }
            return result
        }
        set(value)
        {
            mDocChanges[GCN] = value
        }

    override var hintDescription: String?
        get()
        {
            val stored = if (mDocChanges.containsKey(HINT_DESCRIPTION)) mDocChanges[HINT_DESCRIPTION] else mDoc[HINT_DESCRIPTION]
            var result: String? = null
            if (stored != null)
            {
                try
                {
                    result = stored as String
                }
                catch (e: Exception)
                {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, HINT_DESCRIPTION, stored, String::class))
                }
            }
            return result
        }
        set(value)
        {
            mDocChanges[HINT_DESCRIPTION] = value
        }

    override var hintTitle: String?
        get()
        {
            val stored = if (mDocChanges.containsKey(HINT_TITLE)) mDocChanges[HINT_TITLE] else mDoc[HINT_TITLE]
            var result: String? = null
            if (stored != null)
            {
                try
                {
                    result = stored as String
                }
                catch (e: Exception)
                {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, HINT_TITLE, stored, String::class))
                }
            }
            return result
        }
        set(value)
        {
            mDocChanges[HINT_TITLE] = value
        }

    // Read from mDoc only, never from the pending changes, so an _id put in through setAll is not
    // seen here. delete, save and toMap keep using the stored id until a rebind. A non-String _id
    // makes this cast throw.
    override val id: String?
        get() = mDoc[_ID] as String?

    override var loyaltyPoints: Int?
        get()
        {
            val stored = if (mDocChanges.containsKey(LOYALTY_POINTS)) mDocChanges[LOYALTY_POINTS] else mDoc[LOYALTY_POINTS]
            var result: Int? = null
            if (stored != null)
            {
                try
                {
                    result = IntConverterInstance.read(stored as Number)
                }
                catch (e: Exception)
                {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, LOYALTY_POINTS, stored, Int::class))
                }
            }
            return result
        }
        set(value)
        {
            mDocChanges[LOYALTY_POINTS] = IntConverterInstance.write(value)
        }

    override var name: String?
        get()
        {
            val stored = if (mDocChanges.containsKey(NAME)) mDocChanges[NAME] else mDoc[NAME]
            var result: String? = null
            if (stored != null)
            {
                try
                {
                    result = stored as String
                }
                catch (e: Exception)
                {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, NAME, stored, String::class))
                }
            }
            return result
        }
        set(value)
        {
            mDocChanges[NAME] = value
        }

    override var partnerCouponImageOverview: String?
        get()
        {
            val stored = if (mDocChanges.containsKey(PARTNER_COUPON_IMAGE_OVERVIEW)) mDocChanges[PARTNER_COUPON_IMAGE_OVERVIEW] else mDoc[PARTNER_COUPON_IMAGE_OVERVIEW]
            var result: String? = null
            if (stored != null)
            {
                try
                {
                    result = stored as String
                }
                catch (e: Exception)
                {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, PARTNER_COUPON_IMAGE_OVERVIEW, stored, String::class))
                }
            }
            return result
        }
        set(value)
        {
            mDocChanges[PARTNER_COUPON_IMAGE_OVERVIEW] = value
        }

    override var partnerCouponRedemptionEndDate: String?
        get()
        {
            val stored = if (mDocChanges.containsKey(PARTNER_COUPON_REDEMPTION_END_DATE)) mDocChanges[PARTNER_COUPON_REDEMPTION_END_DATE] else mDoc[PARTNER_COUPON_REDEMPTION_END_DATE]
            var result: String? = null
            if (stored != null)
            {
                try
                {
                    result = stored as String
                }
                catch (e: Exception)
                {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, PARTNER_COUPON_REDEMPTION_END_DATE, stored, String::class))
                }
            }
            return result
        }
        set(value)
        {
            mDocChanges[PARTNER_COUPON_REDEMPTION_END_DATE] = value
        }

    override var partnerCouponRedemptionStartDate: String?
        get()
        {
            val stored = if (mDocChanges.containsKey(PARTNER_COUPON_REDEMPTION_START_DATE)) mDocChanges[PARTNER_COUPON_REDEMPTION_START_DATE] else mDoc[PARTNER_COUPON_REDEMPTION_START_DATE]
            var result: String? = null
            if (stored != null)
            {
                try
                {
                    result = stored as String
                }
                catch (e: Exception)
                {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, PARTNER_COUPON_REDEMPTION_START_DATE, stored, String::class))
                }
            }
            return result
        }
        set(value)
        {
            mDocChanges[PARTNER_COUPON_REDEMPTION_START_DATE] = value
        }

    override var partnerLink: String?
        get()
        {
            val stored = if (mDocChanges.containsKey(PARTNER_LINK)) mDocChanges[PARTNER_LINK] else mDoc[PARTNER_LINK]
            var result: String? = null
            if (stored != null)
            {
                try
                {
                    result = stored as String
                }
                catch (e: Exception)
                {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, PARTNER_LINK, stored, String::class))
                }
            }
            return result
        }
        set(value)
        {
            mDocChanges[PARTNER_LINK] = value
        }

    override var partnerName: String?
        get()
        {
            val stored = if (mDocChanges.containsKey(PARTNER_NAME)) mDocChanges[PARTNER_NAME] else mDoc[PARTNER_NAME]
            var result: String? = null
            if (stored != null)
            {
                try
                {
                    result = stored as String
                }
                catch (e: Exception)
                {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, PARTNER_NAME, stored, String::class))
                }
            }
            return result
        }
        set(value)
        {
            mDocChanges[PARTNER_NAME] = value
        }

    override var status: Int?
        get()
        {
            val stored = if (mDocChanges.containsKey(STATUS)) mDocChanges[STATUS] else mDoc[STATUS]
            var result: Int? = null
            if (stored != null)
            {
                try
                {
                    // status is one of the fields that ensureTypes converts at construction, so
                    // here mDoc already holds the written form produced by IntConverterInstance.
                    result = IntConverterInstance.read(stored as Number)
                }
                catch (e: Exception)
                {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, STATUS, stored, Int::class))
                }
            }
            return result
        }
        set(value)
        {
            mDocChanges[STATUS] = IntConverterInstance.write(value)
        }

    override val type: String
        get()
        {
            // Unlike the other getters this uses ?: rather than containsKey, so a pending null for
            // type falls back to mDoc. rebind always puts DOC_TYPE into mDoc, so the fallback is
            // never null.
            val stored = mDocChanges[TYPE] ?: mDoc[TYPE]
            var result: String? = null
            if (stored != null)
            {
                try
                {
                    result = stored as String
                }
                catch (e: Exception)
                {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, TYPE, stored, String::class))
                }
            }
            // The !! throws only when the value found is not a String. That can happen after
            // setAll puts some other type under TYPE, and the conversion error has already been
            // reported by then.
            return result!!
        }

    // The companion methods pass this same database name as a literal, so both places must change
    // together.
    val _dbName: String
        get() = "partner_benefits_db"

    override var isPrioritized: Boolean?
        get()
        {
            val stored = if (mDocChanges.containsKey(IS_PRIORITIZED)) mDocChanges[IS_PRIORITIZED] else mDoc[IS_PRIORITIZED]
            var result: Boolean? = null
            if (stored != null)
            {
                try
                {
                    // The Boolean getter casts directly, with no converter, so a flag stored as a
                    // number or a string is reported and read as null.
                    result = stored as Boolean
                }
                catch (e: Exception)
                {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, IS_PRIORITIZED, stored, Boolean::class))
                }
            }
            return result
        }
        set(value)
        {
            // Stored as given, with no conversion. A null marks the key for removal on the next
            // toMap.
            mDocChanges[IS_PRIORITIZED] = value
        }

    // Order matters: defaults go in first, then the document, then the constants. Document values
    // therefore override defaults, and constants override the document. Unlike the constructor,
    // this does not call ensureTypes, so a document passed here, including the one save gets back,
    // is stored as given. All pending changes are discarded.
    fun rebind(doc: Map<String, Any?>) 
    {
        mDoc = HashMap()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
        mDocChanges = HashMap()
    }

    @Throws(PersistenceException::class)
    fun save() 
    {
        // toMap reads the current stored copy when the entity has an id. Fields this entity did
        // not change therefore keep their stored values rather than stale values from mDoc. toMap
        // also adds TYPE to the pending changes before the upsert.
        val map: Map<String, Any?> = toMap()
        this.validate()
        // The id comes from mDoc, so for an entity that was never stored or loaded it is null and
        // is passed to upsertDocument that way.
        val id = id
        // The document returned by the connector becomes the new mDoc and the pending changes are
        // dropped, so getters show what was stored afterwards. If upsertDocument throws, rebind
        // does not run and the pending changes are kept.
        rebind(PersistenceConfig.connector.upsertDocument(map, id, _dbName))
    }

    override fun setAll(map: Map<String, Any?>) 
    {
        // Values are taken raw. Unlike the typed setters, Int values skip
        // IntConverterInstance.write, and keys that are not fields of this class are kept and
        // written by toMap. A null value marks its key for removal.
        mDocChanges.putAll(map)
    }

    // Each call can read the database when an id is set, and it writes TYPE into mDocChanges, so
    // it has side effects. For example, stored {_id: x, name: A, gcn: 1} with pending {name: B,
    // gcn: null} yields {_id: x, name: B, type: DOC_TYPE}.
    override fun toMap(): MutableMap<String, Any?> 
    {
        var current: Map<String, Any?>? = null
        val id = id
        if (id != null) 
        {
            current = PersistenceConfig.connector.getDocument(id, _dbName)
        }
        // Used when there is no id, or when the id has no stored document, for example after
        // delete or for an entity from create(id) that has not been saved yet. In that case mDoc
        // is the base.
        if (current == null) 
        {
            current = mDoc
        }
        // This forces the type key into the output even when the stored copy or setAll holds a
        // different value. Writing it into mDocChanges, rather than only into the output map,
        // makes the type getter also return DOC_TYPE afterwards.
        mDocChanges[TYPE] = DOC_TYPE
        // Keys from the base document keep their order and come first. Keys that appear only in
        // the pending changes follow in the HashMap's iteration order.
        val map: LinkedHashMap<String, Any?> = LinkedHashMap()
        if (current != null) 
        {
            map.putAll(current)
        }
        // null values in the pending changes remove the key from the document
        for ((key, value) in mDocChanges) 
        {
            value?.let { map[key] = it } ?: map.remove(key)
        }
        return map
    }

    override fun validate() 
    {
    }

    // Fluent wrapper that changes the entity it was created from. Every setter takes a non-null
    // value, so clearing a field requires the entity's own setters or setAll.
    class Builder 
    {
        val obj: PartnerBenefitEntity

        constructor(parent: PartnerBenefitEntity) 
        {
            obj = parent
        }

        fun exit(): PartnerBenefitEntity 
        {
            // Runs validate on the wrapped entity and returns that same instance. Nothing is saved
            // here, so save must still be called on the result.
            this.obj.validate()
            return obj
        }

        fun setBbyCountForFree(value: Int): Builder 
        {
            // Goes through the entity's property setter, so the Int is converted exactly as it
            // would be by a direct assignment.
            obj.bbyCountForFree = value
            return this
        }

        fun setBbyCountToBuy(value: Int): Builder 
        {
            obj.bbyCountToBuy = value
            return this
        }

        fun setBbyCountToPay(value: Int): Builder 
        {
            obj.bbyCountToPay = value
            return this
        }

        fun setBbyFixedPrice(value: Int): Builder 
        {
            obj.bbyFixedPrice = value
            return this
        }

        fun setBenefitType(value: String): Builder 
        {
            obj.benefitType = value
            return this
        }

        fun setCouponAdvantage(value: String): Builder 
        {
            obj.couponAdvantage = value
            return this
        }

        fun setCouponCode(value: String): Builder 
        {
            obj.couponCode = value
            return this
        }

        fun setCouponCondition(value: String): Builder 
        {
            obj.couponCondition = value
            return this
        }

        fun setCouponContact(value: String): Builder 
        {
            obj.couponContact = value
            return this
        }

        fun setDescription(value: String): Builder 
        {
            obj.description = value
            return this
        }

        fun setDetailImage(value: String): Builder 
        {
            obj.detailImage = value
            return this
        }

        fun setExchangeRuleNumber(value: String): Builder 
        {
            obj.exchangeRuleNumber = value
            return this
        }

        fun setFacevalue(value: Int): Builder 
        {
            obj.facevalue = value
            return this
        }

        fun setFacevalueText(value: String): Builder 
        {
            obj.facevalueText = value
            return this
        }

        fun setFacevalueType(value: String): Builder 
        {
            obj.facevalueType = value
            return this
        }

        fun setGcn(value: String): Builder 
        {
            obj.gcn = value
            return this
        }

        fun setHintDescription(value: String): Builder 
        {
            obj.hintDescription = value
            return this
        }

        fun setHintTitle(value: String): Builder 
        {
            obj.hintTitle = value
            return this
        }

        fun setIsPrioritized(value: Boolean): Builder 
        {
            // Stored unchanged as a Boolean, like the entity's own setter.
            obj.isPrioritized = value
            return this
        }

        fun setLoyaltyPoints(value: Int): Builder 
        {
            obj.loyaltyPoints = value
            return this
        }

        fun setName(value: String): Builder 
        {
            obj.name = value
            return this
        }

        fun setPartnerCouponImageOverview(value: String): Builder 
        {
            obj.partnerCouponImageOverview = value
            return this
        }

        fun setPartnerCouponRedemptionEndDate(value: String): Builder 
        {
            obj.partnerCouponRedemptionEndDate = value
            return this
        }

        fun setPartnerCouponRedemptionStartDate(value: String): Builder 
        {
            obj.partnerCouponRedemptionStartDate = value
            return this
        }

        fun setPartnerLink(value: String): Builder 
        {
            obj.partnerLink = value
            return this
        }

        fun setPartnerName(value: String): Builder 
        {
            obj.partnerName = value
            return this
        }

        fun setStatus(value: Int): Builder 
        {
            obj.status = value
            return this
        }
    }

    // fromMap copies the incoming map and builds an entity through create, so ensureTypes runs.
    // toMap delegates to the entity, which may read the database when the entity has an id.
    class Mapper : IMapifyable<PartnerBenefitEntity> 
    {
        override fun fromMap(map: Map<String, Any?>): PartnerBenefitEntity 
        {
            // toMutableMap makes a copy, so the map passed in is never shared with the new entity.
            return PartnerBenefitEntity.create(map.toMutableMap())
        }

        override fun toMap(obj: PartnerBenefitEntity): Map<String, Any?> 
        {
            return obj.toMap()
        }
    }

    // Factory and lookup methods. Each one that touches the database goes through
    // PersistenceConfig.connector, which must be set before any of them runs.
    companion object : CrystalCreator<PartnerBenefitEntity, Any>()
    {
        const val _ID = "_id"
        const val GCN = "gcn"
        const val NAME = "name"
        const val PARTNER_COUPON_REDEMPTION_START_DATE = "partnerCouponRedemptionStartDate"
        const val PARTNER_COUPON_REDEMPTION_END_DATE = "partnerCouponRedemptionEndDate"
        const val EXCHANGE_RULE_NUMBER = "exchangeRuleNumber"
        const val STATUS = "status"
        const val PARTNER_NAME = "partnerName"
        const val DETAIL_IMAGE = "detailImage"
        const val DESCRIPTION = "description"
        const val FACEVALUE_TEXT = "facevalueText"
        const val FACEVALUE = "facevalue"
        const val FACEVALUE_TYPE = "facevalueType"
        const val PARTNER_COUPON_IMAGE_OVERVIEW = "partnerCouponImageOverview"
        const val COUPON_CODE = "couponCode"
        const val HINT_TITLE = "hintTitle"
        const val HINT_DESCRIPTION = "hintDescription"
        const val COUPON_ADVANTAGE = "couponAdvantage"
        const val COUPON_CONDITION = "couponCondition"
        const val COUPON_CONTACT = "couponContact"
        const val BENEFIT_TYPE = "benefitType"
        const val PARTNER_LINK = "partnerLink"
        const val BBY_COUNT_TO_PAY = "bbyCountToPay"
        const val BBY_COUNT_TO_BUY = "bbyCountToBuy"
        const val BBY_COUNT_FOR_FREE = "bbyCountForFree"
        const val BBY_FIXED_PRICE = "bbyFixedPrice"
        const val LOYALTY_POINTS = "loyaltyPoints"
        const val IS_PRIORITIZED = "isPrioritized"
        const val TYPE = "type"
        /**
         * Written under TYPE by addConstants and by toMap, so any document this class loads is
         * relabelled with this value in mDoc and on the next save.
         */
        const val DOC_TYPE = "partneer_benefit"
        /**
         * Passed as the field filter to getDocument in findById and to getDocuments in findByIds.
         * It is null here.
         */
        val INCLUDED_FILTER: List<String>? = null

        @JvmStatic
        override fun create(): PartnerBenefitEntity 
        {
            // An empty map gives an entity with no id and only the type constant in mDoc, so every
            // getter except type returns null.
            return PartnerBenefitEntity(HashMap())
        }

        @JvmStatic
        fun create(id: String): PartnerBenefitEntity 
        {
            // Uses the two-argument getDocument, without INCLUDED_FILTER, unlike findById.
            var map: Map<String, Any?>? = PersistenceConfig.connector.getDocument(id, "partner_benefits_db")
            if (map == null) 
            {
                // No stored document was found, so the entity is bound to a map holding only the
                // id. Getters other than id and type then return null, and a later save upserts
                // under that id.
                map = mapOf(PartnerBenefitEntity._ID to id)
            }
            return PartnerBenefitEntity(map)
        }

        @JvmStatic
        override fun create(map: MutableMap<String, Any?>): PartnerBenefitEntity 
        {
            // Goes through the constructor, so ensureTypes runs on a copy and the given map is not
            // modified.
            return PartnerBenefitEntity(map)
        }

        @JvmStatic
        fun findById(id: String): PartnerBenefitEntity? 
        {
            val document = PersistenceConfig.connector.getDocument(id, "partner_benefits_db", INCLUDED_FILTER)
            // Returns null when nothing is stored under id, unlike create(id), which always
            // returns an entity.
            return if (document != null) PartnerBenefitEntity(document) else null
        }

        @JvmStatic
        fun findByIds(ids: List<String>): List<PartnerBenefitEntity> 
        {
            // filterNotNull drops missing documents, so the result can be shorter than ids and its
            // positions need not match the ids.
            return PersistenceConfig.connector.getDocuments(ids, "partner_benefits_db", INCLUDED_FILTER).filterNotNull().map { PartnerBenefitEntity(it) }
        }
    }
}
