/*
 * Wraps a product document held as a single string-keyed map and exposes its fields as typed
 * properties that read from and write to that map. Construction copies the input, converts raw
 * Double and Int values of the numeric keys through the converters, and then rebinds: defaults go
 * in first and the input overrides them. Getters cast or convert on each read. A failed cast or
 * conversion is reported to PersistenceConfig.onTypeConversionError and yields null instead of
 * throwing. The Builder mutates the same instance, and the companion and Mapper turn wrappers into
 * maps and back, dropping null entries.
 */
package com.zalrelio.common.model

import com.zalrelio.common.cbl.typeconverters.DoubleConverterInstance
import com.zalrelio.common.cbl.typeconverters.IntConverterInstance
import com.zalrelio.common.model.price.ProductPricesWrapper
import com.schwarz.crystalapi.MandatoryCheck
import com.schwarz.crystalapi.MapSupport
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import com.schwarz.crystalapi.WrapperCompanion
import com.schwarz.crystalapi.mapify.IMapifyable
import com.schwarz.crystalapi.mapify.Mapifyable

/**
 * The mapify layer uses the nested Mapper to convert this type to and from plain maps.
 */
@Mapifyable(CblProductWrapper.Mapper::class)
class CblProductWrapper(doc: MutableMap<String, Any?>) : CblProduct(), MapSupport, ICblProduct, MandatoryCheck {

	/**
	 * Holds every field value. rebind replaces this map outright, so it is the only state that
	 * toMap serializes.
	 */
	private var mDoc: MutableMap<String, Any?> = mutableMapOf()

	init {
		// ensureTypes runs first, so rebind receives converted numbers. For example, {"price":
		// 2.5} is copied, price becomes DoubleConverterInstance.write(2.5), then defaults such as
		// type = "Offer" are added underneath. A key present in doc with a null value overrides
		// its default, so that property reads null.
		rebind(ensureTypes(doc))
	}

	/**
	 * Produces a wrapper that holds only the defaults added by rebind.
	 */
	constructor(): this(mutableMapOf())

