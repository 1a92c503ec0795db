/*
 * Wraps one shopping-item document map, reading and changing its fields through typed properties
 * and saving it back through the persistence context. Two maps hold the state: mDoc is the last
 * bound document and mDocChanges holds edits not yet saved. Getters look in mDocChanges first,
 * then in mDoc, and setters write only to mDocChanges. save() sends toMap(), which overlays the
 * changes on the stored or bound document, and then rebinds to whatever the context returns, so
 * the changes are cleared only after a successful upsert. The companion object creates, loads and
 * converts values through the context's registered type conversions.
 */
package com.zalrelio.common.model.shoppingList

import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.CoachBinderException
import kotlin.reflect.KClass

/**
 * The constructor's map is not kept as given: the init block at the end runs it through
 * ensureTypes and then rebind.
 */
class ShoppingListItemEntity(doc: Map<String, Any?>) : ShoppingListItem(), MapSupport,
  IShoppingListItem {
  /**
   * Bound document state; only rebind replaces it, so id and type reflect the last bind and not
   * pending edits.
   */
  private var mDoc: MutableMap<String, Any?> = HashMap()
  /**
   * Pending edits keyed by field name; a key that is present with a null value means the field is
   * cleared, which is different from the key being absent.
   */
  private var mDocChanges: MutableMap<String, Any?> = HashMap()

  class Mapper : zalrelio.com.coachbasebinderapi.mapify.EntityMapper<ShoppingListItemEntity> {
    override fun fromMap(map: Map<String, Any?>): ShoppingListItemEntity {
      // Copies the incoming map so create gets a mutable map without changing the caller's map.
      return create(map.toMutableMap())
    }

    override fun toMap(obj: ShoppingListItemEntity): Map<String, Any> {
      return obj.toMap()
    }
  }

  /**
   * Copies doc and passes each known field through write with its declared class, so raw values
   * from a store or caller take the registered stored form before binding; keys not listed here
   * are copied unchanged.
   */
  fun ensureTypes(doc: Map<String, Any?>) : MutableMap<String, Any?> {

        val map = HashMap<String, Any?>()
        map.putAll(doc)
        var obj: Any?
        obj = write(doc[ORDINAL], Long::class)
        // A null result leaves the copied value in place, so a missing or null field stays as it
        // was instead of gaining a null entry.
        if (obj != null) map[ORDINAL] = obj
        obj = write(doc[ORDINAL_GROUPED], Int::class)
        if (obj != null) map[ORDINAL_GROUPED] = obj
        obj = write(doc[ORDINAL_UNGROUPED], Int::class)
        if (obj != null) map[ORDINAL_UNGROUPED] = obj
        obj = write(doc[CHECKED], Boolean::class)
        if (obj != null) map[CHECKED] = obj
        obj = write(doc[CREATED_AT], String::class)
        if (obj != null) map[CREATED_AT] = obj
        obj = write(doc[LIST_ID], String::class)
        if (obj != null) map[LIST_ID] = obj
        obj = write(doc[PRICE], String::class)
        if (obj != null) map[PRICE] = obj
        obj = write(doc[SUBTITLE], String::class)
        if (obj != null) map[SUBTITLE] = obj
        obj = write(doc[TITLE], String::class)
        if (obj != null) map[TITLE] = obj
        obj = write(doc[UPDATED_AT], String::class)
        if (obj != null) map[UPDATED_AT] = obj
        obj = write(doc[KL_NR], String::class)
        if (obj != null) map[KL_NR] = obj
        obj = write(doc[RECIPE_ID], String::class)
        if (obj != null) map[RECIPE_ID] = obj
        obj = write(doc[NOTE], String::class)
        if (obj != null) map[NOTE] = obj
        obj = write(doc[NUMBER_OF_ITEMS], Int::class)
        if (obj != null) map[NUMBER_OF_ITEMS] = obj
        obj = write(doc[WGR], String::class)
        if (obj != null) map[WGR] = obj
        obj = write(doc[LIST_IMAGE], String::class)
        if (obj != null) map[LIST_IMAGE] = obj
        obj = write(doc[DETAIL_IMAGES], String::class)
        if (obj != null) map[DETAIL_IMAGES] = obj
      return map
      }

  /**
   * Each property below follows this same two-level lookup and converts with read on the way out.
   */
  override var checked: Boolean?
      get() {

    // containsKey rather than a null check lets a pending null win: after checked = null, the
    // getter returns null even when mDoc holds true.
    if (mDocChanges.containsKey(CHECKED)) {
      return read(mDocChanges[CHECKED], Boolean::class)
    }

    if (mDoc.containsKey(CHECKED)) {
      return read(mDoc[CHECKED], Boolean::class)
    }

    return null
  }
      set(value) {
    // Stores the converted value, and toMap later removes the key when that value is null.
    mDocChanges[CHECKED] = write(value, Boolean::class)
  }

  override var createdAt: String?
      get() {

    if (mDocChanges.containsKey(CREATED_AT)) {
      return read(mDocChanges[CREATED_AT], String::class)
    }

    if (mDoc.containsKey(CREATED_AT)) {
      return read(mDoc[CREATED_AT], String::class)
    }

    return null
  }
      set(value) {
    mDocChanges[CREATED_AT] = write(value, String::class)
  }

  override var detailImages: List<String>?
      get() {

    if (mDocChanges.containsKey(DETAIL_IMAGES)) {
      return read(mDocChanges[DETAIL_IMAGES], String::class)
    }

    if (mDoc.containsKey(DETAIL_IMAGES)) {
      return read(mDoc[DETAIL_IMAGES], String::class)
    }

    return null
  }
      set(value) {
    mDocChanges[DETAIL_IMAGES] = write(value, String::class)
  }

  override var klNr: String?
      get() {

    if (mDocChanges.containsKey(KL_NR)) {
      return read(mDocChanges[KL_NR], String::class)
    }

    if (mDoc.containsKey(KL_NR)) {
      return read(mDoc[KL_NR], String::class)
    }

    return null
  }
      set(value) {
    mDocChanges[KL_NR] = write(value, String::class)
  }

  override var listId: String?
      get() {

    if (mDocChanges.containsKey(LIST_ID)) {
      return read(mDocChanges[LIST_ID], String::class)
    }

    if (mDoc.containsKey(LIST_ID)) {
      return read(mDoc[LIST_ID], String::class)
    }

    return null
  }
      set(value) {
    mDocChanges[LIST_ID] = write(value, String::class)
  }

  override var listImage: String?
      get() {

    if (mDocChanges.containsKey(LIST_IMAGE)) {
      return read(mDocChanges[LIST_IMAGE], String::class)
    }

    if (mDoc.containsKey(LIST_IMAGE)) {
      return read(mDoc[LIST_IMAGE], String::class)
    }

    return null
  }
      set(value) {
    mDocChanges[LIST_IMAGE] = write(value, String::class)
  }

  override var note: String?
      get() {

    if (mDocChanges.containsKey(NOTE)) {
      return read(mDocChanges[NOTE], String::class)
    }

    if (mDoc.containsKey(NOTE)) {
      return read(mDoc[NOTE], String::class)
    }

    return null
  }
      set(value) {
    mDocChanges[NOTE] = write(value, String::class)
  }

  override var numberOfItems: Int?
      get() {

    if (mDocChanges.containsKey(NUMBER_OF_ITEMS)) {
      return read(mDocChanges[NUMBER_OF_ITEMS], Int::class)
    }

    if (mDoc.containsKey(NUMBER_OF_ITEMS)) {
      return read(mDoc[NUMBER_OF_ITEMS], Int::class)
    }

    return null
  }
      set(value) {
    mDocChanges[NUMBER_OF_ITEMS] = write(value, Int::class)
  }

  override var ordinal: Long?
      get() {

    if (mDocChanges.containsKey(ORDINAL)) {
      return read(mDocChanges[ORDINAL], Long::class)
    }

    if (mDoc.containsKey(ORDINAL)) {
      return read(mDoc[ORDINAL], Long::class)
    }

    return null
  }
      set(value) {
    mDocChanges[ORDINAL] = write(value, Long::class)
  }

  override var ordinalGrouped: Int?
      get() {

    if (mDocChanges.containsKey(ORDINAL_GROUPED)) {
      return read(mDocChanges[ORDINAL_GROUPED], Int::class)
    }

    if (mDoc.containsKey(ORDINAL_GROUPED)) {
      return read(mDoc[ORDINAL_GROUPED], Int::class)
    }

    return null
  }
      set(value) {
    mDocChanges[ORDINAL_GROUPED] = write(value, Int::class)
  }

  override var ordinalUngrouped: Int?
      get() {

    if (mDocChanges.containsKey(ORDINAL_UNGROUPED)) {
      return read(mDocChanges[ORDINAL_UNGROUPED], Int::class)
    }

    if (mDoc.containsKey(ORDINAL_UNGROUPED)) {
      return read(mDoc[ORDINAL_UNGROUPED], Int::class)
    }

    return null
  }
      set(value) {
    mDocChanges[ORDINAL_UNGROUPED] = write(value, Int::class)
  }

  override var price: String?
      get() {

    if (mDocChanges.containsKey(PRICE)) {
      return read(mDocChanges[PRICE], String::class)
    }

    if (mDoc.containsKey(PRICE)) {
      return read(mDoc[PRICE], String::class)
    }

    return null
  }
      set(value) {
    mDocChanges[PRICE] = write(value, String::class)
  }

  override var recipeId: String?
      get() {

    if (mDocChanges.containsKey(RECIPE_ID)) {
      return read(mDocChanges[RECIPE_ID], String::class)
    }

    if (mDoc.containsKey(RECIPE_ID)) {
      return read(mDoc[RECIPE_ID], String::class)
    }

    return null
  }
      set(value) {
    mDocChanges[RECIPE_ID] = write(value, String::class)
  }

  override var subtitle: String?
      get() {

    if (mDocChanges.containsKey(SUBTITLE)) {
      return read(mDocChanges[SUBTITLE], String::class)
    }

    if (mDoc.containsKey(SUBTITLE)) {
      return read(mDoc[SUBTITLE], String::class)
    }

    return null
  }
      set(value) {
    mDocChanges[SUBTITLE] = write(value, String::class)
  }

  override var title: String?
      get() {

    if (mDocChanges.containsKey(TITLE)) {
      return read(mDocChanges[TITLE], String::class)
    }

    if (mDoc.containsKey(TITLE)) {
      return read(mDoc[TITLE], String::class)
    }

    return null
  }
      set(value) {
    mDocChanges[TITLE] = write(value, String::class)
  }

  override var updatedAt: String?
      get() {

    if (mDocChanges.containsKey(UPDATED_AT)) {
      return read(mDocChanges[UPDATED_AT], String::class)
    }

    if (mDoc.containsKey(UPDATED_AT)) {
      return read(mDoc[UPDATED_AT], String::class)
    }

    return null
  }
      set(value) {
    mDocChanges[UPDATED_AT] = write(value, String::class)
  }

  override var wgr: String?
      get() {

    if (mDocChanges.containsKey(WGR)) {
      return read(mDocChanges[WGR], String::class)
    }

    if (mDoc.containsKey(WGR)) {
      return read(mDoc[WGR], String::class)
    }

    return null
  }
      set(value) {
    mDocChanges[WGR] = write(value, String::class)
  }

  /**
   * Replaces both maps with fresh ones, so the object no longer shares state with the passed map
   * and every pending edit is dropped.
   */
  fun rebind(doc: Map<String, Any?>) {
    mDoc = HashMap()
    mDoc.putAll(doc)
    addDefaults(mDoc)
    // Runs after the copy so the type entry always ends up as DOC_TYPE, whatever the document
    // held.
    addConstants(mDoc)
    mDocChanges = HashMap()
  }

  /**
   * If upsertDocument throws, rebind is skipped and mDocChanges keeps the pending edits.
   */
  @Throws(CoachBinderException::class)
  fun save() {
    rebind(PersistenceConfig.getContext().upsertDocument(toMap(), id, ""))
  }

  /**
   * Values go in raw, without the write conversion the property setters apply, and they may use
   * any key, including ones that have no property.
   */
  override fun setAll(map: Map<String, Any?>) {
    mDocChanges.putAll(map)
  }

  // Starts from the stored document (or the local one) and applies pending changes; a null change removes the key.
  @Suppress("UNCHECKED_CAST")
  override fun toMap(): Map<String, Any> {
    val id = id
    val store = if (id == null) null else PersistenceConfig.getContext().getDocument(id, "")
    val source = store ?: mDoc
    // Putting the type into the pending changes on every call makes it present in each produced
    // map, even when the source lacks it.
    mDocChanges[TYPE] = DOC_TYPE
    val target = LinkedHashMap<String, Any>()
    // When a stored document exists for the id, it is used as the base in place of mDoc, so the
    // stored state and not the last bind decides the untouched fields.
    target.putAll(source as Map<String, Any>)
    for ((key, value) in mDocChanges) {
      // Example: source {title=A, note=x} with changes {note=null, checked=true} gives {title=A,
      // checked=true, type=shoppingItem}.
      if (value == null) target.remove(key) else target[key] = value
    }
    return target
  }

  private fun addConstants(target: MutableMap<String, Any?>) {
    target[TYPE] = DOC_TYPE
  }

  private fun addDefaults(target: MutableMap<String, Any?>) {}

  /**
   * The builder wraps this same instance, so its setters land in mDocChanges here and nothing is
   * copied.
   */
  fun builder(): Builder {
    return Builder(this)
  }

  @Throws(CoachBinderException::class)
  fun delete() {
    val id = id
    if (id != null) {
      PersistenceConfig.getContext().deleteDocument(id, "")
    }
  }

  /**
   * Read straight from mDoc without conversion, so an _id supplied through setAll only counts
   * after save rebinds.
   */
  val id: String?
    get() = mDoc[_ID] as String?

  override val type: String
      get() {
    // rebind always writes TYPE into mDoc, so the raw value is present; the non-null assertion
    // depends on the String conversion, if one is registered, not returning null.
    return read<String>(mDoc[TYPE], String::class)!!
  }


  val _dbName: String
    get() = ""

















  /**
   * Chained setters that return the builder; each one goes through the entity's property setter
   * and so through write.
   */
  class Builder(parent: ShoppingListItemEntity) {
    val obj: ShoppingListItemEntity = parent

    fun exit(): ShoppingListItemEntity {
      return obj
    }

    fun setChecked(value: Boolean): Builder {
      obj.checked = value
      return this
    }

    fun setCreatedAt(value: String): Builder {
      obj.createdAt = value
      return this
    }

    fun setDetailImages(value: List<String?>): Builder {
      // Null elements are dropped before assignment, so the stored list never holds nulls from
      // this path.
      obj.detailImages = value.filterNotNull()
      return this
    }

    fun setKlNr(value: String): Builder {
      obj.klNr = value
      return this
    }

    fun setListId(value: String): Builder {
      obj.listId = value
      return this
    }

    fun setListImage(value: String): Builder {
      obj.listImage = value
      return this
    }

    fun setNote(value: String): Builder {
      obj.note = value
      return this
    }

    fun setNumberOfItems(value: Int): Builder {
      obj.numberOfItems = value
      return this
    }

    fun setOrdinal(value: Long): Builder {
      obj.ordinal = value
      return this
    }

    fun setOrdinalGrouped(value: Int): Builder {
      obj.ordinalGrouped = value
      return this
    }

    fun setOrdinalUngrouped(value: Int): Builder {
      obj.ordinalUngrouped = value
      return this
    }

    fun setPrice(value: String): Builder {
      obj.price = value
      return this
    }

    fun setRecipeId(value: String): Builder {
      obj.recipeId = value
      return this
    }

    fun setSubtitle(value: String): Builder {
      obj.subtitle = value
      return this
    }

    fun setTitle(value: String): Builder {
      obj.title = value
      return this
    }

    fun setUpdatedAt(value: String): Builder {
      obj.updatedAt = value
      return this
    }

    fun setWgr(value: String): Builder {
      obj.wgr = value
      return this
    }

  }

  companion object {
    /**
     * Passed to the context lookups as the field filter for findById and findByIds.
     */
    val INCLUDED_FILTER: List<String>? = null

    @JvmStatic
    fun create(): ShoppingListItemEntity {
      // Starts from an empty map; after init the bound document holds only the type entry.
      return create(HashMap())
    }

    @JvmStatic
    fun create(id: String): ShoppingListItemEntity {
      // Falls back to a map holding only the id when nothing is stored, so a later save upserts
      // under that id.
      return ShoppingListItemEntity(PersistenceConfig.getContext().getDocument(id, "") ?: mapOf(_ID to id))
    }

    @JvmStatic
    fun create(map: MutableMap<String, Any?>): ShoppingListItemEntity {
      return ShoppingListItemEntity(map)
    }

    @JvmStatic
    fun findById(id: String): ShoppingListItemEntity? {
      // Returns null instead of an empty entity when the context finds no document.
      val d = PersistenceConfig.getContext().getDocument(id, "", INCLUDED_FILTER)
      return if (d != null) ShoppingListItemEntity(d) else null
    }

    @JvmStatic
    fun findByIds(ids: List<String?>): List<ShoppingListItemEntity> {
      // Takes the first element of the context's result and treats it as the list of document
      // maps, one entity per map.
      val res = PersistenceConfig.getContext().getDocuments(ids, "", INCLUDED_FILTER).first() as List<Map<String, Any?>>
      return res.map { ShoppingListItemEntity(it) }
    }

    // Applies the type conversion registered for the class, if there is one.
    @JvmStatic
    fun <T> read(value: Any?, clazz: KClass<*>): T? {
      val conv = PersistenceConfig.getContext().typeConversions[clazz] ?: return value as T

      return conv.read(value) as T
    }

    @JvmStatic
    fun <T> write(value: Any?, clazz: KClass<*>): T? {
      // Mirror of read for values going into a document; with no conversion registered the value
      // passes through with only an unchecked cast.
      val conv = PersistenceConfig.getContext().typeConversions[clazz] ?: return value as T

      return conv.write(value) as T
    }


    /**
     * Field names used as keys in both document maps and in the stored document.
     */
    @JvmField val _ID = "_id"
    @JvmField val ORDINAL = "ordinal"
    @JvmField val ORDINAL_GROUPED = "ordinalGrouped"
    @JvmField val ORDINAL_UNGROUPED = "ordinalUngrouped"
    @JvmField val CHECKED = "checked"
    @JvmField val CREATED_AT = "createdAt"
    @JvmField val LIST_ID = "listId"
    @JvmField val PRICE = "price"
    @JvmField val SUBTITLE = "subtitle"
    @JvmField val TITLE = "title"
    @JvmField val UPDATED_AT = "updatedAt"
    @JvmField val KL_NR = "klNr"
    @JvmField val RECIPE_ID = "recipeId"
    @JvmField val NOTE = "note"
    @JvmField val NUMBER_OF_ITEMS = "numberOfItems"
    @JvmField val WGR = "wgr"
    @JvmField val LIST_IMAGE = "listImage"
    @JvmField val DETAIL_IMAGES = "detailImages"
    @JvmField val TYPE = "type"
    /**
     * Value that addConstants and toMap put under TYPE in every bound and saved document.
     */
    @JvmField val DOC_TYPE = "shoppingItem"
  }

  init {
    // Declared after the map fields, so both maps already exist when rebind replaces them.
    rebind(ensureTypes(doc))
  }
}
