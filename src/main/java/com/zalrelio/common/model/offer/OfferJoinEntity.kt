/*
 * Presents a stored "joined_offers_db" document as a typed entity. The loaded document sits in
 * mDoc while setters write into the separate mDocChanges map, so each getter reads a pending
 * change first and falls back to the stored value. toMap overlays the changes on the stored
 * document. save upserts that merged map through PersistenceConfig.connector and rebinds to the
 * returned document, which clears pending changes. Getter conversion failures are reported to
 * PersistenceConfig.onTypeConversionError and yield null instead of throwing.
 */
package com.zalrelio.common.model.offer

import com.zalrelio.common.cbl.typeconverters.IntConverterInstance
import com.schwarz.crystalapi.CrystalCreator
import com.schwarz.crystalapi.IEntity
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.PersistenceException
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(OfferJoinEntity.Mapper::class)
class OfferJoinEntity: OfferJoin, IEntity, IOfferJoin, MandatoryCheck {

	/**
	 * The document as loaded or as returned by the last upsert; only rebind replaces it, and
	 * setters never write to it.
	 */
	private var mDoc: MutableMap<String, Any> = HashMap()

	/**
	 * Pending edits keyed by field name; a key mapped to null is removed from the merged document
	 * in toMap.
	 */
	private var mDocChanges: MutableMap<String, Any?> = HashMap()

	override var loyalty: OfferLoyaltyWrapper?
		/**
		 * Gibt das Attribut Loyalty zurück.
		 */
		get() {
			// containsKey, not a null check, so a pending change to null hides the stored value
			// and the getter returns null.
			val value = if (mDocChanges.containsKey(LOYALTY)) mDocChanges[LOYALTY] else mDoc[LOYALTY]
			var result: OfferLoyaltyWrapper? = null
			if (value != null) {
				try {
					result = OfferLoyaltyWrapper.fromMap(value as MutableMap<String, Any?>)
				} catch (e: Exception) {
					PersistenceConfig.onTypeConversionError(
						TypeConversionErrorWrapper(e, LOYALTY, value, OfferLoyaltyWrapper::class)
					)
				}
			}
			return result
		}
		/**
		 * Setzt das Attribut Loyalty auf angegebenen Wert.
		 *
		 * @param value
		 * Der neue Wert
		 */
		set(value) {
			// Stored in map form, so toMap and save handle plain maps only.
			mDocChanges[LOYALTY] = OfferLoyaltyWrapper.toMap(value)
		}

	override var cycles: List<OfferCycleWrapper>?
		/**
		 * Gibt das Attribut Cycles zurück.
		 */
		get() {
			val value = if (mDocChanges.containsKey(CYCLES)) mDocChanges[CYCLES] else mDoc[CYCLES]
			var result: MutableList<OfferCycleWrapper>? = null
			if (value != null) {
				try {
					val wrappers = ArrayList<OfferCycleWrapper>()
					// A value that is not a List throws here and is caught by the outer catch,
					// leaving null. Failing items are only skipped: three entries with the second
					// unconvertible give a two-element list.
					for (item in value as List<*>) {
						// Entries that cannot be converted are reported and skipped
						val wrapper = try {
							OfferCycleWrapper.fromMap(item as MutableMap<String, Any?>)
						} catch (e: Exception) {
							PersistenceConfig.onTypeConversionError(
								TypeConversionErrorWrapper(e, CYCLES, item, OfferCycleWrapper::class)
							)
							null
						}
						if (wrapper != null) {
							wrappers.add(wrapper)
						}
					}
					result = wrappers
				} catch (e: Exception) {
					PersistenceConfig.onTypeConversionError(
						TypeConversionErrorWrapper(e, CYCLES, value, List::class)
					)
				}
			}
			return result
		}
		/**
		 * Setzt das Attribut Cycles auf angegebenen Wert.
		 *
		 * @param value
		 * Der neue Wert
		 */
		set(value) {
			// Null is written as an empty list, not null, so the key stays in the saved document
			// and the getter then returns an empty list.
			mDocChanges[CYCLES] = if (value != null) {
				OfferCycleWrapper.toMap(value)
			} else {
				emptyList<Any>()
			}
		}

	override var ordinal: Int?
		/**
		 * Gibt das Attribut Ordinal zurück.
		 */
		get() {
			val value = if (mDocChanges.containsKey(ORDINAL)) mDocChanges[ORDINAL] else mDoc[ORDINAL]
			var result: Int? = null
			if (value != null) {
				try {
					// Casting to Number accepts any stored numeric type, such as a Long or Double;
					// a non-number lands in the catch.
					result = IntConverterInstance.read(value as Number)
				} catch (e: Exception) {
					PersistenceConfig.onTypeConversionError(
						TypeConversionErrorWrapper(e, ORDINAL, value, Int::class)
					)
				}
			}
			return result
		}
		/**
		 * Setzt das Attribut Ordinal auf angegebenen Wert.
		 *
		 * @param value
		 * Der neue Wert
		 */
		set(value) {
			mDocChanges[ORDINAL] = IntConverterInstance.write(value)
		}

	/**
	 * The caller's map is copied by ensureTypes, so the entity never holds it directly.
	 */
	constructor(doc: Map<String, Any>) : super() {
		rebind(ensureTypes(doc))
	}

	/**
	 * Returns a copy in which only ORDINAL may change: an Int value is replaced by its converted
	 * form unless that conversion returns null.
	 */
	fun ensureTypes(doc: Map<String, Any>): Map<String, Any> {
		val docNew = HashMap<String, Any>()
		docNew.putAll(doc)
		val value = docNew[ORDINAL]
		if (value != null) {
			try {
				if (value is Int) {
					val converted = IntConverterInstance.write(value)
					if (converted != null) {
						docNew.replace(
							ORDINAL,
							converted
						)
					}
				}
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(
					TypeConversionErrorWrapper(e, ORDINAL, value, Unit::class)
				)
			}
		}
		return docNew
	}