	/**
	 * The Builder wraps this very instance rather than a copy, so each setter call changes this
	 * object immediately.
	 */
	fun builder() = Builder(this)
	class Builder(parent: CblProductWrapper) {
		val obj: CblProductWrapper = parent
		// Returns the same object the builder was created from, after calling validate on it.
		fun exit(): CblProductWrapper { obj.validate(); return obj }
		// Each setter goes through the matching property setter, so numeric values are converted
		// exactly as a direct assignment would be. The trailing let returns the Builder, not the
		// wrapper, which allows chaining.
		fun setOfferId(value: String) = obj.apply { this.offerId = value } .let { this }
		fun setDateFrom(value: String) = obj.apply { this.dateFrom = value } .let { this }
		fun setDateTo(value: String) = obj.apply { this.dateTo = value } .let { this }
		fun setSalesFrom(value: String) = obj.apply { this.salesFrom = value } .let { this }
		fun setSalesTo(value: String) = obj.apply { this.salesTo = value } .let { this }
		fun setBrandLabel(value: String) = obj.apply { this.brandLabel = value } .let { this }
		fun setTitle(value: String) = obj.apply { this.title = value } .let { this }
		fun setSubtitle(value: String) = obj.apply { this.subtitle = value } .let { this }
		fun setPrice(value: Double) = obj.apply { this.price = value } .let { this }
		fun setDiscount(value: Int) = obj.apply { this.discount = value } .let { this }
		fun setBonusbuy(value: Boolean) = obj.apply { this.bonusbuy = value } .let { this }
		fun setLoyaltyFormattedPrice(value: String) = obj.apply { this.loyaltyFormattedPrice = value } .let { this }
		fun setLoyaltyFormattedBasePrice(value: String) = obj.apply { this.loyaltyFormattedBasePrice = value } .let { this }
		fun setLoyaltyFormattedOldPrice(value: String) = obj.apply { this.loyaltyFormattedOldPrice = value } .let { this }
		fun setLoyaltyOldPrice(value: Double) = obj.apply { this.loyaltyOldPrice = value } .let { this }
		fun setLoyaltyDiscount(value: Int) = obj.apply { this.loyaltyDiscount = value } .let { this }
		fun setLoyaltyUnitPrice(value: Double) = obj.apply { this.loyaltyUnitPrice = value } .let { this }
		fun setUnit(value: String) = obj.apply { this.unit = value } .let { this }
		fun setKlNr(value: String) = obj.apply { this.klNr = value } .let { this }
		fun setListImage(value: String) = obj.apply { this.listImage = value } .let { this }
		fun setServiceCounter(value: String) = obj.apply { this.serviceCounter = value } .let { this }
		fun setLabel(value: String) = obj.apply { this.label = value } .let { this }
		fun setActionLabel(value: String) = obj.apply { this.actionLabel = value } .let { this }
		fun setYearAndCalendarWeek(value: String) = obj.apply { this.yearAndCalendarWeek = value } .let { this }
		fun setStoreId(value: String) = obj.apply { this.storeId = value } .let { this }
		fun setBasePrice(value: String) = obj.apply { this.basePrice = value } .let { this }
		fun setOldPrice(value: String) = obj.apply { this.oldPrice = value } .let { this }
		fun setFormattedOldPrice(value: String) = obj.apply { this.formattedOldPrice = value } .let { this }
		fun setFormattedBasePrice(value: String) = obj.apply { this.formattedBasePrice = value } .let { this }
		fun setFormattedPrice(value: String) = obj.apply { this.formattedPrice = value } .let { this }
		fun setDetailTitle(value: String) = obj.apply { this.detailTitle = value } .let { this }
		fun setDetailDescription(value: String) = obj.apply { this.detailDescription = value } .let { this }
		fun setDetailAdditional(value: String) = obj.apply { this.detailAdditional = value } .let { this }
		fun setPreview(value: Boolean) = obj.apply { this.preview = value } .let { this }
		fun setOrdinal(value: Int) = obj.apply { this.ordinal = value } .let { this }
		fun setDetailImages(value: List<String>) = obj.apply { this.detailImages = value } .let { this }
		fun setInfoLogos(value: List<String>) = obj.apply { this.infoLogos = value } .let { this }
		fun setVendorLogos(value: List<String>) = obj.apply { this.vendorLogos = value } .let { this }
		fun setCampaignLogos(value: List<String>) = obj.apply { this.campaignLogos = value } .let { this }
		fun setRequiredLoyaltyPoints(value: Int) = obj.apply { this.requiredLoyaltyPoints = value } .let { this }
		fun setType(value: String) = obj.apply { this.type = value } .let { this }
		fun setDetailAction(value: String) = obj.apply { this.detailAction = value } .let { this }
		fun setTransactionNo(value: String) = obj.apply { this.transactionNo = value } .let { this }
		fun setDisclaimerDetail(value: String) = obj.apply { this.disclaimerDetail = value } .let { this }
		fun setOrder(value: String) = obj.apply { this.order = value } .let { this }
		fun setCountry(value: String) = obj.apply { this.country = value } .let { this }
		fun setDetailWGR(value: String) = obj.apply { this.detailWGR = value } .let { this }
		fun setBbyMessage(value: List<String>) = obj.apply { this.bbyMessage = value } .let { this }
		fun setShowLegalText(value: Boolean) = obj.apply { this.showLegalText = value } .let { this }
		fun setShowEnergyDrinkLegalText(value: Boolean) = obj.apply { this.showEnergyDrinkLegalText = value } .let { this }
		fun setPrices(value: ProductPricesWrapper) = obj.apply { this.prices = value } .let { this }
		fun setShowPriceOnly(value: Boolean) = obj.apply { this.showPriceOnly = value } .let { this }
		fun setCheapestCond30(value: String) = obj.apply { this.cheapestCond30 = value } .let { this }
		fun setPerishability(value: String) = obj.apply { this.perishability = value } .let { this }
		fun setBiocide(value: Boolean) = obj.apply { this.biocide = value } .let { this }
		fun setDetailTitleXtra(value: String) = obj.apply { this.detailTitleXtra = value } .let { this }
		fun setBuyingProbability(value: Double) = obj.apply { this.buyingProbability = value } .let { this }
	}

