/*
 * Maps a store document in the store_db database to typed properties and writes changes back. Each
 * instance keeps the loaded document in mDoc and pending edits in mDocChanges. Getters read the
 * edit first and fall back to the loaded value, then cast or convert it; a failure is reported to
 * PersistenceConfig.onTypeConversionError and the getter returns null instead of throwing. The
 * companion loads documents through PersistenceConfig.connector. The constructor normalises the
 * numeric fields with ensureTypes before rebind fills mDoc, and save merges the edits over the
 * stored document, upserts it and rebinds to the result. Builder and Mapper are thin layers that
 * set properties on, or convert, the same instance.
 */
package com.zalrelio.common.model.store

import com.zalrelio.common.cbl.typeconverters.DoubleConverterInstance
import com.zalrelio.common.cbl.typeconverters.IntConverterInstance
import com.schwarz.crystalapi.CrystalCreator
import com.schwarz.crystalapi.IEntity
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.PersistenceException
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(value = StoreEntity.Mapper::class)
class StoreEntity: Store, IEntity, IStore, MandatoryCheck {
	/**
	 * The constants are the document keys used by every getter and setter; CrystalCreator supplies
	 * the create overloads that are overridden below.
	 */
	companion object : CrystalCreator<StoreEntity, Any>() {
		const val _ID                       = "_id"
		const val DISTANCE_TO_POSITION		= "distanceToPosition"
		const val CITY						= "city"
		const val COUNTRY					= "country"
		const val LATITUDE					= "latitude"
		const val LONGITUDE					= "longitude"
		const val STORE_REORG				= "storeReorg"
		const val STORE_REORG_STATE			= "storeReorgState"
		const val STORE_ID					= "storeId"
		const val SEARCH_KEYWORDS			= "searchKeywords"
		const val STORE_NUMBER				= "storeNumber"
		const val STREET					= "street"
		const val ZIPCODE					= "zipcode"
		const val COMPANY					= "company"
		const val SERVICE_COUNTERS			= "serviceCounters"
		const val CONCESSIONAIRES			= "concessionaires"
		const val SOCIAL_MEDIA				= "socialMedia"
		const val SERVICES					= "services"
		const val FEATURES					= "features"
		const val PHONE						= "phone"
		const val OPENING_HOURS				= "openingHours"
		const val SPECIAL_OPENING_HOURS		= "specialOpeningHours"
		const val CLOSING_DATE				= "closingDate"
		const val EARLY_OPEN				= "earlyOpen"
		const val FIRST_OPEN				= "firstOpen"
		const val SUCCESSOR_STORE			= "successorStore"
		const val PREDECESSOR_STORE			= "predecessorStore"
		const val TYPE                      = "type"
		/**
		 * addConstants and toMap both force this value under TYPE, whatever the source document
		 * holds.
		 */
		const val DOC_TYPE                  = "Store"
		const val DB_NAME                   = "store_db"

		/**
		 * Passed as the filter argument to the reads in findById and findByIds.
		 */
		val INCLUDED_FILTER: List<String>? = null

		@JvmStatic
		override fun create(): StoreEntity {
			// An empty map still yields TYPE and the noReorg default through rebind, but it has no
			// _id, so id stays null until save returns a document that carries one.
			return StoreEntity (mapOf())
		}

		/**
		 * The map goes through ensureTypes and rebind, which copy its entries, so the caller's map
		 * is not kept as mDoc.
		 */
		@JvmStatic
		override fun create(map: MutableMap<String, Any?>): StoreEntity {
			return StoreEntity(map)
		}

		@JvmStatic
		fun create(id: String): StoreEntity {
			// Falls back to a map holding only _id when nothing is stored, so the entity has an id
			// even if the document does not exist yet, and a later save upserts under that id.
			val doc = PersistenceConfig.connector.getDocument(id, DB_NAME) ?: mapOf(_ID to id)
			return StoreEntity(doc)
		}


		@JvmStatic
		fun findById(id: String): StoreEntity? {
			// Unlike create(id), this returns null for a missing document instead of a blank
			// entity.
			val root = PersistenceConfig.connector.getDocument(id, DB_NAME, INCLUDED_FILTER)

			return if  (root != null) {
				StoreEntity(root)
			} else {
				null
			}
		}

		@JvmStatic
		fun findByIds(ids: List<String>): List<StoreEntity> {
			// Missing ids come back as null entries and are dropped, so the result can be shorter
			// than ids and its positions need not line up with them.
			val list = PersistenceConfig.connector.getDocuments(ids, DB_NAME, INCLUDED_FILTER).filterNotNull()
			return list.map {
				StoreEntity(it)
			}
		}
	}

