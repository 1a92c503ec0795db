/*
 * Wraps a mutable string-keyed map as typed legal information with six URL entries. Each entry is
 * stored as a nested map and converted through URLDataWrapper on every read. Construction copies
 * the input, and rebind fills all six keys with defaults before laying the caller's entries over
 * them, so a missing key reads as a default value while an explicit null reads as null. Getters
 * catch conversion failures, report them to PersistenceConfig and return null, and setters store
 * the map form under the matching constant key. Builder edits the same instance in place, and
 * Mapper and the companion turn the wrapper back into a map without null values.
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(LegalInformationWrapper.Mapper::class)
public class LegalInformationWrapper(
  doc: MutableMap<String, Any?>
) : LegalInformation(), MapSupport, ILegalInformation, MandatoryCheck {
  /**
   * Single backing map shared by all six properties; rebind swaps in a new map, and setAll merges
   * into the current one.
   */
  private var mDoc: MutableMap<String, Any?>
  init {
    mDoc = mutableMapOf<String, Any?>()
    // The caller's map is copied shallowly, first by ensureTypes and again by rebind, so the
    // wrapper never holds that map itself, but nested values are shared references.
    this.rebind(ensureTypes(doc))
  }

  public constructor() : this(mutableMapOf<String, Any?>())

  /**
   * Seeds all six keys with a fresh URLDataWrapper in map form, matching the default expressions
   * declared on LegalInformation; the null check drops any default that converts to null.
   */
  private fun addDefaults(map: MutableMap<String, Any?>): Unit {
    val defaults: Map<String, Any?> = mutableMapOf<String, Any?>().also {
	  val key = LegalInformationWrapper.TERMS_CONDITIONS
	  it[key] = URLDataWrapper.toMap(URLDataWrapper.create())
	  val key1 = LegalInformationWrapper.PRIVACY_POLICY
	  it[key1] = URLDataWrapper.toMap(URLDataWrapper.create())
	  val key2 = LegalInformationWrapper.MOBILE_SELF_SCANNING
	  it[key2] = URLDataWrapper.toMap(URLDataWrapper.create())
	  val key3 = LegalInformationWrapper.ZALRELIO_PAY
	  it[key3] = URLDataWrapper.toMap(URLDataWrapper.create())
	  val key4 = LegalInformationWrapper.ACCESSIBILITY_STATEMENT
	  it[key4] = URLDataWrapper.toMap(URLDataWrapper.create())
	  val key5 = LegalInformationWrapper.RAFFLE_TERMS_AND_CONDITIONS
	  it[key5] = URLDataWrapper.toMap(URLDataWrapper.create())
    }
	for (e in defaults) {
      if (e.value != null) {
        map.put(e.key, e.value!!)
      }
    }
  }

  override fun validate() {
  }

  public fun builder(): Builder = Builder(this)

  public fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
    val result: MutableMap<String, Any?> = HashMap<String, Any?>()
    result.putAll(doc)
    return result
  }

  private fun addConstants(map: MutableMap<String, Any?>): Unit {
  }

  override fun toMap(): Map<String, Any?> = LegalInformationWrapper.Companion.toMap(this)

  override var termsConditions: URLDataWrapper?
    get() {
      // Reads the raw entry. A missing key or a stored null both give null without any conversion
      // attempt.
      val `value`: Any? = mDoc[LegalInformationWrapper.TERMS_CONDITIONS]
	  return try {
        // A stored value that is not a map fails this cast with ClassCastException; that failure,
        // and any failure raised inside fromMap, is caught below.
        if (`value` == null) null else URLDataWrapper.fromMap(`value` as MutableMap<String, Any?>)
      } catch (e: Exception) {
        // Hands the exception, key, raw value and target class to the configured handler, then
        // returns null, so callers cannot tell a bad entry from an absent one.
        PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, LegalInformationWrapper.TERMS_CONDITIONS, `value`, URLDataWrapper::class))
        null
      }
    }
    set(`value`) = `value`.let{
	  // Stores the converted map form, not the wrapper object, so every later read builds its
	  // value anew from that map.
	  val key = LegalInformationWrapper.TERMS_CONDITIONS
	  mDoc[key] = URLDataWrapper.toMap(`value`)
    }

  /**
   * Same read and write pattern as termsConditions, here and for the four properties below, each
   * under its own key constant.
   */
  override var privacyPolicy: URLDataWrapper?
    get() {
      val `value`: Any? = mDoc[LegalInformationWrapper.PRIVACY_POLICY]
	  return try {
        if (`value` == null) null else URLDataWrapper.fromMap(`value` as MutableMap<String, Any?>)
      } catch (e: Exception) {
        PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, LegalInformationWrapper.PRIVACY_POLICY, `value`, URLDataWrapper::class))
        null
      }
    }
    set(`value`) = `value`.let{
	  val key = LegalInformationWrapper.PRIVACY_POLICY
	  mDoc[key] = URLDataWrapper.toMap(`value`)
    }

  override var mobileSelfScanning: URLDataWrapper?
    get() {
      val `value`: Any? = mDoc[LegalInformationWrapper.MOBILE_SELF_SCANNING]
	  return try {
        if (`value` == null) null else URLDataWrapper.fromMap(`value` as MutableMap<String, Any?>)
      } catch (e: Exception) {
        PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, LegalInformationWrapper.MOBILE_SELF_SCANNING, `value`, URLDataWrapper::class))
        null
      }
    }
    set(`value`) = `value`.let{
	  val key = LegalInformationWrapper.MOBILE_SELF_SCANNING
	  mDoc[key] = URLDataWrapper.toMap(`value`)
    }

  override var zalrelioPay: URLDataWrapper?
    get() {
      val `value`: Any? = mDoc[LegalInformationWrapper.ZALRELIO_PAY]
	  return try {
        if (`value` == null) null else URLDataWrapper.fromMap(`value` as MutableMap<String, Any?>)
      } catch (e: Exception) {
        PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, LegalInformationWrapper.ZALRELIO_PAY, `value`, URLDataWrapper::class))
        null
      }
    }
    set(`value`) = `value`.let{
	  val key = LegalInformationWrapper.ZALRELIO_PAY
	  mDoc[key] = URLDataWrapper.toMap(`value`)
    }

  override var accessibilityStatement: URLDataWrapper?
    get() {
      val `value`: Any? = mDoc[LegalInformationWrapper.ACCESSIBILITY_STATEMENT]
	  return try {
        if (`value` == null) null else URLDataWrapper.fromMap(`value` as MutableMap<String, Any?>)
      } catch (e: Exception) {
        PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, LegalInformationWrapper.ACCESSIBILITY_STATEMENT, `value`, URLDataWrapper::class))
        null
      }
    }
    set(`value`) = `value`.let{
	  val key = LegalInformationWrapper.ACCESSIBILITY_STATEMENT
	  mDoc[key] = URLDataWrapper.toMap(`value`)
    }

  override var raffleTermsAndConditions: URLDataWrapper?
    get() {
      val `value`: Any? = mDoc[LegalInformationWrapper.RAFFLE_TERMS_AND_CONDITIONS]
	  return try {
        if (`value` == null) null else URLDataWrapper.fromMap(`value` as MutableMap<String, Any?>)
      } catch (e: Exception) {
        PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, LegalInformationWrapper.RAFFLE_TERMS_AND_CONDITIONS, `value`, URLDataWrapper::class))
        null
      }
    }
    set(`value`) = `value`.let{
	  val key = LegalInformationWrapper.RAFFLE_TERMS_AND_CONDITIONS
	  mDoc[key] = URLDataWrapper.toMap(`value`)
    }

  /**
   * Order matters: defaults first, then doc, so any key in doc wins, even with a null value. For
   * example, if doc holds only privacyPolicy = null, the other five keys keep their defaults,
   * privacyPolicy reads as null, and toMap leaves it out.
   */
  public fun rebind(doc: Map<String, Any?>): Unit {
    mDoc = mutableMapOf()
    addDefaults(mDoc)
    mDoc.putAll(doc)
    addConstants(mDoc)
  }

  /**
   * Merges without reapplying defaults, so a key set to null here stays null rather than reverting
   * to its default.
   */
  override fun setAll(map: Map<String, Any?>): Unit {
    mDoc.putAll(map)
  }

  /**
   * These constants are the keys used in the backing map, in the defaults and in the output of
   * toMap, so renaming one changes the stored document shape.
   */
  public companion object : WrapperCompanion<LegalInformationWrapper>() {
    public const val TERMS_CONDITIONS: String = "termsConditions"

    public const val PRIVACY_POLICY: String = "privacyPolicy"

    public const val MOBILE_SELF_SCANNING: String = "mobileSelfScanning"

    public const val ZALRELIO_PAY: String = "zalrelioPay"

    public const val ACCESSIBILITY_STATEMENT: String = "accessibilityStatement"

    public const val RAFFLE_TERMS_AND_CONDITIONS: String = "raffleTermsAndConditions"

    /**
     * Gives a wrapper holding only the six default entries.
     */
    @JvmStatic
    override fun create(): LegalInformationWrapper = LegalInformationWrapper(HashMap<String, Any?>())

    @JvmStatic
    override fun create(doc: MutableMap<String, Any?>): LegalInformationWrapper = LegalInformationWrapper(doc)

    @JvmStatic
    public override fun toMap(obj: LegalInformationWrapper?): Map<String, Any?> = if (obj == null) {
      mutableMapOf()
    } else {
      val map: MutableMap<String, Any?> = mutableMapOf()
      for (e in obj.mDoc) {
        if (e.value != null) {
          map.put(e.key, e.value!!)
        }
      }
      map
    }
  }

  /**
   * Each setter assigns straight onto obj, so changes are visible on the wrapper immediately,
   * before exit is called.
   */
  public class Builder(
    public val obj: LegalInformationWrapper
  ) {
    /**
     * Runs validate and returns the same instance that the builder was created with.
     */
    public fun exit(): LegalInformationWrapper {
      obj.validate()
      return obj
    }

    public fun setTermsConditions(`value`: URLDataWrapper): Builder {
      obj.termsConditions = `value`
      return this
    }

    public fun setPrivacyPolicy(`value`: URLDataWrapper): Builder {
      obj.privacyPolicy = `value`
      return this
    }

    public fun setMobileSelfScanning(`value`: URLDataWrapper): Builder {
      obj.mobileSelfScanning = `value`
      return this
    }

    public fun setZalrelioPay(`value`: URLDataWrapper): Builder {
      obj.zalrelioPay = `value`
      return this
    }

    public fun setAccessibilityStatement(`value`: URLDataWrapper): Builder {
      obj.accessibilityStatement = `value`
      return this
    }

    public fun setRaffleTermsAndConditions(`value`: URLDataWrapper): Builder {
      obj.raffleTermsAndConditions = `value`
      return this
    }
  }

  public class Mapper : IMapifyable<LegalInformationWrapper> {
    /**
     * Copies the incoming map and goes through create, so any of the six keys it lacks get their
     * defaults.
     */
    public override fun fromMap(map: Map<String, Any?>): LegalInformationWrapper = create(map.toMutableMap())

    public override fun toMap(obj: LegalInformationWrapper): Map<String, Any?> = obj.toMap()
  }
}
