/*
 * Backs a Parent with a mutable string-keyed map, so the object can be read from and written to a
 * stored document. Every property reads and writes its own key in mDoc, passing values through
 * read and write. These apply whatever type conversion PersistenceConfig.b.b() has registered for
 * the target class, and otherwise pass the value through unchanged. Construction first normalises
 * the incoming map with ensureTypes and then installs a private copy through rebind. toMap, the
 * companion helpers and Mapper turn the object back into a map without null entries, and Builder
 * chains setter calls on the same instance.
 */
package com.zalrelio.common.model.recipe

import e.a.c.a as MapSupport
import e.a.c.b_2 as PersistenceConfig
import e.a.c.d_2 as TypeConversion
import e.a.c.e.a as MapperInterface
import kotlin.reflect.KClass

/**
 * Use the builder() method to create a builder instance for a new object and short-cut
 * operations that would extend for many lines otherwise
 */
class ParentWrapper constructor(doc: MutableMap<String, Any?>) : Parent(), MapSupport, IParent {

	// only one field is required for the wrapper
	private var mDoc: MutableMap<String, Any?> = mutableMapOf()

	/**
	 * Returns null both when the key is absent and when it holds null; the setter always stores
	 * the key, even for null, and toMap later drops null values.
	 */
	override var country: String?
		get() {
			return if(mDoc.containsKey(COUNTRY)) read(mDoc[COUNTRY], String::class) else null
		}
		set(country) {
			mDoc.put(COUNTRY, write(country, String::class))
		}

	override var id: String?
		get() {
			return if (mDoc.containsKey(ID)) read(mDoc[ID], String::class) else null
		}
		set(id) {
			mDoc.put(ID, write(id, String::class))
		}

	override var name: String?
		get() {
			return if (mDoc.containsKey(NAME)) read(mDoc[NAME], String::class) else null
		}
		set(name) {
			mDoc.put(NAME, write(name, String::class))
		}

	/**
	 * Runs after mDoc's initializer and replaces that empty map; the caller's doc is never
	 * modified, because ensureTypes copies it first.
	 */
	init {
	    rebind(ensureTypes(doc))
	}

	constructor(): this(mutableMapOf())

	fun builder(): Builder {
		return Builder(this)
	}
	
	/**
   	 * Add default values for mandatory null fields
   	 */
	private fun addDefaults(map: MutableMap<String, Any?>) {
	}
	
	/**
	 * Add schema constants
	 */
	private fun addConstants(map: MutableMap<String, Any?>) {
	}
	
	override fun toMap(): MutableMap<String, Any> {
		return toMap(this)
	}

	/**
	 * Copies doc and overwrites id, country and name with their converted values; a key is
	 * replaced only when write returns non-null, otherwise the original entry stays as given.
	 */
	fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {
		val copy = HashMap<String, Any?>()
		copy.putAll(doc)
		write<Any?>(doc[ID], String::class)?.let { copy.put(ID, it) }
		write<Any?>(doc[COUNTRY], String::class)?.let { copy.put(COUNTRY, it) }
		write<Any?>(doc[NAME], String::class)?.let { copy.put(NAME, it) }
		return copy
	}
	
	/**
	 * Installs a fresh copy as mDoc before calling addDefaults and addConstants, so anything they
	 * put into map lands in the backing document.
	 */
	fun rebind(doc: Map<String, Any?>) {
		val map = mutableMapOf<String, Any?>()
		map.putAll(doc)
		mDoc = map
		addDefaults(map)
		addConstants(map)
	}

	/**
	 * When no conversion is registered for clazz, value is returned as is; read mirrors this for
	 * the stored-to-property direction.
	 */
	fun <T> write(value: Any?, clazz: KClass<*>) : T? {
		val d = PersistenceConfig.b.b().typeConversions[clazz] as TypeConversion<T?>? ?: return value as T?
		return d.write(value)
	}
	
	fun <T> read(value: Any?, clazz: KClass<*>) : T? {
		val d = PersistenceConfig.b.b().typeConversions[clazz] as TypeConversion<T?>? ?: return value as T?
		return d.read(value)
	}

	/**
	* Use this builder class to conveniently set fields, in a list of sequential calls.
	* After that, extract the finished object so you can use it.
	*/
	class Builder(parent: ParentWrapper) {
		/**
		 * The builder edits this instance directly, so changes are visible before exit, and exit
		 * returns the same object that builder() was called on.
		 */
		val obj: ParentWrapper

		init {
			this.obj = parent
		}

		fun exit(): ParentWrapper {
			return obj
		}

		fun setCountry(value: String): Builder {
			obj.country = value
			return this
		}

		fun setId(value: String): Builder {
			obj.id = value
			return this
		}

		fun setName(value: String): Builder {
			obj.name = value
			return this
		}
	}
	
	companion object {

		const val ID = "id"
		const val COUNTRY = "country"
		const val NAME = "name"

		/**
         * Constructor
         */
		@JvmStatic
		fun create(): ParentWrapper {
			return ParentWrapper(HashMap())
		}

		/**
         * Constructor
         */
		@JvmStatic
		fun create(doc: MutableMap<String, Any?>): ParentWrapper {
			return ParentWrapper(doc)
		}

		/**
		 * A null map yields null rather than an empty wrapper.
		 */
		@JvmStatic
		fun fromMap(obj: MutableMap<String, Any?>?): ParentWrapper? {
			return if (obj == null) null else ParentWrapper(obj)
		}

		@JvmStatic
		fun fromMap(obj: List<MutableMap<String, Any?>>?): MutableList<ParentWrapper>? {
			if (obj == null) return null
			val _result = mutableListOf<ParentWrapper>()
			obj.forEach { _result.add(ParentWrapper(it)) }
			return _result
		}

		/**
		 * Drops null-valued entries, e.g. {id="7", name=null} becomes {id="7"}; a null wrapper
		 * yields an empty map.
		 */
		@JvmStatic
		fun toMap(obj: ParentWrapper?): MutableMap<String, Any> {
			return if (obj == null) mutableMapOf() else {
				obj.mDoc.filterNot { it.value == null }.map { Pair(it.key, it.value!!) }.toMap().toMutableMap()
			}
		}

		@JvmStatic
		fun toMap(obj: MutableList<ParentWrapper>?): List<MutableMap<String,Any>> {
			return if (obj == null) emptyList() else obj.map { toMap(it) }.toMutableList()
		}
	}

    /**
     * Adapts the wrapper to MapperInterface; fromMap copies the read-only input into a mutable map
     * before wrapping it.
     */
    class Mapper : MapperInterface<ParentWrapper> {

		override fun fromMap(map: Map<String, Any>): ParentWrapper {
			return ParentWrapper.create(map.toMutableMap())
		}

		override fun toMap(obj: ParentWrapper): MutableMap<String, Any> {
			return obj.toMap()
		}
    }
}
