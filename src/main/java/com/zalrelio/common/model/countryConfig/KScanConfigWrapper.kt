/*
 * Wraps a mutable string-keyed map as a typed config object with a single termsConditions entry,
 * stored as a nested map and read back through URLDataWrapper. Construction copies the input, then
 * rebind builds the backing map with defaults first and the caller's entries over them, so an
 * empty input still yields a default termsConditions. The getter converts on every read and
 * reports conversion failures to PersistenceConfig instead of throwing, while the setter writes
 * the map form back. Builder edits the same instance in place, and Mapper and the companion turn
 * the wrapper back into a plain map, dropping null values.
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(KScanConfigWrapper.Mapper::class)
public class KScanConfigWrapper(
  doc: MutableMap<String, Any?>
) : KScanConfig(), MapSupport, IKScanConfig, MandatoryCheck {
  /**
   * Backing store for the property: the getter reads here, the setter writes here, and rebind
   * replaces the whole map rather than clearing it.
   */
  private var mDoc: MutableMap<String, Any?>

  init {
    mDoc = mutableMapOf<String, Any?>()
    // ensureTypes makes a shallow HashMap copy, so later changes to the caller's top-level map are
    // not seen, though nested maps are shared.
    this.rebind(ensureTypes(doc))
  }

  public constructor() : this(mutableMapOf<String, Any?>())

  /**
   * The null check skips any default that came out null, so only real values are seeded.
   */
  private fun addDefaults(map: MutableMap<String, Any?>): Unit {
    val defaults: Map<String, Any?> = mutableMapOf<String, Any?>().also {
	  val key = KScanConfigWrapper.TERMS_CONDITIONS
	  it[key] = URLDataWrapper.toMap(URLDataWrapper.create())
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

  override fun toMap(): Map<String, Any?> = KScanConfigWrapper.Companion.toMap(this)

  override var termsConditions: URLDataWrapper?
    get() {
      val `value`: Any? = mDoc[KScanConfigWrapper.TERMS_CONDITIONS]
	  return try {
        if (`value` == null) null else URLDataWrapper.fromMap(`value` as MutableMap<String, Any?>)
      } catch (e: Exception) {
        // Passes the key, raw value and target type on, then yields null, so a malformed entry
        // reads the same as a missing one.
        PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, KScanConfigWrapper.TERMS_CONDITIONS, `value`, URLDataWrapper::class))
        null
      }
    }
    set(`value`) = `value`.let{
	  val key = KScanConfigWrapper.TERMS_CONDITIONS
	  mDoc[key] = URLDataWrapper.toMap(`value`)
      }

  /**
   * Defaults go in first so that any key in doc overrides them; for example doc {termsConditions:
   * null} keeps the key with a null value, so the getter returns null and toMap leaves it out.
   */
  public fun rebind(doc: Map<String, Any?>): Unit {
    mDoc = mutableMapOf()
    addDefaults(mDoc)
    mDoc.putAll(doc)
    addConstants(mDoc)
  }

  /**
   * Unlike rebind, this merges into the current map without reapplying defaults: keys in map
   * overwrite, all others stay.
   */
  override fun setAll(map: Map<String, Any?>): Unit {
    mDoc.putAll(map)
  }

  public companion object : WrapperCompanion<KScanConfigWrapper>() {
    public const val TERMS_CONDITIONS: String = "termsConditions"

    @JvmStatic
    override fun create(): KScanConfigWrapper = KScanConfigWrapper(HashMap<String, Any?>())

    @JvmStatic
    override fun create(doc: MutableMap<String, Any?>): KScanConfigWrapper = KScanConfigWrapper(doc)

    @JvmStatic
    public override fun toMap(obj: KScanConfigWrapper?): Map<String, Any?> = if (obj == null) {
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

  public class Builder(
    public val obj: KScanConfigWrapper
  ) {
    public fun exit(): KScanConfigWrapper {
      obj.validate()
      return obj
    }

    public fun setTermsConditions(`value`: URLDataWrapper): Builder {
      obj.termsConditions = `value`
      return this
    }
  }

  public class Mapper : IMapifyable<KScanConfigWrapper> {
    /**
     * Goes through create and the constructor, so defaults are filled in for keys the map lacks.
     */
    public override fun fromMap(map: Map<String, Any?>): KScanConfigWrapper = create(map.toMutableMap())

    public override fun toMap(obj: KScanConfigWrapper): Map<String, Any?> = obj.toMap()
  }
}
