/*
 * Wraps one document from "klapp_privacy_settings_db" as a typed object with consent flags and a
 * bucket string. A loaded map goes through rebind into mDoc, with false defaults placed underneath
 * it. Setters write only to mDocChanges, and getters check that map first, so reads see unsaved
 * edits. save() merges both maps through toMap, validates, upserts through
 * PersistenceConfig.connector and rebinds to the returned document, which clears pending edits.
 * The companion creates and looks up instances, Builder chains setters on an existing instance,
 * and Mapper converts to and from plain maps.
 */
package com.zalrelio.consentbanner.data

import com.schwarz.crystalapi.CrystalCreator
import com.schwarz.crystalapi.IEntity
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.PersistenceException
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(PrivacySettingsEntity.Mapper::class)
class PrivacySettingsEntity(doc: Map<String, Any>) : PrivacySettings(), IEntity, IPrivacySettings, MandatoryCheck {
	class Mapper : IMapifyable<PrivacySettingsEntity> {
		/**
		 * fromMap copies the map into a mutable one before create, and the constructor copies it
		 * again through ensureTypes. A round trip through toMap therefore stores any pending edits
		 * as the new instance's base document.
		 */
		override fun fromMap(map: Map<String, Any>) = create (map.toMutableMap())
		override fun toMap(obj : PrivacySettingsEntity) = obj.toMap()
	}

	/**
	 * The companion is the CrystalCreator factory; its create overloads build instances from an
	 * empty map, a given map or a stored id.
	 */
	companion object : CrystalCreator<PrivacySettingsEntity, Any>() {
		// Optional property filter passed to document lookups; null loads all properties.
		val INCLUDED_FILTER : List<String>? = null

		/**
		 * The id getter reads this key only from mDoc, never from pending changes.
		 */
		public const val _ID = "_id"
		public const val ADOBE_ANALYTICS = "adobeAnalytics"
		public const val ADOBE_PLACES = "adobePlaces"
		public const val FIREBASE_ANALYTICS = "firebaseAnalytics"
		public const val FIREBASE_AB_TESTING = "firebaseAbTesting"
		public const val FACEBOOK_SDK = "facebookSdk"
		public const val ADOBE_TARGETS = "adobeTargets"
		public const val FIREBASE_PERFORMANCE = "firebasePerformance"
		public const val ADJUST = "adjust"
		/**
		 * This is the only field with no entry in addDefaults, so its getter returns null until a
		 * value is loaded or set.
		 */
		public const val RANDOM_BUCKET_NUMBER = "randomBucketNumber"
		public const val MS_DYNAMICS_PUSH_TRACKING = "msDynamicsPushTracking"
		public const val MARKETING = "marketing"
		public const val STORIFYME = "storifyme"

		//CREATE
		@JvmStatic
		override fun create() = PrivacySettingsEntity(HashMap())

		//CREATE
		@JvmStatic
		override fun create(map: MutableMap<String, Any>) = PrivacySettingsEntity(map)

		//CREATE
		@JvmStatic
		fun create(
			id: String
		): PrivacySettingsEntity =
			PrivacySettingsEntity(PersistenceConfig.connector.getDocument(id, "klapp_privacy_settings_db") ?: mapOf(_ID to id))

		//READ
		@JvmStatic
		fun findById(id: String): PrivacySettingsEntity? {
			// A null INCLUDED_FILTER loads the whole document. A missing document yields null
			// here, whereas create(id) falls back to a map holding only the id.
			val doc = PersistenceConfig.connector.getDocument(id, "klapp_privacy_settings_db", INCLUDED_FILTER)
			return if (doc != null) PrivacySettingsEntity(doc) else null
		}

		//READ
		@JvmStatic
		fun findByIds(ids: List<String>): List<PrivacySettingsEntity> {
			// filterNotNull drops ids with no stored document, so the result can be shorter than
			// ids and its positions need not match.
			return PersistenceConfig.connector.getDocuments(ids, "klapp_privacy_settings_db", INCLUDED_FILTER).filterNotNull().map { PrivacySettingsEntity(it) }
		}
	}

	/**
	 * Last loaded or saved state with defaults applied; rebind replaces it wholesale rather than
	 * editing it in place.
	 */
	private var mDoc: MutableMap<String, Any> = HashMap()
	/**
	 * Pending edits. A key present with a null value means the key is removed when toMap builds
	 * the document.
	 */
	private var mDocChanges: MutableMap<String, Any?> = HashMap()

