/*
 * Wraps one document of the marketplace_last_seen_db store as an entity that holds lists of
 * product ids and offer ids. The loaded document sits in mDoc. Setters, setAll and the builder
 * only record edits in mDocChanges, and getters read an edit before the loaded value. save merges
 * the edits over the stored document, upserts the result and rebinds to the returned document,
 * which clears the edits.
 */
package com.zalrelio.marketplace.recommendation.data

import com.schwarz.crystalapi.CrystalCreator
import com.schwarz.crystalapi.IEntity
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.PersistenceException
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

/**
 * Represents the last seen products
 * offer_ids: last seen offer_ids
 */
@Mapifyable(LastSeenProductsEntity.Mapper::class)
class LastSeenProductsEntity(doc: Map<String, Any>) : LastSeenProducts(), IEntity, ILastSeenProducts, MandatoryCheck {

	//region Filter Names
	companion object : CrystalCreator<LastSeenProductsEntity, Any>() {
		@JvmField
		val _ID = "_id"
		@JvmField
		val PRODUCT_IDS = "product_ids"
		@JvmField
		val OFFER_IDS = "offer_Ids"

		/**
		 * Passed as the filter argument to every lookup below, so it is null in each of those
		 * calls.
		 */
		val INCLUDED_FILTER: List<String>? = null
		//endregion

		@JvmStatic
		fun create(id: String): LastSeenProductsEntity =
			LastSeenProductsEntity(PersistenceConfig.connector.getDocument(id, "marketplace_last_seen_db") ?: mapOf(_ID to id))


		@JvmStatic
		override fun create(map: MutableMap<String, Any>): LastSeenProductsEntity =
			LastSeenProductsEntity(map)


		@JvmStatic
		fun findById(id: String): LastSeenProductsEntity? =
			PersistenceConfig.connector.getDocument(id, "marketplace_last_seen_db", INCLUDED_FILTER)?.let { LastSeenProductsEntity(it) }

		@JvmStatic
		fun findByIds(ids: List<String>): List<LastSeenProductsEntity> =
			PersistenceConfig.connector.getDocuments(ids, "marketplace_last_seen_db", INCLUDED_FILTER).filterNotNull().map { LastSeenProductsEntity(it) }

		@JvmStatic
		override fun create(): LastSeenProductsEntity =
			LastSeenProductsEntity(HashMap())
	}

	private var mDoc: MutableMap<String, Any> = HashMap()
	private var mDocChanges: MutableMap<String, Any?> = HashMap()

	init {
		// Builds the entity with a copy of the given map and no pending edits.
		rebind(ensureTypes(doc))
	}

	private fun addConstants(doc: MutableMap<String, Any>) {
	}

	private fun addDefaults(doc: MutableMap<String, Any>) {
		mapOf<String, Any?>().forEach {
				entry -> entry.value?.let {
			doc[entry.key] = it
		}
		}
	}

	override val id: String?
		get() = mDoc[_ID] as String?

	override var productIds: List<String>?
		get() = getStringList(PRODUCT_IDS)
		set(value) {
			mDocChanges[PRODUCT_IDS] = value
		}

	override var offerIds: List<String>?
		get() = getStringList(OFFER_IDS)
		set(value) {
			mDocChanges[OFFER_IDS] = value
		}

	// Reads a list field, reporting and skipping elements that are not strings
	private fun getStringList(fieldName: String): List<String>? {
		// containsKey is used so that a field set to null reads as null instead of falling back to
		// the loaded value.
		val value = (if (mDocChanges.containsKey(fieldName)) mDocChanges[fieldName] else mDoc[fieldName]) ?: return null
		return try {
			(value as List<*>).mapNotNull { element ->
				try {
					// Elements that are not strings are reported and dropped, so ["a", 3] yields
					// ["a"] with one error report.
					element as String
				} catch (e: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, fieldName, element, String::class))
					null
				}
			}
		} catch (e: Exception) {
			// A value that is not a list at all is reported and read as null.
			PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, fieldName, value, List::class))
			null
		}
	}


	val _dbName get() = "marketplace_last_seen_db"

	//region Save, Delete
	fun rebind(doc: Map<String, Any>) {
		// Defaults go in first so the given document overrides them. Constants go in last so they
		// override both.
		mDoc = HashMap()
		addDefaults(mDoc)
		mDoc.putAll(doc)
		addConstants(mDoc)
		mDocChanges = HashMap()
	}

	@Throws(PersistenceException::class)
	fun delete() {
		// Without an id nothing is deleted, and the entity's in-memory state is never changed
		// here.
		id?.let { PersistenceConfig.connector.deleteDocument(it, "marketplace_last_seen_db") }
	}

	@Throws(PersistenceException::class)
	fun save() {
		val doc = this.toMap()
		validate()
		// Rebinding to the upsert result replaces mDoc and discards the edits that were just
		// written.
		rebind(PersistenceConfig.connector.upsertDocument(doc, id, "marketplace_last_seen_db"))
	}
	//endregion

	//region Bindings
	override fun setAll(map: Map<String, Any>) {
		// The entries only become pending edits. The loaded document stays unchanged until save.
		mDocChanges.putAll(map)
	}
	//endregion

	//region Validation
	override fun validate() {
	}
	//endregion

	//region Conversions
	override fun toMap(): MutableMap<String, Any> {
		// The stored copy is re-read when an id exists, so edits merge over the current stored
		// state. mDoc is used only when there is no id or no stored document.
		val persistedDoc = (id?.let{PersistenceConfig.connector.getDocument(it, "marketplace_last_seen_db")} ?: mDoc)
		val resultDoc = LinkedHashMap<String, Any>()

		persistedDoc?.let { resultDoc.putAll(it) }
		// A null edit removes the key, so stored {_id, product_ids} with productIds = null gives
		// {_id}.
		mDocChanges.forEach { if(it.value==null) resultDoc.remove(it.key) else resultDoc[it.key] = it.value!! }

		return resultDoc
	}

	fun ensureTypes(doc: Map<String, Any>): MutableMap<String, Any> =
		HashMap<String, Any>().apply {
			putAll(doc)
		}

	fun builder(): Builder =
		Builder(this)
	//endregion

	class Builder(parent: LastSeenProductsEntity) {
		// The builder edits the parent entity itself, so its setters show up on that entity at
		// once.
		val obj = parent

		fun setProductIds(value: List<String>): Builder {
			obj.productIds = value
			return this
		}

		fun setOfferIds(value: List<String>): Builder {
			obj.offerIds = value
			return this
		}

		fun exit(): LastSeenProductsEntity {
			obj.validate()
			return obj
		}
	}

	class Mapper : IMapifyable<LastSeenProductsEntity> {
		override fun fromMap(map: Map<String, Any>): LastSeenProductsEntity =
			create(map.toMutableMap())

		override fun toMap(obj: LastSeenProductsEntity): MutableMap<String, Any> =
			obj.toMap()
	}
}
