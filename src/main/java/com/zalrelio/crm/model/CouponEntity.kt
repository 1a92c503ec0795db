/*
 * Holds a coupon document of the klapp_coupon_db store in two maps: mDoc, the document as last
 * loaded or saved, and mDocChanges, edits not yet saved. Typed getters read mDocChanges first and
 * fall back to mDoc; setters write only mDocChanges, passing Int fields and the item list through
 * their converters. Every construction runs the incoming map through ensureTypes and rebind. save
 * merges a fresh read of the stored document with the pending edits via toMap, upserts the result
 * through PersistenceConfig.connector and rebinds to the returned map, which clears the edits.
 */
package com.zalrelio.crm.model

import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.mapify.Mapifyable

/**
 * Registers the nested Mapper for map conversion; its fromMap goes through create and ensureTypes,
 * and its toMap goes through the entity's toMap, which may read the store.
 */
@Mapifyable(CouponEntity.Mapper::class)
class CouponEntity(doc: Map<String, Any?>) : com.zalrelio.crm.model.Coupon(), com.schwarz.crystalapi.IEntity, com.zalrelio.crm.model.ICoupon, com.schwarz.crystalapi.MandatoryCheck {

    /**
     * create() and create(map) build entities without touching the store, while create(id) and the
     * find methods read it through the connector. Nothing here saves; an entity reaches the store
     * only through save.
     */
    companion object: com.schwarz.crystalapi.CrystalCreator<CouponEntity, Any>() {
        /* 'Builtin' fields */
        const val _ID = "_id"

        /* Variable fields */
        const val GCN = "gcn"
        /**
         * Each string is the document key that one property reads and writes; changing a value
         * points that property at a different stored field and leaves data under the old key
         * unread.
         */
        const val NAME = "name"
        const val CONDITION = "condition"
        const val DISCLAIMER = "disclaimer"
        const val BRAND = "brand"
        const val CATEGORY = "category"
        /**
         * FACEVALUE and the other keys of Int properties, through COUPON_TARGET, each have a block
         * in ensureTypes as well as a property, so Int values arriving under them are converted on
         * construction.
         */
        const val FACEVALUE = "facevalue"
        const val FACEVALUE2 = "facevalue2"
        const val FACEVALUE_TYPE = "facevalueType"
        const val BBY_COUNT_TO_BUY = "bbyCountToBuy"
        const val BBY_COUNT_TO_PAY = "bbyCountToPay"
        const val BBY_COUNT_FOR_FREE = "bbyCountForFree"
        /**
         * Its value is a list whose entries CouponItemConverterInstance turns into Coupon.Item
         * objects and back; see the bbyItemsForFree property and the matching block in
         * ensureTypes.
         */
        const val BBY_ITEMS_FOR_FREE = "bbyItemsForFree"
        const val CURRENCY = "currency"
        const val CURRENCY2 = "currency2"
        const val BBY_FIXED_PRICE = "bbyFixedPrice"
        const val BBY_FIXED_PRICE2 = "bbyFixedPrice2"
        const val START_DATE = "startDate"
        const val END_DATE = "endDate"
        const val BRAND_IMAGE = "brandImage"
        const val PRODUCT_IMAGE = "productImage"
        const val COUNTER = "counter"
        const val STATUS = "status"
        const val EXCHANGE_RULE_NUMBER = "exchangeRuleNumber"
        const val LOYALTY_POINTS = "loyaltyPoints"
        const val CONDITION_BREAK_INFO = "conditionBreakInfo"
        const val CONDITION_MINIMUM_REVENUE = "conditionMinimumRevenue"
        const val CONDITION_OPEN_REVENUE = "conditionOpenRevenue"
        const val CONDITION_START_DATE = "conditionStartDate"
        const val CONDITION_END_DATE = "conditionEndDate"
        const val FORWARD_LINK = "forwardLink"
        const val CONDITION_MINIMUM_VISITS = "conditionMinimumVisits"
        const val CONDITION_OPEN_VISITS = "conditionOpenVisits"
        /**
         * IS_PRIORITIZED and IS_PREVIEW have no converter and no ensureTypes block: the stored
         * value must already be a Boolean.
         */
        const val IS_PRIORITIZED = "isPrioritized"
        const val IS_PREVIEW = "isPreview"
        const val TARGET_TYPE = "targetType"
        const val COUPON_TYPE = "couponType"
        const val COUPON_TARGET = "couponTarget"

        /* Special fields */
        const val TYPE = "type"
        /**
         * Written under TYPE by addConstants into mDoc on every rebind and by toMap into the
         * pending changes, so each map this entity holds or saves carries it whatever the source
         * document held.
         */
        const val DOC_TYPE = "coupon"

        /**
         * Passed only by findById and findByIds; create(id) and toMap call getDocument without a
         * filter argument.
         */
        val INCLUDED_FILTER: List<String>? = null

        /**
         * Creates an unsaved entity from an empty map; after rebind mDoc holds only TYPE, so id is
         * null and the first save passes a null id to upsertDocument.
         */
        @JvmStatic
        override fun create() = CouponEntity(HashMap())

        /**
         * Reads the stored document for id without the filter; if the store has none it starts
         * from a map holding only _ID. Unlike findById it never returns null, and a later save
         * passes that id to upsertDocument.
         */
        @JvmStatic
        fun create(id: String): CouponEntity = 
            CouponEntity(PersistenceConfig.connector.getDocument(id, "klapp_coupon_db") ?: mapOf(_ID to id))

        /**
         * Wraps the given map without reading the store; ensureTypes and rebind copy it, so the
         * caller keeps its own map.
         */
        @JvmStatic
        override fun create(map: Map<String, Any?>) = CouponEntity(map)

        /**
         * Returns null when the connector finds no document for id; otherwise the fetched map goes
         * through the constructor, as in create(map).
         */
        @JvmStatic
        fun findById(id: String): CouponEntity? =
                PersistenceConfig.connector.getDocument(id, "klapp_coupon_db", INCLUDED_FILTER)?.let { CouponEntity(it) }

        /**
         * Documents the connector returns as null are dropped, so the result can be shorter than
         * ids: asking for a, b and c with b missing yields entities for a and c only, and
         * positions no longer line up with the input.
         */
        @JvmStatic
        fun findByIds(ids: List<String>): List<CouponEntity> =
            PersistenceConfig.connector.getDocuments(ids, "klapp_coupon_db", INCLUDED_FILTER)
                .filterNotNull()
                .map { CouponEntity(it) }
    }

