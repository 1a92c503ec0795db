/*
 * Wraps a map-backed document of legal links, eight URLDataWrapper entries plus a discountMonth
 * string, and exposes it through typed properties. Every property reads and writes the single
 * mutable map mDoc: URL entries are stored in their map form, turned back into wrappers with
 * URLDataWrapper.fromMap on each read, and cast failures go to
 * PersistenceConfig.onTypeConversionError instead of throwing. Construction runs ensureTypes and
 * then rebind, which lays defaults under the supplied values. Output goes through the companion's
 * toMap, which drops null entries, and Mapper lets the mapify framework convert in both
 * directions.
 */
package com.zalrelio.common.model.countryConfig

import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable
import com.schwarz.crystalapi.util.CrystalWrap

/**
 * The annotation names Mapper as the converter the mapify framework uses for this type.
 */
@Mapifyable(DisneyLegalWrapper.Mapper::class)
class DisneyLegalWrapper : DisneyLegal, MapSupport, IDisneyLegal, MandatoryCheck {
    /**
     * The companion owns the document keys and the static factory and serialization entry points;
     * both instance toMap and Mapper route through it.
     */
    companion object: WrapperCompanion<DisneyLegalWrapper>() {
      /**
       * Each key is the exact map key used by mDoc, addDefaults, the getters and the setters, so
       * renaming one changes the stored document format.
       */
      const val TERMS_AND_CONDITION = "termsAndCondition"
      const val DISNEY_PLUS_INFO = "disneyPlusInfo"
      const val DISNEY_USER_AGREEMENT = "disneyUserAgreement"
      const val MONTHLY_PACKAGE_INFO = "monthlyPackageInfo"
      const val SCHWARZ_PRIVACY_POLICY = "schwarzPrivacyPolicy"
      const val DISNEY_PRIVACY_POLICY = "disneyPrivacyPolicy"
      const val COOKIE_POLICY = "cookiePolicy"
      const val UK_EUPRIVACY_NOTICE = "ukEUPrivacyNotice"
      const val DISCOUNT_MONTH = "discountMonth"

      /**
       * Builds a new map holding only the non-null entries of mDoc, so a property set to null is
       * absent from the output rather than present with a null value.
       */
      @JvmStatic
      override fun toMap(obj: DisneyLegalWrapper?): Map<String,Any?> {
        // A null wrapper serializes to an empty map, not null.
        if (obj == null) {
         return mutableMapOf()
        }
        val mDoc = obj.mDoc
        val mDoc2 = mutableMapOf<String,Any?>()
        for (entry in mDoc) {
          val value = entry.value
          if (value != null) {
            mDoc2[entry.key] = value
          }
        }

        return mDoc2
      }

      /**
       * Wraps the given document; the constructor copies it, so later changes to doc do not reach
       * the wrapper.
       */
      @JvmStatic
      override fun create(doc: Map<String, Any?>): DisneyLegalWrapper {
        return DisneyLegalWrapper(doc)
      }

      /**
       * Starts from an empty document, so the result holds only the eight URL defaults that
       * addDefaults adds.
       */
      @JvmStatic
      override fun create(): DisneyLegalWrapper {
        return DisneyLegalWrapper(HashMap())
      }
    }

    /**
     * Runs last in rebind, so anything added here would override both defaults and supplied
     * values; the body is empty, so nothing is added.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    private fun addConstants(doc: MutableMap<String, Any?>) {
    }

    /**
     * Writes an entry from URLDataWrapper.toMap(URLDataWrapper.create()) under each of the eight
     * URL keys. discountMonth gets none, so it reads as null until a value is supplied.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    private fun addDefaults(doc: MutableMap<String, Any?>) {
      val objectDefaults = mutableMapOf<String,Any?>()
        with(CrystalWrap) {
          objectDefaults[TERMS_AND_CONDITION] = URLDataWrapper.toMap(URLDataWrapper.create())
          objectDefaults[DISNEY_PLUS_INFO] = URLDataWrapper.toMap(URLDataWrapper.create())
          objectDefaults[DISNEY_USER_AGREEMENT] = URLDataWrapper.toMap(URLDataWrapper.create())
          objectDefaults[MONTHLY_PACKAGE_INFO] = URLDataWrapper.toMap(URLDataWrapper.create())
          objectDefaults[SCHWARZ_PRIVACY_POLICY] = URLDataWrapper.toMap(URLDataWrapper.create())
          objectDefaults[DISNEY_PRIVACY_POLICY] = URLDataWrapper.toMap(URLDataWrapper.create())
          objectDefaults[COOKIE_POLICY] = URLDataWrapper.toMap(URLDataWrapper.create())
          objectDefaults[UK_EUPRIVACY_NOTICE] = URLDataWrapper.toMap(URLDataWrapper.create())
        }

        // Only non-null defaults are copied into doc, matching the null filtering in the
        // companion's toMap.
        for (entry in objectDefaults) {
          val value = entry.value
          if (value != null) {
            doc[entry.key] = value
          }
        }

    }

    /**
     * ensureTypes makes a shallow HashMap copy, and rebind then merges it over the defaults.
     */
    constructor(doc: Map<String, Any?>) {
        rebind(ensureTypes(doc))
    }

