/*
 * Wraps a cookie record, held as a key-value map, in typed sessionid and maxage properties.
 * Property setters and setAll() only queue edits in mDocChanges; save() or rebind() folds them
 * into mDoc and clears the queue. toMap() lays the queued edits over the document found by id, or
 * over mDoc when none is found, and save() upserts that result. The companion builds instances
 * from maps or looks them up by id in marketplace_db.
 */
package com.zalrelio.marketplace.model

import androidx.annotation.Keep
import f.a.c.a
import f.a.c.b_2
import f.a.c.c_2
import kotlin.reflect.KClass

@Keep
class CookieEntity : Cookie, a, ICookie {

	@Keep
	class Mapper : f.a.c.e.a<CookieEntity> {
		override fun toMap(list: List<CookieEntity>): List<Map<String, Any>> = super.toMap(list)
		override fun fromMap(list: List<Map<String, Any>>): List<CookieEntity> = super.fromMap(list)
		override fun fromMap(map: Map<String, Any>): CookieEntity = create(map.toMap())
		override fun toMap(obj: CookieEntity): Map<String, Any> = obj.toMap()
	}

	@Keep
	class Builder(parent: CookieEntity) {

		val obj: CookieEntity = parent

		fun exit(): CookieEntity {
			return this.obj
		}

		fun setSessionid(value: String): Builder {
			this.obj.sessionid = value
			return this
		}

		fun setMaxage(value: String): Builder {
			this.obj.maxage = value
			return this
		}
	}

	/**
	 * Queued edits by key; a null value means the key is removed in toMap().
	 */
	private val mDocChanges: MutableMap<String, Any?> = hashMapOf()
	/**
	 * Last bound document; rebind() replaces it whole, and getId() reads from it.
	 */
	private var mDoc: MutableMap<String, Any> = hashMapOf()

	companion object {

		@JvmField
		val _ID: String = "_id"
		@JvmField
		val SESSIONID: String = ICookie.SESSIONID
		@JvmField
		val MAXAGE: String = ICookie.MAXAGE

		@Keep
		@JvmStatic
		fun create(): CookieEntity {
			return CookieEntity(doc = mapOf<String, Any>())
		}

		@Keep
		@JvmStatic
		fun create(id: String): CookieEntity {
			// Falls back to a map holding only _id, so a later save() still upserts under that id.
			return CookieEntity(doc = b_2.b.b().getDocument(
				id = id,
				databaseName = "marketplace_db"
			) ?: mapOf<String, Any>(_ID to id))
		}

		@Keep
		@JvmStatic
		fun create(map: Map<String, Any>): CookieEntity {
			return CookieEntity(doc = map)
		}

		@Keep
		@JvmStatic
		fun findById(id: String): CookieEntity? {
			return b_2.b.b().getDocument(id = id, databaseName = "marketplace_db")
				?.let { CookieEntity(doc = it) }
		}

		@Keep
		@JvmStatic
		fun findByIds(ids: List<String>): List<CookieEntity> {
			// Ids with no document are dropped, so the result can be shorter than ids.
			return b_2.b.b().getDocuments(ids = ids, databaseName = "marketplace_db").filterNotNull()
				.map { CookieEntity(doc = it) }
		}
	}

	constructor(doc: Map<String, Any>) : super() {
		rebind(doc = ensureTypes(doc))
	}

	/**
	 * Copies doc, then swaps each known field for its write conversion; if a conversion yields
	 * null, the original value stays.
	 */
	fun ensureTypes(doc: Map<String, Any>): MutableMap<String, Any> {
		val tempDoc = hashMapOf<String, Any>()
		tempDoc.putAll(doc)

		write<String>(value = doc[SESSIONID], clazz = String::class)?.let {
			tempDoc[SESSIONID] = it
		}

		write<String>(value = doc[MAXAGE], clazz = String::class)?.let {
			tempDoc[MAXAGE] = it
		}

		return tempDoc
	}