    /**
     * Returns a copy of doc in which values already in typed form, an Int under an Int key or a
     * Coupon.Item inside the item list, are replaced by their converter's stored form, so maps
     * built from typed values look like stored documents. Values of any other type are left as
     * they are: a Long or Double under an Int key passes through, and the Int getters still accept
     * it because they cast to Number. doc itself is only read.
     */
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        // All replacements go into this copy, which init hands to rebind.
        val map = HashMap<String, Any?>()
        map.putAll(doc)

        com.schwarz.crystalapi.util.CrystalWrap.run {
            // Pattern for every Int key below: a null or non-Int value is skipped, an Int is
            // written through IntConverterInstance, and a null write result leaves the Int in
            // place. For example facevalue 500 becomes converter.write(500), while 500L fails the
            // is Int test and stays a Long.
            val key = FACEVALUE
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            val v = map[key]
            try {
                if (v != null) {
                    val typeMatch = v is Int
                    if(typeMatch) {
                        val value = converter.write(v as Int)
                        if(value != null) map.replace(key, value)
                    }
                }
            } catch(ex: Exception) {
                // A converter failure is reported and the value is left unchanged; the catch sits
                // inside this key's block, so later keys are still converted.
                com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, Unit::class))
            }
        }
        com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = FACEVALUE2
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            val v = map[key]
            try {
                if (v != null) {
                    val typeMatch = v is Int
                    if(typeMatch) {
                        val value = converter.write(v as Int)
                        if(value != null) map.replace(key, value)
                    }
                }
            } catch(ex: Exception) {
                com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, Unit::class))
            }
        }
        com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = BBY_COUNT_TO_BUY
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            val v = map[key]
            try {
                if (v != null) {
                    val typeMatch = v is Int
                    if(typeMatch) {
                        val value = converter.write(v as Int)
                        if(value != null) map.replace(key, value)
                    }
                }
            } catch(ex: Exception) {
                com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, Unit::class))
            }
        }
        com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = BBY_COUNT_TO_PAY
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            val v = map[key]
            try {
                if (v != null) {
                    val typeMatch = v is Int
                    if(typeMatch) {
                        val value = converter.write(v as Int)
                        if(value != null) map.replace(key, value)
                    }
                }
            } catch(ex: Exception) {
                com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, Unit::class))
            }
        }
        com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = BBY_COUNT_FOR_FREE
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            val v = map[key]
            try {
                if (v != null) {
                    val typeMatch = v is Int
                    if(typeMatch) {
                        val value = converter.write(v as Int)
                        if(value != null) map.replace(key, value)
                    }
                }
            } catch(ex: Exception) {
                com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, Unit::class))
            }
        }
        // Unlike the Int blocks, failures here are caught per element, and a failed item becomes
        // null in the new list instead of keeping the item, so the list keeps its length. For
        // example [item1, item2, "s"] with item2 failing becomes [write(item1), null, "s"]; the
        // getter later reports and drops the null and passes "s" to the converter.
        com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = BBY_ITEMS_FOR_FREE
            val converter = com.zalrelio.crm.model.CouponItemConverterInstance
            val v = map[key]
            // A non-null value that is not a List is kept unchanged here; the getter's List cast
            // then fails and the whole field reads as null.
            if (v != null) {
                // Items are converted one by one; anything that is not an item is kept unchanged
                if (v is List<*>) map.replace(key, v.map {
                    if (it != null && it is com.zalrelio.crm.model.Coupon.Item) {
                        com.schwarz.crystalapi.util.CrystalWrap.run {
                            try {
                                converter.write(it)
                            } catch(ex: Exception) {
                                com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, it, String::class))
                                // This null stands in for the failed item in the returned list.
                                null
                            }
                        }
                    } else it
                })
            }
        }
        com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = BBY_FIXED_PRICE
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            val v = map[key]
            try {
                if (v != null) {
                    val typeMatch = v is Int
                    if(typeMatch) {
                        val value = converter.write(v as Int)
                        if(value != null) map.replace(key, value)
                    }
                }
            } catch(ex: Exception) {
                com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, Unit::class))
            }
        }
        com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = BBY_FIXED_PRICE2
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            val v = map[key]
            try {
                if (v != null) {
                    val typeMatch = v is Int
                    if(typeMatch) {
                        val value = converter.write(v as Int)
                        if(value != null) map.replace(key, value)
                    }
                }
            } catch(ex: Exception) {
                com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, Unit::class))
            }
        }
        com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = COUNTER
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            val v = map[key]
            try {
                if (v != null) {
                    val typeMatch = v is Int
                    if(typeMatch) {
                        val value = converter.write(v as Int)
                        if(value != null) map.replace(key, value)
                    }
                }
            } catch(ex: Exception) {
                com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, Unit::class))
            }
        }
        com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = STATUS
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            val v = map[key]
            try {
                if (v != null) {
                    val typeMatch = v is Int
                    if(typeMatch) {
                        val value = converter.write(v as Int)
                        if(value != null) map.replace(key, value)
                    }
                }
            } catch(ex: Exception) {
                com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, Unit::class))
            }
        }
        com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = LOYALTY_POINTS
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            val v = map[key]
            try {
                if (v != null) {
                    val typeMatch = v is Int
                    if(typeMatch) {
                        val value = converter.write(v as Int)
                        if(value != null) map.replace(key, value)
                    }
                }
            } catch(ex: Exception) {
                com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, Unit::class))
            }
        }
        com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = CONDITION_MINIMUM_REVENUE
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            val v = map[key]
            try {
                if (v != null) {
                    val typeMatch = v is Int
                    if(typeMatch) {
                        val value = converter.write(v as Int)
                        if(value != null) map.replace(key, value)
                    }
                }
            } catch(ex: Exception) {
                com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, Unit::class))
            }
        }
        com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = CONDITION_OPEN_REVENUE
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            val v = map[key]
            try {
                if (v != null) {
                    val typeMatch = v is Int
                    if(typeMatch) {
                        val value = converter.write(v as Int)
                        if(value != null) map.replace(key, value)
                    }
                }
            } catch(ex: Exception) {
                com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, Unit::class))
            }
        }
        com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = CONDITION_MINIMUM_VISITS
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            val v = map[key]
            try {
                if (v != null) {
                    val typeMatch = v is Int
                    if(typeMatch) {
                        val value = converter.write(v as Int)
                        if(value != null) map.replace(key, value)
                    }
                }
            } catch(ex: Exception) {
                com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, Unit::class))
            }
        }
        com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = CONDITION_OPEN_VISITS
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            val v = map[key]
            try {
                if (v != null) {
                    val typeMatch = v is Int
                    if(typeMatch) {
                        val value = converter.write(v as Int)
                        if(value != null) map.replace(key, value)
                    }
                }
            } catch(ex: Exception) {
                com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, Unit::class))
            }
        }
        com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = TARGET_TYPE
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            val v = map[key]
            try {
                if (v != null) {
                    val typeMatch = v is Int
                    if(typeMatch) {
                        val value = converter.write(v as Int)
                        if(value != null) map.replace(key, value)
                    }
                }
            } catch(ex: Exception) {
                com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, Unit::class))
            }
        }
        com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = COUPON_TYPE
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            val v = map[key]
            try {
                if (v != null) {
                    val typeMatch = v is Int
                    if(typeMatch) {
                        val value = converter.write(v as Int)
                        if(value != null) map.replace(key, value)
                    }
                }
            } catch(ex: Exception) {
                com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, Unit::class))
            }
        }
        com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = COUPON_TARGET
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            val v = map[key]
            try {
                if (v != null) {
                    val typeMatch = v is Int
                    if(typeMatch) {
                        val value = converter.write(v as Int)
                        if(value != null) map.replace(key, value)
                    }
                }
            } catch(ex: Exception) {
                com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, Unit::class))
            }
        }

        // Keys without a block above, the String and Boolean fields, _id and type, pass through
        // unchanged.
        return map
    }


    /**
     * Runs last in rebind, so TYPE in mDoc is DOC_TYPE even when the loaded document held another
     * type value.
     */
    private fun addConstants(map: MutableMap<String, Any?>) {
        map[TYPE] = DOC_TYPE
    }

    /**
     * Runs first in rebind so document values override any default; entries with a null value are
     * skipped by the filter, and with the empty defaults map nothing is added.
     */
    private fun addDefaults(map: MutableMap<String, Any?>) {
        val defaults = mapOf<String, Any?>()

        defaults
            .filter { it.value != null }
            .forEach { map[it.key] = it.value }
    }

    /**
     * Exposes the database name; the connector calls in this class pass the same name as a string
     * literal.
     */
    val _dbName: String
        get() = "klapp_coupon_db"

    /**
     * The document as last loaded, created or saved, with TYPE forced by addConstants; setters
     * never write it, and only rebind replaces it.
     */
    private var mDoc: MutableMap<String, Any?> = HashMap()
    /**
     * Pending edits keyed like the document; a key mapped to null marks that field for removal by
     * toMap. rebind empties this map, so any rebind discards unsaved edits.
     */
    private var mDocChanges: MutableMap<String, Any?> = HashMap()

    /**
     * Must stay below the two map declarations: Kotlin runs property initializers and init blocks
     * in source order, so if this block came first, the empty HashMap initializers would replace
     * the maps rebind had set.
     */
    init {
        rebind(ensureTypes(doc))
    }

    /* Builtin */
    override val id: String?
        get() = mDoc[_ID] as String?

    /* Variable */
    override var gcn: String?
        get() = com.schwarz.crystalapi.util.CrystalWrap.run {
            // String properties have no converter: the stored value is cast as it is.
            val key = GCN
            // A pending null reads as null, so after a setter is given null this getter and every
            // other getter (type aside) return null, as they will after save.
            val v = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
            // A value of another type, such as a number 7 under this key, fails the cast, is
            // reported through onTypeConversionError and reads as null; the stored value is not
            // touched, and save writes it back unless a setter replaced it.
            if (v != null) {
                try {
                    v as String
                } catch(ex: Exception) {
                    com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, String::class))
                    null
                }
            } else null
        }
        set(value) = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = GCN
            // Only the pending map changes; the getter sees the value at once, and it reaches the
            // store on save.
            mDocChanges[key] = value
        }

    /**
     * Setting name to null records a pending null, which toMap turns into removing the name key
     * from the saved document rather than storing null.
     */
    override var name: String?
        get() = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = NAME
            val v = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
            if (v != null) {
                try {
                    v as String
                } catch(ex: Exception) {
                    com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, String::class))
                    null
                }
            } else null
        }
        set(value) = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = NAME
            mDocChanges[key] = value
        }

    /**
     * Stored under its own CONDITION key; the conditionBreakInfo, revenue, visit and date
     * properties below use separate keys, and none of them is derived from this text.
     */
    override var condition: String?
        get() = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = CONDITION
            val v = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
            if (v != null) {
                try {
                    v as String
                } catch(ex: Exception) {
                    com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, String::class))
                    null
                }
            } else null
        }
        set(value) = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = CONDITION
            mDocChanges[key] = value
        }

    /**
     * Read and written as stored: nothing here trims, checks or limits the text, and the empty
     * validate accepts any value.
     */
    override var disclaimer: String?
        get() = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = DISCLAIMER
            val v = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
            if (v != null) {
                try {
                    v as String
                } catch(ex: Exception) {
                    com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, String::class))
                    null
                }
            } else null
        }
        set(value) = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = DISCLAIMER
            mDocChanges[key] = value
        }

    override var brand: String?
        get() = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = BRAND
            val v = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
            if (v != null) {
                try {
                    v as String
                } catch(ex: Exception) {
                    com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, String::class))
                    null
                }
            } else null
        }
        set(value) = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = BRAND
            mDocChanges[key] = value
        }

    override var category: String?
        get() = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = CATEGORY
            val v = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
            if (v != null) {
                try {
                    v as String
                } catch(ex: Exception) {
                    com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, String::class))
                    null
                }
            } else null
        }
        set(value) = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = CATEGORY
            mDocChanges[key] = value
        }

    /**
     * Int getters cast the raw value to Number and pass it to IntConverterInstance.read, so stored
     * Int, Long or Double values all reach the converter; a String such as "5" fails the cast, is
     * reported and reads as null.
     */
    override var facevalue: Int?
        get() = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = FACEVALUE
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            val v = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
            try {
                // A null v is returned unchanged, so a missing key and a pending null both read as
                // null without a reported error.
                if (v != null) converter.read(v as Number) else v
            } catch(ex: Exception) {
                com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, Int::class))
                null
            }
        }
        set(value) = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = FACEVALUE
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            // The converter's stored form goes into the pending map, the same form ensureTypes
            // produces for an Int passed to the constructor, so both paths store values alike.
            mDocChanges[key] = converter.write(value)
        }

    /**
     * A second face value under its own FACEVALUE2 key, read and written like facevalue and
     * independent of it.
     */
    override var facevalue2: Int?
        get() = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = FACEVALUE2
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            val v = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
            try {
                if (v != null) converter.read(v as Number) else v
            } catch(ex: Exception) {
                com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, Int::class))
                null
            }
        }
        set(value) = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = FACEVALUE2
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            mDocChanges[key] = converter.write(value)
        }

    /**
     * A plain String with no converter; nothing in this class ties it to facevalue or facevalue2.
     */
    override var facevalueType: String?
        get() = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = FACEVALUE_TYPE
            val v = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
            if (v != null) {
                try {
                    v as String
                } catch(ex: Exception) {
                    com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, String::class))
                    null
                }
            } else null
        }
        set(value) = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = FACEVALUE_TYPE
            mDocChanges[key] = value
        }

    /**
     * Nothing in this class relates the count properties to each other or checks their range: any
     * Int the converter accepts is stored, including zero or negative counts, and validate is
     * empty.
     */
    override var bbyCountToBuy: Int?
        get() = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = BBY_COUNT_TO_BUY
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            val v = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
            try {
                if (v != null) converter.read(v as Number) else v
            } catch(ex: Exception) {
                com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, Int::class))
                null
            }
        }
        set(value) = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = BBY_COUNT_TO_BUY
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            mDocChanges[key] = converter.write(value)
        }

    override var bbyCountToPay: Int?
        get() = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = BBY_COUNT_TO_PAY
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            val v = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
            try {
                if (v != null) converter.read(v as Number) else v
            } catch(ex: Exception) {
                com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, Int::class))
                null
            }
        }
        set(value) = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = BBY_COUNT_TO_PAY
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            mDocChanges[key] = converter.write(value)
        }

    override var bbyCountForFree: Int?
        get() = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = BBY_COUNT_FOR_FREE
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            val v = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
            try {
                if (v != null) converter.read(v as Number) else v
            } catch(ex: Exception) {
                com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, Int::class))
                null
            }
        }
        set(value) = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = BBY_COUNT_FOR_FREE
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            mDocChanges[key] = converter.write(value)
        }

    /**
     * The getter builds a new list on every call, so changes to the returned list do not reach the
     * entity; assign the property again to record them.
     */
    override var bbyItemsForFree: List<com.zalrelio.crm.model.Coupon.Item>?
        get() = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = BBY_ITEMS_FOR_FREE
            val converter = com.zalrelio.crm.model.CouponItemConverterInstance
            val v = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
            try {
                // Entries that fail to convert are reported and left out
                if (v != null) (v as List<Any?>).mapNotNull {
                    com.schwarz.crystalapi.util.CrystalWrap.run {
                        try {
                            // Each stored entry must be a String; a null or non-String entry fails
                            // this cast, is reported and is dropped by mapNotNull, as is any entry
                            // the converter reads as null. For example stored ["a", 5] reads as at
                            // most one item, from "a".
                            converter.read(it as String)
                        } catch(ex: Exception) {
                            com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, it, com.zalrelio.crm.model.Coupon.Item::class))
                            null
                        }
                    }
                } else v
            } catch(ex: Exception) {
                // Reached when the stored value is not a List at all; the whole field then reads
                // as null.
                com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, List::class))
                null
            }
        }
        set(value) = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = BBY_ITEMS_FOR_FREE
            val converter = com.zalrelio.crm.model.CouponItemConverterInstance
            // Each item is turned into the converter's stored form, the shape the getter reads
            // back; a null list is stored as a pending null and removes the field on save.
            mDocChanges[key] = if (value != null ) value.map { converter.write(it) } else value
        }

    /**
     * currency and currency2 are separate plain String keys; nothing here checks their format.
     */
    override var currency: String?
        get() = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = CURRENCY
            val v = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
            if (v != null) {
                try {
                    v as String
                } catch(ex: Exception) {
                    com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, String::class))
                    null
                }
            } else null
        }
        set(value) = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = CURRENCY
            mDocChanges[key] = value
        }

    override var currency2: String?
        get() = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = CURRENCY2
            val v = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
            if (v != null) {
                try {
                    v as String
                } catch(ex: Exception) {
                    com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, String::class))
                    null
                }
            } else null
        }
        set(value) = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = CURRENCY2
            mDocChanges[key] = value
        }

    /**
     * Both fixed prices are Int fields handled like facevalue, each with its own ensureTypes
     * block.
     */
    override var bbyFixedPrice: Int?
        get() = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = BBY_FIXED_PRICE
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            val v = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
            try {
                if (v != null) converter.read(v as Number) else v
            } catch(ex: Exception) {
                com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, Int::class))
                null
            }
        }
        set(value) = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = BBY_FIXED_PRICE
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            mDocChanges[key] = converter.write(value)
        }

    override var bbyFixedPrice2: Int?
        get() = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = BBY_FIXED_PRICE2
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            val v = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
            try {
                if (v != null) converter.read(v as Number) else v
            } catch(ex: Exception) {
                com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, Int::class))
                null
            }
        }
        set(value) = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = BBY_FIXED_PRICE2
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            mDocChanges[key] = converter.write(value)
        }

    /**
     * Dates are plain Strings: nothing here parses them, checks their format or compares startDate
     * with endDate.
     */
    override var startDate: String?
        get() = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = START_DATE
            val v = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
            if (v != null) {
                try {
                    v as String
                } catch(ex: Exception) {
                    com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, String::class))
                    null
                }
            } else null
        }
        set(value) = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = START_DATE
            mDocChanges[key] = value
        }

    override var endDate: String?
        get() = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = END_DATE
            val v = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
            if (v != null) {
                try {
                    v as String
                } catch(ex: Exception) {
                    com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, String::class))
                    null
                }
            } else null
        }
        set(value) = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = END_DATE
            mDocChanges[key] = value
        }

    override var brandImage: String?
        get() = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = BRAND_IMAGE
            val v = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
            if (v != null) {
                try {
                    v as String
                } catch(ex: Exception) {
                    com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, String::class))
                    null
                }
            } else null
        }
        set(value) = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = BRAND_IMAGE
            mDocChanges[key] = value
        }

    override var productImage: String?
        get() = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = PRODUCT_IMAGE
            val v = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
            if (v != null) {
                try {
                    v as String
                } catch(ex: Exception) {
                    com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, String::class))
                    null
                }
            } else null
        }
        set(value) = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = PRODUCT_IMAGE
            mDocChanges[key] = value
        }

    /**
     * Setting counter records an absolute value rather than adding to the stored one; because
     * toMap lays pending values over a fresh read of the store, the pending value replaces any
     * newer stored counter on save.
     */
    override var counter: Int?
        get() = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = COUNTER
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            val v = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
            try {
                if (v != null) converter.read(v as Number) else v
            } catch(ex: Exception) {
                com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, Int::class))
                null
            }
        }
        set(value) = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = COUNTER
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            mDocChanges[key] = converter.write(value)
        }

    override var status: Int?
        get() = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = STATUS
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            val v = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
            try {
                if (v != null) converter.read(v as Number) else v
            } catch(ex: Exception) {
                com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, Int::class))
                null
            }
        }
        set(value) = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = STATUS
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            mDocChanges[key] = converter.write(value)
        }

    /**
     * Typed as String: a stored numeric value fails the cast below, is reported and reads as null.
     */
    override var exchangeRuleNumber: String?
        get() = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = EXCHANGE_RULE_NUMBER
            val v = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
            if (v != null) {
                try {
                    v as String
                } catch(ex: Exception) {
                    com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, String::class))
                    null
                }
            } else null
        }
        set(value) = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = EXCHANGE_RULE_NUMBER
            mDocChanges[key] = value
        }

    override var loyaltyPoints: Int?
        get() = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = LOYALTY_POINTS
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            val v = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
            try {
                if (v != null) converter.read(v as Number) else v
            } catch(ex: Exception) {
                com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, Int::class))
                null
            }
        }
        set(value) = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = LOYALTY_POINTS
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            mDocChanges[key] = converter.write(value)
        }

    override var conditionBreakInfo: String?
        get() = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = CONDITION_BREAK_INFO
            val v = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
            if (v != null) {
                try {
                    v as String
                } catch(ex: Exception) {
                    com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, String::class))
                    null
                }
            } else null
        }
        set(value) = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = CONDITION_BREAK_INFO
            mDocChanges[key] = value
        }

    /**
     * The revenue and visit conditions below are Int fields like facevalue; for example a stored
     * Double 1500.0 passes the cast to Number and goes to converter.read rather than being
     * rejected by the cast.
     */
    override var conditionMinimumRevenue: Int?
        get() = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = CONDITION_MINIMUM_REVENUE
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            val v = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
            try {
                if (v != null) converter.read(v as Number) else v
            } catch(ex: Exception) {
                com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, Int::class))
                null
            }
        }
        set(value) = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = CONDITION_MINIMUM_REVENUE
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            mDocChanges[key] = converter.write(value)
        }

    override var conditionOpenRevenue: Int?
        get() = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = CONDITION_OPEN_REVENUE
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            val v = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
            try {
                if (v != null) converter.read(v as Number) else v
            } catch(ex: Exception) {
                com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, Int::class))
                null
            }
        }
        set(value) = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = CONDITION_OPEN_REVENUE
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            mDocChanges[key] = converter.write(value)
        }

    /**
     * Condition dates are plain Strings, like startDate and endDate, with no parsing here.
     */
    override var conditionStartDate: String?
        get() = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = CONDITION_START_DATE
            val v = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
            if (v != null) {
                try {
                    v as String
                } catch(ex: Exception) {
                    com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, String::class))
                    null
                }
            } else null
        }
        set(value) = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = CONDITION_START_DATE
            mDocChanges[key] = value
        }

    override var conditionEndDate: String?
        get() = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = CONDITION_END_DATE
            val v = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
            if (v != null) {
                try {
                    v as String
                } catch(ex: Exception) {
                    com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, String::class))
                    null
                }
            } else null
        }
        set(value) = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = CONDITION_END_DATE
            mDocChanges[key] = value
        }

    override var forwardLink: String?
        get() = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = FORWARD_LINK
            val v = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
            if (v != null) {
                try {
                    v as String
                } catch(ex: Exception) {
                    com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, String::class))
                    null
                }
            } else null
        }
        set(value) = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = FORWARD_LINK
            mDocChanges[key] = value
        }

    override var conditionMinimumVisits: Int?
        get() = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = CONDITION_MINIMUM_VISITS
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            val v = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
            try {
                if (v != null) converter.read(v as Number) else v
            } catch(ex: Exception) {
                com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, Int::class))
                null
            }
        }
        set(value) = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = CONDITION_MINIMUM_VISITS
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            mDocChanges[key] = converter.write(value)
        }

    override var conditionOpenVisits: Int?
        get() = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = CONDITION_OPEN_VISITS
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            val v = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
            try {
                if (v != null) converter.read(v as Number) else v
            } catch(ex: Exception) {
                com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, Int::class))
                null
            }
        }
        set(value) = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = CONDITION_OPEN_VISITS
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            mDocChanges[key] = converter.write(value)
        }

    /**
     * Boolean fields have no converter and no ensureTypes block.
     */
    override var isPrioritized: Boolean?
        get() = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = IS_PRIORITIZED
            val v = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
            if (v != null) {
                try {
                    // Only a stored Boolean passes; a String "true" or a number 1 fails the cast,
                    // is reported and reads as null.
                    v as Boolean
                } catch(ex: Exception) {
                    com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, Boolean::class))
                    null
                }
            } else null
        }
        set(value) = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = IS_PRIORITIZED
            mDocChanges[key] = value
        }

    override var isPreview: Boolean?
        get() = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = IS_PREVIEW
            val v = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
            if (v != null) {
                try {
                    v as Boolean
                } catch(ex: Exception) {
                    com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, Boolean::class))
                    null
                }
            } else null
        }
        set(value) = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = IS_PREVIEW
            mDocChanges[key] = value
        }

    override var targetType: Int?
        get() = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = TARGET_TYPE
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            val v = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
            try {
                if (v != null) converter.read(v as Number) else v
            } catch(ex: Exception) {
                com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, Int::class))
                null
            }
        }
        set(value) = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = TARGET_TYPE
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            mDocChanges[key] = converter.write(value)
        }

    /**
     * Non-null by contract: the !! throws NullPointerException when the lookup yields null. rebind
     * always puts DOC_TYPE into mDoc, so that happens only when the value found, pending or
     * stored, is not a String and the cast fails. There is no setter; only setAll and toMap put
     * TYPE into the pending changes.
     */
    override val type: String
        get() = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = TYPE
            // Unlike the other getters this uses ?:, so a pending null falls back to mDoc instead
            // of reading as null.
            val v = mDocChanges[key] ?: mDoc[key]
            if (v != null) {
                try {
                    v as String
                } catch(ex: Exception) {
                    com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, String::class))
                    null
                }
            } else null
        }!!

    /**
     * couponType and couponTarget are Int fields like facevalue, converted on construction by
     * their ensureTypes blocks.
     */
    override var couponType: Int?
        get() = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = COUPON_TYPE
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            val v = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
            try {
                if (v != null) converter.read(v as Number) else v
            } catch(ex: Exception) {
                com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, Int::class))
                null
            }
        }
        set(value) = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = COUPON_TYPE
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            mDocChanges[key] = converter.write(value)
        }

    override var couponTarget: Int?
        get() = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = COUPON_TARGET
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            val v = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
            try {
                if (v != null) converter.read(v as Number) else v
            } catch(ex: Exception) {
                com.schwarz.crystalapi.PersistenceConfig.onTypeConversionError(com.schwarz.crystalapi.TypeConversionErrorWrapper(ex, key, v, Int::class))
                null
            }
        }
        set(value) = com.schwarz.crystalapi.util.CrystalWrap.run {
            val key = COUPON_TARGET
            val converter = com.zalrelio.common.cbl.typeconverters.IntConverterInstance
            mDocChanges[key] = converter.write(value)
        }

    /**
     * Removes only the stored document and does nothing when id is null. mDoc and the pending
     * edits stay, so if the store no longer has the document, a later save falls back to mDoc in
     * toMap and passes the old fields and id to upsertDocument.
     */
    @Throws(com.schwarz.crystalapi.PersistenceException::class)
    fun delete() {
        val docId = id
        if(docId != null){
            PersistenceConfig.connector.deleteDocument(docId, "klapp_coupon_db")
        }
    }

    /**
     * Builds the merged map, runs validate, upserts, then rebinds. If upsertDocument throws,
     * rebind is skipped and the pending edits remain for another attempt.
     */
    @Throws(com.schwarz.crystalapi.PersistenceException::class)
    fun save() {
        // toMap runs first; it reads the stored document again when id is set and adds TYPE to the
        // pending edits, and validate then runs on the entity, not on this map.
        val doc = this.toMap()
        validate()
        // id is taken from mDoc before rebind, so a new entity passes null; afterwards id reads
        // whatever _id the returned document holds.
        val id = id
        // Rebinding to the connector's result makes mDoc the saved document and clears the pending
        // edits, so the getters then reflect what was stored.
        rebind(PersistenceConfig.connector.upsertDocument(doc, id, "klapp_coupon_db"))
    }

    /**
     * Empty, so save and Builder.exit accept any combination of field values, including an entity
     * with none set.
     */
    override fun validate() {

    }

    /**
     * fromMap copies the incoming map before create, where ensureTypes copies it again; toMap
     * delegates to the entity's toMap.
     */
    class Mapper : com.schwarz.crystalapi.mapify.IMapifyable<com.zalrelio.crm.model.CouponEntity> {
        override fun fromMap(map: Map<String, Any?>): com.zalrelio.crm.model.CouponEntity {
            return create(map.toMap())
        }

        override fun toMap(obj: com.zalrelio.crm.model.CouponEntity): Map<String, Any?> {
            // Not a pure read: obj.toMap fetches the stored document when obj has an id and writes
            // TYPE into obj's pending edits.
            return obj.toMap()
        }
    }

    /**
     * Wraps the given entity, not a copy: each setter writes straight into its pending edits,
     * visible at once through its getters, and exit returns that same object without saving.
     */
    class Builder(parent: com.zalrelio.crm.model.CouponEntity) {

        val obj: com.zalrelio.crm.model.CouponEntity = parent

        /**
         * Builder setters take non-null values, so they can set fields but not clear them; assign
         * null on the entity to remove a field.
         */
        fun setGcn(value: String): Builder {
            obj.gcn = value
            return this
        }

        fun setName(value: String): Builder {
            obj.name = value
            return this
        }

        fun setCondition(value: String): Builder {
            obj.condition = value
            return this
        }

        fun setDisclaimer(value: String): Builder {
            obj.disclaimer = value
            return this
        }

        fun setBrand(value: String): Builder {
            obj.brand = value
            return this
        }

        fun setCategory(value: String): Builder {
            obj.category = value
            return this
        }

        fun setFacevalue(value: Int): Builder {
            obj.facevalue = value
            return this
        }

        fun setFacevalue2(value: Int): Builder {
            obj.facevalue2 = value
            return this
        }

        fun setFacevalueType(value: String): Builder {
            obj.facevalueType = value
            return this
        }

        fun setBbyCountToBuy(value: Int): Builder {
            obj.bbyCountToBuy = value
            return this
        }

        fun setBbyCountToPay(value: Int): Builder {
            obj.bbyCountToPay = value
            return this
        }

        fun setBbyCountForFree(value: Int): Builder {
            obj.bbyCountForFree = value
            return this
        }

        /**
         * The list goes through the entity's item setter, so each item is converted to its stored
         * form at once.
         */
        fun setBbyItemsForFree(value: List<com.zalrelio.crm.model.Coupon.Item>): Builder {
            obj.bbyItemsForFree = value
            return this
        }

        fun setCurrency(value: String): Builder {
            obj.currency = value
            return this
        }

        fun setCurrency2(value: String): Builder {
            obj.currency2 = value
            return this
        }

        fun setBbyFixedPrice(value: Int): Builder {
            obj.bbyFixedPrice = value
            return this
        }

        fun setBbyFixedPrice2(value: Int): Builder {
            obj.bbyFixedPrice2 = value
            return this
        }

        fun setStartDate(value: String): Builder {
            obj.startDate = value
            return this
        }

        fun setEndDate(value: String): Builder {
            obj.endDate = value
            return this
        }

        fun setBrandImage(value: String): Builder {
            obj.brandImage = value
            return this
        }

        fun setProductImage(value: String): Builder {
            obj.productImage = value
            return this
        }

        fun setCounter(value: Int): Builder {
            obj.counter = value
            return this
        }

        fun setStatus(value: Int): Builder {
            obj.status = value
            return this
        }

        fun setExchangeRuleNumber(value: String): Builder {
            obj.exchangeRuleNumber = value
            return this
        }

        fun setLoyaltyPoints(value: Int): Builder {
            obj.loyaltyPoints = value
            return this
        }

        fun setConditionBreakInfo(value: String): Builder {
            obj.conditionBreakInfo = value
            return this
        }

        fun setConditionMinimumRevenue(value: Int): Builder {
            obj.conditionMinimumRevenue = value
            return this
        }

        fun setConditionOpenRevenue(value: Int): Builder {
            obj.conditionOpenRevenue = value
            return this
        }

        fun setConditionStartDate(value: String): Builder {
            obj.conditionStartDate = value
            return this
        }

        fun setConditionEndDate(value: String): Builder {
            obj.conditionEndDate = value
            return this
        }

        fun setForwardLink(value: String): Builder {
            obj.forwardLink = value
            return this
        }

        fun setConditionMinimumVisits(value: Int): Builder {
            obj.conditionMinimumVisits = value
            return this
        }

        fun setConditionOpenVisits(value: Int): Builder {
            obj.conditionOpenVisits = value
            return this
        }

        fun setIsPrioritized(value: Boolean): Builder {
            obj.isPrioritized = value
            return this
        }

        fun setIsPreview(value: Boolean): Builder {
            obj.isPreview = value
            return this
        }

        fun setTargetType(value: Int): Builder {
            obj.targetType = value
            return this
        }

        fun setCouponType(value: Int): Builder {
            obj.couponType = value
            return this
        }

        fun setCouponTarget(value: Int): Builder {
            obj.couponTarget = value
            return this
        }

        /**
         * Runs the empty validate and returns the wrapped entity; the edits reach the store only
         * when save is called on it.
         */
        fun exit(): CouponEntity {
            obj.validate()
            return obj
        }
    }

    /**
     * Each call returns a new Builder over this same entity, so several builders share one set of
     * pending edits.
     */
    fun builder(): Builder {
        return Builder(this)
    }

    /**
     * Order matters: defaults first so the document overrides them, the document next, constants
     * last so TYPE is always DOC_TYPE, then pending edits are dropped. For example rebind of {_id:
     * c1, type: other, name: A} leaves mDoc as {_id: c1, type: coupon, name: A} with nothing
     * pending. There is no ensureTypes step here, so the map from save is taken as it is.
     */
    fun rebind(doc: Map<String, Any?>) {
        mDoc = HashMap()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
        mDocChanges = HashMap<String, Any?>()
    }

    /**
     * Copies raw values into the pending edits with no ensureTypes or converters; a null value
     * marks that field for removal on save. Int fields need a Number and the item list a List of
     * Strings for the getters to read them back; other values read as null after a reported error.
     */
    override fun setAll(map: Map<String, Any?>) {
        mDocChanges.putAll(map)
    }

    /**
     * Builds the map save writes: a fresh read of the stored document when id is set, or mDoc when
     * id is null or the store has nothing, with the pending edits laid over it. For example stored
     * {_id: a, name: X, counter: 3} with pending {name: null, counter: 5} gives {_id: a, counter:
     * 5, type: coupon}. Stored keys that no pending edit covers are kept as stored.
     */
    override fun toMap(): Map<String, Any?> {
        val id = this.id

        // A stored document replaces mDoc as the base entirely, so values present only in mDoc,
        // such as extra keys passed to create(map) with an id that exists in the store, are not
        // written unless they are also pending.
        val currentDoc =
            when {
                id == null -> null
                else -> PersistenceConfig.connector.getDocument(id, "klapp_coupon_db")
            } ?: mDoc

        // A side effect on the entity: after any toMap call, including one through Mapper, TYPE is
        // pending as DOC_TYPE and overrides whatever type the stored document held.
        mDocChanges[TYPE] = DOC_TYPE

        // LinkedHashMap keeps the base keys in their base order, followed by any pending keys that
        // were new.
        val rv = LinkedHashMap<String, Any?>()

        if (currentDoc != null) {
            rv.putAll(currentDoc)
        }

        if (mDocChanges != null) {
            for (entry in mDocChanges.entries) {
                // A pending null deletes the key rather than storing null, so a field set to null
                // is absent from the saved document.
                if (entry.value == null) {
                    rv.remove(entry.key)
                } else {
                    rv[entry.key] = entry.value
                }
            }
        }

        // Apart from the TYPE entry the entity's maps are unchanged; pending edits stay until save
        // rebinds.
        return rv
    }
}
