package com.zalrelio.marketplace.common.customer_history.disk

import com.zalrelio.common.cbl.typeconverters.IntConverterInstance
import com.zalrelio.common.cbl.typeconverters.LongConverterInstance
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

/**
 * Wrapper for a customer history event stored as a map.
 */
@Mapifyable(CustomerHistoryEventWrapper.Mapper::class)
class CustomerHistoryEventWrapper : CustomerHistoryEvent, MapSupport, ICustomerHistoryEvent, MandatoryCheck {

    /**
     * The document references by this object
     */
    private var mDoc: MutableMap<String, Any?> =  mutableMapOf()

    /**
     * Compile-safe field setters / getters
     */
    // simple field categoryId
    override var categoryId: kotlin.Int?
        get() {
            val doc = mDoc
            val defaults: MutableMap<String, Any?> = mutableMapOf()
            // The defaults map is always empty, so only the stored value counts.
            val value: Any? = doc[CATEGORY_ID] ?: defaults[CATEGORY_ID]
            if (value != null) {
                try {
                    // The value must be a Number. Any other type, such as a String, is reported
                    // and the getter returns null.
                    return IntConverterInstance.read(value as Number)
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(
                            e,
                            CATEGORY_ID,
                            value,
                            kotlin.Int::class
                        )
                    )
                }
            }