	/**
	 * Runs last in rebind, so the incoming document cannot override TYPE.
	 */
	private fun addConstants(map: MutableMap<String, Any?>) {
		map [TYPE] = DOC_TYPE
	}

	/**
	 * Runs first in rebind, so any value in the incoming document overrides the default. For
	 * example, a document with storeReorgState "closed" keeps "closed", and one without that key
	 * gets "noReorg".
	 */
	private fun addDefaults(map: MutableMap<String,Any?>) {
		val defaults = mapOf<String, Any>(
			STORE_REORG_STATE to "noReorg"
		)
		defaults.forEach{
			val value = it.value
			if (value != null) {
				map[it.key] = value
			}
		}
	}


	/**
	 * Snapshot of the document as last loaded or saved; id is read only from here.
	 */
	private var mDoc: MutableMap<String,Any?> = mutableMapOf()
	/**
	 * Pending edits. In most getters a key present here, even with a null value, masks mDoc, and
	 * in toMap a null value removes the key.
	 */
	private var mDocChanges: MutableMap<String,Any?> = mutableMapOf()

	constructor(doc: Map<String,Any?>) : super() {
		// ensureTypes runs before rebind so that mDoc holds the converter's form of the numeric
		// fields from the start.
		rebind(ensureTypes(doc))
	}

	fun builder() : Builder {
		return Builder(this)
	}

	@Throws(PersistenceException::class)
	fun delete() {
		val id = this.id
		if (id != null) {
			PersistenceConfig.connector.deleteDocument(id, DB_NAME)
		}
	}


