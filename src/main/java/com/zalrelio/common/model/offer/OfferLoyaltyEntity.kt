/*
 * Wraps one offer-loyalty document as a map-backed entity. Stored values live in mDoc; edits made
 * through property setters or setAll collect in mDocChanges, and each getter reads a pending
 * change first and the stored value otherwise. toMap merges those changes over the freshest stored
 * copy. save validates, upserts that merged map into "offer_loyalty_db" and rebinds to the
 * returned document, which clears pending changes. The companion creates or loads instances
 * through the connector, Builder chains setters, and Mapper converts the entity to and from maps.
 */
package com.zalrelio.common.model.offer

import com.zalrelio.common.cbl.typeconverters.IntConverterInstance
import com.zalrelio.common.model.CblProductWrapper
import com.schwarz.crystalapi.CrystalCreator
import com.schwarz.crystalapi.IEntity
import com.schwarz.crystalapi.ITypeConverter
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.PersistenceException
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(OfferLoyaltyEntity.Mapper::class)
class OfferLoyaltyEntity(doc: Map<String, Any?>) : OfferLoyalty(), IEntity, IOfferLoyalty, MandatoryCheck {

	/**
	 * Last bound state: defaults, then the bound document, then constants. rebind replaces it
	 * wholesale.
	 */
	private var mDoc: MutableMap<String, Any?> = HashMap()
	/**
	 * Pending edits keyed by field name; a null value means the key is dropped from the next toMap
	 * result.
	 */
	private var mDocChanges: MutableMap<String, Any?> = HashMap()

	init {
		// Incoming maps are normalised before binding, so ordinal is held in its written form from
		// the start.
		rebind(ensureTypes(doc))
	}

	// Converts stored values into their persisted representation before binding.
	fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
		// Copying first leaves the caller's map unmodified by the replace below.
		val tempDoc = HashMap<String, Any?>()
		tempDoc.putAll(doc)