	/**
	 * Works on a new HashMap, so the caller's map is never modified. Only the eight numeric keys
	 * listed below are converted; all other entries are copied as they are.
	 */
	fun ensureTypes(doc: Map<String, Any?>): Map<String, Any?> {
		return HashMap<String, Any?>().also {
			it.putAll(doc)
			ensureDecimal(it, PRICE)
			ensureInteger(it, DISCOUNT)
			ensureDecimal(it, LOYALTY_OLD_PRICE)
			ensureInteger(it, LOYALTY_DISCOUNT)
			ensureDecimal(it, LOYALTY_UNIT_PRICE)
			ensureInteger(it, ORDINAL)
			ensureInteger(it, REQUIRED_LOYALTY_POINTS)
			ensureDecimal(it, BUYING_PROBABILITY)
		}
	}

	// converts a raw Double value of the given key into its stored form
	private fun ensureDecimal(map: MutableMap<String, Any?>, key: String) {
		// A missing key or a null value is left alone. A value of another type, such as an Int 3
		// under price, is also kept unconverted, and readDecimal later accepts it as a Number.
		val value = map[key] ?: return
		try {
			if (value is Double) {
				// When the converter returns null, the raw value stays in the map.
				DoubleConverterInstance.write(value)?.let { map[key] = it }
			}
		} catch (e: Exception) {
			// The error is reported with Unit as the target type, the raw value is kept, and
			// construction goes on.
			PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, value, Unit::class))
		}
	}

	// converts a raw Int value of the given key into its stored form
	private fun ensureInteger(map: MutableMap<String, Any?>, key: String) {
		val value = map[key] ?: return
		try {
			if (value is Int) {
				// Only Int values are converted. A Long or a Double under an integer key is left
				// untouched, and readInteger later reads it as a Number.
				IntConverterInstance.write(value)?.let { map[key] = it }
			}
		} catch (e: Exception) {
			PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, value, Unit::class))
		}
	}

	// no constant values to apply
	private fun addConstants(map: MutableMap<String, Any?>) {
	}

	override fun validate() {

	}

	/**
	 * The numeric defaults go through the same converters the setters use, so they are stored in
	 * the same form. Any default whose computed value is null is skipped, which leaves its key
	 * absent rather than set to null.
	 */
	private fun addDefaults(map: MutableMap<String, Any?>) {
		mutableMapOf<String, Any?>(
//							KEYS.key    to  default value
                    PRICE   to  DoubleConverterInstance.write(0.0),
                    DISCOUNT   to  IntConverterInstance.write(0),
                    BONUSBUY   to  false,
                    LOYALTY_OLD_PRICE   to  DoubleConverterInstance.write(0.0),
                    PREVIEW   to  false,
                    ORDINAL   to  IntConverterInstance.write(0),
                    REQUIRED_LOYALTY_POINTS   to  IntConverterInstance.write(0),
                    TYPE   to  "Offer",
                    SHOW_LEGAL_TEXT   to  false,
                    SHOW_ENERGY_DRINK_LEGAL_TEXT   to  false,
                    SHOW_PRICE_ONLY   to  false,
                    BIOCIDE   to  false
		).forEach { (key, value) -> if (value != null) {
			map[key] = value
		} }
	}

	/**
	 * Delegates to the companion's toMap, which returns a new map without null-valued entries.
	 */
	override fun toMap() = toMap(this)

	/**
	 * The order decides precedence: defaults are overridden by doc, and constants override both.
	 * Unlike the constructor, rebind does not call ensureTypes, so numbers passed here are stored
	 * as given.
	 */
	fun rebind(doc: Map<String, Any?>) {
		mDoc = mutableMapOf()
		addDefaults(mDoc)
		mDoc.putAll(doc)
		addConstants(mDoc)
	}

	/**
	 * Merges into the current map with no defaults and no type conversion. Keys not named in map
	 * keep their values, and a null entry in map replaces the stored value with null.
	 */
	override fun setAll(map: Map<String, Any?>) {
		mDoc.putAll(map)
	}

	/**
	 * T is reified, so the cast is checked at run time against the requested class. A title stored
	 * as the Int 5, for example, throws inside the try, is reported with String as the target, and
	 * the getter returns null.
	 */
	private inline fun <reified T : Any> readValue(key: String): T? {
		val value = mDoc[key] ?: return null
		return try {
			value as T
		} catch (e: Exception) {
			PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, value, T::class))
			null
		}
	}

	private fun readDecimal(key: String): Double? {
		val value = mDoc[key] ?: return null
		return try {
			// The stored value only needs to be a Number, so an Int 3 under price is also
			// accepted. A String such as "2.5" fails the cast and is reported, and null is
			// returned.
			DoubleConverterInstance.read(value as Number)
		} catch (e: Exception) {
			PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, value, Double::class))
			null
		}
	}

	private fun readInteger(key: String): Int? {
		val value = mDoc[key] ?: return null
		return try {
			// Same as readDecimal but through IntConverterInstance. A non-Number value, such as a
			// String, is reported and gives null.
			IntConverterInstance.read(value as Number)
		} catch (e: Exception) {
			PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, value, Int::class))
			null
		}
	}

	// items that are not Strings are reported and skipped
	private fun readStringList(key: String): List<String>? {
		// A value that is not a List is reported once and gives null for the whole property. For
		// ["a", 1, null, "b"] the result is ["a", "b"], with one report each for 1 and for null,
		// because casting null to String also throws.
		val value = mDoc[key] ?: return null
		return try {
			(value as List<*>).mapNotNull { item ->
				try {
					item as String
				} catch (e: Exception) {
					PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, item, String::class))
					null
				}
			}
		} catch (e: Exception) {
			PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, key, value, List::class))
			null
		}
	}

    /**
     * Each plain property reads through readValue and stores the assigned value as is. Assigning
     * null keeps the key in mDoc with a null value, and toMap then leaves that key out.
     */
    override var offerId : String?
        get() = readValue(OFFER_ID)
        set(value) { mDoc[OFFER_ID] = value }
    override var dateFrom : String?
        get() = readValue(DATE_FROM)
        set(value) { mDoc[DATE_FROM] = value }
    override var dateTo : String?
        get() = readValue(DATE_TO)
        set(value) { mDoc[DATE_TO] = value }
    override var salesFrom : String?
        get() = readValue(SALES_FROM)
        set(value) { mDoc[SALES_FROM] = value }
    override var salesTo : String?
        get() = readValue(SALES_TO)
        set(value) { mDoc[SALES_TO] = value }
    override var brandLabel : String?
        get() = readValue(BRAND_LABEL)
        set(value) { mDoc[BRAND_LABEL] = value }
    override var title : String?
        get() = readValue(TITLE)
        set(value) { mDoc[TITLE] = value }
    override var subtitle : String?
        get() = readValue(SUBTITLE)
        set(value) { mDoc[SUBTITLE] = value }
    /**
     * Reads go through readDecimal and writes through DoubleConverterInstance.write, so the map
     * holds the converter's form rather than the raw Double. The same pairing applies to every
     * Double and Int property.
     */
    override var price : Double?
        get() = readDecimal(PRICE)
        set(value) { mDoc[PRICE] = DoubleConverterInstance.write(value) }
    override var discount : Int?
        get() = readInteger(DISCOUNT)
        set(value) { mDoc[DISCOUNT] = IntConverterInstance.write(value) }
    /**
     * addDefaults stores false under this key, so a fresh wrapper reads false rather than null
     * unless the input overrides it.
     */
    override var bonusbuy : Boolean?
        get() = readValue(BONUSBUY)
        set(value) { mDoc[BONUSBUY] = value }
    override var loyaltyFormattedPrice : String?
        get() = readValue(LOYALTY_FORMATTED_PRICE)
        set(value) { mDoc[LOYALTY_FORMATTED_PRICE] = value }
    override var loyaltyFormattedBasePrice : String?
        get() = readValue(LOYALTY_FORMATTED_BASE_PRICE)
        set(value) { mDoc[LOYALTY_FORMATTED_BASE_PRICE] = value }
    override var loyaltyFormattedOldPrice : String?
        get() = readValue(LOYALTY_FORMATTED_OLD_PRICE)
        set(value) { mDoc[LOYALTY_FORMATTED_OLD_PRICE] = value }
    override var loyaltyOldPrice : Double?
        get() = readDecimal(LOYALTY_OLD_PRICE)
        set(value) { mDoc[LOYALTY_OLD_PRICE] = DoubleConverterInstance.write(value) }
    override var loyaltyDiscount : Int?
        get() = readInteger(LOYALTY_DISCOUNT)
        set(value) { mDoc[LOYALTY_DISCOUNT] = IntConverterInstance.write(value) }
    override var loyaltyUnitPrice : Double?
        get() = readDecimal(LOYALTY_UNIT_PRICE)
        set(value) { mDoc[LOYALTY_UNIT_PRICE] = DoubleConverterInstance.write(value) }
    override var unit : String?
        get() = readValue(UNIT)
        set(value) { mDoc[UNIT] = value }
    override var klNr : String?
        get() = readValue(KL_NR)
        set(value) { mDoc[KL_NR] = value }
    override var listImage : String?
        get() = readValue(LIST_IMAGE)
        set(value) { mDoc[LIST_IMAGE] = value }
    override var serviceCounter : String?
        get() = readValue(SERVICE_COUNTER)
        set(value) { mDoc[SERVICE_COUNTER] = value }
    override var label : String?
        get() = readValue(LABEL)
        set(value) { mDoc[LABEL] = value }
    override var actionLabel : String?
        get() = readValue(ACTION_LABEL)
        set(value) { mDoc[ACTION_LABEL] = value }
    override var yearAndCalendarWeek : String?
        get() = readValue(YEAR_AND_CALENDAR_WEEK)
        set(value) { mDoc[YEAR_AND_CALENDAR_WEEK] = value }
    override var storeId : String?
        get() = readValue(STORE_ID)
        set(value) { mDoc[STORE_ID] = value }
    override var basePrice : String?
        get() = readValue(BASE_PRICE)
        set(value) { mDoc[BASE_PRICE] = value }
    override var oldPrice : String?
        get() = readValue(OLD_PRICE)
        set(value) { mDoc[OLD_PRICE] = value }
    override var formattedOldPrice : String?
        get() = readValue(FORMATTED_OLD_PRICE)
        set(value) { mDoc[FORMATTED_OLD_PRICE] = value }
    override var formattedBasePrice : String?
        get() = readValue(FORMATTED_BASE_PRICE)
        set(value) { mDoc[FORMATTED_BASE_PRICE] = value }
    override var formattedPrice : String?
        get() = readValue(FORMATTED_PRICE)
        set(value) { mDoc[FORMATTED_PRICE] = value }
    override var detailTitle : String?
        get() = readValue(DETAIL_TITLE)
        set(value) { mDoc[DETAIL_TITLE] = value }
    override var detailDescription : String?
        get() = readValue(DETAIL_DESCRIPTION)
        set(value) { mDoc[DETAIL_DESCRIPTION] = value }
    override var detailAdditional : String?
        get() = readValue(DETAIL_ADDITIONAL)
        set(value) { mDoc[DETAIL_ADDITIONAL] = value }
    override var preview : Boolean?
        get() = readValue(PREVIEW)
        set(value) { mDoc[PREVIEW] = value }
    override var ordinal : Int?
        get() = readInteger(ORDINAL)
        set(value) { mDoc[ORDINAL] = IntConverterInstance.write(value) }
    /**
     * Reads filter the stored list through readStringList, so the returned list can be shorter
     * than the stored one if it holds non-String items.
     */
    override var detailImages : List<String>?
        get() = readStringList(DETAIL_IMAGES)
        set(value) { mDoc[DETAIL_IMAGES] = value }
    override var infoLogos : List<String>?
        get() = readStringList(INFO_LOGOS)
        set(value) { mDoc[INFO_LOGOS] = value }
    override var vendorLogos : List<String>?
        get() = readStringList(VENDOR_LOGOS)
        set(value) { mDoc[VENDOR_LOGOS] = value }
    override var campaignLogos : List<String>?
        get() = readStringList(CAMPAIGN_LOGOS)
        set(value) { mDoc[CAMPAIGN_LOGOS] = value }
    override var requiredLoyaltyPoints : Int?
        get() = readInteger(REQUIRED_LOYALTY_POINTS)
        set(value) { mDoc[REQUIRED_LOYALTY_POINTS] = IntConverterInstance.write(value) }
    /**
     * Defaults to "Offer" through addDefaults when the input map does not name a type.
     */
    override var type : String?
        get() = readValue(TYPE)
        set(value) { mDoc[TYPE] = value }
    override var detailAction : String?
        get() = readValue(DETAIL_ACTION)
        set(value) { mDoc[DETAIL_ACTION] = value }
    override var transactionNo : String?
        get() = readValue(TRANSACTION_NO)
        set(value) { mDoc[TRANSACTION_NO] = value }
    override var disclaimerDetail : String?
        get() = readValue(DISCLAIMER_DETAIL)
        set(value) { mDoc[DISCLAIMER_DETAIL] = value }
    override var order : String?
        get() = readValue(ORDER)
        set(value) { mDoc[ORDER] = value }
    override var country : String?
        get() = readValue(COUNTRY)
        set(value) { mDoc[COUNTRY] = value }
    override var detailWGR : String?
        get() = readValue(DETAIL_WGR)
        set(value) { mDoc[DETAIL_WGR] = value }
    override var bbyMessage : List<String>?
        get() = readStringList(BBY_MESSAGE)
        set(value) { mDoc[BBY_MESSAGE] = value }
    override var showLegalText : Boolean?
        get() = readValue(SHOW_LEGAL_TEXT)
        set(value) { mDoc[SHOW_LEGAL_TEXT] = value }
    override var showEnergyDrinkLegalText : Boolean?
        get() = readValue(SHOW_ENERGY_DRINK_LEGAL_TEXT)
        set(value) { mDoc[SHOW_ENERGY_DRINK_LEGAL_TEXT] = value }
    /**
     * The nested value is stored as a map and turned into a ProductPricesWrapper through fromMap
     * on each read.
     */
    override var prices : ProductPricesWrapper?
        get() {
            // A missing or null entry returns null without building a wrapper.
            val value = mDoc[PRICES] ?: return null
            return try {
                // Only the outer MutableMap type is checked at run time; the key and value types
                // are not. A value that is not a map at all fails the cast and is reported.
                @Suppress("UNCHECKED_CAST")
                ProductPricesWrapper.fromMap(value as MutableMap<String, Any?>)
            } catch (e: Exception) {
                // Any failure in the cast or in fromMap is reported under the prices key with
                // ProductPricesWrapper as the target, and the getter returns null.
                PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, PRICES, value, ProductPricesWrapper::class))
                null
            }
        }
        set(value) { mDoc[PRICES] = ProductPricesWrapper.toMap(value) }
    override var showPriceOnly : Boolean?
        get() = readValue(SHOW_PRICE_ONLY)
        set(value) { mDoc[SHOW_PRICE_ONLY] = value }
    override var cheapestCond30 : String?
        get() = readValue(CHEAPEST_COND30)
        set(value) { mDoc[CHEAPEST_COND30] = value }
    override var perishability : String?
        get() = readValue(PERISHABILITY)
        set(value) { mDoc[PERISHABILITY] = value }
    override var biocide : Boolean?
        get() = readValue(BIOCIDE)
        set(value) { mDoc[BIOCIDE] = value }
    override var detailTitleXtra : String?
        get() = readValue(DETAIL_TITLE_XTRA)
        set(value) { mDoc[DETAIL_TITLE_XTRA] = value }
    override var buyingProbability : Double?
        get() = readDecimal(BUYING_PROBABILITY)
        set(value) { mDoc[BUYING_PROBABILITY] = DoubleConverterInstance.write(value) }

	/**
	 * The string constants below are the keys used in mDoc, in defaults and in the output of
	 * toMap. Renaming one changes which map entry the matching property reads and writes.
	 */
	companion object: WrapperCompanion<CblProductWrapper>() {

		/**
		 * Runs the full constructor path on doc: type conversion, then defaults, then the
		 * document's own values.
		 */
		@JvmStatic
		override fun create(doc: MutableMap<String, Any?>): CblProductWrapper = CblProductWrapper(doc)

		@JvmStatic
		override fun create(): CblProductWrapper = CblProductWrapper(HashMap())

		@JvmStatic
		override fun toMap(obj: CblProductWrapper?): Map<String, Any> {
			// A null wrapper gives an empty map. Null values are filtered out, which is what
			// allows the result to be typed Map<String, Any>.
			return obj?.let {
				mutableMapOf<String, Any>(). apply {
					it.mDoc.forEach { s, any -> if (any != null) {
						put(s, any)
					} }
				}
			} ?: mutableMapOf()
		}

		// constants of the CblProduct object
		const val OFFER_ID = "offerId"
		const val DATE_FROM = "dateFrom"
		const val DATE_TO = "dateTo"
		const val SALES_FROM = "salesFrom"
		const val SALES_TO = "salesTo"
		const val BRAND_LABEL = "brandLabel"
		const val TITLE = "title"
		const val SUBTITLE = "subtitle"
		const val PRICE = "price"
		const val DISCOUNT = "discount"
		const val BONUSBUY = "bonusbuy"
		const val LOYALTY_FORMATTED_PRICE = "loyaltyFormattedPrice"
		const val LOYALTY_FORMATTED_BASE_PRICE = "loyaltyFormattedBasePrice"
		const val LOYALTY_FORMATTED_OLD_PRICE = "loyaltyFormattedOldPrice"
		const val LOYALTY_OLD_PRICE = "loyaltyOldPrice"
		const val LOYALTY_DISCOUNT = "loyaltyDiscount"
		const val LOYALTY_UNIT_PRICE = "loyaltyUnitPrice"
		const val UNIT = "unit"
		const val KL_NR = "klNr"
		const val LIST_IMAGE = "listImage"
		const val SERVICE_COUNTER = "serviceCounter"
		const val LABEL = "label"
		const val ACTION_LABEL = "actionLabel"
		const val YEAR_AND_CALENDAR_WEEK = "yearAndCalendarWeek"
		const val STORE_ID = "storeId"
		const val BASE_PRICE = "basePrice"
		const val OLD_PRICE = "oldPrice"
		const val FORMATTED_OLD_PRICE = "formattedOldPrice"
		const val FORMATTED_BASE_PRICE = "formattedBasePrice"
		const val FORMATTED_PRICE = "formattedPrice"
		const val DETAIL_TITLE = "detailTitle"
		const val DETAIL_DESCRIPTION = "detailDescription"
		const val DETAIL_ADDITIONAL = "detailAdditional"
		const val PREVIEW = "preview"
		const val ORDINAL = "ordinal"
		const val DETAIL_IMAGES = "detailImages"
		const val INFO_LOGOS = "infoLogos"
		const val VENDOR_LOGOS = "vendorLogos"
		const val CAMPAIGN_LOGOS = "campaignLogos"
		const val REQUIRED_LOYALTY_POINTS = "requiredLoyaltyPoints"
		const val TYPE = "type"
		const val DETAIL_ACTION = "detailAction"
		const val TRANSACTION_NO = "transactionNo"
		const val DISCLAIMER_DETAIL = "disclaimerDetail"
		const val ORDER = "order"
		const val COUNTRY = "country"
		const val DETAIL_WGR = "detailWGR"
		const val BBY_MESSAGE = "bbyMessage"
		const val SHOW_LEGAL_TEXT = "showLegalText"
		const val SHOW_ENERGY_DRINK_LEGAL_TEXT = "showEnergyDrinkLegalText"
		const val PRICES = "prices"
		const val SHOW_PRICE_ONLY = "showPriceOnly"
		const val CHEAPEST_COND30 = "cheapestCond30"
		const val PERISHABILITY = "perishability"
		const val BIOCIDE = "biocide"
		const val DETAIL_TITLE_XTRA = "detailTitleXtra"
		const val BUYING_PROBABILITY = "buyingProbability"
	}

	/**
	 * Lets the mapify layer round-trip this type. toMap takes the instance to the companion's
	 * null-free map, and fromMap sends a map back through create, so the map is type-converted and
	 * given defaults again.
	 */
	class Mapper : IMapifyable<Any?> {
		/**
		 * The argument is cast to CblProductWrapper before the call, so the typed overload below
		 * is chosen instead of this method calling itself. A null or foreign argument throws here.
		 */
		override fun toMap(o: Any?) = this@Mapper.toMap(o as CblProductWrapper)
		override fun fromMap(map: Map<String, Any?>): CblProductWrapper {
			// toMutableMap copies the incoming map. create then works on that copy, and
			// ensureTypes copies it once more.
			return create(map.toMutableMap())
		}
		/**
		 * Takes the map through the instance's toMap, which delegates to the companion and so
		 * omits null-valued keys.
		 */
		fun toMap(obj: CblProductWrapper): Map<String, Any> {
			return obj.toMap()
		}
	}
}