	init {
		// Load the document with defaults applied.
		rebind(ensureTypes(doc))
	}

	/**
	 * It runs after the loaded document is merged in rebind, so any key added here would override
	 * a stored value.
	 */
	private fun addConstants(doc: MutableMap<String, Any>) {
	}

	/**
	 * Eleven flags default to false. Because rebind merges the loaded document afterwards, stored
	 * values win over these.
	 */
	private fun addDefaults(doc: MutableMap<String, Any>) {
		var defaults = mutableMapOf<String, Any?>(
			ADOBE_ANALYTICS to false,
			ADOBE_PLACES to false,
			FIREBASE_ANALYTICS to false,
			FIREBASE_AB_TESTING to false,
			FACEBOOK_SDK to false,
			ADOBE_TARGETS to false,
			FIREBASE_PERFORMANCE to false,
			ADJUST to false,
			MS_DYNAMICS_PUSH_TRACKING to false,
			MARKETING to false,
			STORIFYME to false
		)

		for ((key, value) in defaults)
			if (value != null)
				doc[key] = value
	}

	/**
	 * The Builder wraps this same instance rather than a copy, so its setters add to this object's
	 * pending changes.
	 */
	fun builder(): PrivacySettingsEntity.Builder {
		return Builder(this)
	}

	/**
	 * Nothing happens when mDoc has no _id. In-memory state is left as it is after the deletion.
	 */
	@Throws(PersistenceException::class)
	public fun delete() {
		id?.let {
			PersistenceConfig.connector.deleteDocument(it, "klapp_privacy_settings_db")
		}
	}

	/**
	 * It makes a shallow copy and converts no types; wrong types surface only later, in the
	 * getters.
	 */
	fun ensureTypes(doc : Map<String, Any>): Map<String, Any> {
		val finalMap : MutableMap<String, Any> = HashMap()
		finalMap.putAll(doc)
		return finalMap
	}

