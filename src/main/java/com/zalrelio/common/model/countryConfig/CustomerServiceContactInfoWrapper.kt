/*
 * Wraps a nested map of customer service contact details: opening hours for Saturday, Sunday and
 * workdays, a service email and a service hotline. Unlike a stored entity, it keeps a single map,
 * mDoc, with no pending-change layer, and it never touches the database itself. Each getter casts
 * its stored value, reports a failed conversion through PersistenceConfig.onTypeConversionError
 * and returns null. The hotline is itself a nested wrapper, converted through
 * ServiceHotlineWrapper.fromMap and toMap. Output always goes through the companion toMap, so a
 * property set to null disappears from the emitted map.
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

@Suppress("unused", "rawtypes", "unchecked", "UNCHECKED_CAST", "PropertyName", "ClassName", "PrivatePropertyName", "PrivateObjectPropertyName")
@Mapifyable(CustomerServiceContactInfoWrapper.Mapper::class)
class CustomerServiceContactInfoWrapper : CustomerServiceContactInfo, MapSupport, ICustomerServiceContactInfo, MandatoryCheck {
  companion object : WrapperCompanion<CustomerServiceContactInfoWrapper>() {
    const val OPENING_HOURS_SATURDAY = "openingHoursSaturday"
    const val OPENING_HOURS_SUNDAY = "openingHoursSunday"
    const val OPENING_HOURS_WORKDAYS = "openingHoursWorkdays"
    const val SERVICE_EMAIL = "serviceEmail"
    const val SERVICE_HOTLINE = "serviceHotline"


    // Copies the document without null values; null yields an empty map.
    @JvmStatic
    override fun toMap(obj: CustomerServiceContactInfoWrapper?): Map<String, Any> {
        if (obj == null) {
            return mutableMapOf()
        }
        val result = mutableMapOf<String, Any>()
        // A property set to null keeps its key in mDoc with a null value, and that key is left out
        // here.
        obj.mDoc.forEach { (key, value) -> value?.let { result[key] = it } }
        return result
    }

    @JvmStatic
    override fun create(doc: MutableMap<String, Any>): CustomerServiceContactInfoWrapper {
        return CustomerServiceContactInfoWrapper(doc)
    }

    @JvmStatic
    override fun create(): CustomerServiceContactInfoWrapper {
        return CustomerServiceContactInfoWrapper(HashMap())
    }

  }

  /**
   * Allows null values, unlike the maps passed to the constructors.
   */
  private var mDoc: MutableMap<String, Any?> = mutableMapOf()

  constructor(doc: MutableMap<String, Any>) : super() {
    // ensureTypes copies the input, so later setters never change the caller's map.
    rebind(ensureTypes(doc))
  }

  constructor() : this(mutableMapOf())

  private fun addConstants(doc: MutableMap<String, Any?>) {
  }

  private fun addDefaults(doc: MutableMap<String, Any?>) {
      mutableMapOf<String, Any?>().forEach { (key, value) -> value?.let { doc[key] = it } }
  }

  fun builder(): Builder = Builder(this)

  /**
   * Only makes a shallow copy; no values are converted.
   */
  fun ensureTypes(doc: Map<String, Any>): Map<String, Any>  {
    val typedDoc = HashMap<String, Any>()
    typedDoc.putAll(doc)
    return typedDoc
  }

  override var openingHoursSaturday: String?
      get() {
      // A missing or null value returns null without reporting an error.
      val value = mDoc[OPENING_HOURS_SATURDAY] ?: return null
      return try {
          // A non-String value, such as the number 9, fails the cast, is reported, and reads as
          // null.
          value as String
      } catch (e: Exception) {
          PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, OPENING_HOURS_SATURDAY, value, String::class))
          null
      }
  }
      set(value) {
      // Null is stored as a null entry, which toMap then omits.
      mDoc[OPENING_HOURS_SATURDAY] = value
  }
  override var openingHoursSunday: String?
      get() {
      val value = mDoc[OPENING_HOURS_SUNDAY] ?: return null
      return try {
          value as String
      } catch (e: Exception) {
          PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, OPENING_HOURS_SUNDAY, value, String::class))
          null
      }
  }
      set(value) {
      mDoc[OPENING_HOURS_SUNDAY] = value
  }
  override var openingHoursWorkdays: String?
      get() {
      val value = mDoc[OPENING_HOURS_WORKDAYS] ?: return null
      return try {
          value as String
      } catch (e: Exception) {
          PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, OPENING_HOURS_WORKDAYS, value, String::class))
          null
      }
  }
      set(value) {
      mDoc[OPENING_HOURS_WORKDAYS] = value
  }
  override var serviceEmail: String?
      get() {
      val value = mDoc[SERVICE_EMAIL] ?: return null
      return try {
          value as String
      } catch (e: Exception) {
          PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, SERVICE_EMAIL, value, String::class))
          null
      }
  }
      set(value) {
      mDoc[SERVICE_EMAIL] = value
  }
  override var serviceHotline: ServiceHotlineWrapper?
      get() {
      val value = mDoc[SERVICE_HOTLINE] ?: return null
      return try {
          // The stored value must be a map; its contents are converted by the hotline wrapper.
          ServiceHotlineWrapper.fromMap(value as MutableMap<String, Any?>)
      } catch (e: Exception) {
          PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, SERVICE_HOTLINE, value, ServiceHotlineWrapper::class))
          null
      }
  }
      set(value) {
      // Stored in map form, so this wrapper's toMap emits a plain nested map rather than a wrapper
      // object.
      mDoc[SERVICE_HOTLINE] = ServiceHotlineWrapper.toMap(value)
  }
  fun rebind(doc: Map<String, Any>) {
      // Replaces the whole map, so values set earlier through setters or setAll are lost.
      mDoc = mutableMapOf()
      this.addDefaults(mDoc)
      mDoc.putAll(doc)
      this.addConstants(mDoc)
  }

  override fun setAll(map: Map<String, Any>) {
      // Overwrites keys at once without type checks; a wrong type shows up only on the next get,
      // as a reported conversion error.
      mDoc.putAll(map)
  }






  override fun toMap(): Map<String, Any> {
      // Delegates to the companion so the null filtering is defined in one place.
      return Companion.toMap(this)
  }

  override fun validate() {
  }
  /**
   * Changes the parent wrapper in place, not a copy.
   */
  class Builder(parent: CustomerServiceContactInfoWrapper) {
    val obj: CustomerServiceContactInfoWrapper
    init {
        obj = parent
    }
    fun exit(): CustomerServiceContactInfoWrapper {
      obj.validate()
      return obj
    }

    fun setOpeningHoursSaturday(value: String): Builder {
      obj.openingHoursSaturday = value
      return this
    }

    fun setOpeningHoursSunday(value: String): Builder {
      obj.openingHoursSunday = value
      return this
    }

    fun setOpeningHoursWorkdays(value: String): Builder {
      obj.openingHoursWorkdays = value
      return this
    }

    fun setServiceEmail(value: String): Builder {
      obj.serviceEmail = value
      return this
    }

    fun setServiceHotline(value: ServiceHotlineWrapper): Builder {
      obj.serviceHotline = value
      return this
    }

  }

  class Mapper : IMapifyable<CustomerServiceContactInfoWrapper> {
    override fun fromMap(map: Map<String, Any?>): CustomerServiceContactInfoWrapper {
      // The input is copied, and the unchecked cast assumes it has no null values.
      return create(map.toMutableMap() as MutableMap<String, Any>)
    }

    override fun toMap(obj: CustomerServiceContactInfoWrapper): Map<String, Any?> {
      return obj.toMap()
    }

  }

}
