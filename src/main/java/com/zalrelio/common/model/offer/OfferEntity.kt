/*
 * Wraps one offer document, held as a string-keyed map, in typed properties backed by a
 * persistence connector and the "offer_db" database. Construction and rebind build the loaded map
 * from defaults, the given document and the constant type, while every setter writes only to a
 * separate map of pending changes. Getters read the pending value first and the loaded value
 * second, casting or running the numeric converters and reporting failures to
 * PersistenceConfig.onTypeConversionError instead of throwing. toMap merges pending changes over
 * the stored document, save upserts that merge and rebinds to the result, and the companion and
 * Builder create, load and fill instances.
 */
package com.zalrelio.common.model.offer

import com.zalrelio.common.cbl.typeconverters.DoubleConverterInstance
import com.zalrelio.common.cbl.typeconverters.IntConverterInstance
import com.zalrelio.common.model.price.ProductPricesWrapper
import com.schwarz.crystalapi.CrystalCreator
import com.schwarz.crystalapi.IEntity
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.PersistenceException
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

/**
 * Registers Mapper as the conversion between an instance and a map; its toMap and fromMap delegate
 * to this class's toMap and create.
 */
@Mapifyable(OfferEntity.Mapper::class)
class OfferEntity(doc: Map<String, Any?>) : Offer(), IEntity, IOffer, MandatoryCheck {

    // internal states
    private var mDoc: MutableMap<String, Any?> = HashMap()
    /**
     * Pending edits, keyed like the document and kept apart from mDoc, the loaded state. A key
     * present with a null value means the field is removed by toMap; rebind swaps in an empty map,
     * so unsaved edits are lost whenever it runs.
     */
    private var mDocChanges: MutableMap<String, Any?> = HashMap()

    /**
     * Numeric values pass through ensureTypes before rebind, so mDoc starts as defaults overlaid
     * with the converted document plus the constant type, and there are no pending changes.
     */
    init {
        rebind(ensureTypes(doc))
    }

    /**
     * Read only from mDoc, never from pending changes, so putting _id through setAll does not
     * change it; only a rebind can. It is null for an entity from create() until a rebind supplies
     * one, and a non-String _id makes the cast throw.
     */
    override val id : String?
        get() = mDoc[_ID] as String?

    val _dbName: String
        get() = "offer_db"

    /**
     * The order sets precedence: defaults first, then the document overrides them, then
     * addConstants forces the type whatever the document held. Example: doc {_id: "a", bonusbuy:
     * true, type: "x"} yields every default, bonusbuy true, _id "a" and type "offer". New maps are
     * allocated rather than cleared.
     */
    fun rebind(doc : Map<String, Any?>) {
        mDoc = HashMap()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
        mDocChanges = HashMap()
    }

    /**
     * Persists the merged view from toMap under the current id (null for an entity without _id)
     * and reloads from the map the connector returns, which clears pending changes. If
     * upsertDocument throws, rebind is skipped and pending edits stay for a retry. The returned
     * map is not run through ensureTypes.
     */
    @Throws(PersistenceException::class)
    fun save() {
        val map = this.toMap()
        // validate has no checks in this class, so this step never stops a save; it runs only
        // after toMap has already been built.
        validate()
        rebind(PersistenceConfig.connector.upsertDocument(map, id, "offer_db"))
    }

    /**
     * Does nothing when id is null. Local maps are left as they were, so the instance still
     * reports its id and a later save would hand that id to upsertDocument again.
     */
    @Throws(PersistenceException::class)
    fun delete() {
        id?.let{ PersistenceConfig.connector.deleteDocument(it, "offer_db")}
    }

    /**
     * Copies entries into pending changes exactly as given, bypassing the converters the numeric
     * setters use; a wrongly typed value surfaces only when its getter reads it and reports a
     * conversion error. A null value marks the key for removal in toMap.
     */
    override fun setAll(map : Map<String, Any?>) {
        mDocChanges.putAll(map)
    }