	private fun addDefaults(docVal: MutableMap<String, Any>) {
		if (docVal[MAXAGE] == null) docVal[MAXAGE] = write<String>(value = "1070/01/01 00:00:00", clazz = String::class)!!
	}

	@Keep
	@Throws(c_2::class)
	fun delete() {
		// Does nothing when mDoc has no _id.
		getId()?.let { b_2.b.b().deleteDocument(id = it, databaseName = "marketplace_db") }
	}

	@Keep
	@Throws(c_2::class)
	fun save() {
		// The same map becomes the new mDoc after the upsert, which also clears the queued edits.
		val saveObj = this.toMap()
		b_2.b.b().upsertDocument(
			dataMap = saveObj,
			docId = getId(),
			databaseName = "marketplace_db"
		)
		rebind(doc = saveObj)
	}

	@Keep
	fun rebind(doc: Map<String, Any>) {
		// Defaults fill only missing keys, so a bound maxage is never overwritten.
		mDoc = hashMapOf<String, Any>().let {
			it.putAll(doc)
			addDefaults(docVal = it)
			addConstants(docVal = it)
			it
		}
		mDocChanges.clear()
	}

	@Keep
	override fun toMap(): Map<String, Any> {
		// With an id, the base is the document returned for it; mDoc is used only when there is no
		// id or no such document.
		val resolvedDoc = getId()?.let { b_2.b.b().getDocument(id = it, databaseName = "marketplace_db") }
		// pending changes are applied on top of the stored document; a null value removes the key
		return mutableMapOf<String, Any>().let {
			it.putAll((resolvedDoc ?: mDoc))
			mDocChanges.forEach { (key, value) ->
				when(value) {
					null -> it.remove(key)
					else -> it[key] = value
				}
			}
			it
		}
	}

	@Keep
	fun setAll(map: Map<String, Any?>) {
		mDocChanges.putAll(map)
	}

	@Keep
	fun builder(): Builder {
		return Builder(parent = this)
	}

	@Suppress("UNCHECKED_CAST")
	fun <T> read(value: Any?, clazz: KClass<*>): T? {
		// With no conversion registered for clazz, the value is returned unchanged through an
		// unchecked cast.
		val conversion = b_2.b.b().typeConversions[clazz] ?: return value as T?
		return conversion.read(value = value) as T?
	}

	@Suppress("UNCHECKED_CAST")
	fun <T> write(value: Any?, clazz: KClass<*>): T? {
		val conversion = b_2.b.b().typeConversions[clazz] ?: return value as T?
		return conversion.write(value = value) as T?
	}

	override var sessionid: String?
		get() {
			// Tests containsKey, not the value, so a queued entry shadows mDoc even when it is
			// null.
			return if (mDocChanges.containsKey(key = SESSIONID)) {
				read(value = mDocChanges[SESSIONID], clazz = String::class)
			} else if (mDoc.containsKey(key = SESSIONID)) {
				read(value = mDoc[SESSIONID], clazz = String::class)
			} else {
				null
			}
		}
		set(value) {
			mDocChanges[SESSIONID] = write(value = value, clazz = String::class)
		}

	override var maxage: String?
		get() {
			return if (mDocChanges.containsKey(key = MAXAGE)) {
				read(value = mDocChanges[MAXAGE], clazz = String::class)
			} else if (mDoc.containsKey(key = MAXAGE)) {
				read(value = mDoc[MAXAGE], clazz = String::class)
			} else {
				null
			}
		}
		set(value) {
			mDocChanges[MAXAGE] = write(value = value, clazz = String::class)
		}

	open fun getId(): String? {
		// Reads mDoc only, so an _id given through setAll() counts only after save() or rebind().
		return mDoc[_ID] as String?
	}

	private fun addConstants(docVal: MutableMap<String, Any>) {
	}

	fun get_dbName(): String {
		return "marketplace_db"
	}
}
