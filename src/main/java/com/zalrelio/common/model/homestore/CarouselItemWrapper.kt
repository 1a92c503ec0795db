/*
 * Wraps a string-keyed map as a carousel item, exposing id, headline, text, link and ordinal as
 * typed properties that read and write that map directly. Construction copies the given map and
 * passes ordinal through the integer converter. It then rebuilds the backing map from defaults,
 * the document and constants, in that order. The companion and the nested Mapper turn maps into
 * wrappers and back, and the Builder sets fields on an existing wrapper before validating it.
 */
package com.zalrelio.common.model.homestore

import com.zalrelio.common.cbl.typeconverters.IntConverterInstance
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(CarouselItemWrapper.Mapper::class)
class CarouselItemWrapper(doc: Map<String, Any?>) : CarouselItem(), MapSupport,
    ICarouselItem, MandatoryCheck {

    /**
     * Both create overloads go through the primary constructor, so every instance made here gets
     * the same ensureTypes and rebind steps.
     */
    companion object : WrapperCompanion<CarouselItemWrapper>() {
        const val LINK = "link"
        const val ID = "id"
        const val TEXT = "text"
        const val HEADLINE = "headline"
        const val ORDINAL = "ordinal"
        /**
         * Returns a new map rather than the backing one and leaves out keys whose value is null.
         * For example, a document holding id "a" and text null yields a map holding only id. A
         * null wrapper gives an empty map.
         */
        override fun toMap(obj: CarouselItemWrapper?): MutableMap<String, Any?> {
            if (obj == null) {
                return mutableMapOf()
            } else {
                val result: MutableMap<String, Any?> = mutableMapOf()
                obj.mDoc.forEach {
                    if (it.value != null) {
                        result[it.key] = it.value!!
                    }
                }
                return result
            }
        }

        override fun create(doc: Map<String, Any?>): CarouselItemWrapper {
            return CarouselItemWrapper(doc)
        }

        override fun create(): CarouselItemWrapper {
            return CarouselItemWrapper(HashMap())
        }
    }

    // Each getter falls back to the (empty) defaults and reports values of the wrong type instead of throwing.
    override var id: String?
        get() {
            val value = mDoc[ID] ?: mapOf<String, Any?>()[ID]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ID, value, String::class))
                }
            }
            return result
        }
        set(value) {
            mDoc[ID] = value
        }
    override var headline: String?
        get() {
            val value = mDoc[HEADLINE] ?: mapOf<String, Any?>()[HEADLINE]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, HEADLINE, value, String::class))
                }
            }
            return result
        }
        set(value) {
            mDoc[HEADLINE] = value
        }
    override var text: String?
        get() {
            val value = mDoc[TEXT] ?: mapOf<String, Any?>()[TEXT]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, TEXT, value, String::class))
                }
            }
            return result
        }
        set(value) {
            mDoc[TEXT] = value
        }
    override var link: String?
        get() {
            val value = mDoc[LINK] ?: mapOf<String, Any?>()[LINK]
            var result: String? = null
            if (value != null) {
                try {
                    result = value as String
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, LINK, value, String::class))
                }
            }
            return result
        }
        set(value) {
            mDoc[LINK] = value
        }
    override var ordinal: Int?
        get() {
            // A stored value that is not a Number, such as a String, fails the cast; the error is
            // reported and the getter returns null.
            val value = mDoc[ORDINAL] ?: mapOf<String, Any?>()[ORDINAL]
            var result: Int? = null
            if (value != null) {
                try {
                    result = IntConverterInstance.read(value as Number)
                } catch (e: Exception) {
                    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ORDINAL, value, Int::class))
                }
            }
            return result
        }
        set(value) {
            // Stores the converter's output rather than the Int itself, so the getter reads it
            // back through IntConverterInstance.read.
            mDoc[ORDINAL] = IntConverterInstance.write(value)
        }

    /**
     * Kotlin runs initializers and init blocks in textual order, so this runs before the init
     * block. Placed after it, this line would replace the map that rebind just filled with an
     * empty one.
     */
    private var mDoc: MutableMap<String, Any?> = mutableMapOf()

    private fun addConstants(doc: MutableMap<String, Any?>) {
    }

    private fun addDefaults(doc: MutableMap<String, Any?>) {
        mapOf<String, Any?>().forEach {
            if (it.value != null)
                doc.put(it.key, it.value!!)
        }
    }

    init {
        // ensureTypes copies doc into a new HashMap and rebind copies it again, so setters on the
        // wrapper never write into the caller's map.
        rebind(ensureTypes(doc))
    }

    /**
     * Edits the wrapper passed in, not a copy, so each setter call changes that instance at once;
     * exit only adds the validate call.
     */
    class Builder(parent: CarouselItemWrapper) {
        val obj: CarouselItemWrapper

        init {
            this.obj = parent
        }

        fun setId(value: String): Builder {
            obj.id = value
            return this
        }

        fun setHeadline(value: String): Builder {
            obj.headline = value
            return this
        }

        fun setText(value: String): Builder {
            obj.text = value
            return this
        }

        fun setLink(value: String): Builder {
            obj.link = value
            return this
        }

        fun setOrdinal(value: Int): Builder {
            obj.ordinal = value
            return this
        }

        fun exit(): CarouselItemWrapper {
            this.obj.validate()
            return this.obj;
        }
    }

    constructor() : this(mutableMapOf())

    fun builder(): Builder {
        return Builder(this)
    }

    /**
     * Only an Int ordinal is converted, and it is replaced only when the converter returns
     * non-null; values of any other type pass through unchanged here.
     */
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        val result = HashMap<String, Any?>()
        result.putAll(doc)
        val value = result[ORDINAL]
        if (value != null) {
            try {
                if (value is Int) {
                    val converted = IntConverterInstance.write(value)
                    if (converted != null) {
                        result.replace(ORDINAL, converted)
                    }
                }
            } catch (e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ORDINAL, value, Unit::class))
            }
        }
        return result
    }

    override fun toMap(): MutableMap<String, Any?> {
        return toMap(this)
    }

    /**
     * Starting from a fresh map drops any earlier keys. Defaults go in first so the document
     * overrides them, and constants go in last so they override the document.
     */
    fun rebind(doc: Map<String, Any?>) {
        mDoc = mutableMapOf()
        addDefaults(mDoc)
        mDoc.putAll(doc)
        addConstants(mDoc)
    }

    /**
     * Unlike rebind, this merges into the current map, keeping keys absent from map. It also skips
     * ensureTypes, so an Int ordinal is stored as given.
     */
    override fun setAll(map: Map<String, Any?>) {
        mDoc.putAll(map)
    }

    override fun validate() {
    }

    class Mapper : IMapifyable<CarouselItemWrapper> {
        override fun fromMap(map: Map<String, Any?>): CarouselItemWrapper {
            return CarouselItemWrapper.create(map.toMutableMap())
        }

        override fun toMap(obj: CarouselItemWrapper): MutableMap<String, Any?> {
            return obj.toMap()
        }
    }
}
