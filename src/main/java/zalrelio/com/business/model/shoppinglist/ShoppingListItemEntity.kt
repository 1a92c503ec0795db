/*
 * Wraps a shopping-list item as a key/value map held in two layers: a document snapshot and a map
 * of pending overrides. Every property getter checks overrides before the document, and every
 * setter writes only to overrides, converting values through the type conversions registered in
 * PersistenceConfig. toMap merges the stored document, or the local snapshot, with the overrides.
 * save upserts that merge, and reset then makes it the new snapshot and clears the overrides. The
 * Builder, the Mapper and the companion factories all construct or mutate this same map-backed
 * instance.
 */
package zalrelio.com.business.model.shoppinglist

import zalrelio.com.coachbasebinderapi.CoachBinderException
import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import kotlin.reflect.KClass

class ShoppingListItemEntity(doc: Map<String, Any>) :
    ShoppingListItem(), MapSupport, IShoppingListItem {

  /**
   * Snapshot of the item as last loaded or saved; reset always replaces it with a fresh HashMap
   * copy, so a map passed in is not kept by reference.
   */
  private var document: MutableMap<String, Any> = HashMap()
  /**
   * Pending changes keyed by field name; a key present with a null value means the field is
   * cleared, which getters report as null and toMap turns into removal of the key.
   */
  private var overrides: MutableMap<String, Any?> = HashMap()

  init {
    // The incoming map is first normalized by converDocument, then reset adds the default ordinals
    // and the type and leaves overrides empty, so a new entity starts with no pending changes.
    reset(converDocument(doc))
  }

  private fun putType(doc: MutableMap<String, Any>) {
    // Overwrites any type already in the map, so every snapshot carries shoppingItemType
    // regardless of what was loaded.
    doc.put(typeKey, shoppingItemType)
  }

  private fun putDefaultOrdinals(doc: MutableMap<String, Any>) {

    // default ordinal is -1

    if (doc.get(ordinalGroupedKey2) == null) {
      // Runs only when the key is missing or null, so a loaded ordinal such as 3 is kept; the !!
      // throws if the registered Int conversion turns -1 into null.
      doc.put(ordinalGroupedKey2, writeValue<Int>(-1, Int::class)!!)
    }
    if (doc.get(ordinalUngroupedKey2) == null) {
      doc.put(ordinalUngroupedKey2, writeValue<Int>(-1, Int::class)!!)
    }
  }

  fun builder(): zalrelio.com.business.model.shoppinglist.ShoppingListItemEntity.Builder {
    // The builder wraps this very instance, so its setters record overrides here and build returns
    // the same object, not a copy.
    return Builder(this)
  }

  @Throws(CoachBinderException::class)
  fun delete() {
    // With no id in the document this is a no-op; in either case the local document and overrides
    // are left untouched.
    id?.let { PersistenceConfig.getContext().deleteDocument(it, "") }
  }

  /**
   * Returns a copy of doc in which each listed field is replaced by its written form from
   * writeValue; keys outside the list pass through unchanged.
   */
  fun converDocument(doc: Map<String, Any>): MutableMap<String, Any> {
    val map = HashMap<String, Any>()
    // if a converted value is NULL, just ignore it.
    map.putAll(doc)
    writeValue<Any>(doc[ordinalKey3], Long::class)?.let { map.put(ordinalKey3, it) }
    writeValue<Any>(doc[ordinalGroupedKey2], Int::class)?.let { map.put(ordinalGroupedKey2, it) }
    writeValue<Any>(doc[ordinalUngroupedKey2], Int::class)?.let { map.put(ordinalUngroupedKey2, it) }
    writeValue<Any>(doc[checkedKey2], Boolean::class)?.let { map.put(checkedKey2, it) }
    writeValue<Any>(doc[createdAtKey], String::class)?.let { map.put(createdAtKey, it) }
    writeValue<Any>(doc[listIdKey2], String::class)?.let { map.put(listIdKey2, it) }
    writeValue<Any>(doc[priceKey3], String::class)?.let { map.put(priceKey3, it) }
    writeValue<Any>(doc[subtitleKey3], String::class)?.let { map.put(subtitleKey3, it) }
    writeValue<Any>(doc[titleKey], String::class)?.let { map.put(titleKey, it) }
    writeValue<Any>(doc[updatedAtKey], String::class)?.let { map.put(updatedAtKey, it) }
    writeValue<Any>(doc[klNrKey3], String::class)?.let { map.put(klNrKey3, it) }
    writeValue<Any>(doc[recipeIdKey2], String::class)?.let { map.put(recipeIdKey2, it) }
    writeValue<Any>(doc[noteKey2], String::class)?.let { map.put(noteKey2, it) }
    writeValue<Any>(doc[numberOfItemsKey2], Int::class)?.let { map.put(numberOfItemsKey2, it) }
    writeValue<Any>(doc[wgrKey2], String::class)?.let { map.put(wgrKey2, it) }
    writeValue<Any>(doc[listImageKey3], String::class)?.let { map.put(listImageKey3, it) }
    writeValue<Any>(doc[detailImagesKey3], String::class)?.let { map.put(detailImagesKey3, it) }

    return map
  }

  /**
   * Pattern shared by every property below: an override key wins even when its value is null, so
   * with document checked=true and override checked=null this reads null and toMap drops the key;
   * only without an override is the document consulted.
   */
  override var checked: Boolean?
    get() {
      if (overrides.containsKey(checkedKey2)) {
        return this.readValue(overrides[checkedKey2], Boolean::class)
      }
      return if (document.containsKey(checkedKey2)) {
        this.readValue(document[checkedKey2], Boolean::class)
      } else null
    }
    set(checked) {
      // Setters never touch document; the converted value reaches storage only through toMap and
      // save.
      this.overrides.put(checkedKey2, writeValue(checked, Boolean::class))
    }

  override var createdAt: String?
    get() {
      if (overrides.containsKey(createdAtKey)) {
        return this.readValue(overrides[createdAtKey], String::class)
      }
      return if (document.containsKey(createdAtKey)) {
        this.readValue(document[createdAtKey], String::class)
      } else null
    }
    set(createdAt) {
      this.overrides.put(createdAtKey, writeValue(createdAt, String::class))
    }

  override var detailImages: List<String>?
    get() {
      if (overrides.containsKey(detailImagesKey3)) {
        return this.readValue(overrides[detailImagesKey3], String::class)
      }
      return if (document.containsKey(detailImagesKey3)) {
        this.readValue(document[detailImagesKey3], String::class)
      } else null
    }
    set(detailImages) {
      this.overrides.put(detailImagesKey3, writeValue(detailImages, String::class))
    }

  /**
   * Read straight from document with no override lookup, so an _id entry given to setAll changes
   * what toMap emits but not this id until save resets the document.
   */
  val id: String?
    get() = document[idKey] as String?

  override var klNr: String?
    get() {
      if (overrides.containsKey(klNrKey3)) {
        return this.readValue(overrides[klNrKey3], String::class)
      }
      return if (document.containsKey(klNrKey3)) {
        this.readValue(document[klNrKey3], String::class)
      } else null
    }
    set(klNr) {
      this.overrides.put(klNrKey3, writeValue(klNr, String::class))
    }

  override var listId: String?
    get() {
      if (overrides.containsKey(listIdKey2)) {
        return this.readValue(overrides[listIdKey2], String::class)
      }
      return if (document.containsKey(listIdKey2)) {
        this.readValue(document[listIdKey2], String::class)
      } else null
    }
    set(listId) {
      this.overrides.put(listIdKey2, writeValue(listId, String::class))
    }

  override var listImage: String?
    get() {
      if (overrides.containsKey(listImageKey3)) {
        return this.readValue(overrides[listImageKey3], String::class)
      }
      return if (document.containsKey(listImageKey3)) {
        this.readValue(document[listImageKey3], String::class)
      } else null
    }
    set(listImage) {
      this.overrides.put(listImageKey3, writeValue(listImage, String::class))
    }

  override var note: String?
    get() {
      if (overrides.containsKey(noteKey2)) {
        return this.readValue(overrides[noteKey2], String::class)
      }
      return if (document.containsKey(noteKey2)) {
        this.readValue(document[noteKey2], String::class)
      } else null
    }
    set(note) {
      this.overrides.put(noteKey2, writeValue(note, String::class))
    }

  override var numberOfItems: Int?
    get() {
      if (overrides.containsKey(numberOfItemsKey2)) {
        return this.readValue(overrides[numberOfItemsKey2], Int::class)
      }
      return if (document.containsKey(numberOfItemsKey2)) {
        this.readValue(document[numberOfItemsKey2], Int::class)
      } else null
    }
    set(numberOfItems) {
      this.overrides.put(numberOfItemsKey2, writeValue(numberOfItems, Int::class))
    }

  override var ordinal: Long?
    get() {
      if (overrides.containsKey(ordinalKey3)) {
        return this.readValue(overrides[ordinalKey3], Long::class)
      }
      return if (document.containsKey(ordinalKey3)) {
        this.readValue(document[ordinalKey3], Long::class)
      } else null
    }
    set(ordinal) {
      this.overrides.put(ordinalKey3, writeValue(ordinal, Long::class))
    }

  override var ordinalGrouped: Int?
    get() {
      if (overrides.containsKey(ordinalGroupedKey2)) {
        return this.readValue(overrides[ordinalGroupedKey2], Int::class)
      }
      return if (document.containsKey(ordinalGroupedKey2)) {
        this.readValue(document[ordinalGroupedKey2], Int::class)
      } else null
    }
    set(ordinalGrouped) {
      this.overrides.put(ordinalGroupedKey2, writeValue(ordinalGrouped, Int::class))
    }

  override var ordinalUngrouped: Int?
    get() {
      if (overrides.containsKey(ordinalUngroupedKey2)) {
        return this.readValue(overrides[ordinalUngroupedKey2], Int::class)
      }
      return if (document.containsKey(ordinalUngroupedKey2)) {
        this.readValue(document[ordinalUngroupedKey2], Int::class)
      } else null
    }
    set(ordinalUngrouped) {
      this.overrides.put(ordinalUngroupedKey2, writeValue(ordinalUngrouped, Int::class))
    }

  override var price: String?
    get() {
      if (overrides.containsKey(priceKey3)) {
        return this.readValue(overrides[priceKey3], String::class)
      }
      return if (document.containsKey(priceKey3)) {
        this.readValue(document[priceKey3], String::class)
      } else null
    }
    set(price) {
      this.overrides.put(priceKey3, writeValue(price, String::class))
    }

  override var recipeId: String?
    get() {
      if (overrides.containsKey(recipeIdKey2)) {
        return this.readValue(overrides[recipeIdKey2], String::class)
      }
      return if (document.containsKey(recipeIdKey2)) {
        this.readValue(document[recipeIdKey2], String::class)
      } else null
    }
    set(recipeId) {
      this.overrides.put(recipeIdKey2, writeValue(recipeId, String::class))
    }

  override var subtitle: String?
    get() {
      if (overrides.containsKey(subtitleKey3)) {
        return this.readValue(overrides[subtitleKey3], String::class)
      }
      return if (document.containsKey(subtitleKey3)) {
        this.readValue(document[subtitleKey3], String::class)
      } else null
    }
    set(subtitle) {
      this.overrides.put(subtitleKey3, writeValue(subtitle, String::class))
    }

  override var title: String?
    get() {
      if (overrides.containsKey(titleKey)) {
        return this.readValue(overrides[titleKey], String::class)
      }
      return if (document.containsKey(titleKey)) {
        this.readValue(document[titleKey], String::class)
      } else null
    }
    set(title) {
      this.overrides.put(titleKey, writeValue(title, String::class))
    }

  /**
   * reset always writes typeKey, so the raw value is present; the !! throws only if the String
   * conversion returns null.
   */
  override val type: String
    get() = this.readValue<String>(document[typeKey], String::class)!!

  override var updatedAt: String?
    get() {
      if (overrides.containsKey(updatedAtKey)) {
        return this.readValue(overrides[updatedAtKey], String::class)
      }
      return if (document.containsKey(updatedAtKey)) {
        this.readValue(document[updatedAtKey], String::class)
      } else null
    }
    set(updatedAt) {
      this.overrides.put(updatedAtKey, writeValue(updatedAt, String::class))
    }

  override var wgr: String?
    get() {
      if (overrides.containsKey(wgrKey2)) {
        return this.readValue(overrides[wgrKey2], String::class)
      }
      return if (document.containsKey(wgrKey2)) {
        this.readValue(document[wgrKey2], String::class)
      } else null
    }
    set(wgr) {
      this.overrides.put(wgrKey2, writeValue(wgr, String::class))
    }

  /**
   * Looks up a conversion by the requested class; with none registered the raw value is only cast,
   * and since T is erased that cast is unchecked, so a type mismatch surfaces later at the caller.
   */
  fun <T> readValue(value: Any?, clazz: KClass<*>): T? {
    val typeConversion = PersistenceConfig.getContext().typeConversions.get(clazz)
        ?: return value as T?
    return typeConversion.read(value) as T?
  }

  /**
   * Replaces both layers: the new document is a copy of doc with defaults and type added, and all
   * pending overrides are discarded, so call it only once their values are saved or no longer
   * wanted.
   */
  fun reset(doc: Map<String, Any>) {
    this.document = HashMap<String, Any>()
    this.document.putAll(doc)
    this.putDefaultOrdinals(this.document)
    this.putType(this.document)
    this.overrides = HashMap<String, Any?>()
  }

  @Throws(CoachBinderException::class)
  fun save() {
    // When id is set, toMap starts from the stored document, so the upsert writes stored fields
    // merged with local overrides.
    val doc = toMap()
    PersistenceConfig.getContext().upsertDocument(doc, id, "")
    // The saved map becomes the snapshot and overrides are cleared, so getters now read what was
    // written.
    reset(doc)
  }

  /**
   * Mirror of readValue using the conversion's write side; with no conversion for clazz the value
   * passes through unchanged, including null.
   */
  fun <T> writeValue(value: Any?, clazz: KClass<*>): T? {
    val typeConversion = PersistenceConfig.getContext().typeConversions[clazz]
        ?: return value as T?
    return typeConversion.write(value) as T?
  }

  /**
   * Values are stored raw, without writeValue, and null entries mark keys for removal in toMap;
   * keys need not be among the known fields.
   */
  fun setAll(data: Map<String, Any?>) {
    overrides.putAll(data)
  }

  /**
   * Calling this has a side effect: the type entry is added to overrides and stays pending until
   * reset, so even a plain read through Mapper changes override state.
   */
  override fun toMap(): MutableMap<String, Any> {
    // the stored document wins over the local copy when it exists
    val doc = id?.let { PersistenceConfig.getContext().getDocument(it, "") } ?: document
    // type must be set
    overrides.put("type", shoppingItemType)
    val map: MutableMap<String, Any>
    // LinkedHashMap keeps the base keys in their order and appends new override keys after them.
    map = LinkedHashMap<String, Any>()
    if (doc != null) {
      map.putAll(doc)
    }

    // if an override has a NULL value, the property is removed.
    overrides.forEach { entry ->
      if (entry.value == null) {
        // Example: base {title=A, note=B} with overrides {note=null, title=C} gives {title=C,
        // type=shoppingItem}.
        map.remove(entry.key)
      } else {
        map.put(entry.key, entry.value!!)
      }
    }

    return map
  }

  fun get_dbName(): String {
    return ""
  }

  class Mapper : EntityMapper<ShoppingListItemEntity> {
    override fun fromMap(map: Map<String, Any>): ShoppingListItemEntity {
      // Copies into a mutable map before delegating; the constructor converts and copies again, so
      // the caller's map is not modified.
      return ShoppingListItemEntity.fromMap(map.toMutableMap())
    }

    override fun toMap(`object`: ShoppingListItemEntity): Map<String, Any> {
      // Delegates to the entity, so mapping an entity that has an id reads the store and adds a
      // pending type override.
      return `object`.toMap()
    }
  }

  /**
   * Each setter forwards to the entity property, recording an override, and returns the builder
   * for chaining; arguments are non-null, so the builder cannot clear a field.
   */
  class Builder(val obj: ShoppingListItemEntity) {
    fun checked(checked: Boolean): ShoppingListItemEntity.Builder {
      obj.checked = checked
      return this
    }

    fun createdAt(createdAt: String): ShoppingListItemEntity.Builder {
      obj.createdAt = createdAt
      return this
    }

    fun detailImages(detailImages: List<String>): ShoppingListItemEntity.Builder {
      obj.detailImages = detailImages
      return this
    }

    fun klNr(klNr: String): ShoppingListItemEntity.Builder {
      obj.klNr = klNr
      return this
    }

    fun listId(listId: String): ShoppingListItemEntity.Builder {
      obj.listId = listId
      return this
    }

    fun listImage(listImage: String): ShoppingListItemEntity.Builder {
      obj.listImage = listImage
      return this
    }

    fun note(note: String): ShoppingListItemEntity.Builder {
      obj.note = note
      return this
    }

    fun numberOfItems(numberOfItems: Int): ShoppingListItemEntity.Builder {
      obj.numberOfItems = numberOfItems
      return this
    }

    fun ordinal(ordinal: Long): ShoppingListItemEntity.Builder {
      obj.ordinal = ordinal
      return this
    }

    fun ordinalGrouped(ordinalGrouped: Int): ShoppingListItemEntity.Builder {
      obj.ordinalGrouped = ordinalGrouped
      return this
    }

    fun ordinalUngrouped(ordinalUngrouped: Int): ShoppingListItemEntity.Builder {
      obj.ordinalUngrouped = ordinalUngrouped
      return this
    }

    fun recipeId(recipeId: String): ShoppingListItemEntity.Builder {
      obj.recipeId = recipeId
      return this
    }

    fun subtitle(subtitle: String): ShoppingListItemEntity.Builder {
      obj.subtitle = subtitle
      return this
    }

    fun title(title: String): ShoppingListItemEntity.Builder {
      obj.title = title
      return this
    }

    fun updatedAt(updatedAt: String): ShoppingListItemEntity.Builder {
      obj.updatedAt = updatedAt
      return this
    }

    fun wgr(wgr: String): ShoppingListItemEntity.Builder {
      obj.wgr = wgr
      return this
    }

    fun build(): ShoppingListItemEntity {
      // Returns the wrapped instance itself; nothing is validated or saved here.
      return obj
    }
  }

  companion object {
    /**
     * Field names used as both document keys and override keys; converDocument, the getters and
     * the setters must use the same constant for a field.
     */
    const val idKey = "_id"
    const val ordinalKey3 = "ordinal"
    const val ordinalGroupedKey2 = "ordinalGrouped"
    const val ordinalUngroupedKey2 = "ordinalUngrouped"
    const val checkedKey2 = "checked"
    const val createdAtKey = "createdAt"
    const val listIdKey2 = "listId"
    const val priceKey3 = "price"
    const val subtitleKey3 = "subtitle"
    const val titleKey = "title"
    const val updatedAtKey = "updatedAt"
    const val klNrKey3 = "klNr"
    const val recipeIdKey2 = "recipeId"
    const val noteKey2 = "note"
    const val numberOfItemsKey2 = "numberOfItems"
    const val wgrKey2 = "wgr"
    const val listImageKey3 = "listImage"
    const val detailImagesKey3 = "detailImages"
    const val typeKey = "type"
    const val shoppingItemType = "shoppingItem"

    // Creates a new object instance.
    @JvmStatic
    fun create(): ShoppingListItemEntity {
      // Starts from an empty map, so the result has only the default ordinals and the type and no
      // id; its first save passes a null id to upsertDocument.
      return ShoppingListItemEntity(HashMap())
    }

    fun findById(id: String): ShoppingListItemEntity {
      // If the store has no document for id, a map holding only _id is used, so the entity still
      // carries that id and a later save upserts under it.
      return ShoppingListItemEntity(
          PersistenceConfig.getContext().getDocument(id, "")
              ?: mutableMapOf<String, Any>(idKey to id))
    }

    @JvmStatic
    fun fromMap(map: MutableMap<String, Any>): ShoppingListItemEntity {
      // The constructor copies the map, so later changes to map do not affect the entity.
      return ShoppingListItemEntity(map)
    }
  }
}
