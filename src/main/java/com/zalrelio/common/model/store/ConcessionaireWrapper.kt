/*
 * Wraps a string-keyed map as a concessionaire record and reads and writes each property directly
 * in that map. On construction the input is copied through ensureTypes and then installed by
 * rebind. Getters go through readValue and a typed helper. A value of the wrong type is passed to
 * PersistenceConfig.onTypeConversionError, and the getter returns null instead of throwing.
 * Setters write into mDoc, storing nested wrappers in their map form. Builder changes the instance
 * it was given. The companion's toMap exports mDoc without its null entries, and Mapper adapts the
 * class for Mapifyable.
 */
package com.zalrelio.common.model.store

import com.zalrelio.common.cbl.typeconverters.LongConverterInstance
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "RedundantVisibilityModifier")
/**
 * Map-backed wrapper for a concessionaire document.
 */
@Mapifyable(ConcessionaireWrapper.Mapper::class)
public class ConcessionaireWrapper(doc: MutableMap<String, Any>) : Concessionaire(), MapSupport, IConcessionaire, MandatoryCheck {

  /**
   * The only state of the wrapper. Every property reads and writes here, and null values may sit
   * in it. This initializer is declared above the init block, so it runs first; if the init block
   * were moved above it, this initializer would overwrite what rebind installed.
   */
  private var mDoc: MutableMap<String, Any?> = mutableMapOf()

  public constructor() : this(mutableMapOf())

  init {
    // ensureTypes runs before rebind, so a Long lastRating in the caller's map is converted before
    // it is stored.
    rebind(ensureTypes(doc))
  }

  /**
   * Returns a new map from the companion that leaves out null-valued keys.
   */
  override fun toMap(): MutableMap<String, Any> = Companion.toMap(this)

  private fun addConstants(doc: MutableMap<String, Any?>) {
  }

  private fun addDefaults(doc: MutableMap<String, Any?>) {
    val defaults = mutableMapOf<String, Any?>()

    defaults.forEach { doc.put(it.key, it.value ?: return@forEach) }
  }

  /**
   * The builder has no copy of its own; its setters change this wrapper.
   */
  public fun builder(): Builder {
    return Builder(this)
  }

  /**
   * Copies the given document and passes Long values of converted fields through their type converter.
   *
   * @param doc The data map to copy.
   *
   * @return A new map holding the converted values.
   */
  public fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {
    // Works on a copy, so the caller's map is never modified. Only the LAST_RATING entry can
    // differ from the input.
    val result = HashMap<String, Any?>()
    result.putAll(doc)

    val value = result[LAST_RATING]
    if (value != null) {
      try {
        // Only a Long is converted. An Int or Double under the same key is copied unchanged, and a
        // null result from write keeps the original value.
        if (value is Long) {
          val converted = LongConverterInstance.write(value)
          if (converted != null) {
            result.replace(LAST_RATING, converted)
          }
        }
      } catch (e: Exception) {
        // The exception is reported and not rethrown, and the unconverted value stays in the
        // result.
        reportConversionError(e, LAST_RATING, value, Unit::class)
      }
    }

    return result
  }

  // Looks the key up in the document, falling back to an (empty) defaults map.
  private fun readValue(key: String): Any? {
    val defaults = mutableMapOf<String, Any?>()
    return mDoc[key] ?: defaults[key]
  }

