/*
 * Wraps a string-keyed map as an account data field, with name and value stored under the "name"
 * and "value" keys. Construction copies the map, converts both entries through any converter
 * registered for String, and rebinds to a new LinkedHashMap. The accessors repeat that registry
 * lookup on each call, and the companion helpers export only non-null entries.
 */
package com.zalrelio.crm.model.customer

import entity.ConverterRegistry
import entity.DocumentEntity
import kotlin.reflect.KClass
import mapper.MapMapper

class AccountDataFieldWrapper
constructor(doc: MutableMap<String, Any?>): AccountDataField(), DocumentEntity, IAccountDataField {

    class Mapper:
        MapMapper<AccountDataFieldWrapper> {

        override fun fromMap(map: Map<String, Any?>): AccountDataFieldWrapper {
            // toMutableMap yields a mutable copy, which the wrapper factory requires.
            return AccountDataFieldWrapper.create(map.toMutableMap())
        }

        override fun toMap(obj: AccountDataFieldWrapper): Map<String, Any?> {
            return obj.toMap()
        }
    }

    companion object {

        const val NAME = "name"
        const val VALUE = "value"


        @JvmStatic
        fun create(): AccountDataFieldWrapper {
            return AccountDataFieldWrapper(HashMap())
        }

        @JvmStatic
        fun create(doc: MutableMap<String, Any?> ): AccountDataFieldWrapper {
            return AccountDataFieldWrapper(doc)
        }

        @JvmStatic
        fun fromMap(map: MutableMap<String, Any?>?): AccountDataFieldWrapper? {
            return if(map == null) {
                null
            } else {
                return AccountDataFieldWrapper(map)
            }
        }

        @JvmStatic
        fun fromMap(list: List<MutableMap<String, Any?>>?): List<AccountDataFieldWrapper>? {
            // A null list gives null; otherwise each map becomes one wrapper, in the same order.
            return if(list ==null) {
                null
            } else {
                val result = ArrayList<AccountDataFieldWrapper>()
                for (map in list) {
                    result.add(AccountDataFieldWrapper(map))
                }
                result
            }

        }

        @JvmStatic
        fun toMap(wrapper: AccountDataFieldWrapper?): Map<String, Any?> {
            // A null wrapper exports as an empty map rather than null.
            if(wrapper == null) {
                return LinkedHashMap()
            }
            // only entries with a non-null value are exported
            val map = LinkedHashMap<String, Any?>()
            for (entry in wrapper.mDoc.entries) {
                if (entry.value != null) {
                    map[entry.key] = entry.value!!
                }
            }
            return map
        }

        @JvmStatic
        fun toMap(list: List<AccountDataFieldWrapper>?): List<Map<String, Any?>> {
            if(list == null) {
                return emptyList()
            }
            // Each export is copied into its own LinkedHashMap, which keeps the order of its
            // entries.
            val result = ArrayList<Map<String, Any?>>()
            for (wrapper in list) {
                val map = LinkedHashMap<String, Any?>()
                map.putAll(toMap(wrapper))
                result.add(map)
            }
            return result
        }
    }

    // Replaced by rebind during init, which runs after this initializer.
    private var mDoc: MutableMap<String, Any?> = LinkedHashMap()

    // Builder holds the same instance, not a copy, so each setter mutates that wrapper.
    class Builder(parent: AccountDataFieldWrapper) {
        val obj: AccountDataFieldWrapper = parent

        fun setName(value: String) : Builder {
            obj.name = value
            return this
        }
        fun setValue(value: String) : Builder {
            obj.value = value
            return this
        }
        fun exit(): AccountDataFieldWrapper {
            return obj
        }
    }

    init {
        // Entries are re-inserted from the HashMap that ensureTypes returns, so the backing map
        // follows that map's iteration order, not the caller's.
        var newDoc = ensureTypes(doc)
        rebind(newDoc)
    }

    constructor() : this(LinkedHashMap())

    override var name: String?
        get() {
            // An absent key returns null without consulting the converter, while a key present
            // with a null value still goes through read.
            if(mDoc.containsKey(NAME)) {
                return read(mDoc[NAME], String::class)
            }
            return null
        }
        set(value) {
            // Assigning null stores the result of write instead of removing the key; if that
            // result is null, toMap leaves the entry out.
            mDoc[NAME] = write(value, String::class)
        }

    override var value: String?
        get() {
            if(mDoc.containsKey(VALUE)) {
                return read(mDoc[VALUE], String::class)
            }
            return null
        }
        set(value) {
            mDoc[VALUE] = write(value, String::class)
        }


    fun ensureTypes(doc: Map<String, Any?>) : MutableMap<String, Any?>  {
        var newDoc = HashMap<String, Any?>()
        // All entries are kept; name and value are replaced only by a non-null converted form,
        // otherwise the original entry stays.
        newDoc.putAll(doc)
		// NAME: kotlin.String
        var v1 = write<Any>(doc[NAME], String::class)
        if(v1 != null) {
            newDoc[NAME] = v1
        }
		// VALUE: kotlin.String
        var v2 = write<Any>(doc[VALUE], String::class)
        if(v2 != null) {
            newDoc[VALUE] = v2
        }

		return newDoc
    }

    fun builder(): Builder {
        return Builder(this)
    }

    fun <T> read(value: Any?, clazz: KClass<*>): T? {
        // With no converter for clazz, the raw value is cast unchecked to T, so a type mismatch
        // surfaces only where the caller uses it.
        var typeConversion = ConverterRegistry.instance.typeConversions.get(clazz)
        if(typeConversion == null) {
            return value as T
        }

        return typeConversion?.read(value) as T
    }

	fun rebind(doc: Map<String, Any?>) {
		// A new map is built, so later changes to the passed map do not reach the wrapper.
		mDoc = LinkedHashMap()
        mDoc.putAll(doc)

        addDefaults(mDoc)
        addConstants(mDoc)
	}

	override fun toMap(): Map<String, Any?> {
		return Companion.toMap(this)
	}

    fun <T> write(value: Any?, clazz: KClass<*>): T? {
        // Uses the same lookup as read, but calls the converter's write direction.
        var typeConversion = ConverterRegistry.instance.typeConversions.get(clazz)
        if(typeConversion == null) {
            return value as T
        }

        return typeConversion?.write(value) as T
    }

	private fun addDefaults(target: MutableMap<String, Any?>) {

    }

    private fun addConstants(target: MutableMap<String, Any?>) {

    }

}
