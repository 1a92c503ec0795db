/*
 * Keeps a basket total amount and a date in one backing map for the crystalapi persistence layer,
 * passing the amount through IntConverterInstance when it is stored and when it is read. The
 * constructor copies the incoming map through ensureTypes and rebind. After that, setters and
 * setAll write into the backing map, and toMap returns a copy of it without null entries. Builder
 * edits the instance it came from, and Mapper converts through toMap and the companion's create.
 */
package com.zalrelio.mss.data

import com.zalrelio.common.cbl.typeconverters.IntConverterInstance
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(MSSBasketQuantityWrapper.Mapper::class)
class MSSBasketQuantityWrapper constructor(
    doc: Map<String, Any?> = mutableMapOf()
) : MSSBasketQuantity(), MapSupport, IMSSBasketQuantity, MandatoryCheck {

    private var mDoc = mutableMapOf<String, Any?>()

    private fun addConstants(map: MutableMap<String, Any?>) {
    }

    /**
     * The defaults map is empty, so nothing is added; rebind calls this before copying the
     * document so that document values would override any defaults.
     */
    private fun addDefaults(map: MutableMap<String, Any?>) {
        val defaults = emptyMap<String, Any?>()
        for ((key, value) in defaults) {
            if (value != null) {
                map[key] = value
            }
        }
    }

    override fun toMap(): Map<String, Any?> {
        return Companion.toMap(this)
    }

    override fun validate() {
    }


    fun builder(): Builder = Builder(this)

    /**
     * Copies the document and, if basketTotalAmount is an Int, replaces it with the converter's
     * written form; values of other types stay as they are. A converter exception is reported to
     * PersistenceConfig, and the original value is kept.
     */
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        val mutableMap = HashMap<String, Any?>()
        mutableMap.putAll(doc)
        // Int values are stored in the form written by the converter
        val basketTotalAmountValue = mutableMap[BASKET_TOTAL_AMOUNT]
        if (basketTotalAmountValue != null) {
            try {
                if (basketTotalAmountValue is Int) {
                    val converted = IntConverterInstance.write(basketTotalAmountValue)
                    if (converted != null) {
                        mutableMap.replace(BASKET_TOTAL_AMOUNT, converted)
                    }
                }
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(e, BASKET_TOTAL_AMOUNT, basketTotalAmountValue, Int::class)
                )
            }
        }
        return mutableMap
    }

    override var basketTotalAmount: Int?
        get() {
            // The stored value is cast to Number before conversion, so a non-numeric value throws,
            // is reported, and reads as null instead of propagating.
            val storedValue = mDoc[BASKET_TOTAL_AMOUNT] ?: return null
            return try {
                IntConverterInstance.read(storedValue as Number)
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(e, BASKET_TOTAL_AMOUNT, storedValue, Int::class)
                )
                null
            }
        }
        set(basketTotalAmountValue) {
            // The converter's output is stored as given; if it is null, toMap later omits the key.
            mDoc[BASKET_TOTAL_AMOUNT] = IntConverterInstance.write(basketTotalAmountValue)
        }

    override var date: String?
        get() {
            val storedValue = mDoc[DATE] ?: return null
            return try {
                storedValue as String
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(
                    TypeConversionErrorWrapper(e, DATE, storedValue, String::class)
                )
                null
            }
        }
        set(dateValue) {
            mDoc[DATE] = dateValue
        }

    /**
     * Order matters: defaults go in first, then the document's values over them, then constants
     * last so they override the document.
     */
    fun rebind(doc: Map<String, Any?>) {
        mDoc = mutableMapOf()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
    }

    /**
     * Merges raw values into the current map without running ensureTypes, so an amount given here
     * is stored unconverted.
     */
    override fun setAll(map: Map<String, Any?>) {
        mDoc.putAll(map)
    }

    init {
        rebind(ensureTypes(doc))
    }

    class Mapper : IMapifyable<MSSBasketQuantityWrapper> {
        override fun toMap(obj: MSSBasketQuantityWrapper): Map<String, Any?> {
            return obj.toMap()
        }

        override fun fromMap(map: Map<String, Any?>): MSSBasketQuantityWrapper {
            return MSSBasketQuantityWrapper.create(map.toMap())
        }
    }

    /**
     * Holds the given instance rather than a copy, so each setter changes the parent directly and
     * exit returns that same object.
     */
    class Builder(parent: MSSBasketQuantityWrapper) {
        val obj = parent

        fun setBasketTotalAmount(value: Int): Builder {
            obj.basketTotalAmount = value
            return this
        }

        fun setDate(value: String): Builder {
            obj.date = value
            return this
        }

        fun exit(): MSSBasketQuantityWrapper {
            obj.validate()
            return obj
        }
    }

    companion object : WrapperCompanion<MSSBasketQuantityWrapper>() {
        const val BASKET_TOTAL_AMOUNT = "basketTotalAmount"
        const val DATE = "date"

        @JvmStatic
        override fun create(doc: Map<String, Any?>): MSSBasketQuantityWrapper {
            return MSSBasketQuantityWrapper(doc)
        }

        @JvmStatic
        override fun create(): MSSBasketQuantityWrapper {
            return MSSBasketQuantityWrapper(HashMap())
        }

        /**
         * A null input gives an empty map; otherwise null-valued entries are skipped, e.g.
         * {date="x", basketTotalAmount=null} yields {date="x"}.
         */
        @JvmStatic
        override fun toMap(obj: MSSBasketQuantityWrapper?): Map<String, Any?> {
            if (obj == null) {
                return mutableMapOf()
            }
            val result = mutableMapOf<String, Any?>()
            for ((key, value) in obj.mDoc) {
                if (value != null) {
                    result[key] = value
                }
            }
            return result
        }
    }
}