	private fun addDefaults(doc: MutableMap<String, Any>) {
		for((key, value) in mutableMapOf<String, Any?>()) {
			if(value != null) {
				doc[key] = value
			}
		}
	}

	/**
	 * Order matters: defaults go in first so the document overrides them, and constants go in last
	 * so they win. Resetting the change map discards any unsaved edits.
	 */
	fun rebind(doc: Map<String, Any>) {
		mDoc = HashMap()
		addDefaults(mDoc)
		mDoc.putAll(doc)
		addConstants(mDoc)
		mDocChanges = HashMap()
	}

	/**
	 * Read from mDoc only, so an _id set through setAll is not reported until after save rebinds.
	 */
	override val id: String? get() {
		return mDoc[_ID] as String?
	}

	fun builder(): Builder {
		return Builder(this)
	}

	/**
	 * Does nothing when there is no id, and the local state is left as it is.
	 */
	@Throws(PersistenceException::class)
	fun delete(
	) {
		val id = id
		if (id != null) {
			PersistenceConfig.connector.deleteDocument(
				id,
				"joined_offers_db"
			)
		}
	}

	override fun validate(
	) {
	}

	/**
	 * If the connector throws PersistenceException, it propagates before rebind, so mDoc and
	 * pending changes stay as they were.
	 */
	@Throws(PersistenceException::class)
	fun save(
	) {
		val docToSave = toMap()
		validate()
		rebind(
			PersistenceConfig.connector.upsertDocument(
				docToSave,
				id,
				"joined_offers_db"
			))
	}

	fun get_dbName(
	): String {
		return "joined_offers_db"
	}

	/**
	 * For example, mDoc {ordinal:1, loyalty:{…}} with changes {ordinal:2, loyalty:null} gives
	 * {ordinal:2}.
	 */
	override fun toMap(
	): MutableMap<String, Any> {
		val id = id
		// Changes are merged onto the entity's own loaded or last saved document (mDoc).
		val stored: Map<String, Any> = mDoc
		val docToSave = LinkedHashMap<String, Any>()
		docToSave.putAll(stored)
		for(change in mDocChanges) {
			if(change.value != null) {
				docToSave[change.key] = change.value!!
			} else {
				docToSave.remove(change.key)
			}
		}
		return docToSave
	}

	/**
	 * Raw values go straight into the change map without conversion; getters convert them only
	 * when read.
	 */
	override fun setAll(
		map: Map<String, Any>
	) {
		mDocChanges.putAll(
			map
		)
	}

	private fun addConstants(
		doc: MutableMap<String, Any>
	) {
	}

	companion object: CrystalCreator<OfferJoinEntity, Any>() {
		@JvmStatic
		override fun create(
		): OfferJoinEntity {
			return OfferJoinEntity(
				HashMap()
			)
		}

		@JvmStatic
		override fun create(
			map: MutableMap<String, Any>
		): OfferJoinEntity {
			return OfferJoinEntity(
				map
			)
		}

		/**
		 * Without a stored document the entity holds only _id, so a later save upserts under that
		 * id.
		 */
		@JvmStatic
		fun create(
			id: String
		): OfferJoinEntity {
			return OfferJoinEntity(
				PersistenceConfig.connector.getDocument(
					id,
					"joined_offers_db"
				) ?: mapOf<String, Any>(_ID to id)
			)
		}

		/**
		 * Unlike create(id), returns null when no document exists.
		 */
		@JvmStatic
		fun findById(
			id: String
		): OfferJoinEntity? {
			val document = PersistenceConfig.connector.getDocument(
				id,
				"joined_offers_db", INCLUDED_FILTER)
			return if (document != null) OfferJoinEntity(document) else null
		}

		@JvmStatic
		fun findByIds(
			ids: List<String>
		): List<OfferJoinEntity> {
			// filterNotNull drops missing documents, so the result can be shorter than ids and no
			// longer match them by index.
			return PersistenceConfig.connector.getDocuments(
				ids,
				"joined_offers_db", INCLUDED_FILTER).filterNotNull().map { OfferJoinEntity(it) }
		}

		@JvmField
		val _ID = "_id"
		@JvmField
		val LOYALTY = "loyalty"
		@JvmField
		val CYCLES = "cycles"
		@JvmField
		val ORDINAL = "ordinal"

		val INCLUDED_FILTER: MutableList<String>? = null
	}

	/**
	 * Edits the given entity in place rather than a copy; values stay pending until save.
	 */
	class Builder(parent: OfferJoinEntity) {
		val obj: OfferJoinEntity = parent

		fun exit(): OfferJoinEntity {
			obj.validate()
			return obj
		}

		fun setLoyalty(
			value: OfferLoyaltyWrapper
		): Builder {
			obj.loyalty = value
			return this
		}

		fun setCycles(
			value: MutableList<OfferCycleWrapper>
		): Builder {
			obj.cycles = value
			return this
		}

		fun setOrdinal(
			value: Int
		): Builder {
			obj.ordinal = value
			return this
		}
	}

	/**
	 * fromMap goes through create and so through ensureTypes; toMap includes pending changes.
	 */
	class Mapper: IMapifyable<OfferJoinEntity> {
		override fun fromMap(map: Map<String, Any>): OfferJoinEntity {
			return create(map.toMutableMap())
		}

		override fun toMap(obj: OfferJoinEntity): Map<String, Any> {
			return obj.toMap()
		}

	}
}