    /**
     * Delegates with an empty map, giving the same default-only state as create().
     */
    @Suppress("UNCHECKED_CAST")
    constructor(): this(mutableMapOf())

    /**
     * Changes the wrapper it was given in place, not a copy, so each setter call is visible on the
     * parent right away and exit returns that same instance.
     */
    class Builder(parent: DisneyLegalWrapper) {
        val obj = parent

        // Each setter assigns through the wrapper's property, so the value is stored in map form
        // under the matching key and the Builder is returned for chaining.
        fun setTermsAndCondition(value: URLDataWrapper) : Builder {
            obj.termsAndCondition = value
            return this
        }
        fun setDisneyPlusInfo(value: URLDataWrapper) : Builder {
            obj.disneyPlusInfo = value
            return this
        }
        fun setDisneyUserAgreement(value: URLDataWrapper) : Builder {
            obj.disneyUserAgreement = value
            return this
        }
        fun setMonthlyPackageInfo(value: URLDataWrapper) : Builder {
            obj.monthlyPackageInfo = value
            return this
        }
        fun setSchwarzPrivacyPolicy(value: URLDataWrapper) : Builder {
            obj.schwarzPrivacyPolicy = value
            return this
        }
        fun setDisneyPrivacyPolicy(value: URLDataWrapper) : Builder {
            obj.disneyPrivacyPolicy = value
            return this
        }
        fun setCookiePolicy(value: URLDataWrapper) : Builder {
            obj.cookiePolicy = value
            return this
        }
        fun setUkEUPrivacyNotice(value: URLDataWrapper) : Builder {
            obj.ukEUPrivacyNotice = value
            return this
        }
        fun setDiscountMonth(value: String) : Builder {
            obj.discountMonth = value
            return this
        }
        // validate runs before the object is returned; its body is empty, so exit never rejects a
        // value.
        fun exit(): DisneyLegalWrapper {
            obj.validate()
            return obj
        }
    }
    /**
     * Returns a Builder bound to this instance, not a new wrapper.
     */
    fun builder(): Builder {
        return Builder(this)
    }

