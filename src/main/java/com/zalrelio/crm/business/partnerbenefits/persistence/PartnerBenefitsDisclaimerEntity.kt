/*
 * Wraps one document from the store_db database and tracks edits to its single disclaimer field.
 * The loaded data stays in mDoc, while setters record pending values in mDocChanges, and getters
 * prefer a pending value. toMap lays the changes over the freshest stored copy, and save upserts
 * that merged map and then rebinds it so pending changes are cleared. The disclaimer value passes
 * through the registry's String conversion whenever it is read or written.
 */
package com.zalrelio.crm.business.partnerbenefits.persistence

import database.ConverterRegistry
import database.DatabaseException
import database.DocumentEntity
import database.TypeConversion
import kotlin.reflect.KClass
import mapper.MapMapper

class PartnerBenefitsDisclaimerEntity(doc: Map<String, Any?>): PartnerBenefitsDisclaimer(), DocumentEntity, IPartnerBenefitsDisclaimer {

	val _dbName: String
		get() = "store_db"

	private var mDoc: MutableMap<String, Any?> = hashMapOf()

	private var mDocChanges: MutableMap<String, Any?> = hashMapOf()

	/**
	 * Read only from the loaded document, so an _id placed in pending changes through setAll is
	 * not seen here.
	 */
	override val id: String?
		get() = mDoc[_ID] as String?

	override var partnerBenefitsDisclaimer:String?
		get() =
			if (mDocChanges.containsKey(PARTNER_BENEFITS_DISCLAIMER)) {
				// A pending entry wins even when its value is null, so a cleared field hides the
				// stored value.
				read(mDocChanges[PARTNER_BENEFITS_DISCLAIMER], String::class)
			} else if (mDoc.containsKey(PARTNER_BENEFITS_DISCLAIMER)) {
				read(mDoc[PARTNER_BENEFITS_DISCLAIMER], String::class)
			} else {
				null
			}
		set(value) {
			// Stores the converted value only as a pending change; a null here later removes the
			// key in toMap.
			mDocChanges[PARTNER_BENEFITS_DISCLAIMER] = write(value, String::class)
		}

	companion object {
		const val PARTNER_BENEFITS_DISCLAIMER = "partnerBenefitsDisclaimer"

		const val _ID = "_id"

		@JvmStatic
		fun create(): PartnerBenefitsDisclaimerEntity {
			return PartnerBenefitsDisclaimerEntity(hashMapOf())
		}

		@JvmStatic
		fun create(id: String): PartnerBenefitsDisclaimerEntity {
			// With no stored document, the entity starts from a map holding just the id, so a
			// later save creates it under that id.
			val doc = ConverterRegistry.getInstance()
				.getDocument(id, "store_db")
			return PartnerBenefitsDisclaimerEntity(
				doc ?: hashMapOf(_ID to id)
			)
		}

		@JvmStatic
		fun create(map: Map<String, Any?>): PartnerBenefitsDisclaimerEntity {
			return PartnerBenefitsDisclaimerEntity(map)
		}

		@JvmStatic
		fun findById(id: String): PartnerBenefitsDisclaimerEntity? {
			return ConverterRegistry.getInstance()
				.getDocument(id, "store_db")
				?.let { data ->
					PartnerBenefitsDisclaimerEntity(
						data
					)
				}
		}

		@JvmStatic
		fun findByIds(ids: List<String>): List<PartnerBenefitsDisclaimerEntity> {
			return ConverterRegistry.getInstance()
				.getDocuments(ids, "store_db")
				.filterNotNull()
				.map {
					PartnerBenefitsDisclaimerEntity(
						it
					)
				}
		}
	}

	init {
		rebind(ensureTypes(doc))
	}

	/**
	 * Copies the input and replaces the disclaimer with its written form; a null result leaves the
	 * original entry untouched.
	 */
	fun ensureTypes(doc: Map<String, Any?>):Map<String, Any?> {
		val res = hashMapOf<String, Any?>()
		res.putAll(doc)
		val partnerBenefitsDisclaimerTmp = write<Any>(doc[PARTNER_BENEFITS_DISCLAIMER], String::class)
		if(partnerBenefitsDisclaimerTmp != null) {
			res[PARTNER_BENEFITS_DISCLAIMER] = partnerBenefitsDisclaimerTmp
		}
		return res
	}

	private fun addDefaults(doc: Map<String, Any?>) {
	}

	private fun addConstants(doc: Map<String, Any?>) {
	}

	fun rebind(doc: Map<String, Any?>) {
		// Makes a copy of the new baseline and drops every pending change.
		mDoc = hashMapOf()
		mDoc.putAll( doc )
		addDefaults(mDoc)
		addConstants(mDoc)
		mDocChanges = hashMapOf()
	}

	fun setAll(map: Map<String, Any?>) {
		mDocChanges.putAll(map)
	}

	override fun toMap(): Map<String, Any?> {
		// The stored copy is preferred over mDoc, so fields changed elsewhere since loading are
		// not overwritten with stale values.
		val base = this.id?.let {
			ConverterRegistry.getInstance()
				.getDocument(it, "store_db")
		} ?: mDoc
		val res = LinkedHashMap<String, Any?>()
		res.putAll(base)
		for((key, value) in mDocChanges) {
			// Null marks a key for removal; for example, a change setting
			// partnerBenefitsDisclaimer to null over a base that holds it yields a map without
			// that key.
			if (value == null) {
				res.remove(key)
			} else {
				res[key] = value
			}
		}
		return res
	}

	@Throws(DatabaseException::class)
	fun save() {
		val doc = toMap()
		ConverterRegistry.getInstance()
			.upsertDocument(doc, id, "store_db")
		// The saved map becomes the new baseline, and mDocChanges is emptied.
		rebind(doc)
	}


	@Throws(DatabaseException::class)
	fun delete() {
		this.id?.let { id: String ->
			ConverterRegistry.getInstance()
				.deleteDocument(id, "store_db")
		}
	}

	/**
	 * With no conversion registered for clazz, the value is cast unchecked.
	 */
	fun <T> read(obj: Any?, clazz: KClass<*>): T? {
		val conversions = ConverterRegistry.getInstance().typeConversions
		val read = conversions[clazz] as TypeConversion<T>?
		return if (read == null) obj as T? else read.read(obj) as T?
	}

	fun <T> write(obj: Any?, clazz: KClass<*>): T? {
		val conversions = ConverterRegistry.getInstance().typeConversions
		val write = conversions[clazz] as TypeConversion<T>?
		return if (write == null) obj as T? else write.write(obj) as T?
	}

	class Mapper: MapMapper<PartnerBenefitsDisclaimerEntity> {
		override fun toMap(obj: PartnerBenefitsDisclaimerEntity): Map<String, Any?> {
			return obj.toMap()
		}

		override fun fromMap(map: Map<String, Any?>): PartnerBenefitsDisclaimerEntity {
			return PartnerBenefitsDisclaimerEntity.create(
				map.toMap()
			)
		}
	}

	/**
	 * Mutates the given entity in place rather than a copy, and exit returns that same instance.
	 */
	class Builder(parent: PartnerBenefitsDisclaimerEntity) {

		val obj: PartnerBenefitsDisclaimerEntity = parent

    fun setPartnerBenefitsDisclaimer(value: String): Builder {
			obj.partnerBenefitsDisclaimer = value
			return this;
		}



		fun exit(): PartnerBenefitsDisclaimerEntity {
			return obj
		}
	}
	
	fun builder(): Builder{
		return Builder(this)
	}



}