		val key: String = ORDINAL
		val converter: ITypeConverter<Int?, Number?> = IntConverterInstance
		val obj = tempDoc[key]
		if (obj != null) {
			try {
				// Only an Int ordinal is rewritten; any other non-null value, such as a Long,
				// stays as it is and is handled later by the ordinal getter.
				if (obj is Int) {
					val v = converter.write(obj)
					if (v != null) {
						tempDoc.replace(key, v)
					}
				}
			} catch (any: Exception) {
				// Conversion failures are reported rather than thrown, leaving the original value
				// in place.
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(any, key, obj, Unit::class))
			}
		}

		return tempDoc
	}

	fun rebind(doc: Map<String, Any?>) {
		// Order matters: defaults go in first so document values override them, and constants go
		// in last so they override both; pending changes are discarded, so any unsaved edit is
		// lost.
		this.mDoc = HashMap()
		this.addDefaults(this.mDoc)
		this.mDoc.putAll(doc)
		addConstants(this.mDoc)
		this.mDocChanges = HashMap()
	}

	@Throws(PersistenceException::class)
	fun save() {
		// When an id exists, toMap rereads the stored document, so the upsert carries the latest
		// stored fields plus pending changes.
		val doc = this.toMap()
		this.validate()
		val id = this.id
		// Rebinding to the connector's returned document clears mDocChanges, so getters afterwards
		// reflect what was stored.
		this.rebind(PersistenceConfig.connector.upsertDocument(doc, id, "offer_loyalty_db"))
	}

	@Throws(PersistenceException::class)
	fun delete() {
		val id = this.id
		// Without an id nothing is deleted, and in either case mDoc and pending changes are left
		// as they are.
		if (id != null) {
			PersistenceConfig.connector.deleteDocument(id, "offer_loyalty_db")
		}
	}

	override val id: String?
		get() = mDoc[_ID] as String?

	override var disclaimerList: String?
		get() {
			val key = DISCLAIMER_LIST
			// A pending null change reads as null, as the entity will read once saved and rebound.
			val value = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
			var result: String? = null
			if (value != null) {
				try {
					// A stored value of another type reads as null after the error is reported,
					// instead of throwing.
					result = value as String
				} catch (e: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, value, String::class))
				}
			}
			return result
		}
		set(value) {
			mDocChanges[DISCLAIMER_LIST] = value
		}

	override var disclaimerDetail: String?
		get() {
			val key = DISCLAIMER_DETAIL
			val value = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
			var result: String? = null
			if (value != null) {
				try {
					result = value as String
				} catch (e: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, value, String::class))
				}
			}
			return result
		}
		set(value) {
			mDocChanges[DISCLAIMER_DETAIL] = value
		}

	override var offers: List<CblProductWrapper>?
		@Suppress("UNCHECKED_CAST")
		get() {
			val key = OFFERS
			val value = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
			var result: List<CblProductWrapper>? = null
			if (value != null) {
				try {
					val items = ArrayList<CblProductWrapper>()
					// A non-list value fails this cast and makes the whole getter return null
					// after reporting.
					for (item in value as List<*>) {
						// Entries that cannot be converted are reported and skipped.
						val wrapper = try {
							val doc = item as MutableMap<String, Any?>
							CblProductWrapper.fromMap(doc)
						} catch (e: Exception) {
							PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, item, CblProductWrapper::class))
							null
						}
						if (wrapper != null) {
							items.add(wrapper)
						}
					}
					result = items
				} catch (e: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, value, List::class))
				}
			}
			return result
		}
		set(value) {
			// Setting null stores an empty list, so toMap keeps the key with an empty list rather
			// than removing it.
			mDocChanges[OFFERS] = if (value != null) CblProductWrapper.toMap(value) else emptyList<Any>()
		}

	override var ordinal: Int?
		get() {
			val key = ORDINAL
			val converter: ITypeConverter<Int?, Number?> = IntConverterInstance
			val value = if (mDocChanges.containsKey(key)) mDocChanges[key] else mDoc[key]
			var result: Int? = null
			if (value != null) {
				try {
					// Any Number is accepted, for example a stored 3L or 3.0, and handed to
					// IntConverterInstance.read; a non-number is reported and reads as null.
					result = converter.read(value as Number)
				} catch (e: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, value, Int::class))
				}
			}
			return result
		}
		set(value) {
			// Stored in written form so it matches what ensureTypes produces for loaded documents.
			mDocChanges[ORDINAL] = IntConverterInstance.write(value)
		}

	// Merges pending changes over the stored document, falling back to the local copy.
	override fun toMap(): Map<String, Any?> {
		val id = this.id
		// When there is no id, or the connector has no document for it, the local mDoc is the
		// base.
		var doc = (if (id != null) PersistenceConfig.connector.getDocument(id, "offer_loyalty_db") else null) ?: this.mDoc
		val map = LinkedHashMap<String, Any?>()
		if (doc != null) map.putAll(doc)
		val changes = mDocChanges
		if (changes != null) {
			for ((key, value) in changes) {
				// Example: stored {ordinal: 2, offers: [...]} with changes {ordinal: 5,
				// disclaimerList: null} gives {ordinal: 5, offers: [...]} with no disclaimerList
				// key.
				if (value == null) {
					map.remove(key)
				} else {
					map[key] = value
				}
			}
		}
		return map
	}

	override fun setAll(map: Map<String, Any?>) {
		// Values go in as given, bypassing the setters' conversions, and count as pending changes
		// until save.
		mDocChanges.putAll(map)
	}

	override fun validate() { }

	private fun addConstants(map: MutableMap<String, Any?>) { }

	private fun addDefaults(map: MutableMap<String, Any?>) {
		(mutableMapOf<String, Any?>()).forEach { (key, value) ->
			if (value != null) {
				map[key] = value
			}
		}
	}

	fun builder(): Builder {
		return Builder(this)
	}

	/**
	 * Same name used literally by save, delete, toMap and the companion lookups.
	 */
	val _dbName: String
		get() = "offer_loyalty_db"

	class Builder(val obj: OfferLoyaltyEntity) {
		fun exit(): OfferLoyaltyEntity {
			// exit only validates; it does not save.
			obj.validate()
			return obj
		}

		fun setDisclaimerList(value: String): Builder {
			obj.disclaimerList = value
			return this
		}

		fun setDisclaimerDetail(value: String): Builder {
			obj.disclaimerDetail = value
			return this
		}

		fun setOffers(value: List<CblProductWrapper>): Builder {
			obj.offers = value
			return this
		}

		fun setOrdinal(value: Int): Builder {
			obj.ordinal = value
			return this
		}
	}

	companion object : CrystalCreator<OfferLoyaltyEntity, Any>() {
		@JvmStatic
		override fun create(): OfferLoyaltyEntity {
			return OfferLoyaltyEntity(HashMap())
		}

		@JvmStatic
		override fun create(map: MutableMap<String, Any?>): OfferLoyaltyEntity {
			return OfferLoyaltyEntity(map)
		}

		@JvmStatic
		fun create(id: String): OfferLoyaltyEntity {
			// An id with no stored document gives a fresh entity carrying just that id, so a later
			// save upserts under that id.
			val doc = PersistenceConfig.connector.getDocument(id, "offer_loyalty_db") ?: mapOf(_ID to id)
			return OfferLoyaltyEntity(doc)
		}

		@JvmStatic
		fun findById(id: String): OfferLoyaltyEntity? {
			val doc =
				PersistenceConfig.connector.getDocument(id, "offer_loyalty_db", INCLUDED_FILTER)
			// Unlike create(id), a missing document yields null here.
			if (doc == null) return null
			return OfferLoyaltyEntity(doc)
		}

		@JvmStatic
		fun findByIds(ids: List<String>): List<OfferLoyaltyEntity> {
			val docs =
				PersistenceConfig.connector.getDocuments(ids, "offer_loyalty_db", INCLUDED_FILTER)
					.filterNotNull()
			val entities = mutableListOf<OfferLoyaltyEntity>()
			for (doc in docs) {
				entities.add(OfferLoyaltyEntity(doc))
			}
			return entities
		}

		/**
		 * Passed as the filter argument of both lookups above.
		 */
		val INCLUDED_FILTER: List<String>? = null

		@JvmField
		val _ID: String = "_id"
		@JvmField
		val OFFERS: String = "offers"
		@JvmField
		val DISCLAIMER_LIST: String = "disclaimerList"
		@JvmField
		val DISCLAIMER_DETAIL: String = "disclaimerDetail"
		@JvmField
		val ORDINAL: String = "ordinal"
	}

	class Mapper : IMapifyable<OfferLoyaltyEntity> {
		override fun fromMap(map: Map<String, Any?>): OfferLoyaltyEntity {
			// Copied into a mutable map for create; construction then normalises it through
			// ensureTypes.
			return OfferLoyaltyEntity.create(map.toMutableMap())
		}

		override fun toMap(obj: OfferLoyaltyEntity): Map<String, Any?> {
			return obj.toMap()
		}
	}
}