            return null
        }

        set(value) {
            mDoc[CATEGORY_ID] = IntConverterInstance.write(value)
        }
    // simple field timestamp
    override var timestamp: kotlin.Long?
        get() {
            val doc = mDoc
            val defaults: MutableMap<String, Any?> = mutableMapOf()
            val value: Any? = doc[TIMESTAMP] ?: defaults[TIMESTAMP]
            if (value != null) {
                try {
                    // Any Number is accepted here, so a timestamp stored as an Int is still
                    // readable.
                    return LongConverterInstance.read(value as Number)
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(
                            e,
                            TIMESTAMP,
                            value,
                            kotlin.Long::class
                        )
                    )
                }
            }

            return null
        }

        set(value) {
            mDoc[TIMESTAMP] = LongConverterInstance.write(value)
        }
    // simple field event
    override var event: kotlin.String?
        get() {
            val doc = mDoc
            val defaults: MutableMap<String, Any?> = mutableMapOf()
            val value: Any? = doc[EVENT] ?: defaults[EVENT]
            if (value != null) {
                try {
                    // A non-String value is reported through onTypeConversionError, and the getter
                    // then returns null.
                    return (value as kotlin.String)
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(
                        TypeConversionErrorWrapper(
                            e,
                            EVENT,
                            value,
                            kotlin.String::class
                        )
                    )
                }
            }

            return null
        }

        set(value) {
            // A null assignment keeps the key with a null value in mDoc. The companion toMap drops
            // it on output.
            mDoc[EVENT] = value
        }

    /**
     * Set the values of the given map in the wrapper.
     *
     * @param map the new values.
     */
    override fun setAll(map: Map<String, Any?>) {
        // Merged as given, without ensureTypes, so values are stored exactly as passed and only
        // checked when read.
        this.mDoc.putAll(map)
    }

    /**
     * Convert wrapper to map.
     *
     * @return a map containing the values in the wrapper
     */
    override fun toMap(): MutableMap<String, Any?> {
        // Delegates to the companion, so entries with null values are omitted.
        return toMap(this)
    }

    /**
     * @return a builder to build and validate the wrapper.
     */
    fun builder(): Builder {
        return Builder(this)
    }

    /**
     * Builder for the wrapper instance.
     */
    class Builder(parent: CustomerHistoryEventWrapper) {

        /**
         * Builder setters change this same wrapper in place.
         */
        val obj: CustomerHistoryEventWrapper = parent

        /**
         * Builder setters accept only non-null values. Clearing a field needs the property setter
         * with null.
         */
        fun setCategoryId(value: kotlin.Int): Builder {
            obj.categoryId = value
            return this
        }
        fun setTimestamp(value: kotlin.Long): Builder {
            obj.timestamp = value
            return this
        }
        fun setEvent(value: kotlin.String): Builder {
            obj.event = value
            return this
        }

        /**
         * validate has no mandatory fields to check, so this always returns obj.
         */
        fun exit(): CustomerHistoryEventWrapper {
            obj.validate()
            return obj
        }

    }

    /**
     * Copy the given document and convert the values of the typed fields
     * with their type converters.
     *
     * @param doc the given property doc
     *
     * @return the converted copy of the given document
     */
    fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {
        val copy : MutableMap<String, Any?> = HashMap()
        copy.putAll(doc)
        // check type of categoryId (kotlin.Int?)
        val categoryIdField = CATEGORY_ID
        val categoryIdConverter = IntConverterInstance
        // Only values that are already Int are passed through the converter. Other types are left
        // unchanged and reported only when read. A null converter result keeps the original value.
        copy[categoryIdField]?.let { value ->
            try {
                if (value is kotlin.Int) {
                    val writtenValue = categoryIdConverter.write(value)
                    writtenValue?.let { convertedValue ->
                        copy.replace(categoryIdField, convertedValue)
                    }
                }
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(
                        e,
                        categoryIdField,
                        value,
                        kotlin.Unit::class
                    )
                )
            }
        }
        // check type of timestamp (kotlin.Long?)
        val timestampField = TIMESTAMP
        val timestampConverter = LongConverterInstance
        // For example, a timestamp of 5 held as an Int is not a Long, so it is left as is here.
        // The getter still reads it because it accepts any Number.
        copy[timestampField]?.let { value ->
            try {
                if (value is kotlin.Long) {
                    val writtenValue = timestampConverter.write(value)
                    writtenValue?.let { convertedValue ->
                        copy.replace(timestampField, convertedValue)
                    }
                }
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(
                        e,
                        timestampField,
                        value,
                        kotlin.Unit::class
                    )
                )
            }
        }

        // return the copy
        return copy

    }

    /**
     * Rebind the wrapper to the given document - copies its entries
     * into a new internal map.
     *
     * @param doc the given property doc
     */
    fun rebind(doc: Map<String, Any?>) {
        // Defaults are applied first so document values override them, and constants are applied
        // last so they override the document.
        mDoc = mutableMapOf()
        addDefaults(mDoc)
        // call ensureTypes before passing data here!
        mDoc.putAll(doc)
        addConstants(mDoc)
    }

    /**
     * Creates the wrapper over a copy of the given document.
     *
     * @param doc The document containing data for the wrapper
     */
    constructor(doc: MutableMap<String, Any?>) {
        // ensure doc types first, then rebind.
        this.rebind(this.ensureTypes(doc))
    }

    /**
     * Add necessary constants for constant fields in the document (if any).
     */
    private fun addConstants(doc: MutableMap<String, Any?>) {
        // all constants please in here.
    }

    /**
     * Add necessary default values for simple property type fields.
     */
    private fun addDefaults(doc: MutableMap<String, Any?>) {
        // all defaults please in here.
        val defaults: MutableMap<String, Any?> = mutableMapOf()
        // The defaults map is empty, so nothing is added.
        defaults.forEach { entry ->
            entry.value?.let {
                doc[entry.key] = it
            }
        }
    }

    /**
     * Validate the wrapper document against null values in the mandatory values.
     */
    override fun validate() {
        // nothing to validate (no field is mandatory in wrapper).
    }

    /**
     * This is the same as constructing from an empty document.
     */
    constructor() {
        // ensure doc types first, then rebind.
        val doc = mutableMapOf<String, Any?>()
        this.rebind(this.ensureTypes(doc))
    }

    @Suppress("unused")
    class Mapper : IMapifyable<CustomerHistoryEventWrapper> {

        override fun fromMap(map: Map<String, Any?>): CustomerHistoryEventWrapper {
            // The map is copied here and copied again by the constructor, so the wrapper never
            // shares the caller's top-level map.
            return create(map.toMutableMap())
        }

        override fun toMap(obj: CustomerHistoryEventWrapper): MutableMap<String, Any?> {
            return obj.toMap()
        }
    }

    /**
     * Companion class with utility methods.
     */
    companion object : WrapperCompanion<CustomerHistoryEventWrapper>() {

        /**
         * These keys are the field names in stored documents. Renaming them stops existing data
         * from being read.
         */
        const val CATEGORY_ID = "category_id"
        const val TIMESTAMP = "timestamp"
        const val EVENT = "event"

        /**
         * Create wrapper from given map.
         *
         * @param doc the given map
         * @return the CustomerHistoryEventWrapper over the given map
         */
        @JvmStatic
        override fun create(doc: MutableMap<String, Any?>): CustomerHistoryEventWrapper {
            return CustomerHistoryEventWrapper(doc)
        }

        /**
         * Convert the given wrapper to a map without null values.
         *
         * @param obj the CustomerHistoryEventWrapper to be taken as map
         *
         * @return the map of the wrapper, empty if the wrapper is null
         */
        @JvmStatic
        override fun toMap(obj: CustomerHistoryEventWrapper?): MutableMap<String, Any?> {
            // A null wrapper yields an empty map, never null.
            if (obj == null) {
                return mutableMapOf()
            } else {
                val result = mutableMapOf<String, Any?>()
                // Null values are skipped. For example, mDoc {event=null, timestamp=5} gives
                // {timestamp=5}.
                obj.mDoc.forEach { entry ->
                    entry.value?.let {
                        result[entry.key] = it
                    }
                }
                return result
            }
        }

        /**
         * Create a CustomerHistoryEventWrapper with empty map as doc.
         *
         * @return new wrapper with empty map
         */
        @JvmStatic
        override fun create(): CustomerHistoryEventWrapper {
            // This is equivalent to the no-argument constructor.
            return CustomerHistoryEventWrapper(HashMap())
        }
    }
}
