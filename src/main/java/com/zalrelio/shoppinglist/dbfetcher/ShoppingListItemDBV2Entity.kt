/*
 * Wraps one stored item document as a typed object whose fields live in two maps: mDoc holds the
 * last bound document and mDocChanges holds unsaved edits. Getters look in mDocChanges first and
 * then in mDoc, cast the value, and report a bad value through
 * PersistenceConfig.onTypeConversionError, returning null instead of throwing. Setters only write
 * into mDocChanges. save merges both maps through toMap, upserts the result through the connector
 * and rebinds to the returned document, which clears the edits. The companion builds new instances
 * or loads them by id.
 */
package com.zalrelio.shoppinglist.dbfetcher

import com.zalrelio.common.cbl.typeconverters.IntConverterInstance
import com.zalrelio.common.cbl.typeconverters.LongConverterInstance
import com.schwarz.crystalapi.CrystalCreator
import com.schwarz.crystalapi.IEntity
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.PersistenceException
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(ShoppingListItemDBV2Entity.Mapper::class)
class ShoppingListItemDBV2Entity(doc: Map<String, Any?>) : ShoppingListItemDBV2(), IEntity, IShoppingListItemDBV2, MandatoryCheck {
	/**
	 * The last bound document; rebind replaces it whole, and setters never touch it.
	 */
	private var mDoc: MutableMap<String, Any?> = mutableMapOf()
	/**
	 * Pending edits keyed by field name; a key that is present with a null value means the key is
	 * removed in toMap, and rebind empties this map.
	 */
	private var mDocChanges: MutableMap<String, Any?> = mutableMapOf()

	val _dbName: String
		get() = "klapp_shopping_db_v2"

	init {
		// ensureTypes runs before rebind, so numeric fields in mDoc already hold the converters'
		// written form.
		rebind(ensureTypes(doc))
	}

	/**
	 * The builder edits the parent instance in place rather than a copy, and each setter returns
	 * the builder for chaining.
	 */
	class Builder(parent: ShoppingListItemDBV2Entity) {
		val obj: ShoppingListItemDBV2Entity = parent

		/**
		 * Runs validate and returns the same entity; nothing is saved here.
		 */
		fun exit() = obj.also(ShoppingListItemDBV2Entity::validate)
		fun setCategoryId(value: String) = also { obj.categoryId = value }
		fun setChecked(value: Boolean) = also { obj.checked = value }
		fun setCreatedAt(value: String) = also { obj.createdAt = value }
		fun setDeletion(value: Boolean) = also { obj.deletion = value }
		fun setDetailImages(value: List<String>) = also { obj.detailImages = value }
		fun setKlNr(value: String) = also { obj.klNr = value }
		fun setListId(value: String) = also { obj.listId = value }
		fun setListImage(value: String) = also { obj.listImage = value }
		fun setNote(value: String) = also { obj.note = value }
		fun setNumberOfItems(value: Int) = also { obj.numberOfItems = value }
		fun setOrdinal(value: Long) = also { obj.ordinal = value }
		fun setOrdinalGrouped(value: Long) = also { obj.ordinalGrouped = value }
		fun setOrdinalUngrouped(value: Long) = also { obj.ordinalUngrouped = value }
		fun setPrice(value: String) = also { obj.price = value }
		fun setRecipeId(value: String) = also { obj.recipeId = value }
		fun setSubtitle(value: String) = also { obj.subtitle = value }
		fun setTitle(value: String) = also { obj.title = value }
		fun setUpdatedAt(value: Long) = also { obj.updatedAt = value }
		fun setWgr(value: String) = also { obj.wgr = value }
	}

	fun builder() = Builder(this)
	@Throws(PersistenceException::class)
	fun delete() {
		// Without an _id in mDoc, for example after create() with an empty map, this does nothing;
		// otherwise the connector deletes the document and a PersistenceException may propagate.
		id?.let { PersistenceConfig.connector.deleteDocument(it, _dbName) }
	}

	// Runs the numeric fields through their type converters; failures are reported, not thrown.
	fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
		// Works on a copy, so the caller's map is never changed.
		val map = HashMap<String, Any?>()
		map.putAll(doc)

