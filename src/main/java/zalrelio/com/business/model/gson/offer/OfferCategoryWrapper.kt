/*
 * Wraps a string-keyed document as an offer category whose properties read and write entries of
 * one private map. Construction copies the document through normalize, which runs each known key
 * through the write conversion that PersistenceConfig registers for that key's class, and then
 * load installs the result. Getters pass stored values through the matching read conversion and
 * setters through the write conversion, while syncOffers uses SyncOfferWrapper's list helpers
 * instead. The companion object and Mapper turn maps into wrappers and back, dropping entries
 * whose value is null.
 */
package zalrelio.com.business.model.gson.offer

import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.TypeConversion
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import kotlin.reflect.KClass

class OfferCategoryWrapper(doc: MutableMap<String, Any>): OfferCategory(), MapSupport, IOfferCategory {

  // Copies the document and runs every known key through its registered type conversion.
  fun normalize(doc: Map<String, Any?>): MutableMap<String, Any?> {
    // Starting from a full copy keeps keys outside the known set unchanged and leaves the caller's
    // map untouched.
    val map = hashMapOf<String, Any?>()
    map.putAll(doc)
    val nameVal = writeValue<String>(doc[nameKey], String::class)
    // A converted value replaces the copy only when it is non-null, so a key whose conversion
    // yields null keeps its raw value. An absent key is added only if a registered conversion
    // turns null into a non-null value; with no conversion, null stays null and nothing is added.
    if(nameVal != null) {
      map[nameKey] = nameVal
    }
    val colorCodeVal = writeValue<String>(doc[colorCodeKey], String::class)
    if(colorCodeVal != null) {
      map[colorCodeKey] = colorCodeVal
    }
    val iconCodeVal = writeValue<String>(doc[iconCodeKey], String::class)
    if(iconCodeVal != null) {
      map[iconCodeKey] = iconCodeVal
    }
    val imageCodeVal = writeValue<String>(doc[imageCodeKey], String::class)
    if(imageCodeVal != null) {
      map[imageCodeKey] = imageCodeVal
    }
    // Position is the one key converted through the Int conversion, and its result is held as a
    // Number.
    val positionVal = writeValue<Number>(doc[positionKey], Int::class)
    if(positionVal != null) {
      map[positionKey] = positionVal
    }
    val dateFromVal = writeValue<String>(doc[dateFromKey], String::class)
    if(dateFromVal != null) {
      map[dateFromKey] = dateFromVal
    }
    val dateToVal = writeValue<String>(doc[dateToKey], String::class)
    if(dateToVal != null) {
      map[dateToKey] = dateToVal
    }
    val orderVal = writeValue<String>(doc[orderKey], String::class)
    if(orderVal != null) {
      map[orderKey] = orderVal
    }
    val offersVal = writeValue<String>(doc[offersKey], String::class)
    if(offersVal != null) {
      map[offersKey] = offersVal
    }
    val technicalNameVal = writeValue<String>(doc[technicalNameKey], String::class)
    if(technicalNameVal != null) {
      map[technicalNameKey] = technicalNameVal
    }
    val cycleTypeVal = writeValue<String>(doc[cycleTypeKey], String::class)
    if(cycleTypeVal != null) {
      map[cycleTypeKey] = cycleTypeVal
    }
    val displayNameVal = writeValue<String>(doc[displayNameKey], String::class)
    if(displayNameVal != null) {
      map[displayNameKey] = displayNameVal
    }
    val offerCategoryIdVal = writeValue<String>(doc[offerCategoryIdKey], String::class)
    if(offerCategoryIdVal != null) {
      map[offerCategoryIdKey] = offerCategoryIdVal
    }
    val idVal = writeValue<String>(doc[idKey], String::class)
    if(idVal != null) {
      map[idKey] = idVal
    }
    val syncOffersVal = writeValue<String>(doc[syncOffersKey], String::class)
    if(syncOffersVal != null) {
      map[syncOffersKey] = syncOffersVal
    }
    return map
  }
  // Converts a stored value back using the registered type conversion, if any.
  fun <T> readValue(value: Any?, clazz: KClass<*>) : T? {
    // The conversion is looked up from the current context on every call and keyed by the class
    // argument rather than by T, so the second argument decides which conversion applies.
    val converter = PersistenceConfig.getContext().typeConversions.get(clazz) as TypeConversion?
    if (converter != null) {
      return converter.read(value) as T?
    } else {
      // With no conversion the stored value is returned as is. Because T is erased, this cast is
      // unchecked, and a wrong type only fails where the caller uses the result.
      return value as T?
    }
  }
  /**
   * Kotlin runs property initializers and init blocks in text order. This empty map is therefore
   * assigned first and then replaced by load; if it came after the init block, it would wipe the
   * loaded values.
   */
  private var values: MutableMap<String, Any?> = mutableMapOf()