    /**
     * Copies the entries into a new HashMap without changing any values; a wrong type is reported
     * only later, when a getter reads it.
     */
    @Suppress("UNCHECKED_CAST")
    fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map.putAll(doc)
        return map
    }

    /**
     * Delegates to the companion so instance and static serialization both drop null entries.
     */
    @Suppress("UNCHECKED_CAST")
    override fun toMap(): Map<String, Any?> {
      return Companion.toMap(this)
    }

    /**
     * Empty body, so calls from Builder.exit always succeed.
     */
    override fun validate() {
     }

    /**
     * Backing store for every property; rebind replaces this map, while setAll and the setters
     * change it in place.
     */
    private var mDoc: MutableMap<String, Any?> = mutableMapOf()

    /**
     * Returns the [URLDataWrapper] object
     *
     * @return [URLDataWrapper] object
     */
    @Suppress("UNCHECKED_CAST")
    override var cookiePolicy: URLDataWrapper?
        get() {
        // Reads the stored value for the key; a missing key or a null entry makes the getter
        // return null.
        with(CrystalWrap) {
          val objectDefaults = mutableMapOf<String, Any?>()
          val propertyName = COOKIE_POLICY

          val value = mDoc[propertyName] ?: objectDefaults[propertyName]
          return when(value) {
            null -> null
            else -> {
              try {
                // The stored value must be a map. If the caller supplied, for example, a String
                // under cookiePolicy, the cast throws, the error is reported together with the
                // key, the value and the target class, and the getter returns null.
                URLDataWrapper.fromMap(value as MutableMap<String, Any?>)
              } catch(e: Exception) {
                // The failure is passed to the configured handler and not rethrown, so reading a
                // malformed entry never throws from here.
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, propertyName, value, URLDataWrapper::class))
                null
              }
            }
          }
        }
    }
        set(value) {
        with(CrystalWrap) {
          // Stores the map form that URLDataWrapper.toMap produces from value, not the wrapper
          // object.
          mDoc[COOKIE_POLICY] = URLDataWrapper.toMap(value)
        }
    }

    /**
     * @param value a nullable [URLDataWrapper] object
     */

    /**
     * Returns the [String] object
     *
     * @return [String] object
     */
    @Suppress("UNCHECKED_CAST")
    override var discountMonth: String?
        get() {
        with(CrystalWrap) {
          val objectDefaults = mutableMapOf<String, Any?>()
          val propertyName = DISCOUNT_MONTH

          val value = mDoc[propertyName] ?: objectDefaults[propertyName]
          return when(value) {
            null -> null
            else -> {
              try {
                // Only a stored String passes; an Int 5 stored under discountMonth, for example
                // through setAll, fails the cast, is reported, and the getter returns null.
                value as String
              } catch(e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, propertyName, value, String::class))
                null
              }
            }
          }
        }
    }
        set(value) {
        with(CrystalWrap) {
          // The string is stored as it is; setting null puts a null entry, which the companion's
          // toMap then leaves out.
          mDoc[DISCOUNT_MONTH] = value
        }
    }

    /**
     * @param value a nullable [String] object
     */

    /**
     * Returns the [URLDataWrapper] object
     *
     * @return [URLDataWrapper] object
     */
    @Suppress("UNCHECKED_CAST")
    override var disneyPlusInfo: URLDataWrapper?
        get() {
        with(CrystalWrap) {
          val objectDefaults = mutableMapOf<String, Any?>()
          val propertyName = DISNEY_PLUS_INFO

          val value = mDoc[propertyName] ?: objectDefaults[propertyName]
          return when(value) {
            null -> null
            else -> {
              try {
                // Same map-to-wrapper conversion as cookiePolicy, with errors reported under the
                // disneyPlusInfo key.
                URLDataWrapper.fromMap(value as MutableMap<String, Any?>)
              } catch(e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, propertyName, value, URLDataWrapper::class))
                null
              }
            }
          }
        }
    }
        set(value) {
        with(CrystalWrap) {
          mDoc[DISNEY_PLUS_INFO] = URLDataWrapper.toMap(value)
        }
    }

    /**
     * @param value a nullable [URLDataWrapper] object
     */

    /**
     * Returns the [URLDataWrapper] object
     *
     * @return [URLDataWrapper] object
     */
    @Suppress("UNCHECKED_CAST")
    override var disneyPrivacyPolicy: URLDataWrapper?
        get() {
        with(CrystalWrap) {
          val objectDefaults = mutableMapOf<String, Any?>()
          val propertyName = DISNEY_PRIVACY_POLICY

          val value = mDoc[propertyName] ?: objectDefaults[propertyName]
          return when(value) {
            null -> null
            else -> {
              try {
                URLDataWrapper.fromMap(value as MutableMap<String, Any?>)
              } catch(e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, propertyName, value, URLDataWrapper::class))
                null
              }
            }
          }
        }
    }
        set(value) {
        with(CrystalWrap) {
          mDoc[DISNEY_PRIVACY_POLICY] = URLDataWrapper.toMap(value)
        }
    }

    /**
     * @param value a nullable [URLDataWrapper] object
     */

    /**
     * Returns the [URLDataWrapper] object
     *
     * @return [URLDataWrapper] object
     */
    @Suppress("UNCHECKED_CAST")
    override var disneyUserAgreement: URLDataWrapper?
        get() {
        with(CrystalWrap) {
          val objectDefaults = mutableMapOf<String, Any?>()
          val propertyName = DISNEY_USER_AGREEMENT

          val value = mDoc[propertyName] ?: objectDefaults[propertyName]
          return when(value) {
            null -> null
            else -> {
              try {
                URLDataWrapper.fromMap(value as MutableMap<String, Any?>)
              } catch(e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, propertyName, value, URLDataWrapper::class))
                null
              }
            }
          }
        }
    }
        set(value) {
        with(CrystalWrap) {
          mDoc[DISNEY_USER_AGREEMENT] = URLDataWrapper.toMap(value)
        }
    }

    /**
     * @param value a nullable [URLDataWrapper] object
     */

    /**
     * Returns the [URLDataWrapper] object
     *
     * @return [URLDataWrapper] object
     */
    @Suppress("UNCHECKED_CAST")
    override var monthlyPackageInfo: URLDataWrapper?
        get() {
        with(CrystalWrap) {
          val objectDefaults = mutableMapOf<String, Any?>()
          val propertyName = MONTHLY_PACKAGE_INFO

          val value = mDoc[propertyName] ?: objectDefaults[propertyName]
          return when(value) {
            null -> null
            else -> {
              try {
                URLDataWrapper.fromMap(value as MutableMap<String, Any?>)
              } catch(e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, propertyName, value, URLDataWrapper::class))
                null
              }
            }
          }
        }
    }
        set(value) {
        with(CrystalWrap) {
          mDoc[MONTHLY_PACKAGE_INFO] = URLDataWrapper.toMap(value)
        }
    }

    /**
     * @param value a nullable [URLDataWrapper] object
     */

    /**
     * Returns the [URLDataWrapper] object
     *
     * @return [URLDataWrapper] object
     */
    @Suppress("UNCHECKED_CAST")
    override var schwarzPrivacyPolicy: URLDataWrapper?
        get() {
        with(CrystalWrap) {
          val objectDefaults = mutableMapOf<String, Any?>()
          val propertyName = SCHWARZ_PRIVACY_POLICY

          val value = mDoc[propertyName] ?: objectDefaults[propertyName]
          return when(value) {
            null -> null
            else -> {
              try {
                URLDataWrapper.fromMap(value as MutableMap<String, Any?>)
              } catch(e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, propertyName, value, URLDataWrapper::class))
                null
              }
            }
          }
        }
    }
        set(value) {
        with(CrystalWrap) {
          mDoc[SCHWARZ_PRIVACY_POLICY] = URLDataWrapper.toMap(value)
        }
    }

    /**
     * @param value a nullable [URLDataWrapper] object
     */

    /**
     * Returns the [URLDataWrapper] object
     *
     * @return [URLDataWrapper] object
     */
    @Suppress("UNCHECKED_CAST")
    override var termsAndCondition: URLDataWrapper?
        get() {
        with(CrystalWrap) {
          val objectDefaults = mutableMapOf<String, Any?>()
          val propertyName = TERMS_AND_CONDITION

          val value = mDoc[propertyName] ?: objectDefaults[propertyName]
          return when(value) {
            null -> null
            else -> {
              try {
                URLDataWrapper.fromMap(value as MutableMap<String, Any?>)
              } catch(e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, propertyName, value, URLDataWrapper::class))
                null
              }
            }
          }
        }
    }
        set(value) {
        with(CrystalWrap) {
          mDoc[TERMS_AND_CONDITION] = URLDataWrapper.toMap(value)
        }
    }

    /**
     * @param value a nullable [URLDataWrapper] object
     */

    /**
     * Returns the [URLDataWrapper] object
     *
     * @return [URLDataWrapper] object
     */
    @Suppress("UNCHECKED_CAST")
    override var ukEUPrivacyNotice: URLDataWrapper?
        get() {
        with(CrystalWrap) {
          val objectDefaults = mutableMapOf<String, Any?>()
          val propertyName = UK_EUPRIVACY_NOTICE

          val value = mDoc[propertyName] ?: objectDefaults[propertyName]
          return when(value) {
            null -> null
            else -> {
              try {
                URLDataWrapper.fromMap(value as MutableMap<String, Any?>)
              } catch(e: Exception) {
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, propertyName, value, URLDataWrapper::class))
                null
              }
            }
          }
        }
    }
        set(value) {
        with(CrystalWrap) {
          mDoc[UK_EUPRIVACY_NOTICE] = URLDataWrapper.toMap(value)
        }
    }

    /**
     * @param value a nullable [URLDataWrapper] object
     */

    @Suppress("UNCHECKED_CAST")
    fun rebind(doc: Map<String, Any?>) {
        // Swaps in a new map so that entries from an earlier document do not survive a rebind.
        mDoc = mutableMapOf()

        // Defaults go in first so that supplied values can replace them.
        addDefaults(mDoc)
        // Supplied entries override defaults key by key. For example, {cookiePolicy: X,
        // discountMonth: "3"} yields nine keys: seven default URL maps, X under cookiePolicy, and
        // the discountMonth string.
        mDoc.putAll(doc)
        // Applied after the supplied document, so a constant set here would win over the input.
        addConstants(mDoc)
    }

    /**
     * Adapter for the mapify framework; it delegates both directions to the companion.
     */
    class Mapper : IMapifyable<DisneyLegalWrapper> {
        override fun fromMap(map: Map<String, Any?>): DisneyLegalWrapper {
            // Turns the incoming map into a mutable copy before passing it to create.
            return DisneyLegalWrapper.create(map.toMutableMap())
        }
        override fun toMap(obj: DisneyLegalWrapper): Map<String, Any?> {
            return obj.toMap()
        }
    }

    /**
     * Merges directly into the current mDoc, skipping ensureTypes and defaults. Existing keys are
     * overwritten, keys missing from map keep their values, and null values are stored as null
     * entries.
     */
    override fun setAll(map: Map<String, Any?>) {
        this.mDoc.putAll(map)
    }
}
