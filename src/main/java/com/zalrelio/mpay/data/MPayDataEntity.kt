/*
 * Document-backed entity for the mpay preferences, held as a map of stored values plus a separate
 * map of unsaved changes. Getters read from the changes first and fall back to the stored
 * document. toMap merges the freshest stored copy with those changes, save upserts the result and
 * rebinds, and the companion factories load or create documents by id. Values pass through the
 * type conversions registered in PersistenceConfig when going in and out of storage.
 */
package com.zalrelio.mpay.data

import zalrelio.com.coachbasebinderapi.CoachBinderException
import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.TypeConversion
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import kotlin.reflect.KClass

class MPayDataEntity : MPayData, MapSupport, IMPayData {
  /**
   * mDoc holds the last loaded or saved document; mDocChanges holds pending edits, where a null
   * value means the key should be removed.
   */
  private var mDoc: MutableMap<String, Any?> = mutableMapOf()
  private var mDocChanges: MutableMap<String, Any?> = mutableMapOf()

  val _dbName : String get() { return "klapp_preferences_db" }

  val id : String? get() { return mDoc[MPayDataEntity._ID] as String? }

  /**
   * A pending change wins even when its value is null, so setting null hides a stored true until
   * save.
   */
  override var enabledBiometric : Boolean?
    get() {
      if (mDocChanges.containsKey(ENABLED_BIOMETRIC)) {
        return read<Boolean>(mDocChanges[ENABLED_BIOMETRIC], Boolean::class)
      } else if (mDoc.containsKey(ENABLED_BIOMETRIC)) {
        return read<Boolean>(mDoc[ENABLED_BIOMETRIC], Boolean::class)
      }
      return null
    }
    set(value) { mDocChanges[ENABLED_BIOMETRIC] = write<Boolean>(value, Boolean::class) }

  /**
   * When the id is found in storage, the stored copy is the base instead of mDoc. Example: stored
   * {enabledBiometric: true} with pending {enabledBiometric: null} yields a map without that key.
   */
  override fun toMap(): MutableMap<String, Any?> {
    var dbName = "klapp_preferences_db"
    val map: MutableMap<String, Any?> = mutableMapOf()
    var existingMap = id?.let { PersistenceConfig.getContext().getDocument(it, dbName) }
    if (existingMap == null) {
      // ID not found. Probably a new document.
      existingMap = mDoc
    }
    if (existingMap != null) {
      map.putAll(existingMap)
    }
    for (i in mDocChanges) {
      if (i.value == null) {
        map.remove(i.key)
      } else {
        map[i.key] = i.value
      }
    }
    return map
  }

  /**
   * If write returns null for the biometric value, the original entry is left unconverted in the
   * copy.
   */
  fun ensureTypes(map: Map<String, Any?>): MutableMap<String, Any?> {
    val m = mutableMapOf<String, Any?>()
    m.putAll(map)
    val converted = write<Boolean>(map[ENABLED_BIOMETRIC], Boolean::class)
    if (converted != null) {
      m[ENABLED_BIOMETRIC] = converted
    }
    return m
  }

  private fun addDefaults(map: MutableMap<String, Any?>) {
  }

  private fun addConstants(map: MutableMap<String, Any?>) {
  }

  /**
   * Discards every pending change, so calling this before save would lose unsaved edits.
   */
  fun rebind(map: Map<String, Any?>) {
    mDoc = mutableMapOf<String, Any?>()
    mDoc.putAll(map)
    addDefaults(mDoc)
    addConstants(mDoc)
    mDocChanges = mutableMapOf<String, Any?>()
  }

  /**
   * After the upsert, the merged map becomes mDoc and pending changes are cleared.
   */
  @Throws(CoachBinderException::class)
  fun save() {
    val m = toMap()
    PersistenceConfig.getContext().upsertDocument(m, id, _dbName)
    rebind(m)
  }

  /**
   * Values go into the change map as given, without passing through write.
   */
  fun setAll(map: Map<String, Any?>) {
    mDocChanges.putAll(map)
  }

  /**
   * Converts a value from our standard type system to the one easily serialized to registered platform storage.
   */
  fun <T> write(value: Any?, clazz: KClass<*>): T? {
    // With no converter registered for clazz, the value is only cast to T.
    val tc = PersistenceConfig.getContext().getTypeConversions().get(clazz) as TypeConversion?
    if (tc == null) { return value as T? }
    return tc.write(value) as T?;
  }
  /**
   * Converts a value from the easily serialized one in the registered platform storage to our standard type system.
   */
  fun <T> read(value: Any?, clazz: KClass<*>): T? {
    var tc = PersistenceConfig.getContext().getTypeConversions().get(clazz) as TypeConversion?
    if (tc == null) { return value as T? }
    return tc.read(value) as T?;
  }

  /**
   * The builder edits the parent in place, and exit returns that same instance.
   */
  class Builder(parent: MPayDataEntity) {
    val obj = parent

    fun exit() : MPayDataEntity {
      return obj
    }

    fun setEnabledBiometric(value: Boolean) : Builder {
       this.obj.enabledBiometric = value
      return this
    }
  }

  class Mapper : EntityMapper<MPayDataEntity> {
    override fun toMap(obj: MPayDataEntity): Map<String, Any?> {
      return obj.toMap();
    }
    override fun fromMap(map: Map<String, Any?>): MPayDataEntity {
      return MPayDataEntity.create(map.toMutableMap())
    }
  }

  companion object {
    @JvmField
    val ENABLED_BIOMETRIC : String = "enabledBiometric"
    @JvmField
    val _ID: String = "_id"

    @JvmStatic
    fun create() : MPayDataEntity {
      return MPayDataEntity(mutableMapOf())
    }

    /**
     * An id missing from storage gives a new entity holding only _id; nothing is stored until
     * save.
     */
    @JvmStatic
    fun create(id: String) : MPayDataEntity {
      val dbName = "klapp_preferences_db"
      val doc = PersistenceConfig.getContext().getDocument(id, dbName)
      return MPayDataEntity(if (doc == null) { mutableMapOf<String, Any?>(Pair(_ID, id)) } else { doc })
    }

    @JvmStatic
    fun create(map: MutableMap<String, Any?>) : MPayDataEntity {
      return MPayDataEntity(map)
    }

    /**
     * Returns null instead of creating an entity when the document is absent.
     */
    @JvmStatic
    fun findById(id: String) : MPayDataEntity? {
      var dbName = "klapp_preferences_db"
      val doc = PersistenceConfig.getContext().getDocument(id, dbName);
      return if (doc == null) null else MPayDataEntity(doc);
    }

    @JvmStatic
    fun findByIds(ids: List<String>) : List<MPayDataEntity> {
      var dbName = "klapp_preferences_db"
      // Documents that are not found are dropped, so the result can be shorter than ids.
      return PersistenceConfig.getContext().getDocuments(ids, dbName).filterNotNull().map{ doc -> MPayDataEntity(doc) }
    }
  }

  /**
   * Incoming maps are type-converted before becoming the stored document, with no pending changes.
   */
  constructor(doc: Map<String, Any?>) : super() {
    rebind(ensureTypes(doc))
  }

  fun builder() : Builder { return Builder(this) }

  @Throws(CoachBinderException::class)
  fun delete() {
      // Without an id nothing is deleted; in both cases the in-memory maps stay as they are.
      val id = id
      if (id != null) {
        PersistenceConfig.getContext().deleteDocument(id, _dbName)
      }
  }
}