	/**
	 * Every flag getter follows this pattern. If the stored value is the String "true", the cast
	 * fails, onTypeConversionError receives the key, the value and Boolean::class, and if the
	 * handler returns, the getter yields null.
	 */
	override var adjust: Boolean?
		get() {
		// Pending changes take precedence over the stored document.
		val value = if (mDocChanges.containsKey(ADJUST)) mDocChanges[ADJUST] else mDoc[ADJUST]
		var result: Boolean? = null
		if (value != null) {
			try {
				result = value as Boolean
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ADJUST, value, Boolean::class))
			}
		}
		return result
	}
		set(value) {
		// Setting null records a removal, not false. After save, if the returned document lacks
		// adjust, rebind restores the default and the getter reads false again.
		mDocChanges[ADJUST] = value
	}

	override var adobeAnalytics: Boolean?
		get() {
		val value = if (mDocChanges.containsKey(ADOBE_ANALYTICS)) mDocChanges[ADOBE_ANALYTICS] else mDoc[ADOBE_ANALYTICS]
		var result: Boolean? = null
		if (value != null) {
			try {
				result = value as Boolean
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ADOBE_ANALYTICS, value, Boolean::class))
			}
		}
		return result
	}
		set(value) {
		mDocChanges[ADOBE_ANALYTICS] = value
	}

	override var adobePlaces: Boolean?
		get() {
		val value = if (mDocChanges.containsKey(ADOBE_PLACES)) mDocChanges[ADOBE_PLACES] else mDoc[ADOBE_PLACES]
		var result: Boolean? = null
		if (value != null) {
			try {
				result = value as Boolean
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ADOBE_PLACES, value, Boolean::class))
			}
		}
		return result
	}
		set(value) {
		mDocChanges[ADOBE_PLACES] = value
	}

	override var adobeTargets: Boolean?
		get() {
		val value = if (mDocChanges.containsKey(ADOBE_TARGETS)) mDocChanges[ADOBE_TARGETS] else mDoc[ADOBE_TARGETS]
		var result: Boolean? = null
		if (value != null) {
			try {
				result = value as Boolean
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ADOBE_TARGETS, value, Boolean::class))
			}
		}
		return result
	}
		set(value) {
		mDocChanges[ADOBE_TARGETS] = value
	}

	override var facebookSdk: Boolean?
		get() {
		val value = if (mDocChanges.containsKey(FACEBOOK_SDK)) mDocChanges[FACEBOOK_SDK] else mDoc[FACEBOOK_SDK]
		var result: Boolean? = null
		if (value != null) {
			try {
				result = value as Boolean
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, FACEBOOK_SDK, value, Boolean::class))
			}
		}
		return result
	}
		set(value) {
		mDocChanges[FACEBOOK_SDK] = value
	}

	override var firebaseAbTesting: Boolean?
		get() {
		val value = if (mDocChanges.containsKey(FIREBASE_AB_TESTING)) mDocChanges[FIREBASE_AB_TESTING] else mDoc[FIREBASE_AB_TESTING]
		var result: Boolean? = null
		if (value != null) {
			try {
				result = value as Boolean
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, FIREBASE_AB_TESTING, value, Boolean::class))
			}
		}
		return result
	}
		set(value) {
		mDocChanges[FIREBASE_AB_TESTING] = value
	}

	override var firebaseAnalytics: Boolean?
		get() {
		val value = if (mDocChanges.containsKey(FIREBASE_ANALYTICS)) mDocChanges[FIREBASE_ANALYTICS] else mDoc[FIREBASE_ANALYTICS]
		var result: Boolean? = null
		if (value != null) {
			try {
				result = value as Boolean
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, FIREBASE_ANALYTICS, value, Boolean::class))
			}
		}
		return result
	}
		set(value) {
		mDocChanges[FIREBASE_ANALYTICS] = value
	}

	override var firebasePerformance: Boolean?
		get() {
		val value = if (mDocChanges.containsKey(FIREBASE_PERFORMANCE)) mDocChanges[FIREBASE_PERFORMANCE] else mDoc[FIREBASE_PERFORMANCE]
		var result: Boolean? = null
		if (value != null) {
			try {
				result = value as Boolean
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, FIREBASE_PERFORMANCE, value, Boolean::class))
			}
		}
		return result
	}
		set(value) {
		mDocChanges[FIREBASE_PERFORMANCE] = value
	}

	/**
	 * The id is cast without a handler, unlike the other fields, so a non-String _id throws here.
	 */
	override val id: String?
		get() {
		return mDoc[_ID] as String?
	}

	override var marketing: Boolean?
		get() {
		val value = if (mDocChanges.containsKey(MARKETING)) mDocChanges[MARKETING] else mDoc[MARKETING]
		var result: Boolean? = null
		if (value != null) {
			try {
				result = value as Boolean
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, MARKETING, value, Boolean::class))
			}
		}
		return result
	}
		set(value) {
		mDocChanges[MARKETING] = value
	}

	override var msDynamicsPushTracking: Boolean?
		get() {
		val value = if (mDocChanges.containsKey(MS_DYNAMICS_PUSH_TRACKING)) mDocChanges[MS_DYNAMICS_PUSH_TRACKING] else mDoc[MS_DYNAMICS_PUSH_TRACKING]
		var result: Boolean? = null
		if (value != null) {
			try {
				result = value as Boolean
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, MS_DYNAMICS_PUSH_TRACKING, value, Boolean::class))
			}
		}
		return result
	}
		set(value) {
		mDocChanges[MS_DYNAMICS_PUSH_TRACKING] = value
	}

	override var randomBucketNumber: String?
		get() {
		// This field is cast to String, not Boolean; a stored number goes to the error handler and
		// the getter yields null.
		val value = if (mDocChanges.containsKey(RANDOM_BUCKET_NUMBER)) mDocChanges[RANDOM_BUCKET_NUMBER] else mDoc[RANDOM_BUCKET_NUMBER]
		var result: String? = null
		if (value != null) {
			try {
				result = value as String
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, RANDOM_BUCKET_NUMBER, value, String::class))
			}
		}
		return result
	}
		set(value) {
		mDocChanges[RANDOM_BUCKET_NUMBER] = value
	}

	override var storifyme: Boolean?
		get() {
		val value = if (mDocChanges.containsKey(STORIFYME)) mDocChanges[STORIFYME] else mDoc[STORIFYME]
		var result: Boolean? = null
		if (value != null) {
			try {
				result = value as Boolean
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, STORIFYME, value, Boolean::class))
			}
		}
		return result
	}
		set(value) {
		mDocChanges[STORIFYME] = value
	}

	/**
	 * Same literal as every connector call in this class; changing one without the others splits
	 * reads and writes across databases.
	 */
	fun get_dbName(): String {
		return "klapp_privacy_settings_db"
	}

	/**
	 * Order matters: defaults first, then the loaded document over them, then constants. Clearing
	 * mDocChanges discards any unsaved edits, so callers rebinding mid-edit lose them.
	 */
	public fun rebind(doc : Map<String, Any>) {
		mDoc = HashMap()
		addDefaults(mDoc)
		mDoc.putAll(doc)
		addConstants(mDoc)
		mDocChanges = HashMap()
	}

	@Throws(PersistenceException::class)
	public fun save() {
		// The snapshot is taken before validate, then the upserted result becomes the new mDoc.
		var localDoc : Map<String, Any> = this.toMap()
		validate()
		// If upsertDocument throws, rebind is never reached, so mDoc and pending changes survive
		// and save can be retried.
		rebind(PersistenceConfig.connector.upsertDocument(localDoc, id, "klapp_privacy_settings_db"))
	}

	/**
	 * Values are merged into pending changes unchecked; a wrong type shows up only when its getter
	 * runs, and a null entry removes that key on save.
	 */
	override fun setAll(map : Map<String, Any?>) {
		mDocChanges.putAll(map)
	}

	/**
	 * The in-memory mDoc is the base, and each pending change is laid over it; nothing is read
	 * from the database here. A null pending value removes the key: base
	 * {adjust=true, marketing=false} with changes {adjust=null, marketing=true} gives
	 * {marketing=true}.
	 */
	override fun toMap(): Map<String, Any> {
		var doc : Map<String, Any> = mDoc

		var localDoc = mutableMapOf<String, Any>()
		localDoc.putAll(doc)

		for ((key, value) in mDocChanges) {
			if (value == null) {
				localDoc.remove(key)
			} else {
				localDoc[key] = value
			}
		}
		return localDoc
	}

	/**
	 * save and Builder.exit both call this; with an empty body neither rejects any state.
	 */
	override fun validate() {
	}


	/**
	 * obj is the parent itself, so edits made through the builder are visible on the original
	 * instance at once.
	 */
	class Builder(parent: PrivacySettingsEntity) {
		val obj : PrivacySettingsEntity = parent

		/**
		 * exit returns the same instance without saving; save must still be called to persist the
		 * edits.
		 */
		fun exit() : PrivacySettingsEntity {
			obj.validate()
			return obj
		}

		
		/**
		 * Builder setters take non-null values, so unlike the property setters they cannot record
		 * a key removal.
		 */
		fun setAdjust(value: Boolean): Builder {
			obj.adjust = value
			return this
		}

		
		fun setAdobeAnalytics(value: Boolean): Builder {
			obj.adobeAnalytics = value
			return this
		}

		
		fun setAdobePlaces(value: Boolean): Builder {
			obj.adobePlaces = value
			return this
		}

		
		fun setAdobeTargets(value: Boolean): Builder {
			obj.adobeTargets = value
			return this
		}

		
		fun setFacebookSdk(value: Boolean): Builder {
			obj.facebookSdk = value
			return this
		}

		
		fun setFirebaseAbTesting(value: Boolean): Builder {
			obj.firebaseAbTesting = value
			return this
		}

		
		fun setFirebaseAnalytics(value: Boolean): Builder {
			obj.firebaseAnalytics = value
			return this
		}

		
		fun setFirebasePerformance(value: Boolean): Builder {
			obj.firebasePerformance = value
			return this
		}


		
		fun setMarketing(value: Boolean): Builder {
			obj.marketing = value
			return this
		}

		
		fun setMsDynamicsPushTracking(value: Boolean): Builder {
			obj.msDynamicsPushTracking = value
			return this
		}

		
		/**
		 * The bucket value is stored as given, with no format check.
		 */
		fun setRandomBucketNumber(value: String): Builder {
			obj.randomBucketNumber = value
			return this
		}

		
		fun setStorifyme(value: Boolean): Builder {
			obj.storifyme = value
			return this
		}

	}
}
