/*
 * Wraps one mutable string-keyed map as the marketplace legal-information model and exposes seven
 * nested URL entries as typed properties that read from and write to that map. The constructor
 * copies the incoming map. rebind then seeds every key with the map form of a freshly created
 * URLDataWrapper before overlaying the given values. Each getter converts its stored map through
 * URLDataWrapper.fromMap. A failed cast or conversion goes to
 * PersistenceConfig.onTypeConversionError and the getter returns null. The companion and Mapper
 * convert wrappers to and from plain maps, and Builder chains setters on an existing wrapper
 * before exit calls validate.
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

/**
 * this model contains urls to various documents
 */
@Suppress("UNCHECKED_CAST")
@Mapifyable(MarketPlaceLegalInformationWrapper.Mapper::class)
class MarketPlaceLegalInformationWrapper(doc: MutableMap<String, Any>): MarketPlaceLegalInformation(), MapSupport, IMarketPlaceLegalInformation, MandatoryCheck {
	override fun toMap(): Map<String, Any> {
		return MarketPlaceLegalInformationWrapper.toMap(this)
	}
	override var accessibilityStatement: URLDataWrapper?
		get() {
			// The Elvis return covers a missing key, and the error hook is not called in that
			// case. Only a present value goes through conversion.
			val value = this.mDoc.get(ACCESSIBILITY_STATEMENT) ?: return null
			return try {
				// The cast is unchecked on its generic types, so only a non-map value fails here.
				// It throws ClassCastException, which the catch below handles.
				URLDataWrapper.fromMap(value as MutableMap<String, Any>)
			} catch (e: Exception) {
				// Passes the exception, the key, the raw stored value and the target class to the
				// hook. The next line then returns null, so callers see an absent entry instead of
				// an exception.
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ACCESSIBILITY_STATEMENT, value, URLDataWrapper::class))
				null
			}
		}
		set(value) {this.mDoc.put(ACCESSIBILITY_STATEMENT, URLDataWrapper.toMap(value))}
	override var compliance: URLDataWrapper?
		get() {
			val value = this.mDoc.get(COMPLIANCE) ?: return null
			return try {
				URLDataWrapper.fromMap(value as MutableMap<String, Any>)
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, COMPLIANCE, value, URLDataWrapper::class))
				null
			}
		}
		set(value) {this.mDoc.put(COMPLIANCE, URLDataWrapper.toMap(value))}
	override var legalNotice: URLDataWrapper?
		get() {
			val value = this.mDoc.get(LEGAL_NOTICE) ?: return null
			return try {
				URLDataWrapper.fromMap(value as MutableMap<String, Any>)
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, LEGAL_NOTICE, value, URLDataWrapper::class))
				null
			}
		}
		set(value) {this.mDoc.put(LEGAL_NOTICE, URLDataWrapper.toMap(value))}
	override var privacyPolicy: URLDataWrapper?
		get() {
			val value = this.mDoc.get(PRIVACY_POLICY) ?: return null
			return try {
				URLDataWrapper.fromMap(value as MutableMap<String, Any>)
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, PRIVACY_POLICY, value, URLDataWrapper::class))
				null
			}
		}
		set(value) {this.mDoc.put(PRIVACY_POLICY, URLDataWrapper.toMap(value))}
	override var reportInfringement: URLDataWrapper?
		get() {
			val value = this.mDoc.get(REPORT_INFRINGEMENT) ?: return null
			return try {
				URLDataWrapper.fromMap(value as MutableMap<String, Any>)
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, REPORT_INFRINGEMENT, value, URLDataWrapper::class))
				null
			}
		}
		set(value) {this.mDoc.put(REPORT_INFRINGEMENT, URLDataWrapper.toMap(value))}
	override var termsConditions: URLDataWrapper?
		get() {
			val value = this.mDoc.get(TERMS_CONDITIONS) ?: return null
			return try {
				URLDataWrapper.fromMap(value as MutableMap<String, Any>)
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, TERMS_CONDITIONS, value, URLDataWrapper::class))
				null
			}
		}
		set(value) {this.mDoc.put(TERMS_CONDITIONS, URLDataWrapper.toMap(value))}
	override var wasteAndEnvironmentPolicy: URLDataWrapper?
		get() {
			val value = this.mDoc.get(WASTE_AND_ENVIRONMENT_POLICY) ?: return null
			return try {
				URLDataWrapper.fromMap(value as MutableMap<String, Any>)
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, WASTE_AND_ENVIRONMENT_POLICY, value, URLDataWrapper::class))
				null
			}
		}
		set(value) {this.mDoc.put(WASTE_AND_ENVIRONMENT_POLICY, URLDataWrapper.toMap(value))}

	/**
	 * These constants are the map keys shared by the getters, setters and addDefaults, so renaming
	 * one changes the stored document format.
	 */
	companion object : WrapperCompanion<MarketPlaceLegalInformationWrapper>() {
		const val TERMS_CONDITIONS: String = "termsConditions"
		const val REPORT_INFRINGEMENT: String = "reportInfringement"
		const val LEGAL_NOTICE: String = "legalNotice"
		const val PRIVACY_POLICY: String = "privacyPolicy"
		const val COMPLIANCE: String = "compliance"
		const val WASTE_AND_ENVIRONMENT_POLICY: String = "wasteAndEnvironmentPolicy"
		const val ACCESSIBILITY_STATEMENT: String = "accessibilityStatement"

		@JvmStatic
		override fun toMap(obj: MarketPlaceLegalInformationWrapper?): Map<String, Any> {
			// Builds a new map from mDoc's entries, so adding or removing keys in the result
			// leaves the wrapper untouched. The nested values are the same objects. A null obj
			// yields an empty map.
			return obj?.mDoc?.filterValues{ it != null }?.mapValues { it.value }?.toMutableMap() ?: mutableMapOf()
		}
		@JvmStatic
		override fun create(doc: MutableMap<String, Any>): MarketPlaceLegalInformationWrapper {
			// The constructor copies doc through ensureTypes and rebind, so the wrapper never
			// keeps the caller's map.
			return MarketPlaceLegalInformationWrapper(doc)
		}
		@JvmStatic
		override fun create(): MarketPlaceLegalInformationWrapper {
			return MarketPlaceLegalInformationWrapper(HashMap())
		}
	}

	class Mapper : IMapifyable<MarketPlaceLegalInformationWrapper> {
		override fun toMap(obj: MarketPlaceLegalInformationWrapper): Map<String, Any> {
			return obj.toMap()
		}
		override fun fromMap(map: Map<String, Any>): MarketPlaceLegalInformationWrapper {
			// Copies the incoming read-only map into a mutable one, because create and the
			// constructor take a MutableMap.
			return MarketPlaceLegalInformationWrapper.create(map.toMutableMap())
		}
	}

	/**
	 * Holds the given instance itself rather than a copy, so every setter changes parent at once,
	 * even if exit is never called.
	 */
	class Builder(parent: MarketPlaceLegalInformationWrapper) {
		val obj: MarketPlaceLegalInformationWrapper = parent

		fun exit(): MarketPlaceLegalInformationWrapper {
			// Runs validate before handing the object back. In this class validate has an empty
			// body, so no check is made.
			obj.validate()
			return obj
		}
		public fun setAccessibilityStatement(value: URLDataWrapper): Builder {
			obj.apply { accessibilityStatement = value }
			return this
		}
		public fun setCompliance(value: URLDataWrapper): Builder {
			obj.apply { compliance = value }
			return this
		}
		public fun setLegalNotice(value: URLDataWrapper): Builder {
			obj.apply { legalNotice = value }
			return this
		}
		public fun setPrivacyPolicy(value: URLDataWrapper): Builder {
			obj.apply { privacyPolicy = value }
			return this
		}
		public fun setReportInfringement(value: URLDataWrapper): Builder {
			obj.apply { reportInfringement = value }
			return this
		}
		public fun setTermsConditions(value: URLDataWrapper): Builder {
			obj.apply { termsConditions = value }
			return this
		}
		public fun setWasteAndEnvironmentPolicy(value: URLDataWrapper): Builder {
			obj.apply { wasteAndEnvironmentPolicy = value }
			return this
		}
	}

	/**
	 * This is the only storage for all seven properties. rebind replaces it with a new map instead
	 * of clearing it.
	 */
	private var mDoc = mutableMapOf<String, Any>()
  		private set

	init {
		rebind(ensureTypes(doc))
	}

	constructor(): this(mutableMapOf())

	private fun addConstants(doc: MutableMap<String, Any>) {
	}

	private fun addDefaults(doc: MutableMap<String, Any>) {
		// For example, for the input {legalNotice: X}, rebind leaves legalNotice as X and sets the
		// other six keys to the default empty-URL maps.
		buildMap {
			put(TERMS_CONDITIONS, URLDataWrapper.toMap(URLDataWrapper.create()))
			put(REPORT_INFRINGEMENT, URLDataWrapper.toMap(URLDataWrapper.create()))
			put(LEGAL_NOTICE, URLDataWrapper.toMap(URLDataWrapper.create()))
			put(PRIVACY_POLICY, URLDataWrapper.toMap(URLDataWrapper.create()))
			put(COMPLIANCE, URLDataWrapper.toMap(URLDataWrapper.create()))
			put(WASTE_AND_ENVIRONMENT_POLICY, URLDataWrapper.toMap(URLDataWrapper.create()))
			put(ACCESSIBILITY_STATEMENT, URLDataWrapper.toMap(URLDataWrapper.create()))
		}.filterValues{ it != null}.forEach { doc[it.key] = it.value }
	}
	fun builder(): Builder {
		return Builder(this)
	}
	/**
	 * Copies the entries unchanged into a new HashMap and does no per-key type conversion.
	 */
	fun ensureTypes(doc: Map<String, Any>): MutableMap<String, Any> {
		var typedDoc: MutableMap<String, Any> = HashMap()
		typedDoc.putAll(doc)
		return typedDoc
	}
	/**
	 * The order matters. Defaults go in first so that values from doc overwrite them, and
	 * addConstants runs last so anything it puts would win over doc.
	 */
	public fun rebind(doc: Map<String, Any>) {
		mDoc = mutableMapOf()
		addDefaults(mDoc)
		mDoc.putAll(doc)
		addConstants(mDoc)
	}
	/**
	 * Merges into the current map without restoring defaults, overwriting keys that match and
	 * keeping all others, unlike rebind, which starts from a fresh map.
	 */
	override fun setAll(map: Map<String, Any>) {
		mDoc.putAll(map)
	}
	override fun validate() {
	}

}