  init {
    load(normalize(doc))
  }

  /**
   * An empty document still goes through normalize, so keys appear only if a registered write
   * conversion maps null to a value.
   */
  constructor() : this(mutableMapOf())

  fun load(doc: Map<String, Any?>) {
    // A fresh map is assigned rather than merged, so entries from an earlier load do not carry
    // over.
    values = mutableMapOf()
    values.putAll(doc)
    prepare(values)
    validate(values)
  }

  override var colorCode: String?
    get() {
      // containsKey separates an absent key, which gives null without any conversion, from a key
      // stored with a null value, which still passes through readValue. The other converted
      // getters below follow the same pattern.
      if (values.containsKey(colorCodeKey)) {
        return readValue<String>(values[colorCodeKey], String::class)
      }
      return null
    }
    set(value) { values.put(colorCodeKey, writeValue(value, String::class))}

  override var cycleType: String?
    get() {
      if (values.containsKey(cycleTypeKey)) {
        return readValue<String>(values[cycleTypeKey], String::class)
      }
      return null
    }
    set(value) { values.put(cycleTypeKey, writeValue(value, String::class))}

  override var dateFrom: String?
    get() {
      if (values.containsKey(dateFromKey)) {
        return readValue<String>(values[dateFromKey], String::class)
      }
      return null
    }
    set(value) { values.put(dateFromKey, writeValue(value, String::class))}

  override var dateTo: String?
    get() {
      if (values.containsKey(dateToKey)) {
        return readValue<String>(values[dateToKey], String::class)
      }
      return null
    }
    set(value) { values.put(dateToKey, writeValue(value, String::class))}

  override var displayName: String?
    get() {
      if (values.containsKey(displayNameKey)) {
        return readValue<String>(values[displayNameKey], String::class)
      }
      return null
    }
    set(value) { values.put(displayNameKey, writeValue(value, String::class))}

  override var iconCode: String?
    get() {
      if (values.containsKey(iconCodeKey)) {
        return readValue<String>(values[iconCodeKey], String::class)
      }
      return null
    }
    set(value) { values.put(iconCodeKey, writeValue(value, String::class))}

  override var id: String?
    get() {
      if (values.containsKey(idKey)) {
        return readValue<String>(values[idKey], String::class)
      }
      return null
    }
    set(value) { values.put(idKey, writeValue(value, String::class))}

  override var imageCode: String?
    get() {
      if (values.containsKey(imageCodeKey)) {
        return readValue<String>(values[imageCodeKey], String::class)
      }
      return null
    }
    set(value) { values.put(imageCodeKey, writeValue(value, String::class))}

  override var name: String?
    get() {
      if (values.containsKey(nameKey)) {
        return readValue<String>(values[nameKey], String::class)
      }
      return null
    }
    set(value) { values.put(nameKey, writeValue(value, String::class))}

  override var offerCategoryId: String?
    get() {
      if (values.containsKey(offerCategoryIdKey)) {
        return readValue<String>(values[offerCategoryIdKey], String::class)
      }
      return null
    }
    set(value) { values.put(offerCategoryIdKey, writeValue(value, String::class))}

  override var offers: List<String>?
    get() {
      if (values.containsKey(offersKey)) {
        return readValue<List<String>>(values[offersKey], String::class)
      }
      return null
    }
    set(value) { values.put(offersKey, writeValue(value, String::class))}

  override var order: String?
    get() {
      if (values.containsKey(orderKey)) {
        return readValue<String>(values[orderKey], String::class)
      }
      return null
    }
    set(value) { values.put(orderKey, writeValue(value, String::class))}

  override var position: Int?
    get() {
      if (values.containsKey(positionKey)) {
        // Reads position through the Int conversion, matching how normalize and the setter store
        // it.
        return readValue<Int>(values[positionKey], Int::class)
      }
      return null
    }
    set(value) { values.put(positionKey, writeValue(value, Int::class))}

