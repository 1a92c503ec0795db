/*
 * Wraps one stored document from the database "klapp_preferences_db" that holds a list of country
 * configurations. The loaded fields live in mDoc, while property writes collect in mDocChanges,
 * and getters read a pending change before the stored value. save() builds the full map through
 * toMap, upserts it and rebinds to the returned document, which clears the pending changes. The
 * companion factories load by id or wrap a given map, and Builder and Mapper work through the same
 * property and toMap.
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.CrystalCreator
import com.schwarz.crystalapi.IEntity
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.PersistenceException
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Suppress("unused", "rawtypes", "unchecked", "UNCHECKED_CAST", "PropertyName", "ClassName", "PrivatePropertyName", "PrivateObjectPropertyName")
@Mapifyable(CountryConfigResultEntity.Mapper::class)
class CountryConfigResultEntity : CountryConfigResult, IEntity, ICountryConfigResult, MandatoryCheck {
  companion object : CrystalCreator<CountryConfigResultEntity, Any>() {
    const val COUNTRIES = "countries"
    /**
     * A null filter is passed to findById and findByIds; create(id) passes no filter at all.
     */
    val INCLUDED_FILTER: List<String>? = null

    const val _ID = "_id"


    @JvmStatic
    fun create(id: String): CountryConfigResultEntity {
        val doc = PersistenceConfig.connector.getDocument(id, "klapp_preferences_db")
        // When no document exists, the entity starts with only _id set, so a later save upserts
        // under that id.
        return CountryConfigResultEntity(doc ?: mapOf(_ID to id))
      }

    @JvmStatic
    override fun create(): CountryConfigResultEntity {
        return CountryConfigResultEntity(HashMap())
    }

    @JvmStatic
    override fun create(map: MutableMap<String, Any>): CountryConfigResultEntity {
        return CountryConfigResultEntity(map)
    }

    @JvmStatic
    fun findById(id: String): CountryConfigResultEntity? {
      val doc = PersistenceConfig.connector.getDocument(id, "klapp_preferences_db", INCLUDED_FILTER)
      // Unlike create(id), this returns null for an absent document instead of a fresh entity.
      return if(doc == null) null else CountryConfigResultEntity(doc)
    }

    @JvmStatic
    fun findByIds(ids: List<String>): List<CountryConfigResultEntity> {
      // Ids with no document come back as null entries and are dropped, so the result can hold
      // fewer entries than ids.
      return PersistenceConfig.connector.getDocuments(ids, "klapp_preferences_db", INCLUDED_FILTER)
        .filterNotNull()
        .map { doc -> CountryConfigResultEntity(doc) }
    }

  }

  /**
   * Last loaded or saved state; only rebind replaces it.
   */
  private var mDoc: MutableMap<String, Any> = HashMap()

  /**
   * Writes made since the last rebind; toMap lays them over the stored document.
   */
  private var mDocChanges: MutableMap<String, Any?> = HashMap()


  constructor(doc: Map<String, Any>) : super() {
    val converted = ensureTypes(doc)
    this.rebind(converted)
  }

  private fun addConstants(doc: MutableMap<String, Any>) {
  }

  private fun addDefaults(doc: MutableMap<String, Any>) {
      mutableMapOf<String, Any?>().forEach { (key, value) -> value?.let { doc[key] = it } }
  }

  fun builder(): Builder = Builder(this)

  @Throws(PersistenceException::class)
  fun delete() {
    val id = this.id
    // An entity with no _id has nothing to delete, so the call does nothing.
    if (id != null) {
      PersistenceConfig.connector.deleteDocument(id, "klapp_preferences_db")
    }
  }

  /**
   * Only makes a shallow copy; no values are converted.
   */
  fun ensureTypes(doc: Map<String, Any>): Map<String, Any>  {
    val typedDoc = HashMap<String, Any>()
    typedDoc.putAll(doc)
    return typedDoc
  }

  override var countries: List<CountryConfigWrapper>?
      get() {
      // A pending change wins over the stored value; if the key is in neither map, the result is
      // null.
      val value = (if (mDocChanges.containsKey(COUNTRIES)) mDocChanges[COUNTRIES] else mDoc[COUNTRIES]) ?: return null
      return try {
          (value as List<*>).mapNotNull { item ->
              try {
                  // Each element must be a map; an element that fails is reported and skipped, so
                  // the rest of the list is still returned.
                  CountryConfigWrapper.fromMap(item as MutableMap<String, Any?>)
              } catch (e: Exception) {
                  PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, COUNTRIES, item, CountryConfigWrapper::class))
                  null
              }
          }
      } catch (e: Exception) {
          // A value that is not a list is reported, and the whole property reads as null.
          PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, COUNTRIES, value, List::class))
          null
      }
  }
      set(value) {
      // Null is stored as an empty list, so after clearing, the getter returns [] rather than
      // null.
      mDocChanges[COUNTRIES] = if (value != null) CountryConfigWrapper.toMap(value) else listOf<Map<String, Any>>()
  }
  override val id: String? get() {
      // Read only from mDoc, so an _id given through setAll counts only after save rebinds.
      return this.mDoc[_ID] as String?
  }

  fun get_dbName(): String {
    return "klapp_preferences_db"
  }

  /**
   * Order matters: defaults first, then the document overrides them, then constants. Pending
   * changes are discarded.
   */
  fun rebind(doc: Map<String, Any>) {
      mDoc = HashMap()
      this.addDefaults(mDoc)
      mDoc.putAll(doc)
      this.addConstants(mDoc)
      mDocChanges = HashMap<String, Any?>()
  }

  @Throws(PersistenceException::class)
  fun save() {
      val map = this.toMap()
      validate()
      val id = this.id
      // The upserted document becomes mDoc, so the saved changes now sit in the stored state.
      rebind(PersistenceConfig.connector.upsertDocument(map, id, "klapp_preferences_db"))
  }

  override fun setAll(map: Map<String, Any>) {
      // Values stay pending until save and are not type-checked here.
      mDocChanges.putAll(map)
  }


  // Stored document (or local copy) with pending changes applied; a null change removes the key.
  override fun toMap(): Map<String, Any> {
    val id = id
    // Re-reads the stored copy so fields written elsewhere are kept; for example, stored {a:1,
    // countries:[]} with pending {countries:[x]} gives {a:1, countries:[x]}.
    val doc = (if(id == null) null else PersistenceConfig.connector.getDocument(id, "klapp_preferences_db")) ?: this.mDoc
    val res = mutableMapOf<String, Any>()
    res.putAll(doc)
    this.mDocChanges.forEach { (key, value) -> when (value) { null -> res.remove(key) else -> res[key] = value } }
    return res
  }

  override fun validate() {
  }
  /**
   * Changes the parent entity in place, not a copy.
   */
  class Builder(parent: CountryConfigResultEntity) {
    val obj: CountryConfigResultEntity
    init {
        obj = parent
    }
    fun exit(): CountryConfigResultEntity {
      obj.validate()
      return obj
    }

    fun setCountries(value: List<CountryConfigWrapper>): Builder {
      obj.countries = value
      return this
    }

  }

  class Mapper : IMapifyable<CountryConfigResultEntity> {
    override fun fromMap(map: Map<String, Any?>): CountryConfigResultEntity {
      // The cast assumes the map has no null values; the entity is wrapped without loading from
      // the database.
      return create(map.toMutableMap() as MutableMap<String, Any>)
    }

    override fun toMap(obj: CountryConfigResultEntity): Map<String, Any?> {
      return obj.toMap()
    }

  }

}