	/**
	 * Works on a copy, so the caller's map is not changed. For distanceToPosition, latitude and
	 * longitude, a value already of the exact boxed type (Int or Double) is replaced by the
	 * converter's write result when that result is non-null. Values of other types, such as a Long
	 * distance, are left for the getters' Number path. If a conversion throws, it is reported and
	 * the original value stays.
	 */
	fun ensureTypes(doc: Map<String,Any?>):Map<String,Any?> {
		val temp = HashMap<String,Any?>()
		temp.putAll(doc)


		val DISTANCE_TO_POSITION_fix = DISTANCE_TO_POSITION
		val DISTANCE_TO_POSITION_converter = IntConverterInstance
		val DISTANCE_TO_POSITION_res = temp [DISTANCE_TO_POSITION_fix]
		if (DISTANCE_TO_POSITION_res != null) {
			try {
				if (DISTANCE_TO_POSITION_res is Int) {
					val tempValue = DISTANCE_TO_POSITION_converter.write(DISTANCE_TO_POSITION_res as Int)
					if (tempValue != null) {
						temp.replace(DISTANCE_TO_POSITION_fix, tempValue)
					}
				}
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DISTANCE_TO_POSITION_fix, DISTANCE_TO_POSITION_res, Unit::class))
			}
		}



		val LATITUDE_fix = LATITUDE
		val LATITUDE_converter = DoubleConverterInstance
		val LATITUDE_res = temp [LATITUDE_fix]
		if (LATITUDE_res != null) {
			try {
				if (LATITUDE_res is Double) {
					val tempValue = LATITUDE_converter.write(LATITUDE_res as Double)
					if (tempValue != null) {
						temp.replace(LATITUDE_fix, tempValue)
					}
				}
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, LATITUDE_fix, LATITUDE_res, Unit::class))
			}
		}



		val LONGITUDE_fix = LONGITUDE
		val LONGITUDE_converter = DoubleConverterInstance
		val LONGITUDE_res = temp [LONGITUDE_fix]
		if (LONGITUDE_res != null) {
			try {
				if (LONGITUDE_res is Double) {
					val tempValue = LONGITUDE_converter.write(LONGITUDE_res as Double)
					if (tempValue != null) {
						temp.replace(LONGITUDE_fix, tempValue)
					}
				}
			} catch (e: Exception) {
				PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, LONGITUDE_fix, LONGITUDE_res, Unit::class))
			}
		}


		return temp
	}


	override var city: String?
		get() {
			// A null set through the setter reads as null, matching toMap, which drops the key.
			val res = if (mDocChanges.containsKey(CITY)) mDocChanges[CITY] else mDoc[CITY]
			// A value of any other type fails the cast, is reported with the key and
			// String::class, and reads as null.
			return if( res != null) {
				try {
					res as String?
				} catch (e: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, CITY, res, String::class))
					null
				}
			} else {
				null
			}
		}
		set(value) {
			mDocChanges[CITY] = value
		}

	override var closingDate: String?
		get() {
			val res = if (mDocChanges.containsKey(CLOSING_DATE)) mDocChanges[CLOSING_DATE] else mDoc[CLOSING_DATE]
			return if( res != null) {
				try {
					res as String?
				} catch (e: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, CLOSING_DATE, res, String::class))
					null
				}
			} else {
				null
			}
		}
		set(value) {
			mDocChanges[CLOSING_DATE] = value
		}

	override var company: CompanyWrapper?
		get() {
			val res = if (mDocChanges.containsKey(COMPANY)) mDocChanges[COMPANY] else mDoc[COMPANY]
			return if( res != null) {
				try {
					// A value that is not a map fails the cast and reads as null after a report;
					// the setter stores the result of CompanyWrapper.toMap, so the document holds
					// this field as a map.
					CompanyWrapper.fromMap(res as MutableMap<String, Any?>)
				} catch (e: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, COMPANY, res, CompanyWrapper::class))
					null
				}
			} else {
				null
			}
		}
		set(value) {
			mDocChanges[COMPANY] = CompanyWrapper.toMap(value)
		}

	override var concessionaires: List<ConcessionaireWrapper>?
		get() {
			val res = if (mDocChanges.containsKey(CONCESSIONAIRES)) mDocChanges[CONCESSIONAIRES] else mDoc[CONCESSIONAIRES]
			return if( res != null) {
				try {
					(res as List<Any?>).mapNotNull {
						try {
							ConcessionaireWrapper.fromMap(it as MutableMap<String, Any?>)
						} catch (e: Exception) {
							PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, CONCESSIONAIRES, it, ConcessionaireWrapper::class))
							null
						}
					}
				} catch (e: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, CONCESSIONAIRES, res, List::class))
					null
				}
			} else {
				null
			}
		}
		set(value) {
			// A null list is stored as an empty list rather than removed, so after setting null
			// the getter returns an empty list, not null.
			mDocChanges[CONCESSIONAIRES] = if (value != null) ConcessionaireWrapper.toMap(value) else listOf<Any>()
		}

	override var country: String?
		get() {
			val res = if (mDocChanges.containsKey(COUNTRY)) mDocChanges[COUNTRY] else mDoc[COUNTRY]
			return if( res != null) {
				try {
					res as String?
				} catch (e: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, COUNTRY, res, String::class))
					null
				}
			} else {
				null
			}
		}
		set(value) {
			mDocChanges[COUNTRY] = value
		}

	override var distanceToPosition: Int?
		get() {
			val res = if (mDocChanges.containsKey(DISTANCE_TO_POSITION)) mDocChanges[DISTANCE_TO_POSITION] else mDoc[DISTANCE_TO_POSITION]
			return if( res != null) {
				try {
					// Any Number is accepted and passed to the converter, so a value stored as a
					// Long or Double still reads; a value that is not a number is reported and
					// reads as null.
					IntConverterInstance.read(res as Number)
				} catch (e: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, DISTANCE_TO_POSITION, res, Int::class))
					null
				}
			} else {
				null
			}
		}
		set(value) {
			// Stores the converter's write form, the same form that ensureTypes produces on load.
			mDocChanges[DISTANCE_TO_POSITION] = IntConverterInstance.write(value)
		}

	override var earlyOpen: String?
		get() {
			val res = if (mDocChanges.containsKey(EARLY_OPEN)) mDocChanges[EARLY_OPEN] else mDoc[EARLY_OPEN]
			return if( res != null) {
				try {
					res as String?
				} catch (e: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, EARLY_OPEN, res, String::class))
					null
				}
			} else {
				null
			}
		}
		set(value) {
			mDocChanges[EARLY_OPEN] = value
		}

	override var features: List<String>?
		get() {
			val res = if (mDocChanges.containsKey(FEATURES)) mDocChanges[FEATURES] else mDoc[FEATURES]
			return if( res != null) {
				try {
					(res as List<Any?>).mapNotNull {
						try {
							it as String
						} catch (e: Exception) {
							PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, FEATURES, it, String::class))
							null
						}
					}
				} catch (e: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, FEATURES, res, List::class))
					null
				}
			} else {
				null
			}
		}
		set(value) {
			// Stored as given, so a null removes the key on save, unlike the wrapper lists, which
			// store an empty list.
			mDocChanges[FEATURES] = value
		}

	override var firstOpen: String?
		get() {
			val res = if (mDocChanges.containsKey(FIRST_OPEN)) mDocChanges[FIRST_OPEN] else mDoc[FIRST_OPEN]
			return if( res != null) {
				try {
					res as String?
				} catch (e: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, FIRST_OPEN, res, String::class))
					null
				}
			} else {
				null
			}
		}
		set(value) {
			mDocChanges[FIRST_OPEN] = value
		}

	override val id: String?
		get() { return mDoc [_ID] as String?}

	override var latitude: Double?
		get() {
			val res = if (mDocChanges.containsKey(LATITUDE)) mDocChanges[LATITUDE] else mDoc[LATITUDE]
			return if( res != null) {
				try {
					DoubleConverterInstance.read(res as Number)
				} catch (e: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, LATITUDE, res, Double::class))
					null
				}
			} else {
				null
			}
		}
		set(value) {
			mDocChanges[LATITUDE] = DoubleConverterInstance.write(value)
		}

	override var longitude: Double?
		get() {
			val res = if (mDocChanges.containsKey(LONGITUDE)) mDocChanges[LONGITUDE] else mDoc[LONGITUDE]
			return if( res != null) {
				try {
					DoubleConverterInstance.read(res as Number)
				} catch (e: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, LONGITUDE, res, Double::class))
					null
				}
			} else {
				null
			}
		}
		set(value) {
			mDocChanges[LONGITUDE] = DoubleConverterInstance.write(value)
		}

	override var openingHours: List<OpeningHourWrapper>?
		get() {
			val res = if (mDocChanges.containsKey(OPENING_HOURS)) mDocChanges[OPENING_HOURS] else mDoc[OPENING_HOURS]
			return if( res != null) {
				try {
					(res as List<Any?>).mapNotNull {
						try {
							OpeningHourWrapper.fromMap(it as MutableMap<String, Any?>)
						} catch (e: Exception) {
							PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, OPENING_HOURS, it, OpeningHourWrapper::class))
							null
						}
					}
				} catch (e: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, OPENING_HOURS, res, List::class))
					null
				}
			} else {
				null
			}
		}
		set(value) {
			mDocChanges[OPENING_HOURS] = if (value != null) OpeningHourWrapper.toMap(value) else listOf<Any>()
		}

	override var phone: String?
		get() {
			val res = if (mDocChanges.containsKey(PHONE)) mDocChanges[PHONE] else mDoc[PHONE]
			return if( res != null) {
				try {
					res as String?
				} catch (e: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, PHONE, res, String::class))
					null
				}
			} else {
				null
			}
		}
		set(value) {
			mDocChanges[PHONE] = value
		}

	override var predecessorStore: String?
		get() {
			val res = if (mDocChanges.containsKey(PREDECESSOR_STORE)) mDocChanges[PREDECESSOR_STORE] else mDoc[PREDECESSOR_STORE]
			return if( res != null) {
				try {
					res as String?
				} catch (e: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, PREDECESSOR_STORE, res, String::class))
					null
				}
			} else {
				null
			}
		}
		set(value) {
			mDocChanges[PREDECESSOR_STORE] = value
		}

	override var searchKeywords: String?
		get() {
			val res = if (mDocChanges.containsKey(SEARCH_KEYWORDS)) mDocChanges[SEARCH_KEYWORDS] else mDoc[SEARCH_KEYWORDS]
			return if( res != null) {
				try {
					res as String?
				} catch (e: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, SEARCH_KEYWORDS, res, String::class))
					null
				}
			} else {
				null
			}
		}
		set(value) {
			mDocChanges[SEARCH_KEYWORDS] = value
		}

	override var serviceCounters: List<String>?
		get() {
			val res = if (mDocChanges.containsKey(SERVICE_COUNTERS)) mDocChanges[SERVICE_COUNTERS] else mDoc[SERVICE_COUNTERS]
			return if( res != null) {
				try {
					(res as List<Any?>).mapNotNull {
						try {
							it as String
						} catch (e: Exception) {
							PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, SERVICE_COUNTERS, it, String::class))
							null
						}
					}
				} catch (e: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, SERVICE_COUNTERS, res, List::class))
					null
				}
			} else {
				null
			}
		}
		set(value) {
			mDocChanges[SERVICE_COUNTERS] = value
		}

	override var services: List<String>?
		get() {
			val res = if (mDocChanges.containsKey(SERVICES)) mDocChanges[SERVICES] else mDoc[SERVICES]
			return if( res != null) {
				try {
					(res as List<Any?>).mapNotNull {
						try {
							it as String
						} catch (e: Exception) {
							PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, SERVICES, it, String::class))
							null
						}
					}
				} catch (e: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, SERVICES, res, List::class))
					null
				}
			} else {
				null
			}
		}
		set(value) {
			mDocChanges[SERVICES] = value
		}

	override var socialMedia: List<SocialMediaWrapper>?
		get() {
			val res = if (mDocChanges.containsKey(SOCIAL_MEDIA)) mDocChanges[SOCIAL_MEDIA] else mDoc[SOCIAL_MEDIA]
			return if( res != null) {
				try {
					(res as List<Any?>).mapNotNull {
						try {
							SocialMediaWrapper.fromMap(it as MutableMap<String, Any?>)
						} catch (e: Exception) {
							PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, SOCIAL_MEDIA, it, SocialMediaWrapper::class))
							null
						}
					}
				} catch (e: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, SOCIAL_MEDIA, res, List::class))
					null
				}
			} else {
				null
			}
		}
		set(value) {
			mDocChanges[SOCIAL_MEDIA] = if (value != null) SocialMediaWrapper.toMap(value) else listOf<Any>()
		}

	override var specialOpeningHours: List<OpeningHourWrapper>?
		get() {
			val res = if (mDocChanges.containsKey(SPECIAL_OPENING_HOURS)) mDocChanges[SPECIAL_OPENING_HOURS] else mDoc[SPECIAL_OPENING_HOURS]
			return if( res != null) {
				try {
					(res as List<Any?>).mapNotNull {
						try {
							OpeningHourWrapper.fromMap(it as MutableMap<String, Any?>)
						} catch (e: Exception) {
							PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, SPECIAL_OPENING_HOURS, it, OpeningHourWrapper::class))
							null
						}
					}
				} catch (e: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, SPECIAL_OPENING_HOURS, res, List::class))
					null
				}
			} else {
				null
			}
		}
		set(value) {
			mDocChanges[SPECIAL_OPENING_HOURS] = if (value != null) OpeningHourWrapper.toMap(value) else listOf<Any>()
		}

	override var storeId: String?
		get() {
			val res = if (mDocChanges.containsKey(STORE_ID)) mDocChanges[STORE_ID] else mDoc[STORE_ID]
			return if( res != null) {
				try {
					res as String?
				} catch (e: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, STORE_ID, res, String::class))
					null
				}
			} else {
				null
			}
		}
		set(value) {
			mDocChanges[STORE_ID] = value
		}

	override var storeNumber: String?
		get() {
			val res = if (mDocChanges.containsKey(STORE_NUMBER)) mDocChanges[STORE_NUMBER] else mDoc[STORE_NUMBER]
			return if( res != null) {
				try {
					res as String?
				} catch (e: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, STORE_NUMBER, res, String::class))
					null
				}
			} else {
				null
			}
		}
		set(value) {
			mDocChanges[STORE_NUMBER] = value
		}

	override var storeReorg: StoreReorgWrapper?
		get() {
			val res = if (mDocChanges.containsKey(STORE_REORG)) mDocChanges[STORE_REORG] else mDoc[STORE_REORG]
			return if( res != null) {
				try {
					StoreReorgWrapper.fromMap(res as MutableMap<String, Any?>)
				} catch (e: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, STORE_REORG, res, StoreReorgWrapper::class))
					null
				}
			} else {
				null
			}
		}
		set(value) {
			// Stored in the map form returned by StoreReorgWrapper.toMap, the same form the getter
			// expects to read back.
			mDocChanges[STORE_REORG] = StoreReorgWrapper.toMap(value)
		}

	override var storeReorgState: String?
		get() {
			// Uses ?: instead of containsKey, so after setting null this reads the loaded value,
			// for example "noReorg" from the default, while toMap still drops the key.
			val res = mDocChanges[STORE_REORG_STATE] ?: mDoc[STORE_REORG_STATE]
			return if( res != null) {
				try {
					res as String?
				} catch (e: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, STORE_REORG_STATE, res, String::class))
					null
				}
			} else {
				null
			}
		}
		set(value) {
			mDocChanges[STORE_REORG_STATE] = value
		}

	override var street: String?
		get() {
			val res = if (mDocChanges.containsKey(STREET)) mDocChanges[STREET] else mDoc[STREET]
			return if( res != null) {
				try {
					res as String?
				} catch (e: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, STREET, res, String::class))
					null
				}
			} else {
				null
			}
		}
		set(value) {
			mDocChanges[STREET] = value
		}

	override var successorStore: String?
		get() {
			val res = if (mDocChanges.containsKey(SUCCESSOR_STORE)) mDocChanges[SUCCESSOR_STORE] else mDoc[SUCCESSOR_STORE]
			return if( res != null) {
				try {
					res as String?
				} catch (e: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, SUCCESSOR_STORE, res, String::class))
					null
				}
			} else {
				null
			}
		}
		set(value) {
			mDocChanges[SUCCESSOR_STORE] = value
		}

	override val type: String
		get() {
			// rebind always writes DOC_TYPE into mDoc, so this yields "Store" unless setAll put
			// another value under TYPE. The trailing !! turns a failed cast, after it is reported,
			// into a NullPointerException.
			val res = mDocChanges[TYPE] ?: mDoc[TYPE]
			return if( res != null) {
				try {
					res as String?
				} catch (e: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, TYPE, res, String::class))
					null
				}
			} else {
				null
			}!!
		}

	override var zipcode: String?
		get() {
			val res = if (mDocChanges.containsKey(ZIPCODE)) mDocChanges[ZIPCODE] else mDoc[ZIPCODE]
			return if( res != null) {
				try {
					res as String?
				} catch (e: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, ZIPCODE, res, String::class))
					null
				}
			} else {
				null
			}
		}
		set(value) {
			mDocChanges[ZIPCODE] = value
		}

	fun get_dbName() = DB_NAME
	/**
	 * Replaces both maps with fresh ones, so unsaved edits are discarded. The order is defaults,
	 * then doc, then constants: doc values beat defaults, and TYPE always ends up as DOC_TYPE.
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
		// toMap runs before validate and reads the stored document. The map returned by the upsert
		// becomes the new mDoc, which clears pending edits. With a null id the connector receives
		// null, and if the returned document carries _id, id reads it afterwards.
		val map = toMap()
		validate()
		val id = this.id
		rebind (PersistenceConfig.connector.upsertDocument(map, id,  DB_NAME))

	}

	/**
	 * Copies entries into pending edits without conversion or key checks. A null value removes
	 * that key on save, and the values are read back through the typed getters' casts.
	 */
	override fun setAll(map: Map<String, Any?>) {
		map.forEach {
			mDocChanges[it.key] = it.value
		}
	}

	/**
	 * The base is the document currently in the database when id is set and found, otherwise mDoc.
	 * When the database copy is used, keys held only in mDoc, such as the noReorg default added by
	 * rebind, are left out unless they are stored. Edits then overlay the base, with nulls
	 * removing keys: stored {city:"A", phone:"1"} with edits {city:null, street:"B"} gives
	 * {phone:"1", street:"B", type:"Store"}.
	 */
	override fun toMap(): Map<String,Any?> {
		val id = this.id
		val doc = if (id != null) {
			PersistenceConfig.connector.getDocument (id, DB_NAME)
		} else {
			null
		}?: mDoc
		// Writes TYPE into the pending edits, so calling toMap changes mDocChanges and every
		// result carries the type.
		mDocChanges[TYPE] = DOC_TYPE
		val res = mutableMapOf<String,Any?>()
		if (doc != null) {
			res.putAll(doc)
		}
		mDocChanges.forEach {
			if (it.value == null) {
				res.remove(it.key)
			} else {
				res[it.key] = it.value
			}
		}
		return res
	}
	
	/**
	 * No checks are made here, but save and Builder.exit both call it, so any check added here
	 * runs before each upsert and on exit.
	 */
	override fun validate() {
	}
	
	/**
	 * fromMap builds through create, so the map passes through ensureTypes and rebind; toMap
	 * delegates to the entity's toMap and may therefore read from the database.
	 */
	class Mapper : IMapifyable<StoreEntity> {
		override fun fromMap(map: Map<String,Any?>) : StoreEntity {
			return StoreEntity.create(map.toMutableMap())
		}
		override fun toMap(obj: StoreEntity) : Map<String,Any?> {
			return obj.toMap()
		}
	}

	/**
	 * Holds the parent itself, not a copy: each setter changes the entity at once, and exit only
	 * runs validate and returns it. The setters take non-null values, so clearing a field needs
	 * the property setter.
	 */
	class Builder(parent: StoreEntity) {
		val obj = parent
		fun exit(): StoreEntity {
			obj.validate()
			return obj
		}
		fun setCity(value: String) : Builder
		{
			obj.city = value
			return this
		}
		fun setClosingDate(value: String) : Builder
		{
			obj.closingDate = value
			return this
		}
		fun setCompany(value: CompanyWrapper) : Builder
		{
			obj.company = value
			return this
		}
		fun setConcessionaires(value: List<ConcessionaireWrapper>) : Builder
		{
			obj.concessionaires = value
			return this
		}
		fun setCountry(value: String) : Builder
		{
			obj.country = value
			return this
		}
		fun setDistanceToPosition(value: Int) : Builder
		{
			obj.distanceToPosition = value
			return this
		}
		fun setEarlyOpen(value: String) : Builder
		{
			obj.earlyOpen = value
			return this
		}
		fun setFeatures(value: List<String>) : Builder
		{
			obj.features = value
			return this
		}
		fun setFirstOpen(value: String) : Builder
		{
			obj.firstOpen = value
			return this
		}
		fun setLatitude(value: Double) : Builder
		{
			obj.latitude = value
			return this
		}
		fun setLongitude(value: Double) : Builder
		{
			obj.longitude = value
			return this
		}
		fun setOpeningHours(value: List<OpeningHourWrapper>) : Builder
		{
			obj.openingHours = value
			return this
		}
		fun setPhone(value: String) : Builder
		{
			obj.phone = value
			return this
		}
		fun setPredecessorStore(value: String) : Builder
		{
			obj.predecessorStore = value
			return this
		}
		fun setSearchKeywords(value: String) : Builder
		{
			obj.searchKeywords = value
			return this
		}
		fun setServiceCounters(value: List<String>) : Builder
		{
			obj.serviceCounters = value
			return this
		}
		fun setServices(value: List<String>) : Builder
		{
			obj.services = value
			return this
		}
		fun setSocialMedia(value: List<SocialMediaWrapper>) : Builder
		{
			obj.socialMedia = value
			return this
		}
		fun setSpecialOpeningHours(value: List<OpeningHourWrapper>) : Builder
		{
			obj.specialOpeningHours = value
			return this
		}
		fun setStoreId(value: String) : Builder
		{
			obj.storeId = value
			return this
		}
		fun setStoreNumber(value: String) : Builder
		{
			obj.storeNumber = value
			return this
		}
		fun setStoreReorg(value: StoreReorgWrapper) : Builder
		{
			obj.storeReorg = value
			return this
		}
		fun setStoreReorgState(value: String) : Builder
		{
			obj.storeReorgState = value
			return this
		}
		fun setStreet(value: String) : Builder
		{
			obj.street = value
			return this
		}
		fun setSuccessorStore(value: String) : Builder
		{
			obj.successorStore = value
			return this
		}
		fun setZipcode(value: String) : Builder
		{
			obj.zipcode = value
			return this
		}
	}
}