  private fun reportConversionError(e: Exception, key: String, value: Any?, type: KClass<*>) {
    // Conversion errors never reach the getter's caller; each helper returns null after reporting.
    PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, value, type))
  }

  private fun readString(key: String): String? {
    val value = readValue(key) ?: return null
    try {
      // For example, a Long stored under contractName fails this cast, is reported with
      // String::class, and the getter returns null.
      return value as String
    } catch (e: Exception) {
      reportConversionError(e, key, value, String::class)
    }
    return null
  }

  // Entries that cannot be read as strings are reported and skipped.
  private fun readStringList(key: String): List<String>? {
    val value = readValue(key) ?: return null
    try {
      val result = ArrayList<String>()
      // If the value is not a List, this cast throws, the outer catch reports it with List::class,
      // and the getter returns null.
      for (item in value as List<*>) {
        val converted = try {
          // A null or non-String entry fails the cast. For example, ["a", 3, "b"] returns ["a",
          // "b"] and reports one error for 3.
          item as String
        } catch (e: Exception) {
          reportConversionError(e, key, item, String::class)
          null
        }
        if (converted != null) {
          result.add(converted)
        }
      }
      return result
    } catch (e: Exception) {
      reportConversionError(e, key, value, List::class)
    }
    return null
  }

  private fun <T : Any> readObject(key: String, type: KClass<T>, fromMap: (MutableMap<String, Any?>) -> T): T? {
    val value = readValue(key) ?: return null
    try {
      // A value that is not a map fails this cast. An exception thrown by fromMap is caught and
      // reported the same way with the given type.
      return fromMap(value as MutableMap<String, Any?>)
    } catch (e: Exception) {
      reportConversionError(e, key, value, type)
    }
    return null
  }

  override var category: ConcessionaireCategoryWrapper?
      get() {
    return readObject(CATEGORY, ConcessionaireCategoryWrapper::class) { ConcessionaireCategoryWrapper.fromMap(it) }
  }
      set(value) {
    // Stores the nested object as the map produced by its companion, not as the wrapper object.
    mDoc.set(CATEGORY, ConcessionaireCategoryWrapper.toMap(value))
  }


  override var contractName: String?
      get() {
    return readString(CONTRACT_NAME)
  }
      set(value) {
    // Setting null stores a null entry. readValue treats it as absent, and toMap leaves it out.
    mDoc.set(CONTRACT_NAME, value)
  }


  override var contractNumber: String?
      get() {
    return readString(CONTRACT_NUMBER)
  }
      set(value) {
    mDoc.set(CONTRACT_NUMBER, value)
  }


  override var description: String?
      get() {
    return readString(DESCRIPTION)
  }
      set(value) {
    mDoc.set(DESCRIPTION, value)
  }


  override var emailAddress: String?
      get() {
    return readString(EMAIL_ADDRESS)
  }
      set(value) {
    mDoc.set(EMAIL_ADDRESS, value)
  }


  override var imprint: ConcessionaireImprintWrapper?
      get() {
    return readObject(IMPRINT, ConcessionaireImprintWrapper::class) { ConcessionaireImprintWrapper.fromMap(it) }
  }
      set(value) {
    mDoc.set(IMPRINT, ConcessionaireImprintWrapper.toMap(value))
  }


  override var intreno: String?
      get() {
    return readString(INTRENO)
  }
      set(value) {
    mDoc.set(INTRENO, value)
  }


  override var keywords: List<String>?
      get() {
    return readStringList(KEYWORDS)
  }
      set(value) {
    mDoc.set(KEYWORDS, value)
  }


  override var lastRating: Long?
      get() {
    // Any Number is accepted and passed to the converter. A String or other non-number fails the
    // cast and is reported with Long::class.
    val value = readValue(LAST_RATING) ?: return null
    try {
      return LongConverterInstance.read(value as Number)
    } catch (e: Exception) {
      reportConversionError(e, LAST_RATING, value, Long::class)
    }
    return null
  }
      set(value) {
    // Stores the converted form, the same form ensureTypes produces for incoming documents.
    mDoc.set(LAST_RATING, LongConverterInstance.write(value))
  }


  override var links: ConcessionaireLinksWrapper?
      get() {
    return readObject(LINKS, ConcessionaireLinksWrapper::class) { ConcessionaireLinksWrapper.fromMap(it) }
  }
      set(value) {
    mDoc.set(LINKS, ConcessionaireLinksWrapper.toMap(value))
  }


  override var objectNumber: String?
      get() {
    return readString(OBJECT_NUMBER)
  }
      set(value) {
    mDoc.set(OBJECT_NUMBER, value)
  }


  // Entries that cannot be read as opening hours are reported and skipped.
  override var openingHours: List<OpeningHourWrapper>?
      get() {
    val value = readValue(OPENING_HOURS) ?: return null
    try {
      val result = ArrayList<OpeningHourWrapper>()
      for (item in value as List<*>) {
        val wrapper = try {
          // Each entry must be a map; an entry that fails is reported and skipped. For three
          // entries where the second is a string, two wrappers are returned.
          OpeningHourWrapper.fromMap(item as MutableMap<String, Any?>)
        } catch (e: Exception) {
          reportConversionError(e, OPENING_HOURS, item, OpeningHourWrapper::class)
          null
        }
        if (wrapper != null) {
          result.add(wrapper)
        }
      }
      return result
    } catch (e: Exception) {
      reportConversionError(e, OPENING_HOURS, value, List::class)
    }
    return null
  }
      set(value) {
    // Unlike the other setters, null is stored as an empty list, so the getter then returns an
    // empty list instead of null.
    mDoc.set(OPENING_HOURS, if (value != null) OpeningHourWrapper.toMap(value) else emptyList<Any>())
  }


  override var paymentSelections: List<String>?
      get() {
    return readStringList(PAYMENT_SELECTIONS)
  }
      set(value) {
    mDoc.set(PAYMENT_SELECTIONS, value)
  }


  override var phoneNumber: String?
      get() {
    return readString(PHONE_NUMBER)
  }
      set(value) {
    mDoc.set(PHONE_NUMBER, value)
  }


  /**
   * Replaces mDoc with a new map, so later changes to doc are not seen. Defaults go in first so
   * doc can override them, and constants go in last so they win. ensureTypes is not applied here,
   * so a Long lastRating passed directly is stored unconverted.
   */
  public fun rebind(doc: Map<String, Any?>) {
    mDoc = mutableMapOf()
    addDefaults(mDoc)
    mDoc += doc
    addConstants(mDoc)
  }

  override fun setAll(map: Map<String, Any?>) {
    // Merges into the current map and overwrites matching keys. No type conversion is applied.
    mDoc += map
  }

  override fun validate() {
  }

  public class Builder(parent: ConcessionaireWrapper) {

    /**
     * The same instance as the parent, so exit returns the wrapper the builder was created from.
     */
    public val obj: ConcessionaireWrapper

    public fun exit(): ConcessionaireWrapper {
      // validate runs before the instance is handed back.
      obj.validate()
      return obj
    }

    public fun setCategory(value: ConcessionaireCategoryWrapper) : Builder {
      obj.category = value
      return this
    }

    public fun setContractName(value: String) : Builder {
      obj.contractName = value
      return this
    }

    public fun setContractNumber(value: String) : Builder {
      obj.contractNumber = value
      return this
    }

    public fun setDescription(value: String) : Builder {
      obj.description = value
      return this
    }

    public fun setEmailAddress(value: String) : Builder {
      obj.emailAddress = value
      return this
    }

    public fun setImprint(value: ConcessionaireImprintWrapper) : Builder {
      obj.imprint = value
      return this
    }

    public fun setIntreno(value: String) : Builder {
      obj.intreno = value
      return this
    }

    public fun setKeywords(value: List<String>) : Builder {
      obj.keywords = value
      return this
    }

    public fun setLastRating(value: Long) : Builder {
      obj.lastRating = value
      return this
    }

    public fun setLinks(value: ConcessionaireLinksWrapper) : Builder {
      obj.links = value
      return this
    }

    public fun setObjectNumber(value: String) : Builder {
      obj.objectNumber = value
      return this
    }

    public fun setOpeningHours(value: List<OpeningHourWrapper>) : Builder {
      obj.openingHours = value
      return this
    }

    public fun setPaymentSelections(value: List<String>) : Builder {
      obj.paymentSelections = value
      return this
    }

    public fun setPhoneNumber(value: String) : Builder {
      obj.phoneNumber = value
      return this
    }

    init {
      obj = parent
    }
  }

  class Mapper: IMapifyable<ConcessionaireWrapper> {
    override fun fromMap(map: Map<String, Any>): ConcessionaireWrapper {
      // Goes through create and therefore through the constructor, so ensureTypes is applied to
      // the incoming map.
      return ConcessionaireWrapper.create(map.toMutableMap())
    }

    override fun toMap(obj: ConcessionaireWrapper): MutableMap<String, Any> {
      return obj.toMap()
    }

  }

  companion object : WrapperCompanion<ConcessionaireWrapper>() {

    @JvmField
    public val CATEGORY: String = "category"

    @JvmField
    public val CONTRACT_NAME: String = "contractName"

    @JvmField
    public val CONTRACT_NUMBER: String = "contractNumber"

    @JvmField
    public val DESCRIPTION: String = "description"

    @JvmField
    public val EMAIL_ADDRESS: String = "emailAddress"

    @JvmField
    public val IMPRINT: String = "imprint"

    @JvmField
    public val INTRENO: String = "intreno"

    @JvmField
    public val KEYWORDS: String = "keywords"

    @JvmField
    public val LAST_RATING: String = "lastRating"

    @JvmField
    public val LINKS: String = "links"

    @JvmField
    public val OBJECT_NUMBER: String = "objectNumber"

    @JvmField
    public val OPENING_HOURS: String = "openingHours"

    @JvmField
    public val PAYMENT_SELECTIONS: String = "paymentSelections"

    @JvmField
    public val PHONE_NUMBER: String = "phoneNumber"

    @JvmStatic
    public override fun toMap(obj: ConcessionaireWrapper?): MutableMap<String, Any> {
      // A null wrapper yields an empty map instead of null.
      if (obj == null) return mutableMapOf()
      val doc = LinkedHashMap<String, Any>()
      // Only the top level is copied, and null values are dropped. Nested maps and lists are put
      // in by reference, and the LinkedHashMap keeps mDoc's iteration order.
      obj.mDoc.forEach { doc.put(it.key, it.value ?: return@forEach) }
      return doc
    }

    @JvmStatic
    public override fun create(doc: MutableMap<String, Any>): ConcessionaireWrapper = ConcessionaireWrapper(doc)

    @JvmStatic
    public override fun create(): ConcessionaireWrapper = ConcessionaireWrapper(HashMap())
  }
}