    // Passes numeric values that already have the expected type through their converters
    fun ensureTypes(doc: Map<String, Any?>) : Map<String, Any?> {
        // Works on a copy, so the caller's map is never mutated.
        val map = HashMap<String, Any?>()
        map.putAll(doc)
        // Only a value that is already a Double is converted; an Int, Long or String price is left
        // as it is and later meets the getter's Number cast. A null converter result keeps the
        // original value. Example: price 1.5 is replaced by DoubleConverterInstance.write(1.5).
        map[PRICE]?.let {
            try {
                if (it is Double) {
                    DoubleConverterInstance.write(it)?.let { converted -> map.replace(PRICE, converted) }
                }
            } catch (ex: Exception) {
                // The failure is reported with Unit as the target type and the unconverted value
                // stays in the map, so construction does not throw from this step.
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(ex, PRICE, it, Unit::class))
            }
        }
        // Int fields follow the same rule with IntConverterInstance, so a Double discount such as
        // 5.0 is not converted here.
        map[DISCOUNT]?.let {
            try {
                if (it is Int) {
                    IntConverterInstance.write(it)?.let { converted -> map.replace(DISCOUNT, converted) }
                }
            } catch (ex: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(ex, DISCOUNT, it, Unit::class))
            }
        }
        map[LOYALTY_OLD_PRICE]?.let {
            try {
                if (it is Double) {
                    DoubleConverterInstance.write(it)?.let { converted -> map.replace(LOYALTY_OLD_PRICE, converted) }
                }
            } catch (ex: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(ex, LOYALTY_OLD_PRICE, it, Unit::class))
            }
        }
        map[LOYALTY_DISCOUNT]?.let {
            try {
                if (it is Int) {
                    IntConverterInstance.write(it)?.let { converted -> map.replace(LOYALTY_DISCOUNT, converted) }
                }
            } catch (ex: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(ex, LOYALTY_DISCOUNT, it, Unit::class))
            }
        }
        map[LOYALTY_UNIT_PRICE]?.let {
            try {
                if (it is Double) {
                    DoubleConverterInstance.write(it)?.let { converted -> map.replace(LOYALTY_UNIT_PRICE, converted) }
                }
            } catch (ex: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(ex, LOYALTY_UNIT_PRICE, it, Unit::class))
            }
        }
        map[ORDINAL]?.let {
            try {
                if (it is Int) {
                    IntConverterInstance.write(it)?.let { converted -> map.replace(ORDINAL, converted) }
                }
            } catch (ex: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(ex, ORDINAL, it, Unit::class))
            }
        }
        map[REQUIRED_LOYALTY_POINTS]?.let {
            try {
                if (it is Int) {
                    IntConverterInstance.write(it)?.let { converted -> map.replace(REQUIRED_LOYALTY_POINTS, converted) }
                }
            } catch (ex: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(ex, REQUIRED_LOYALTY_POINTS, it, Unit::class))
            }
        }
        // These blocks cover the same eight keys as the eight numeric properties; a new numeric
        // property needs a matching block or its raw value reaches mDoc unconverted.
        map[BUYING_PROBABILITY]?.let {
            try {
                if (it is Double) {
                    DoubleConverterInstance.write(it)?.let { converted -> map.replace(BUYING_PROBABILITY, converted) }
                }
            } catch (ex: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(ex, BUYING_PROBABILITY, it, Unit::class))
            }
        }
        // Keys other than the eight numeric ones pass through unchanged.
        return map
    }

    /**
     * Builds the map that save writes: a base document, then pending changes on top. Example:
     * stored {title: "A", price: p} with changes {title: null, label: "L"} gives {price: p, label:
     * "L", type: "offer"}.
     */
    override fun toMap(): Map<String, Any?> {
        // With an id that the connector finds, the stored copy is the base and mDoc is ignored
        // entirely; with no id, or an id that finds nothing, mDoc is the base.
        val v : Map<String, Any?> = id?.let{PersistenceConfig.connector.getDocument(it, "offer_db")}?: mDoc
        // Written into pending changes rather than only into the result, so it stays there across
        // calls and a base holding another type is overwritten with "offer".
        mDocChanges[TYPE] = DOC_TYPE
        val map = v.toMutableMap()
        mDocChanges.forEach {
            // A null pending value deletes the key instead of storing null, so clearing a field
            // removes it from the saved document.
            if (it.value == null) {
                map.remove(it.key)
            } else {
                mDocChanges[it.key]?.let { value -> map.put(it.key, value) }
            }
        }
        // The result is a new map; neither mDoc nor the connector's returned document is modified.
        return map
    }

    /**
     * Both save and Builder.exit call this, so a rule placed here applies on both paths; as
     * written it accepts everything.
     */
    override fun validate() {
    }


    /**
     * Pattern of every nullable String property: containsKey lets a pending null hide the loaded
     * value, so after cycleType = null the getter returns null, matching the removal toMap will
     * write. A non-String value, for example a number put in through setAll, is reported with
     * String as target and read as null.
     */
    override var cycleType: String?
        get() = (if (mDocChanges.containsKey(CYCLE_TYPE)) mDocChanges[CYCLE_TYPE] else mDoc[CYCLE_TYPE])?.let {
            try {
                it as String

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, CYCLE_TYPE, it, String::class))

                null
            }
        }
        set(value) {
            // String setters store the value as given, with no converter; it reaches storage only
            // through a later save.
            mDocChanges[CYCLE_TYPE] = value
        }

    /**
     * Kept as plain text; this class neither parses nor checks its format.
     */
    override var yearAndCalendarWeek: String?
        get() = (if (mDocChanges.containsKey(YEAR_AND_CALENDAR_WEEK)) mDocChanges[YEAR_AND_CALENDAR_WEEK] else mDoc[YEAR_AND_CALENDAR_WEEK])?.let {
            try {
                it as String

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, YEAR_AND_CALENDAR_WEEK, it, String::class))

                null
            }
        }
        set(value) {
            mDocChanges[YEAR_AND_CALENDAR_WEEK] = value
        }

    override var dateFrom: String?
        get() = (if (mDocChanges.containsKey(DATE_FROM)) mDocChanges[DATE_FROM] else mDoc[DATE_FROM])?.let {
            try {
                it as String

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DATE_FROM, it, String::class))

                null
            }
        }
        set(value) {
            mDocChanges[DATE_FROM] = value
        }

    /**
     * Stored and returned as text, so no ordering between dateFrom and dateTo, or between
     * salesFrom and salesTo, is enforced here.
     */
    override var dateTo: String?
        get() = (if (mDocChanges.containsKey(DATE_TO)) mDocChanges[DATE_TO] else mDoc[DATE_TO])?.let {
            try {
                it as String

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DATE_TO, it, String::class))

                null
            }
        }
        set(value) {
            mDocChanges[DATE_TO] = value
        }

    override var salesFrom: String?
        get() = (if (mDocChanges.containsKey(SALES_FROM)) mDocChanges[SALES_FROM] else mDoc[SALES_FROM])?.let {
            try {
                it as String

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, SALES_FROM, it, String::class))

                null
            }
        }
        set(value) {
            mDocChanges[SALES_FROM] = value
        }

    override var salesTo: String?
        get() = (if (mDocChanges.containsKey(SALES_TO)) mDocChanges[SALES_TO] else mDoc[SALES_TO])?.let {
            try {
                it as String

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, SALES_TO, it, String::class))

                null
            }
        }
        set(value) {
            mDocChanges[SALES_TO] = value
        }

    override var brandLabel: String?
        get() = (if (mDocChanges.containsKey(BRAND_LABEL)) mDocChanges[BRAND_LABEL] else mDoc[BRAND_LABEL])?.let {
            try {
                it as String

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, BRAND_LABEL, it, String::class))

                null
            }
        }
        set(value) {
            mDocChanges[BRAND_LABEL] = value
        }

    override var title: String?
        get() = (if (mDocChanges.containsKey(TITLE)) mDocChanges[TITLE] else mDoc[TITLE])?.let {
            try {
                it as String

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, TITLE, it, String::class))

                null
            }
        }
        set(value) {
            mDocChanges[TITLE] = value
        }

    override var subtitle: String?
        get() = (if (mDocChanges.containsKey(SUBTITLE)) mDocChanges[SUBTITLE] else mDoc[SUBTITLE])?.let {
            try {
                it as String

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, SUBTITLE, it, String::class))

                null
            }
        }
        set(value) {
            mDocChanges[SUBTITLE] = value
        }

    override var label: String?
        get() = (if (mDocChanges.containsKey(LABEL)) mDocChanges[LABEL] else mDoc[LABEL])?.let {
            try {
                it as String

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, LABEL, it, String::class))

                null
            }
        }
        set(value) {
            mDocChanges[LABEL] = value
        }

    /**
     * Pattern of price, discount, loyaltyOldPrice, ordinal and requiredLoyaltyPoints: the getter
     * takes a non-null pending value, otherwise mDoc, so a pending null falls back to the loaded
     * or default value even though toMap will drop the key. The raw value is then read back
     * through DoubleConverterInstance.read.
     */
    override var price: Double?
        get() {
            val value: Any? = mDocChanges[PRICE] ?: mDoc[PRICE]
            val readerFunction: (Number) -> Any? = DoubleConverterInstance::read

            return value?.let {
                try {
                    // Casting to Number first lets an Int or Long stored value reach the reader; a
                    // String such as "1.99" fails here and is reported with Double as target,
                    // giving null.
                    readerFunction(it as Number)
                } catch (ex: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(ex, PRICE, it, Double::class))
                    null
                }
            } as Double?
        }
        set(value) {
            // Stores the converter's output, not the Double itself, so pending changes hold the
            // same form that addDefaults and ensureTypes put in mDoc.
            val writerFunction: (Double?) -> Any? = DoubleConverterInstance::write
            mDocChanges[PRICE] = writerFunction(value)
        }

    /**
     * Int counterpart of price; an entity whose document lacks the key reads back the default
     * written by addDefaults rather than null, provided the converter's write gave a non-null
     * value.
     */
    override var discount: Int?
        get() {
            val value: Any? = mDocChanges[DISCOUNT] ?: mDoc[DISCOUNT]
            val readerFunction: (Number) -> Any? = IntConverterInstance::read

            return value?.let {
                try {
                    readerFunction(it as Number)
                } catch (ex: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(ex, DISCOUNT, it, Int::class))
                    null
                }
            } as Int?
        }
        set(value) {
            val writerFunction: (Int?) -> Any? = IntConverterInstance::write
            mDocChanges[DISCOUNT] = writerFunction(value)
        }

    /**
     * Boolean pattern: a non-null pending value wins, otherwise mDoc; with the false default from
     * addDefaults a new entity reads false, and setting null keeps reading the loaded value. The
     * value is cast, not converted, so a stored string "true" is reported and read as null.
     */
    override var bonusbuy: Boolean?
        get() = mDocChanges[BONUSBUY].let { value -> value ?: mDoc[BONUSBUY]}?.let {
            try {
                it as Boolean

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, BONUSBUY, it, Boolean::class))

                null
            }
        }
        set(value) {
            mDocChanges[BONUSBUY] = value
        }

    override var loyaltyFormattedPrice: String?
        get() = (if (mDocChanges.containsKey(LOYALTY_FORMATTED_PRICE)) mDocChanges[LOYALTY_FORMATTED_PRICE] else mDoc[LOYALTY_FORMATTED_PRICE])?.let {
            try {
                it as String

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, LOYALTY_FORMATTED_PRICE, it, String::class))

                null
            }
        }
        set(value) {
            mDocChanges[LOYALTY_FORMATTED_PRICE] = value
        }

    override var loyaltyFormattedBasePrice: String?
        get() = (if (mDocChanges.containsKey(LOYALTY_FORMATTED_BASE_PRICE)) mDocChanges[LOYALTY_FORMATTED_BASE_PRICE] else mDoc[LOYALTY_FORMATTED_BASE_PRICE])?.let {
            try {
                it as String

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, LOYALTY_FORMATTED_BASE_PRICE, it, String::class))

                null
            }
        }
        set(value) {
            mDocChanges[LOYALTY_FORMATTED_BASE_PRICE] = value
        }

    override var loyaltyFormattedOldPrice: String?
        get() = (if (mDocChanges.containsKey(LOYALTY_FORMATTED_OLD_PRICE)) mDocChanges[LOYALTY_FORMATTED_OLD_PRICE] else mDoc[LOYALTY_FORMATTED_OLD_PRICE])?.let {
            try {
                it as String

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, LOYALTY_FORMATTED_OLD_PRICE, it, String::class))

                null
            }
        }
        set(value) {
            mDocChanges[LOYALTY_FORMATTED_OLD_PRICE] = value
        }

    /**
     * Falls back like price and has a converted 0.0 default, so it reads a number even when the
     * document lacks the key.
     */
    override var loyaltyOldPrice: Double?
        get() {
            val value: Any? = mDocChanges[LOYALTY_OLD_PRICE] ?: mDoc[LOYALTY_OLD_PRICE]
            val readerFunction: (Number) -> Any? = DoubleConverterInstance::read

            return value?.let {
                try {
                    readerFunction(it as Number)
                } catch (ex: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(ex, LOYALTY_OLD_PRICE, it, Double::class))
                    null
                }
            } as Double?
        }
        set(value) {
            val writerFunction: (Double?) -> Any? = DoubleConverterInstance::write
            mDocChanges[LOYALTY_OLD_PRICE] = writerFunction(value)
        }

    /**
     * Unlike discount, this getter uses containsKey, so a pending null hides the loaded value and
     * returns null; it also has no default in addDefaults, so a document without the key reads
     * null.
     */
    override var loyaltyDiscount: Int?
        get() {
            val value: Any? = if (mDocChanges.containsKey(LOYALTY_DISCOUNT)) mDocChanges[LOYALTY_DISCOUNT] else mDoc[LOYALTY_DISCOUNT]
            val readerFunction: (Number) -> Any? = IntConverterInstance::read

            return value?.let {
                try {
                    readerFunction(it as Number)
                } catch (ex: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(ex, LOYALTY_DISCOUNT, it, Int::class))
                    null
                }
            } as Int?
        }
        set(value) {
            val writerFunction: (Int?) -> Any? = IntConverterInstance::write
            mDocChanges[LOYALTY_DISCOUNT] = writerFunction(value)
        }

    /**
     * Same containsKey lookup as loyaltyDiscount, with the Double converter and no default.
     */
    override var loyaltyUnitPrice: Double?
        get() {
            val value: Any? = if (mDocChanges.containsKey(LOYALTY_UNIT_PRICE)) mDocChanges[LOYALTY_UNIT_PRICE] else mDoc[LOYALTY_UNIT_PRICE]
            val readerFunction: (Number) -> Any? = DoubleConverterInstance::read

            return value?.let {
                try {
                    readerFunction(it as Number)
                } catch (ex: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(ex, LOYALTY_UNIT_PRICE, it, Double::class))
                    null
                }
            } as Double?
        }
        set(value) {
            val writerFunction: (Double?) -> Any? = DoubleConverterInstance::write
            mDocChanges[LOYALTY_UNIT_PRICE] = writerFunction(value)
        }

    /**
     * Unlike the Double price, basePrice and oldPrice are plain strings with no converter.
     */
    override var basePrice: String?
        get() = (if (mDocChanges.containsKey(BASE_PRICE)) mDocChanges[BASE_PRICE] else mDoc[BASE_PRICE])?.let {
            try {
                it as String

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, BASE_PRICE, it, String::class))

                null
            }
        }
        set(value) {
            mDocChanges[BASE_PRICE] = value
        }

    override var oldPrice: String?
        get() = (if (mDocChanges.containsKey(OLD_PRICE)) mDocChanges[OLD_PRICE] else mDoc[OLD_PRICE])?.let {
            try {
                it as String

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, OLD_PRICE, it, String::class))

                null
            }
        }
        set(value) {
            mDocChanges[OLD_PRICE] = value
        }

    override var formattedBasePrice: String?
        get() = (if (mDocChanges.containsKey(FORMATTED_BASE_PRICE)) mDocChanges[FORMATTED_BASE_PRICE] else mDoc[FORMATTED_BASE_PRICE])?.let {
            try {
                it as String

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, FORMATTED_BASE_PRICE, it, String::class))

                null
            }
        }
        set(value) {
            mDocChanges[FORMATTED_BASE_PRICE] = value
        }

    override var formattedOldPrice: String?
        get() = (if (mDocChanges.containsKey(FORMATTED_OLD_PRICE)) mDocChanges[FORMATTED_OLD_PRICE] else mDoc[FORMATTED_OLD_PRICE])?.let {
            try {
                it as String

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, FORMATTED_OLD_PRICE, it, String::class))

                null
            }
        }
        set(value) {
            mDocChanges[FORMATTED_OLD_PRICE] = value
        }

    override var formattedPrice: String?
        get() = (if (mDocChanges.containsKey(FORMATTED_PRICE)) mDocChanges[FORMATTED_PRICE] else mDoc[FORMATTED_PRICE])?.let {
            try {
                it as String

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, FORMATTED_PRICE, it, String::class))

                null
            }
        }
        set(value) {
            mDocChanges[FORMATTED_PRICE] = value
        }

    override var serviceCounter: String?
        get() = (if (mDocChanges.containsKey(SERVICE_COUNTER)) mDocChanges[SERVICE_COUNTER] else mDoc[SERVICE_COUNTER])?.let {
            try {
                it as String

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, SERVICE_COUNTER, it, String::class))

                null
            }
        }
        set(value) {
            mDocChanges[SERVICE_COUNTER] = value
        }

    override var detailTitle: String?
        get() = (if (mDocChanges.containsKey(DETAIL_TITLE)) mDocChanges[DETAIL_TITLE] else mDoc[DETAIL_TITLE])?.let {
            try {
                it as String

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DETAIL_TITLE, it, String::class))

                null
            }
        }
        set(value) {
            mDocChanges[DETAIL_TITLE] = value
        }

    override var detailDescription: String?
        get() = (if (mDocChanges.containsKey(DETAIL_DESCRIPTION)) mDocChanges[DETAIL_DESCRIPTION] else mDoc[DETAIL_DESCRIPTION])?.let {
            try {
                it as String

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DETAIL_DESCRIPTION, it, String::class))

                null
            }
        }
        set(value) {
            mDocChanges[DETAIL_DESCRIPTION] = value
        }

    /**
     * Boolean pattern as bonusbuy, with a false default.
     */
    override var preview: Boolean?
        get() = mDocChanges[PREVIEW].let { value -> value ?: mDoc[PREVIEW]}?.let {
            try {
                it as Boolean

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, PREVIEW, it, Boolean::class))

                null
            }
        }
        set(value) {
            mDocChanges[PREVIEW] = value
        }

    /**
     * Same fallback as price with the Int converter; documents without an ordinal read the
     * converted 0 default.
     */
    override var ordinal: Int?
        get() {
            val value: Any? = mDocChanges[ORDINAL] ?: mDoc[ORDINAL]
            val readerFunction: (Number) -> Any? = IntConverterInstance::read

            return value?.let {
                try {
                    readerFunction(it as Number)
                } catch (ex: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(ex, ORDINAL, it, Int::class))
                    null
                }
            } as Int?
        }
        set(value) {
            val writerFunction: (Int?) -> Any? = IntConverterInstance::write
            mDocChanges[ORDINAL] = writerFunction(value)
        }

    /**
     * List pattern: a value that is not a List is reported with List as target and read as null;
     * inside a list each null or non-String element is reported and dropped. Example: ["a", 3,
     * null, "b"] reads as ["a", "b"] with two reports. The setter stores the list as given.
     */
    override var detailImages: List<String>?
        get() = (if (mDocChanges.containsKey(DETAIL_IMAGES)) mDocChanges[DETAIL_IMAGES] else mDoc[DETAIL_IMAGES])?.let {
            try {
                (it as List<*>).mapNotNull { element ->
                    try {
                        element as String
                    } catch (e: Exception) {
                        PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DETAIL_IMAGES, element, String::class))
                        null
                    }
                }

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DETAIL_IMAGES, it, List::class))

                null
            }
        }
        set(value) {
            mDocChanges[DETAIL_IMAGES] = value
        }

    override var infoLogos: List<String>?
        get() = (if (mDocChanges.containsKey(INFO_LOGOS)) mDocChanges[INFO_LOGOS] else mDoc[INFO_LOGOS])?.let {
            try {
                (it as List<*>).mapNotNull { element ->
                    try {
                        element as String
                    } catch (e: Exception) {
                        PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, INFO_LOGOS, element, String::class))
                        null
                    }
                }

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, INFO_LOGOS, it, List::class))

                null
            }
        }
        set(value) {
            mDocChanges[INFO_LOGOS] = value
        }

    override var vendorLogos: List<String>?
        get() = (if (mDocChanges.containsKey(VENDOR_LOGOS)) mDocChanges[VENDOR_LOGOS] else mDoc[VENDOR_LOGOS])?.let {
            try {
                (it as List<*>).mapNotNull { element ->
                    try {
                        element as String
                    } catch (e: Exception) {
                        PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, VENDOR_LOGOS, element, String::class))
                        null
                    }
                }

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, VENDOR_LOGOS, it, List::class))

                null
            }
        }
        set(value) {
            mDocChanges[VENDOR_LOGOS] = value
        }

    override var campaignLogos: List<String>?
        get() = (if (mDocChanges.containsKey(CAMPAIGN_LOGOS)) mDocChanges[CAMPAIGN_LOGOS] else mDoc[CAMPAIGN_LOGOS])?.let {
            try {
                (it as List<*>).mapNotNull { element ->
                    try {
                        element as String
                    } catch (e: Exception) {
                        PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, CAMPAIGN_LOGOS, element, String::class))
                        null
                    }
                }

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, CAMPAIGN_LOGOS, it, List::class))

                null
            }
        }
        set(value) {
            mDocChanges[CAMPAIGN_LOGOS] = value
        }

    /**
     * Same fallback and converted 0 default as ordinal.
     */
    override var requiredLoyaltyPoints: Int?
        get() {
            val value: Any? = mDocChanges[REQUIRED_LOYALTY_POINTS] ?: mDoc[REQUIRED_LOYALTY_POINTS]
            val readerFunction: (Number) -> Any? = IntConverterInstance::read

            return value?.let {
                try {
                    readerFunction(it as Number)
                } catch (ex: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(ex, REQUIRED_LOYALTY_POINTS, it, Int::class))
                    null
                }
            } as Int?
        }
        set(value) {
            val writerFunction: (Int?) -> Any? = IntConverterInstance::write
            mDocChanges[REQUIRED_LOYALTY_POINTS] = writerFunction(value)
        }

    override var detailAction: String?
        get() = (if (mDocChanges.containsKey(DETAIL_ACTION)) mDocChanges[DETAIL_ACTION] else mDoc[DETAIL_ACTION])?.let {
            try {
                it as String

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DETAIL_ACTION, it, String::class))

                null
            }
        }
        set(value) {
            mDocChanges[DETAIL_ACTION] = value
        }

    override var detailAdditional: String?
        get() = (if (mDocChanges.containsKey(DETAIL_ADDITIONAL)) mDocChanges[DETAIL_ADDITIONAL] else mDoc[DETAIL_ADDITIONAL])?.let {
            try {
                it as String

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DETAIL_ADDITIONAL, it, String::class))

                null
            }
        }
        set(value) {
            mDocChanges[DETAIL_ADDITIONAL] = value
        }

    override var transactionNo: String?
        get() = (if (mDocChanges.containsKey(TRANSACTION_NO)) mDocChanges[TRANSACTION_NO] else mDoc[TRANSACTION_NO])?.let {
            try {
                it as String

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, TRANSACTION_NO, it, String::class))

                null
            }
        }
        set(value) {
            mDocChanges[TRANSACTION_NO] = value
        }

    override var customerType: String?
        get() = (if (mDocChanges.containsKey(CUSTOMER_TYPE)) mDocChanges[CUSTOMER_TYPE] else mDoc[CUSTOMER_TYPE])?.let {
            try {
                it as String

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, CUSTOMER_TYPE, it, String::class))

                null
            }
        }
        set(value) {
            mDocChanges[CUSTOMER_TYPE] = value
        }

    override var detailTitleXtra: String?
        get() = (if (mDocChanges.containsKey(DETAIL_TITLE_XTRA)) mDocChanges[DETAIL_TITLE_XTRA] else mDoc[DETAIL_TITLE_XTRA])?.let {
            try {
                it as String

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DETAIL_TITLE_XTRA, it, String::class))

                null
            }
        }
        set(value) {
            mDocChanges[DETAIL_TITLE_XTRA] = value
        }

    override var detailWGR: String?
        get() = (if (mDocChanges.containsKey(DETAIL_WGR)) mDocChanges[DETAIL_WGR] else mDoc[DETAIL_WGR])?.let {
            try {
                it as String

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DETAIL_WGR, it, String::class))

                null
            }
        }
        set(value) {
            mDocChanges[DETAIL_WGR] = value
        }

    override var country: String?
        get() = (if (mDocChanges.containsKey(COUNTRY)) mDocChanges[COUNTRY] else mDoc[COUNTRY])?.let {
            try {
                it as String

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, COUNTRY, it, String::class))

                null
            }
        }
        set(value) {
            mDocChanges[COUNTRY] = value
        }

    /**
     * Uses the list pattern of detailImages, so a single stored string instead of a list reads as
     * null.
     */
    override var bbyMessage: List<String>?
        get() = (if (mDocChanges.containsKey(BBY_MESSAGE)) mDocChanges[BBY_MESSAGE] else mDoc[BBY_MESSAGE])?.let {
            try {
                (it as List<*>).mapNotNull { element ->
                    try {
                        element as String
                    } catch (e: Exception) {
                        PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, BBY_MESSAGE, element, String::class))
                        null
                    }
                }

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, BBY_MESSAGE, it, List::class))

                null
            }
        }
        set(value) {
            mDocChanges[BBY_MESSAGE] = value
        }

    /**
     * Boolean with a false default; as with bonusbuy, clearing it to null keeps reading the loaded
     * value.
     */
    override var showLegalText: Boolean?
        get() = mDocChanges[SHOW_LEGAL_TEXT].let { value -> value ?: mDoc[SHOW_LEGAL_TEXT]}?.let {
            try {
                it as Boolean

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, SHOW_LEGAL_TEXT, it, Boolean::class))

                null
            }
        }
        set(value) {
            mDocChanges[SHOW_LEGAL_TEXT] = value
        }

    override var showEnergyDrinkLegalText: Boolean?
        get() = mDocChanges[SHOW_ENERGY_DRINK_LEGAL_TEXT].let { value -> value ?: mDoc[SHOW_ENERGY_DRINK_LEGAL_TEXT]}?.let {
            try {
                it as Boolean

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, SHOW_ENERGY_DRINK_LEGAL_TEXT, it, Boolean::class))

                null
            }
        }
        set(value) {
            mDocChanges[SHOW_ENERGY_DRINK_LEGAL_TEXT] = value
        }

    override var showPriceOnly: Boolean?
        get() = mDocChanges[SHOW_PRICE_ONLY].let { value -> value ?: mDoc[SHOW_PRICE_ONLY]}?.let {
            try {
                it as Boolean

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, SHOW_PRICE_ONLY, it, Boolean::class))

                null
            }
        }
        set(value) {
            mDocChanges[SHOW_PRICE_ONLY] = value
        }

    override var cheapestCond30: String?
        get() = (if (mDocChanges.containsKey(CHEAPEST_COND30)) mDocChanges[CHEAPEST_COND30] else mDoc[CHEAPEST_COND30])?.let {
            try {
                it as String

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, CHEAPEST_COND30, it, String::class))

                null
            }
        }
        set(value) {
            mDocChanges[CHEAPEST_COND30] = value
        }

    override var perishability: String?
        get() = (if (mDocChanges.containsKey(PERISHABILITY)) mDocChanges[PERISHABILITY] else mDoc[PERISHABILITY])?.let {
            try {
                it as String

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, PERISHABILITY, it, String::class))

                null
            }
        }
        set(value) {
            mDocChanges[PERISHABILITY] = value
        }

    override var biocide: Boolean?
        get() = mDocChanges[BIOCIDE].let { value -> value ?: mDoc[BIOCIDE]}?.let {
            try {
                it as Boolean

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, BIOCIDE, it, Boolean::class))

                null
            }
        }
        set(value) {
            mDocChanges[BIOCIDE] = value
        }

    /**
     * containsKey lookup with the Double converter and no default, so an absent key reads null.
     */
    override var buyingProbability: Double?
        get() {
            val value: Any? = if (mDocChanges.containsKey(BUYING_PROBABILITY)) mDocChanges[BUYING_PROBABILITY] else mDoc[BUYING_PROBABILITY]
            val readerFunction: (Number) -> Any? = DoubleConverterInstance::read

            return value?.let {
                try {
                    readerFunction(it as Number)
                } catch (ex: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(ex, BUYING_PROBABILITY, it, Double::class))
                    null
                }
            } as Double?
        }
        set(value) {
            val writerFunction: (Double?) -> Any? = DoubleConverterInstance::write
            mDocChanges[BUYING_PROBABILITY] = writerFunction(value)
        }

    override var storeId: String?
        get() = (if (mDocChanges.containsKey(STORE_ID)) mDocChanges[STORE_ID] else mDoc[STORE_ID])?.let {
            try {
                it as String

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, STORE_ID, it, String::class))

                null
            }
        }
        set(value) {
            mDocChanges[STORE_ID] = value
        }

    /**
     * Stored as a nested map and rebuilt through ProductPricesWrapper.fromMap on each read. The
     * cast to MutableMap does not check key or value types; a non-map value or an exception from
     * fromMap is reported and read as null. The setter stores ProductPricesWrapper.toMap of the
     * value, not the wrapper.
     */
    override var prices: ProductPricesWrapper?
        get() = (if (mDocChanges.containsKey(PRICES)) mDocChanges[PRICES] else mDoc[PRICES])?.let {
            try {
                @Suppress("UNCHECKED_CAST")
                ProductPricesWrapper.fromMap(it as MutableMap<String, Any?>)

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, PRICES, it, ProductPricesWrapper::class))

                null
            }
        }
        set(value) {
            mDocChanges[PRICES] = ProductPricesWrapper.toMap(value)
        }

    /**
     * A field separate from _id; id reads only _id, so setting offerId does not change which
     * document save or delete addresses.
     */
    override var offerId: String?
        get() = (if (mDocChanges.containsKey(OFFER_ID)) mDocChanges[OFFER_ID] else mDoc[OFFER_ID])?.let {
            try {
                it as String

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, OFFER_ID, it, String::class))

                null
            }
        }
        set(value) {
            mDocChanges[OFFER_ID] = value
        }

    override var klNr: String?
        get() = (if (mDocChanges.containsKey(KL_NR)) mDocChanges[KL_NR] else mDoc[KL_NR])?.let {
            try {
                it as String

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, KL_NR, it, String::class))

                null
            }
        }
        set(value) {
            mDocChanges[KL_NR] = value
        }

    override var listImage: String?
        get() = (if (mDocChanges.containsKey(LIST_IMAGE)) mDocChanges[LIST_IMAGE] else mDoc[LIST_IMAGE])?.let {
            try {
                it as String

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, LIST_IMAGE, it, String::class))

                null
            }
        }
        set(value) {
            mDocChanges[LIST_IMAGE] = value
        }

    override var unit: String?
        get() = (if (mDocChanges.containsKey(UNIT)) mDocChanges[UNIT] else mDoc[UNIT])?.let {
            try {
                it as String

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, UNIT, it, String::class))

                null
            }
        }
        set(value) {
            mDocChanges[UNIT] = value
        }

    override var actionLabel: String?
        get() = (if (mDocChanges.containsKey(ACTION_LABEL)) mDocChanges[ACTION_LABEL] else mDoc[ACTION_LABEL])?.let {
            try {
                it as String

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ACTION_LABEL, it, String::class))

                null
            }
        }
        set(value) {
            mDocChanges[ACTION_LABEL] = value
        }

    /**
     * Uses the Boolean-style fallback, so a pending null defers to mDoc, where addConstants always
     * stores "offer". The !! throws NullPointerException only when a non-String type reaches the
     * maps, for example through setAll, because the failed cast yields null.
     */
    override val type: String
        get() = mDocChanges[TYPE].let { value -> value ?: mDoc[TYPE]}?.let {
            try {
                it as String

            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, TYPE, it, String::class))

                null
            }
        }!!


    /**
     * Every instance built here goes through the constructor, so ensureTypes, defaults and the
     * constant type apply to loaded and new documents alike.
     */
    companion object : CrystalCreator<OfferEntity, Any>() {

        /**
         * Loads the stored document or, when the connector finds none, starts one holding only _id
         * = id; nothing is written until save.
         */
        @JvmStatic
        fun create(id: String) : OfferEntity {
            return OfferEntity(PersistenceConfig.connector.getDocument(id, "offer_db") ?: mapOf(_ID to id))
        }

        /**
         * Starts with no _id, so id is null and save passes a null id to upsertDocument.
         */
        @JvmStatic
        override fun create() : OfferEntity {
            return OfferEntity(HashMap<String, Any>())
        }

        /**
         * The map is treated as loaded state, not pending changes, so if its _id matches a stored
         * document, toMap uses the stored copy and this map's other fields are not written by
         * save.
         */
        @JvmStatic
        override fun  create(map : Map<String, Any?>): OfferEntity {
            return OfferEntity(map)
        }

        /**
         * Returns null when the connector finds nothing, unlike create(id); INCLUDED_FILTER is
         * passed through unchanged.
         */
        @JvmStatic
        fun findById(id: String) : OfferEntity? {
            return PersistenceConfig.connector.getDocument(id, "offer_db", INCLUDED_FILTER)?.let { OfferEntity(it) }
        }

        /**
         * Missing documents are dropped, so the result can be shorter than ids and positions need
         * not line up.
         */
        @JvmStatic
        fun findByIds(ids: List<String>): List<OfferEntity> {
            return PersistenceConfig.connector.getDocuments(ids, "offer_db", INCLUDED_FILTER).filterNotNull().map { OfferEntity(it) }
        }

        /**
         * Null here, and handed unchanged to both lookups.
         */
        val INCLUDED_FILTER: List<String>? = null

        // typesafe access to constant
        const val _ID = "_id"
        /**
         * Document keys shared by the properties, ensureTypes, addDefaults and toMap; changing a
         * value changes the stored field name.
         */
        const val OFFER_ID = "offerId"
        const val DATE_FROM = "dateFrom"
        const val DATE_TO = "dateTo"
        const val SALES_FROM = "salesFrom"
        const val BRAND_LABEL = "brandLabel"
        const val CYCLE_TYPE = "cycleType"
        const val SALES_TO = "salesTo"
        const val TITLE = "title"
        const val SUBTITLE = "subtitle"
        const val PRICE = "price"
        const val DISCOUNT = "discount"
        const val BONUSBUY = "bonusbuy"
        const val LOYALTY_FORMATTED_PRICE = "loyaltyFormattedPrice"
        const val LOYALTY_FORMATTED_BASE_PRICE = "loyaltyFormattedBasePrice"
        const val LOYALTY_FORMATTED_OLD_PRICE = "loyaltyFormattedOldPrice"
        const val LOYALTY_OLD_PRICE = "loyaltyOldPrice"
        const val LOYALTY_DISCOUNT = "loyaltyDiscount"
        const val LOYALTY_UNIT_PRICE = "loyaltyUnitPrice"
        const val UNIT = "unit"
        const val KL_NR = "klNr"
        const val LABEL = "label"
        const val LIST_IMAGE = "listImage"
        const val SERVICE_COUNTER = "serviceCounter"
        const val ACTION_LABEL = "actionLabel"
        const val YEAR_AND_CALENDAR_WEEK = "yearAndCalendarWeek"
        const val STORE_ID = "storeId"
        const val BASE_PRICE = "basePrice"
        const val OLD_PRICE = "oldPrice"
        const val FORMATTED_OLD_PRICE = "formattedOldPrice"
        const val FORMATTED_BASE_PRICE = "formattedBasePrice"
        const val FORMATTED_PRICE = "formattedPrice"
        const val DETAIL_TITLE = "detailTitle"
        const val DETAIL_TITLE_XTRA = "detailTitleXtra"
        const val DETAIL_DESCRIPTION = "detailDescription"
        const val DETAIL_ADDITIONAL = "detailAdditional"
        const val PREVIEW = "preview"
        const val ORDINAL = "ordinal"
        const val DETAIL_IMAGES = "detailImages"
        const val INFO_LOGOS = "infoLogos"
        const val VENDOR_LOGOS = "vendorLogos"
        const val CAMPAIGN_LOGOS = "campaignLogos"
        const val REQUIRED_LOYALTY_POINTS = "requiredLoyaltyPoints"
        const val DETAIL_ACTION = "detailAction"
        const val TRANSACTION_NO = "transactionNo"
        const val CUSTOMER_TYPE = "customerType"
        const val DETAIL_WGR = "detailWGR"
        const val COUNTRY = "country"
        const val BBY_MESSAGE = "bbyMessage"
        const val SHOW_LEGAL_TEXT = "showLegalText"
        const val SHOW_ENERGY_DRINK_LEGAL_TEXT = "showEnergyDrinkLegalText"
        const val PRICES = "prices"
        const val SHOW_PRICE_ONLY = "showPriceOnly"
        const val CHEAPEST_COND30 = "cheapestCond30"
        const val PERISHABILITY = "perishability"
        const val BIOCIDE = "biocide"
        const val BUYING_PROBABILITY = "buyingProbability"
        /**
         * addConstants and toMap both write DOC_TYPE under TYPE, so saved documents always carry
         * type "offer".
         */
        const val TYPE = "type"
        const val DOC_TYPE = "offer"
    }

    /**
     * toMap(Any) casts, so it throws ClassCastException for anything but an OfferEntity; fromMap
     * copies the map before building an entity from it.
     */
    class Mapper : IMapifyable<Any> {
        override fun toMap(o: Any): Map<String, Any?> {
            return toMap(o as OfferEntity)
        }
        override fun fromMap(map : Map<String, Any?>): OfferEntity {
            return OfferEntity.create(map.toMutableMap())
        }
        /**
         * Calls the entity's toMap, so mapping an entity that has an id may read the stored
         * document through the connector.
         */
        fun toMap(obj : OfferEntity): Map<String, Any?> {
            return obj.toMap()
        }
    }

    /**
     * Called last in rebind so the incoming document cannot override the type.
     */
    private fun addConstants(map: MutableMap<String, Any?> ) {
        map[TYPE] = DOC_TYPE
    }

    /**
     * Covers only numeric and Boolean fields; numeric defaults are stored in converted form,
     * matching what setters and ensureTypes write.
     */
    private fun addDefaults(map: MutableMap<String, Any?>) {
        val defaultMap = mutableMapOf<String, Any?>()
        defaultMap[PRICE] = 0.0.let{DoubleConverterInstance.write(it)}
        defaultMap[DISCOUNT] = 0.let{IntConverterInstance.write(it)}
        defaultMap[BONUSBUY] = false
        defaultMap[LOYALTY_OLD_PRICE] = 0.0.let{DoubleConverterInstance.write(it)}
        defaultMap[PREVIEW] = false
        defaultMap[ORDINAL] = 0.let{IntConverterInstance.write(it)}
        defaultMap[REQUIRED_LOYALTY_POINTS] = 0.let{IntConverterInstance.write(it)}
        defaultMap[SHOW_LEGAL_TEXT] = false
        defaultMap[SHOW_ENERGY_DRINK_LEGAL_TEXT] = false
        defaultMap[SHOW_PRICE_ONLY] = false
        defaultMap[BIOCIDE] = false
        // A default whose converter returns null is skipped, leaving the key absent rather than
        // present with null.
        defaultMap.forEach {
            if (it.value != null) {
                map[it.key] = it.value as Any
            }
        }
    }

    /**
     * Writes straight into the parent entity's pending changes and holds no copy, so the entity
     * changes with each call and obj returns that same instance.
     */
    class Builder (private val parent : OfferEntity) {

        val obj: OfferEntity
            get() = parent

        /**
         * Runs validate and returns the parent without saving; save must still be called to
         * persist.
         */
        fun exit() : OfferEntity {
            parent.validate()
            return parent
        }

        /**
         * Each setter takes a non-null value, so a field cannot be cleared through the builder;
         * the property setter with null does that.
         */
        fun setActionLabel(value : String) : Builder {
            parent.actionLabel = value
            return this
        }

        fun setBasePrice(value : String) : Builder {
            parent.basePrice = value
            return this
        }

        fun setBbyMessage(value : List<String>) : Builder {
            parent.bbyMessage = value
            return this
        }

        fun setBiocide(value : Boolean) : Builder {
            parent.biocide = value
            return this
        }

        fun setBonusbuy(value : Boolean) : Builder {
            parent.bonusbuy = value
            return this
        }

        fun setBrandLabel(value : String) : Builder {
            parent.brandLabel = value
            return this
        }

        fun setBuyingProbability(value : Double) : Builder {
            parent.buyingProbability = value
            return this
        }

        fun setCampaignLogos(value : List<String>) : Builder {
            parent.campaignLogos = value
            return this
        }

        fun setCheapestCond30(value : String) : Builder {
            parent.cheapestCond30 = value
            return this
        }

        fun setCountry(value : String) : Builder {
            parent.country = value
            return this
        }

        fun setCustomerType(value : String) : Builder {
            parent.customerType = value
            return this
        }

        fun setCycleType(value : String) : Builder {
            parent.cycleType = value
            return this
        }

        fun setDateFrom(value : String) : Builder {
            parent.dateFrom = value
            return this
        }

        fun setDateTo(value : String) : Builder {
            parent.dateTo = value
            return this
        }

        fun setDetailAction(value : String) : Builder {
            parent.detailAction = value
            return this
        }

        fun setDetailAdditional(value : String) : Builder {
            parent.detailAdditional = value
            return this
        }

        fun setDetailDescription(value : String) : Builder {
            parent.detailDescription = value
            return this
        }

        /**
         * The list is stored by reference, so later changes to a mutable list passed here also
         * change what toMap writes.
         */
        fun setDetailImages(value : List<String>) : Builder {
            parent.detailImages = value
            return this
        }

        fun setDetailTitle(value : String) : Builder {
            parent.detailTitle = value
            return this
        }

        fun setDetailTitleXtra(value : String) : Builder {
            parent.detailTitleXtra = value
            return this
        }

        fun setDetailWGR(value : String) : Builder {
            parent.detailWGR = value
            return this
        }

        fun setDiscount(value : Int) : Builder {
            parent.discount = value
            return this
        }

        fun setFormattedBasePrice(value : String) : Builder {
            parent.formattedBasePrice = value
            return this
        }

        fun setFormattedOldPrice(value : String) : Builder {
            parent.formattedOldPrice = value
            return this
        }

        fun setFormattedPrice(value : String) : Builder {
            parent.formattedPrice = value
            return this
        }

        fun setInfoLogos(value : List<String>) : Builder {
            parent.infoLogos = value
            return this
        }

        fun setKlNr(value : String) : Builder {
            parent.klNr = value
            return this
        }

        fun setLabel(value : String) : Builder {
            parent.label = value
            return this
        }

        fun setListImage(value : String) : Builder {
            parent.listImage = value
            return this
        }

        fun setLoyaltyDiscount(value : Int) : Builder {
            parent.loyaltyDiscount = value
            return this
        }

        fun setLoyaltyFormattedBasePrice(value : String) : Builder {
            parent.loyaltyFormattedBasePrice = value
            return this
        }

        fun setLoyaltyFormattedOldPrice(value : String) : Builder {
            parent.loyaltyFormattedOldPrice = value
            return this
        }

        fun setLoyaltyFormattedPrice(value : String) : Builder {
            parent.loyaltyFormattedPrice = value
            return this
        }

        fun setLoyaltyOldPrice(value : Double) : Builder {
            parent.loyaltyOldPrice = value
            return this
        }

        fun setLoyaltyUnitPrice(value : Double) : Builder {
            parent.loyaltyUnitPrice = value
            return this
        }

        fun setOfferId(value : String) : Builder {
            parent.offerId = value
            return this
        }

        fun setOldPrice(value : String) : Builder {
            parent.oldPrice = value
            return this
        }

        fun setOrdinal(value : Int) : Builder {
            parent.ordinal = value
            return this
        }

        fun setPerishability(value : String) : Builder {
            parent.perishability = value
            return this
        }

        fun setPreview(value : Boolean) : Builder {
            parent.preview = value
            return this
        }

        /**
         * Goes through the property setter, so the value lands in pending changes in converted
         * form.
         */
        fun setPrice(value : Double) : Builder {
            parent.price = value
            return this
        }

        /**
         * Stored as ProductPricesWrapper.toMap(value), not as the wrapper object.
         */
        fun setPrices(value : ProductPricesWrapper) : Builder {
            parent.prices = value
            return this
        }

        fun setRequiredLoyaltyPoints(value : Int) : Builder {
            parent.requiredLoyaltyPoints = value
            return this
        }

        fun setSalesFrom(value : String) : Builder {
            parent.salesFrom = value
            return this
        }

        fun setSalesTo(value : String) : Builder {
            parent.salesTo = value
            return this
        }

        fun setServiceCounter(value : String) : Builder {
            parent.serviceCounter = value
            return this
        }

        fun setShowEnergyDrinkLegalText(value : Boolean) : Builder {
            parent.showEnergyDrinkLegalText = value
            return this
        }

        fun setShowLegalText(value : Boolean) : Builder {
            parent.showLegalText = value
            return this
        }

        fun setShowPriceOnly(value : Boolean) : Builder {
            parent.showPriceOnly = value
            return this
        }

        fun setStoreId(value : String) : Builder {
            parent.storeId = value
            return this
        }

        fun setSubtitle(value : String) : Builder {
            parent.subtitle = value
            return this
        }

        fun setTitle(value : String) : Builder {
            parent.title = value
            return this
        }

        fun setTransactionNo(value : String) : Builder {
            parent.transactionNo = value
            return this
        }

        fun setUnit(value : String) : Builder {
            parent.unit = value
            return this
        }

        fun setVendorLogos(value : List<String>) : Builder {
            parent.vendorLogos = value
            return this
        }

        fun setYearAndCalendarWeek(value : String) : Builder {
            parent.yearAndCalendarWeek = value
            return this
        }

    }

    /**
     * Each call makes a new Builder over this same entity, so several builders share one set of
     * pending changes.
     */
    fun builder() : Builder {
        return Builder(this)
    }

}
