/*
 * Wraps a loyalty account held as a string-keyed map and exposes typed properties that read from
 * and write to one backing map, mDoc. Construction copies the input, normalises the points value
 * through ensureTypes, and then rebind installs the result as mDoc. Getters cast or convert the
 * raw value. When that fails, they report through PersistenceConfig.onTypeConversionError and
 * return null instead of throwing. The companion's toMap turns mDoc back into a plain map with
 * null-valued keys dropped.
 */
package com.zalrelio.crm.model.customer

import com.zalrelio.common.cbl.typeconverters.DoubleConverterInstance
import com.schwarz.crystalapi.ITypeConverter
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Mapifyable(LoyaltyAccountWrapper.Mapper::class)
class LoyaltyAccountWrapper(doc: Map<String, Any?>) : LoyaltyAccount(), MapSupport, ILoyaltyAccount, MandatoryCheck {

  /**
   * Backing store for every property. rebind replaces the whole map, so anything holding the
   * earlier map no longer sees updates.
   */
  private var mDoc : MutableMap<String, Any?> = mutableMapOf()

  init {
    // ensureTypes runs before rebind, so points is already in its stored form when mDoc is first
    // filled.
    rebind(ensureTypes(doc))
  }

  constructor() : this(mutableMapOf())

  override fun toMap() = Companion.toMap(this)

  private fun addConstants(map: MutableMap<String, Any?>) {
  }

  private fun addDefaults(map: MutableMap<String, Any?>) {
    for (entry in mutableMapOf<String, Any?>()) {
      if (entry.value == null) continue
      map[entry.key] = entry.value!!
    }
  }

  fun builder() = Builder(this)

  /**
   * The setters change the passed wrapper itself, not a copy, so their changes show on the parent
   * even if exit is never called.
   */
  class Builder(parent: LoyaltyAccountWrapper) {

    val obj = parent

    fun exit(): LoyaltyAccountWrapper {
      obj.validate()
      return obj
    }

    fun setBlockedPoints(value: String): Builder {
      obj.blockedPoints = value

      return this
    }

    fun setCardnumber(value: String): Builder {
      obj.cardnumber = value

      return this
    }

    fun setExtendedCardnumber(value: String): Builder {
      obj.extendedCardnumber = value

      return this
    }

    fun setPhysicalCards(value: List<PhysicalCardWrapper>): Builder {
      obj.physicalCards = value

      return this
    }

    fun setPoints(value: Double): Builder {
      obj.points = value

      return this
    }

    fun setQrCardnumber(value: String): Builder {
      obj.qrCardnumber = value

      return this
    }
  }

  /**
   * Returns a new HashMap and leaves the caller's map untouched. Only a Double under points is
   * changed: it is replaced by the converter's write result unless that result is null. A missing
   * or null entry leaves the block through return@run. A conversion exception is reported with
   * Unit::class as the target, and the original value stays in place.
   */
  fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
    val map = HashMap<String, Any?>()
    map.putAll(doc)

