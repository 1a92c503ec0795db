/*
 * Backs a RecipeCategory with a mutable string-keyed map holding id, country, name, type and a
 * nested parent document. Scalar properties read and write their own key through read and write,
 * which apply a conversion registered in PersistenceConfig.b.b() for the target class, or
 * otherwise pass the value through. The parent property stores a ParentWrapper as its map form and
 * rebuilds a wrapper on each read. Construction normalises the input with ensureTypes and installs
 * a private copy with rebind. toMap, the companion helpers and Mapper return null-free maps, and
 * Builder chains setters on the same instance.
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
class RecipeCategoryWrapper constructor(doc: MutableMap<String, Any?>) : RecipeCategory(), MapSupport, IRecipeCategory {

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
	 * Each read builds a new ParentWrapper from the stored nested map, so changes made to the
	 * returned object are not kept until it is assigned back. The setter stores
	 * ParentWrapper.toMap(parent), a snapshot without null fields, not the wrapper itself.
	 */
	override var parent: ParentWrapper?
		get() {
			return if(mDoc.containsKey(PARENT)) ParentWrapper.fromMap(mDoc[PARENT] as MutableMap<String, Any?>?) else null
		}
		set(parent) {
			// A null parent removes the key, so the getter then returns null.
			if (parent == null) mDoc.remove(PARENT) else mDoc.put(PARENT, ParentWrapper.toMap(parent))
		}

	override var type: String?
		get() {
			return if(mDoc.containsKey(TYPE)) read(mDoc[TYPE], String::class) else null
		}
		set(type) {
			mDoc.put(TYPE, write(type, String::class))
		}

	/**
	 * Runs after mDoc's initializer and replaces that empty map; the caller's doc stays untouched
	 * because ensureTypes copies it first.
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
	 * Copies doc and overwrites each known key with its converted value, using the conversion
	 * registered for ParentWrapper for the parent entry; a key is replaced only when write returns
	 * non-null.
	 */
	fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {
		val copy = HashMap<String, Any?>()
		copy.putAll(doc)
		write<Any?>(doc[ID], String::class)?.let { copy.put(ID, it) }
		write<Any?>(doc[COUNTRY], String::class)?.let { copy.put(COUNTRY, it) }
		write<Any?>(doc[NAME], String::class)?.let { copy.put(NAME, it) }
		write<Any?>(doc[PARENT], ParentWrapper::class)?.let { copy.put(PARENT, it) }
		write<Any?>(doc[TYPE], String::class)?.let { copy.put(TYPE, it) }
		return copy
	}
	
	/**
	 * Installs a fresh copy as mDoc before addDefaults and addConstants run, so their changes to
	 * map land in the backing document.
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
	class Builder(parent: RecipeCategoryWrapper) {
		/**
		 * The builder edits this instance directly, so exit returns the same object that builder()
		 * was called on.
		 */
		val obj: RecipeCategoryWrapper

		init {
			this.obj = parent
		}

		fun exit(): RecipeCategoryWrapper {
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

		/**
		 * Stores a snapshot of value's current fields; later edits to value are not reflected in
		 * the category.
		 */
		fun setParent(value: ParentWrapper): Builder {
			obj.parent = value
			return this
		}

		fun setType(value: String): Builder {
			obj.type = value
			return this
		}
	}
	
	companion object {

		/**
		 * Key names in the backing map; maps passed to the constructor must use these same names
		 * for the properties to find them.
		 */
		const val ID = "id"
		const val COUNTRY = "country"
		const val NAME = "name"
		const val PARENT = "parent"
		const val TYPE = "type"

		/**
         * Constructor
         */
		@JvmStatic
		fun create(): RecipeCategoryWrapper {
			return RecipeCategoryWrapper(HashMap())
		}

		/**
         * Constructor
         */
		@JvmStatic
		fun create(doc: MutableMap<String, Any?>): RecipeCategoryWrapper {
			return RecipeCategoryWrapper(doc)
		}

		/**
		 * A null map yields null rather than an empty wrapper.
		 */
		@JvmStatic
		fun fromMap(obj: MutableMap<String, Any?>?): RecipeCategoryWrapper? {
			return if (obj == null) null else RecipeCategoryWrapper(obj)
		}

		@JvmStatic
		fun fromMap(obj: List<MutableMap<String, Any?>>?): MutableList<RecipeCategoryWrapper>? {
			if (obj == null) return null
			val _result = mutableListOf<RecipeCategoryWrapper>()
			obj.forEach { _result.add(RecipeCategoryWrapper(it)) }
			return _result
		}

		/**
		 * Drops null-valued entries, e.g. {id="c1", type=null} becomes {id="c1"}; a null wrapper
		 * yields an empty map.
		 */
		@JvmStatic
		fun toMap(obj: RecipeCategoryWrapper?): MutableMap<String, Any> {
			return if (obj == null) mutableMapOf() else {
				obj.mDoc.filterNot { it.value == null }.map { Pair(it.key, it.value!!) }.toMap().toMutableMap()
			}
		}

		@JvmStatic
		fun toMap(obj: MutableList<RecipeCategoryWrapper>?): List<MutableMap<String,Any>> {
			return if (obj == null) emptyList() else obj.map { toMap(it) }.toMutableList()
		}
	}

    /**
     * Adapts the wrapper to MapperInterface; fromMap copies the read-only input into a mutable map
     * before wrapping it.
     */
    class Mapper : MapperInterface<RecipeCategoryWrapper> {

		override fun fromMap(map: Map<String, Any>): RecipeCategoryWrapper {
			return RecipeCategoryWrapper.create(map.toMutableMap())
		}

		override fun toMap(obj: RecipeCategoryWrapper): MutableMap<String, Any> {
			return obj.toMap()
		}
    }
}