		val ordinalValue = map[ORDINAL]
		if (ordinalValue != null) {
			try {
				// Only a Long is converted; any other type, such as an Int, is left as it is, and
				// the getter still accepts it later because it reads through Number.
				if (ordinalValue is Long) {
					val converted = LongConverterInstance.write(ordinalValue)
					// When the converter returns null, the original value stays in the map.
					if (converted != null) map.replace(ORDINAL, converted)
				}
			} catch (e: Exception) {
				// The failure is reported with Unit::class as the target type, the value stays
				// unconverted, and the checks go on with the next field.
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ORDINAL, ordinalValue, Unit::class))
			}
		}

		val ordinalGroupedValue = map[ORDINAL_GROUPED]
		if (ordinalGroupedValue != null) {
			try {
				if (ordinalGroupedValue is Long) {
					val converted = LongConverterInstance.write(ordinalGroupedValue)
					if (converted != null) map.replace(ORDINAL_GROUPED, converted)
				}
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ORDINAL_GROUPED, ordinalGroupedValue, Unit::class))
			}
		}

		val ordinalUngroupedValue = map[ORDINAL_UNGROUPED]
		if (ordinalUngroupedValue != null) {
			try {
				if (ordinalUngroupedValue is Long) {
					val converted = LongConverterInstance.write(ordinalUngroupedValue)
					if (converted != null) map.replace(ORDINAL_UNGROUPED, converted)
				}
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ORDINAL_UNGROUPED, ordinalUngroupedValue, Unit::class))
			}
		}

		val updatedAtValue = map[UPDATED_AT]
		if (updatedAtValue != null) {
			try {
				if (updatedAtValue is Long) {
					val converted = LongConverterInstance.write(updatedAtValue)
					if (converted != null) map.replace(UPDATED_AT, converted)
				}
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, UPDATED_AT, updatedAtValue, Unit::class))
			}
		}

		val numberOfItemsValue = map[NUMBER_OF_ITEMS]
		if (numberOfItemsValue != null) {
			try {
				// This field is checked for Int rather than Long, to match its Int getter and
				// setter.
				if (numberOfItemsValue is Int) {
					val converted = IntConverterInstance.write(numberOfItemsValue)
					if (converted != null) map.replace(NUMBER_OF_ITEMS, converted)
				}
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, NUMBER_OF_ITEMS, numberOfItemsValue, Unit::class))
			}
		}

		return map
	}

	private fun addConstants(map: MutableMap<String, Any?>) {
		// The type key is forced to DOC_TYPE whatever the input document said.
		map[TYPE] = DOC_TYPE
	}

	private fun addDefaults(map: MutableMap<String, Any?>) {
		mutableMapOf<String, Any?>().forEach { if(it.value != null) map[it.key] = it.value!! }
	}

	/**
	 * Order matters: defaults go in first so the document overrides them, constants go in last so
	 * type always ends as DOC_TYPE, and pending edits are then discarded.
	 */
	fun rebind(doc: Map<String, Any?>) {
		mDoc = mutableMapOf()
		addDefaults(mDoc)
		mDoc.putAll(doc)
		addConstants(mDoc)
		mDocChanges = mutableMapOf()
	}

	@Throws(PersistenceException::class)
	fun save() {
		// toMap builds the merged document before validate runs, and the map returned by
		// upsertDocument becomes the new mDoc, so after a save the getters show what the connector
		// returned and no edits remain pending.
		toMap().also { validate() }.also { doc -> id.let { rebind(PersistenceConfig.connector.upsertDocument(doc, it, _dbName)) }}
	}

	/**
	 * Read only from mDoc, so an _id put in through setAll does not change id until a save
	 * rebinds.
	 */
	override val id: String?
		get() = mDoc[_ID] as String?

	// Pending changes are laid over the stored document; a null change removes the key.
	@Suppress("UNCHECKED_CAST")
	override fun toMap(): Map<String, Any> {
		// With an id, the stored document is read again from the connector rather than from mDoc,
		// and mDoc is used only when the connector returns null; without an id, mDoc is used.
		val doc: Map<String, Any?> = id?.let { PersistenceConfig.connector.getDocument(it, _dbName) } ?: mDoc
		// This writes into mDocChanges itself, so every toMap call leaves a pending type edit
		// behind.
		mDocChanges[TYPE] = DOC_TYPE
		val result = mutableMapOf<String, Any>()
		result.putAll(doc as Map<String, Any>)
		// Example: stored {title: "A", note: "n"} with changes {note: null, title: "B"} gives
		// {title: "B", type: DOC_TYPE}, because a null change deletes the key.
		for ((key, value) in mDocChanges) {
			if (value == null) {
				result.remove(key)
				continue
			}
			result[key] = value
		}
		return result
	}

	override fun validate() {
	}

	override var categoryId: String?
		get() = (if (mDocChanges.containsKey(CATEGORY_ID)) mDocChanges[CATEGORY_ID] else mDoc[CATEGORY_ID])?.let {
			try {
				// A value of the wrong type is reported with String::class as the target, and the
				// getter returns null instead of throwing.
				it as String
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, CATEGORY_ID, it, String::class))
				null
			}
		}
		set(value) {
			mDocChanges[CATEGORY_ID] = value
		}

	override var checked: Boolean?
		get() = (if (mDocChanges.containsKey(CHECKED)) mDocChanges[CHECKED] else mDoc[CHECKED])?.let {
			try {
				it as Boolean
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, CHECKED, it, Boolean::class))
				null
			}
		}
		set(value) {
			mDocChanges[CHECKED] = value
		}

	override var createdAt: String?
		get() = (if (mDocChanges.containsKey(CREATED_AT)) mDocChanges[CREATED_AT] else mDoc[CREATED_AT])?.let {
			try {
				it as String
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, CREATED_AT, it, String::class))
				null
			}
		}
		set(value) {
			mDocChanges[CREATED_AT] = value
		}

	override var deletion: Boolean?
		get() = (if (mDocChanges.containsKey(DELETION)) mDocChanges[DELETION] else mDoc[DELETION])?.let {
			try {
				it as Boolean
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DELETION, it, Boolean::class))
				null
			}
		}
		set(value) {
			mDocChanges[DELETION] = value
		}

	// Entries that are not strings are reported and skipped.
	override var detailImages: List<String>?
		get() = (if (mDocChanges.containsKey(DETAIL_IMAGES)) mDocChanges[DETAIL_IMAGES] else mDoc[DETAIL_IMAGES])?.let {
			// If the whole value is not a list, it is reported with List::class and the getter
			// returns null. Example: ["a", 3] gives ["a"] with one report; a null entry also fails
			// the cast and is reported.
			try {
				(it as List<*>).mapNotNull { item ->
					try {
						item as String
					} catch (e: Exception) {
						PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DETAIL_IMAGES, item, String::class))
						null
					}
				}
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DETAIL_IMAGES, it, List::class))
				null
			}
		}
		set(value) {
			// The list is stored as given, with no copy or conversion.
			mDocChanges[DETAIL_IMAGES] = value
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

	override var listId: String?
		get() = (if (mDocChanges.containsKey(LIST_ID)) mDocChanges[LIST_ID] else mDoc[LIST_ID])?.let {
			try {
				it as String
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, LIST_ID, it, String::class))
				null
			}
		}
		set(value) {
			mDocChanges[LIST_ID] = value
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

	override var note: String?
		get() = (if (mDocChanges.containsKey(NOTE)) mDocChanges[NOTE] else mDoc[NOTE])?.let {
			try {
				it as String
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, NOTE, it, String::class))
				null
			}
		}
		set(value) {
			mDocChanges[NOTE] = value
		}

	override var numberOfItems: Int?
		get() = (if (mDocChanges.containsKey(NUMBER_OF_ITEMS)) mDocChanges[NUMBER_OF_ITEMS] else mDoc[NUMBER_OF_ITEMS])?.let {
			try {
				// Any Number is accepted and handed to the converter; a value that is not a number
				// is reported with Int::class as the target.
				IntConverterInstance.read(it as Number)
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, NUMBER_OF_ITEMS, it, Int::class))
				null
			}
		}
		set(value) {
			// The setter stores the converter's written form, so the pending value has the same
			// shape that ensureTypes produces.
			mDocChanges[NUMBER_OF_ITEMS] = IntConverterInstance.write(value)
		}

	override var ordinal: Long?
		get() = (if (mDocChanges.containsKey(ORDINAL)) mDocChanges[ORDINAL] else mDoc[ORDINAL])?.let {
			try {
				// Reading through Number lets a stored value of another numeric type still be read
				// as Long.
				LongConverterInstance.read(it as Number)
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ORDINAL, it, Long::class))
				null
			}
		}
		set(value) {
			mDocChanges[ORDINAL] = LongConverterInstance.write(value)
		}

	override var ordinalGrouped: Long?
		get() = (if (mDocChanges.containsKey(ORDINAL_GROUPED)) mDocChanges[ORDINAL_GROUPED] else mDoc[ORDINAL_GROUPED])?.let {
			try {
				LongConverterInstance.read(it as Number)
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ORDINAL_GROUPED, it, Long::class))
				null
			}
		}
		set(value) {
			mDocChanges[ORDINAL_GROUPED] = LongConverterInstance.write(value)
		}

	override var ordinalUngrouped: Long?
		get() = (if (mDocChanges.containsKey(ORDINAL_UNGROUPED)) mDocChanges[ORDINAL_UNGROUPED] else mDoc[ORDINAL_UNGROUPED])?.let {
			try {
				LongConverterInstance.read(it as Number)
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ORDINAL_UNGROUPED, it, Long::class))
				null
			}
		}
		set(value) {
			mDocChanges[ORDINAL_UNGROUPED] = LongConverterInstance.write(value)
		}

	override var price: String?
		get() = (if (mDocChanges.containsKey(PRICE)) mDocChanges[PRICE] else mDoc[PRICE])?.let {
			try {
				it as String
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, PRICE, it, String::class))
				null
			}
		}
		set(value) {
			mDocChanges[PRICE] = value
		}

	override var recipeId: String?
		get() = (if (mDocChanges.containsKey(RECIPE_ID)) mDocChanges[RECIPE_ID] else mDoc[RECIPE_ID])?.let {
			try {
				it as String
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, RECIPE_ID, it, String::class))
				null
			}
		}
		set(value) {
			mDocChanges[RECIPE_ID] = value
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

	override val type: String
		get() = (mDocChanges[TYPE] ?: mDoc[TYPE])?.let {
			try {
				it as String
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, TYPE, it, String::class))
				null
			}
		}!!

	override var updatedAt: Long?
		get() = (if (mDocChanges.containsKey(UPDATED_AT)) mDocChanges[UPDATED_AT] else mDoc[UPDATED_AT])?.let {
			try {
				LongConverterInstance.read(it as Number)
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, UPDATED_AT, it, Long::class))
				null
			}
		}
		set(value) {
			mDocChanges[UPDATED_AT] = LongConverterInstance.write(value)
		}

	override var wgr: String?
		get() = (if (mDocChanges.containsKey(WGR)) mDocChanges[WGR] else mDoc[WGR])?.let {
			try {
				it as String
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, WGR, it, String::class))
				null
			}
		}
		set(value) {
			mDocChanges[WGR] = value
		}

	override fun setAll(map: Map<String, Any?>) {
		// Raw values are merged into the pending edits with no converters or type checks; a null
		// value removes that key in toMap.
		mDocChanges.putAll(map)
	}

	class Mapper : IMapifyable<ShoppingListItemDBV2Entity> {
		/**
		 * Goes through create(map), so ensureTypes and rebind run just as they do for the
		 * constructor.
		 */
		override fun fromMap(map: Map<String, Any?>): ShoppingListItemDBV2Entity =
			create(map.toMutableMap())

		override fun toMap(obj: ShoppingListItemDBV2Entity): Map<String, Any> = obj.toMap()
	}

	companion object : CrystalCreator<ShoppingListItemDBV2Entity, Any>() {
		const val _ID = "_id"

		const val ORDINAL = "ordinal"
		const val ORDINAL_GROUPED = "ordinalGrouped"
		const val ORDINAL_UNGROUPED = "ordinalUngrouped"
		const val CHECKED = "checked"
		const val CREATED_AT = "createdAt"
		const val UPDATED_AT = "updatedAt"
		const val LIST_ID = "listId"
		const val PRICE = "price"
		const val CATEGORY_ID = "categoryId"
		const val SUBTITLE = "subtitle"
		const val TITLE = "title"
		const val KL_NR = "klNr"
		const val RECIPE_ID = "recipeId"
		const val NOTE = "note"
		const val NUMBER_OF_ITEMS = "numberOfItems"
		const val WGR = "wgr"
		const val LIST_IMAGE = "listImage"
		const val DETAIL_IMAGES = "detailImages"
		const val DELETION = "deletion"
		const val TYPE = "type"

		const val DOC_TYPE = "shoppingItemV2"

		val INCLUDED_FILTER: List<String>? = null

		@JvmStatic
		override fun create(): ShoppingListItemDBV2Entity = ShoppingListItemDBV2Entity(mutableMapOf())

		@JvmStatic
		fun create(id: String) = ShoppingListItemDBV2Entity(
			PersistenceConfig.connector.getDocument(id, "klapp_shopping_db_v2")
				?: mutableMapOf(_ID to id)
		)

		@JvmStatic
		override fun create(map: MutableMap<String, Any?>): ShoppingListItemDBV2Entity = ShoppingListItemDBV2Entity(map)

		@JvmStatic
		fun findById(id: String) = PersistenceConfig.connector.getDocument(id, "klapp_shopping_db_v2", INCLUDED_FILTER)
			?.let { ShoppingListItemDBV2Entity(it) }

		@JvmStatic
		fun findByIds(ids: List<String>) =
			PersistenceConfig.connector.getDocuments(ids, "klapp_shopping_db_v2", INCLUDED_FILTER)
				.filterNotNull()
				.map { ShoppingListItemDBV2Entity(it) }
	}
}