  override var syncOffers: List<SyncOfferWrapper>?
    get() {
      if (values.containsKey(syncOffersKey)) {
        // The stored value must be a List, or the cast throws ClassCastException. The element type
        // is not checked here, and the list goes to SyncOfferWrapper.fromMaps on every read.
        return SyncOfferWrapper.fromMaps(values[syncOffersKey] as List<MutableMap<String, Any?>>)
      }
      return null
    }
    set(value) { values.put(syncOffersKey, SyncOfferWrapper.toMaps(value)) }

  override var technicalName: String?
    get() {
      if (values.containsKey(technicalNameKey)) {
        return readValue<String>(values[technicalNameKey], String::class)
      }
      return null
    }
    set(value) { values.put(technicalNameKey, writeValue(value, String::class))}
  // Converts a value into its stored form using the registered type conversion, if any.
  fun <T> writeValue(value: Any?, clazz: KClass<*>) : T? {
    // Uses the same per-call lookup as readValue, but calls the conversion's write side.
    val converter = PersistenceConfig.getContext().typeConversions.get(clazz) as TypeConversion?
    if (converter != null) {
      return converter.write(value) as T?
    } else {
      return value as T?
    }
  }
  override fun toMap() : Map<String, Any> {
    // Delegates to the companion so that null-valued entries are left out of the result.
    return OfferCategoryWrapper.toMapOrEmpty(this)
  }

  private fun validate(map: MutableMap<String, Any?>) {

  }
  private fun prepare(map: MutableMap<String, Any?>) {

  }
  class Builder {
    /**
     * Reading obj before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var obj: OfferCategoryWrapper
  }
  class Mapper: EntityMapper<OfferCategoryWrapper> {
    override fun toMap(obj: OfferCategoryWrapper): Map<String, Any> {
      return obj.toMap()
    }

    override fun fromMap(map: Map<String, Any>): OfferCategoryWrapper {
      // Copies into a mutable map because create takes a MutableMap; the copy then goes through
      // normalize as in any construction.
      return OfferCategoryWrapper.create(map.toMutableMap())
    }
  }
  companion object {
    const val nameKey = "name"
    const val colorCodeKey = "colorCode"
    const val iconCodeKey = "iconCode"
    const val imageCodeKey = "imageCode"
    const val positionKey = "position"
    const val dateFromKey = "dateFrom"
    const val dateToKey = "dateTo"
    const val orderKey = "order"
    const val offersKey = "offers"
    const val technicalNameKey = "technicalName"
    const val cycleTypeKey = "cycleType"
    const val displayNameKey = "displayName"
    const val offerCategoryIdKey = "offerCategoryId"
    const val idKey = "id"
    const val syncOffersKey = "syncOffers"
    fun create(doc: MutableMap<String, Any>) : OfferCategoryWrapper {  return OfferCategoryWrapper(doc) }
    /**
     * A null document gives null instead of an empty wrapper.
     */
    fun createOrNull(doc: MutableMap<String, Any>?) : OfferCategoryWrapper? {
      if (doc == null) {
        return null
      }
      return OfferCategoryWrapper(doc)
    }
    /**
     * Unlike toMapList, a null input returns null rather than an empty list. Each element is
     * normalized on its own.
     */
    fun createList(objs: List<MutableMap<String, Any>>?) : List<OfferCategoryWrapper>? {
      if (objs == null) {
        return null
      }
      val list = mutableListOf<OfferCategoryWrapper>()
      objs.forEach { list.add(OfferCategoryWrapper(it)) }
      return list
    }
    /**
     * A null list gives an empty list, and each element becomes a separate mutable copy of its
     * non-null entries.
     */
    fun toMapList(objs: List<OfferCategoryWrapper>?) : List<Map<String,Any>> {
      if (objs == null) {
        return listOf()
      }
      val list = mutableListOf<Map<String, Any>>()
      objs.forEach { list.add(mutableMapOf<String,Any>().also { map -> map.putAll(OfferCategoryWrapper.toMapOrEmpty(it)) })}
      return list
    }
    fun toMapOrEmpty(obj: OfferCategoryWrapper?) : Map<String,Any> {
      if (obj == null) {
        return mutableMapOf()
      }
      val temp = mutableMapOf<String, Any>()
      // Null values are skipped because the result holds non-null Any. For example, a setter call
      // with null keeps the key in values, but the key is missing here. The companion can read the
      // private values map because it sits inside the class.
      obj?.values?.filter { it.value != null }?.forEach { temp.put(it.key, it.value!!) }
      return temp
    }
    @JvmStatic
    fun wrapOrNull(raw: MutableMap<String, Any>?) : OfferCategoryWrapper? {
      return OfferCategoryWrapper.createOrNull(raw)
    }


  }
}