    run {
      val key = POINTS
      val converter: ITypeConverter<Double?, Number?> = DoubleConverterInstance
      val it = map[key] ?: return@run
      try {
        if (it is Double) {
          val replace = it.let(converter::write)
          if (null != replace) {
            map.replace(key, replace)
          }
        }
      } catch (cause : Exception) {
        PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(
            cause,
            key,
            it,
            Unit::class))
      }
    }

    return map
  }

  override var blockedPoints: String?
      get() {
        val key = BLOCKED_POINTS
        // A stored value of another type makes the cast throw, so it is reported with String as
        // the target and reads as null. A missing key also reads as null.
        return (mDoc[key] ?: mapOf<String, Any?>()[key])?.let {
          try {
            it as String
          } catch (cause: Exception) {
            PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(cause, key, it, String::class))
            null
          }
        }
      }
      set(value) {
        mDoc[BLOCKED_POINTS] = value
      }

  override var cardnumber: String?
      get() {
        val key = CARDNUMBER
        return (mDoc[key] ?: mapOf<String, Any?>()[key])?.let {
          try {
            it as String
          } catch (cause: Exception) {
            PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(cause, key, it, String::class))
            null
          }
        }
      }
      set(value) {
        mDoc[CARDNUMBER] = value
      }

  override var extendedCardnumber: String?
      get() {
        val key = EXTENDED_CARDNUMBER
        return (mDoc[key] ?: mapOf<String, Any?>()[key])?.let {
          try {
            it as String
          } catch (cause: Exception) {
            PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(cause, key, it, String::class))
            null
          }
        }
      }
      set(value) {
        mDoc[EXTENDED_CARDNUMBER] = value
      }

  /**
   * Each element must be a map that PhysicalCardWrapper.fromMap accepts. Elements that fail are
   * reported and dropped, so a three-element list with one bad entry reads back as two cards. A
   * stored value that is not a list makes the whole property null.
   */
  override var physicalCards: List<PhysicalCardWrapper>?
      get() {
        val key = PHYSICAL_CARDS
        return (mDoc[key] ?: mapOf<String, Any?>()[key])?.let {
          try {
            (it as List<Any?>).mapNotNull { element ->
              try {
                PhysicalCardWrapper.Companion.fromMap(element as MutableMap<String, Any?>)
              } catch (cause: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(cause, key, element, PhysicalCardWrapper::class))
                null
              }
            }
          } catch (cause: Exception) {
            PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(cause, key, it, List::class))
            null
          }
        }
      }
      set(value) {
        // Assigning null stores an empty list rather than null, so the key stays present and toMap
        // keeps it.
        mDoc[PHYSICAL_CARDS] = value?.let { PhysicalCardWrapper.toMap(it) } ?: emptyList<Any>()
      }

  override var points: Double?
      get() {
        val key = POINTS
        val converter: ITypeConverter<Double?, Number?> = DoubleConverterInstance
        return (mDoc[key] ?: mapOf<String, Any?>()[key])?.let {
          try {
            // Any Number passes the cast and goes through the converter's read, for example a
            // stored Int 5. A non-number value is reported with Double as the target.
            converter.read(it as Number)
          } catch (cause : Exception) {
            PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(
                cause,
                key,
                it,
                Double::class))
            null
          }
        } as Double?
      }
      set(value) {
        // Stores the converter's written form, the same form ensureTypes produces from a Double
        // during construction.
        mDoc[POINTS] = DoubleConverterInstance.write(value)
      }

  override var qrCardnumber: String?
      get() {
        val key = QR_CARDNUMBER
        return (mDoc[key] ?: mapOf<String, Any?>()[key])?.let {
          try {
            it as String
          } catch (cause: Exception) {
            PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(cause, key, it, String::class))
            null
          }
        }
      }
      set(value) {
        mDoc[QR_CARDNUMBER] = value
      }

  /**
   * Discards every current value, including values set through setters, before copying doc in.
   */
  fun rebind(doc: Map<String, Any?>) {
    mDoc = mutableMapOf()
    addDefaults(mDoc)
    mDoc.putAll(doc)
    addConstants(mDoc)
  }

  override fun setAll(map: Map<String, Any>) {
    // Merges over the existing values without going through ensureTypes, so points is stored
    // exactly as supplied.
    mDoc.putAll(map)
  }

  override fun validate() {

  }

  companion object: WrapperCompanion<LoyaltyAccountWrapper>() {
    const val CARDNUMBER: String = "cardnumber"

    const val EXTENDED_CARDNUMBER: String = "extendedCardnumber"

    const val POINTS: String = "points"

    const val QR_CARDNUMBER: String = "qrCardnumber"

    const val PHYSICAL_CARDS: String = "physicalCards"

    const val BLOCKED_POINTS: String = "blockedPoints"

    @JvmStatic
    override fun create(doc: Map<String, Any?>) = LoyaltyAccountWrapper(doc)

    @JvmStatic
    override fun create() = LoyaltyAccountWrapper(HashMap())

    @JvmStatic
    override fun toMap(obj: LoyaltyAccountWrapper?): Map<String, Any?> {
      obj ?: return mutableMapOf()
      val map = mutableMapOf<String, Any?>()
      for (entry in obj.mDoc) {
        if (entry.value == null) continue
        map[entry.key] = entry.value!!
      }
      return map
    }
  }

  class Mapper : IMapifyable<LoyaltyAccountWrapper> {
    override fun fromMap(map: Map<String, Any?>) = Companion.create(map.toMap())

    override fun toMap(obj: LoyaltyAccountWrapper) = obj.toMap()
  }
}
