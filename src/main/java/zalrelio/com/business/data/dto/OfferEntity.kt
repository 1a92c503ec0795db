/*
 * Wraps one key-value document from the "offer_db" store as a typed object, with each property
 * stored under a fixed key. State lives in two maps. mDoc holds the document as last loaded or
 * saved, with defaults and the type constant filled in. mDocChanges holds pending writes, and
 * every getter checks it first. The constructor runs input through ensureTypes and then rebind;
 * save merges the changes over the stored copy through toMap, upserts the result and rebinds to
 * it, and read and write apply any TypeConversion registered for a value's class.
 */
package zalrelio.com.business.data.dto

import zalrelio.com.coachbasebinderapi.CoachBinderException
import zalrelio.com.coachbasebinderapi.MapSupport
import zalrelio.com.coachbasebinderapi.PersistenceConfig
import zalrelio.com.coachbasebinderapi.TypeConversion
import zalrelio.com.coachbasebinderapi.mapify.EntityMapper
import kotlin.reflect.KClass

/**
 * Built from any map, which is copied twice, once by ensureTypes and again by rebind, so later
 * edits to the caller's map never reach the entity. The properties it overrides have nullable
 * types, but the defaults mean some of them read non-null right after construction.
 */
class OfferEntity(doc: Map<String, Any?>) : MapSupport, zalrelio.com.business.data.dto.IOffer,
    zalrelio.com.business.data.dto.Offer() {

    /**
     * Holds the document keys used by getters, setters, ensureTypes and addDefaults, and the
     * factory functions that load or create entities. DOC_TYPE is the one entry that is a value
     * rather than a key: it is written under TYPE.
     */
    companion object {
        /**
         * getId reads this key only from mDoc, and save, delete and toMap pass that id to the
         * store.
         */
        @JvmField val _ID = "_id"
        @JvmField val OFFER_ID = "offerId"
        @JvmField val DATE_FROM = "dateFrom"
        @JvmField val DATE_TO = "dateTo"
        @JvmField val SALES_FROM = "salesFrom"
        @JvmField val BRAND_LABEL = "brandLabel"
        @JvmField val CYCLE_TYPE = "cycleType"
        @JvmField val SALES_TO = "salesTo"
        @JvmField val TITLE = "title"
        @JvmField val SUBTITLE = "subtitle"
        @JvmField val PRICE = "price"
        @JvmField val DISCOUNT = "discount"
        @JvmField val BONUSBUY = "bonusbuy"
        @JvmField val LOYALTY_FORMATTED_PRICE = "loyaltyFormattedPrice"
        @JvmField val LOYALTY_FORMATTED_BASE_PRICE = "loyaltyFormattedBasePrice"
        @JvmField val LOYALTY_FORMATTED_OLD_PRICE = "loyaltyFormattedOldPrice"
        @JvmField val LOYALTY_DISCOUNT = "loyaltyDiscount"
        @JvmField val LOYALTY_UNIT_PRICE = "loyaltyUnitPrice"
        @JvmField val UNIT = "unit"
        @JvmField val KL_NR = "klNr"
        @JvmField val LABEL = "label"
        @JvmField val LIST_IMAGE = "listImage"
        @JvmField val SERVICE_COUNTER = "serviceCounter"
        @JvmField val ACTION_LABEL = "actionLabel"
        @JvmField val YEAR_AND_CALENDAR_WEEK = "yearAndCalendarWeek"
        @JvmField val STORE_ID = "storeId"
        @JvmField val BASE_PRICE = "basePrice"
        @JvmField val OLD_PRICE = "oldPrice"
        @JvmField val FORMATTED_OLD_PRICE = "formattedOldPrice"
        @JvmField val FORMATTED_BASE_PRICE = "formattedBasePrice"
        @JvmField val FORMATTED_PRICE = "formattedPrice"
        @JvmField val DETAIL_TITLE = "detailTitle"
        @JvmField val DETAIL_DESCRIPTION = "detailDescription"
        @JvmField val DETAIL_ADDITIONAL = "detailAdditional"
        @JvmField val PREVIEW = "preview"
        @JvmField val ORDINAL = "ordinal"
        @JvmField val DETAIL_IMAGES = "detailImages"
        @JvmField val INFO_LOGOS = "infoLogos"
        @JvmField val VENDOR_LOGOS = "vendorLogos"
        @JvmField val CAMPAIGN_LOGOS = "campaignLogos"
        @JvmField val PAYBACK_TYPE = "paybackType"
        @JvmField val PAYBACK_VALUE = "paybackValue"
        @JvmField val PAYBACK_DESCRIPTION = "paybackDescription"
        @JvmField val PAYBACK_SELECTION = "paybackSelection"
        @JvmField val PAYBACK_MIN_AMOUNT = "paybackMinAmount"
        @JvmField val PAYBACK_QUANTITY = "paybackQuantity"
        @JvmField val REQUIRED_LOYALTY_POINTS = "requiredLoyaltyPoints"
        @JvmField val DETAIL_ACTION = "detailAction"
        @JvmField val TRANSACTION_NO = "transactionNo"
        @JvmField val CUSTOMER_TYPE = "customerType"
        @JvmField val DETAIL_WGR = "detailWGR"
        @JvmField val COUNTRY = "country"
        @JvmField val BBY_MESSAGE = "bbyMessage"
        @JvmField val SHOW_LEGAL_TEXT = "showLegalText"
        /**
         * Overwritten with DOC_TYPE by addConstants at every rebind and added to mDocChanges by
         * toMap, so the type in an input map never survives.
         */
        @JvmField val TYPE = "type"
        /**
         * With no String conversion registered, the type getter returns exactly this value after
         * any rebind.
         */
        @JvmField val DOC_TYPE = "offer"

        @JvmStatic
        fun create(docId: String): OfferEntity {
            val doc = PersistenceConfig.getContext().getDocument(docId, "offer_db")
            // The fallback map carries the id, so a later save upserts under docId rather than
            // under a null id.
            return OfferEntity(doc ?: mutableMapOf(Pair(_ID, docId)))
        }

        @JvmStatic
        fun findById(docId: String): OfferEntity? {
            // The elvis return stops here, so no stub entity is made for a missing id.
            val doc = PersistenceConfig.getContext().getDocument(docId, "offer_db") ?: return null
            return create(doc)
        }

        @JvmStatic
        fun findByIds(docIds: List<String>): List<OfferEntity> {
            return PersistenceConfig.getContext().getDocuments(docIds, "offer_db")
                .filterNotNull()
                .map(::create)
        }

        @JvmStatic
        fun create(): OfferEntity {
            return create(HashMap())
        }

        @JvmStatic
        fun create(doc: MutableMap<String, Any?>): OfferEntity {
            return OfferEntity(doc)
        }
    }

    /**
     * Chains setters over an existing entity rather than building a separate draft. Each call
     * writes straight into obj's mDocChanges through the property setter, so the values are
     * visible on obj at once. Nothing reaches the store until save is called on obj.
     */
    class Builder(val obj: OfferEntity) {

        /**
         * Returns the same instance the builder was made with, not a copy; every earlier set call
         * has already changed it.
         */
        fun exit(): OfferEntity {
            return obj
        }

        /**
         * Builder setters take non-null parameters, so they cannot mark a key for removal.
         * Assigning null to the property, or passing a null value to setAll, does that.
         */
        fun setActionLabel(actionLabel: String): OfferEntity.Builder {
            obj.actionLabel = actionLabel
            return this
        }

        fun setBasePrice(basePrice: String): OfferEntity.Builder {
            obj.basePrice = basePrice
            return this
        }

        /**
         * Hands the list to the property setter, which stores it as the pending change under
         * BBY_MESSAGE after passing it through write.
         */
        fun setBbyMessage(bbyMessage: List<String>): OfferEntity.Builder {
            obj.bbyMessage = bbyMessage
            return this
        }

        /**
         * Overrides, in mDocChanges only, the false default that rebind put in mDoc; the default
         * stays in mDoc until save rebinds.
         */
        fun setBonusbuy(bonusbuy: Boolean): OfferEntity.Builder {
            obj.bonusbuy = bonusbuy
            return this
        }

        fun setBrandLabel(brandLabel: String): OfferEntity.Builder {
            obj.brandLabel = brandLabel
            return this
        }

        fun setCampaignLogos(campaignLogos: List<String>): OfferEntity.Builder {
            obj.campaignLogos = campaignLogos
            return this
        }

        fun setCountry(country: String): OfferEntity.Builder {
            obj.country = country
            return this
        }

        fun setCustomerType(customerType: String): OfferEntity.Builder {
            obj.customerType = customerType
            return this
        }

        fun setCycleType(cycleType: String): OfferEntity.Builder {
            obj.cycleType = cycleType
            return this
        }

        fun setDateFrom(dateFrom: String): OfferEntity.Builder {
            obj.dateFrom = dateFrom
            return this
        }

        fun setDateTo(dateTo: String): OfferEntity.Builder {
            obj.dateTo = dateTo
            return this
        }

        fun setDetailAction(detailAction: String): OfferEntity.Builder {
            obj.detailAction = detailAction
            return this
        }

        fun setDetailAdditional(detailAdditional: String): OfferEntity.Builder {
            obj.detailAdditional = detailAdditional
            return this
        }

        fun setDetailDescription(detailDescription: String): OfferEntity.Builder {
            obj.detailDescription = detailDescription
            return this
        }

        fun setDetailImages(detailImages: List<String>): OfferEntity.Builder {
            obj.detailImages = detailImages
            return this
        }

        fun setDetailTitle(detailTitle: String): OfferEntity.Builder {
            obj.detailTitle = detailTitle
            return this
        }

        fun setDetailWGR(detailWGR: String): OfferEntity.Builder {
            obj.detailWGR = detailWGR
            return this
        }

        /**
         * The Int setters (discount, ordinal, paybackValue, paybackQuantity,
         * requiredLoyaltyPoints) shadow the 0 defaults in the same way. loyaltyDiscount has no
         * default to shadow.
         */
        fun setDiscount(discount: Int): OfferEntity.Builder {
            obj.discount = discount
            return this
        }

        fun setFormattedBasePrice(formattedBasePrice: String): OfferEntity.Builder {
            obj.formattedBasePrice = formattedBasePrice
            return this
        }

        fun setFormattedOldPrice(formattedOldPrice: String): OfferEntity.Builder {
            obj.formattedOldPrice = formattedOldPrice
            return this
        }

        fun setFormattedPrice(formattedPrice: String): OfferEntity.Builder {
            obj.formattedPrice = formattedPrice
            return this
        }

        fun setInfoLogos(infoLogos: List<String>): OfferEntity.Builder {
            obj.infoLogos = infoLogos
            return this
        }

        fun setKlNr(klNr: String): OfferEntity.Builder {
            obj.klNr = klNr
            return this
        }

        fun setLabel(label: String): OfferEntity.Builder {
            obj.label = label
            return this
        }

        fun setListImage(listImage: String): OfferEntity.Builder {
            obj.listImage = listImage
            return this
        }

        fun setLoyaltyDiscount(loyaltyDiscount: Int): OfferEntity.Builder {
            obj.loyaltyDiscount = loyaltyDiscount
            return this
        }

        fun setLoyaltyFormattedBasePrice(loyaltyFormattedBasePrice: String): OfferEntity.Builder {
            obj.loyaltyFormattedBasePrice = loyaltyFormattedBasePrice
            return this
        }

        fun setLoyaltyFormattedOldPrice(loyaltyFormattedOldPrice: String): OfferEntity.Builder {
            obj.loyaltyFormattedOldPrice = loyaltyFormattedOldPrice
            return this
        }

        fun setLoyaltyFormattedPrice(loyaltyFormattedPrice: String): OfferEntity.Builder {
            obj.loyaltyFormattedPrice = loyaltyFormattedPrice
            return this
        }

        /**
         * loyaltyUnitPrice has no default, so before this call the getter may return null even
         * though price reads 0.0.
         */
        fun setLoyaltyUnitPrice(loyaltyUnitPrice: Double): OfferEntity.Builder {
            obj.loyaltyUnitPrice = loyaltyUnitPrice
            return this
        }

        fun setOfferId(offerId: String): OfferEntity.Builder {
            obj.offerId = offerId
            return this
        }

        fun setOldPrice(oldPrice: String): OfferEntity.Builder {
            obj.oldPrice = oldPrice
            return this
        }

        fun setOrdinal(ordinal: Int): OfferEntity.Builder {
            obj.ordinal = ordinal
            return this
        }

        fun setPaybackDescription(paybackDescription: String): OfferEntity.Builder {
            obj.paybackDescription = paybackDescription
            return this
        }

        fun setPaybackMinAmount(paybackMinAmount: String): OfferEntity.Builder {
            obj.paybackMinAmount = paybackMinAmount
            return this
        }

        fun setPaybackQuantity(paybackQuantity: Int): OfferEntity.Builder {
            obj.paybackQuantity = paybackQuantity
            return this
        }

        fun setPaybackSelection(paybackSelection: String): OfferEntity.Builder {
            obj.paybackSelection = paybackSelection
            return this
        }

        fun setPaybackType(paybackType: String): OfferEntity.Builder {
            obj.paybackType = paybackType
            return this
        }

        fun setPaybackValue(paybackValue: Int): OfferEntity.Builder {
            obj.paybackValue = paybackValue
            return this
        }

        fun setPreview(preview: Boolean): OfferEntity.Builder {
            obj.preview = preview
            return this
        }

        /**
         * Shadows the 0.0 default for price. The value is stored as write returns it for
         * Double::class.
         */
        fun setPrice(price: Double): OfferEntity.Builder {
            obj.price = price
            return this
        }

        fun setRequiredLoyaltyPoints(requiredLoyaltyPoints: Int): OfferEntity.Builder {
            obj.requiredLoyaltyPoints = requiredLoyaltyPoints
            return this
        }

        fun setSalesFrom(salesFrom: String): OfferEntity.Builder {
            obj.salesFrom = salesFrom
            return this
        }

        fun setSalesTo(salesTo: String): OfferEntity.Builder {
            obj.salesTo = salesTo
            return this
        }

        fun setServiceCounter(serviceCounter: String): OfferEntity.Builder {
            obj.serviceCounter = serviceCounter
            return this
        }

        fun setShowLegalText(showLegalText: Boolean): OfferEntity.Builder {
            obj.showLegalText = showLegalText
            return this
        }

        fun setStoreId(storeId: String): OfferEntity.Builder {
            obj.storeId = storeId
            return this
        }

        fun setSubtitle(subtitle: String): OfferEntity.Builder {
            obj.subtitle = subtitle
            return this
        }

        fun setTitle(title: String): OfferEntity.Builder {
            obj.title = title
            return this
        }

        fun setTransactionNo(transactionNo: String): OfferEntity.Builder {
            obj.transactionNo = transactionNo
            return this
        }

        fun setUnit(unit: String): OfferEntity.Builder {
            obj.unit = unit
            return this
        }

        fun setVendorLogos(vendorLogos: List<String>): OfferEntity.Builder {
            obj.vendorLogos = vendorLogos
            return this
        }

        fun setYearAndCalendarWeek(yearAndCalendarWeek: String): OfferEntity.Builder {
            obj.yearAndCalendarWeek = yearAndCalendarWeek
            return this
        }
    }

    /**
     * Converts between entities and plain maps for the binder API's EntityMapper. fromMap goes
     * through create, so conversion, defaults and the type constant are applied. toMap delegates
     * to the entity.
     */
    class Mapper : EntityMapper<zalrelio.com.business.data.dto.OfferEntity> {

        override fun fromMap(map: Map<String, Any?>): zalrelio.com.business.data.dto.OfferEntity {
            // toMutableMap copies the input before create, and the constructor copies it again, so
            // the mapper never holds on to map.
            return zalrelio.com.business.data.dto.OfferEntity.create(map.toMutableMap())
        }

        override fun toMap(obj: zalrelio.com.business.data.dto.OfferEntity): MutableMap<String, Any?> {
            // For an entity with an id this causes a store read and returns stored fields merged
            // with pending changes. It also leaves TYPE added to the entity's mDocChanges.
            return obj.toMap()
        }
    }

    /**
     * Base document. Rebind replaces it rather than editing it, and after any rebind it holds the
     * defaults and the type. getId and the type getter read only this map.
     */
    private var mDoc: MutableMap<String, Any?> = HashMap()
    /**
     * Keyed like the document. A key present with a null value means the key is dropped from the
     * merged map in toMap. Rebind empties it, so right after save it is empty.
     */
    private var mDocChanges: MutableMap<String, Any?> = HashMap()

    init {
        // Conversion runs on the raw input first. Rebind then copies the result into mDoc and
        // fills defaults, which it produces through write, so both paths store values in converted
        // form.
        this.rebind(ensureTypes(doc))
    }

    /**
     * Runs after addDefaults in rebind and overwrites any TYPE value from the input. An entity
     * built from a map whose type is "x" still reports "offer".
     */
    private fun addConstants(doc: MutableMap<String, Any?>) {
        doc[TYPE] = DOC_TYPE
    }

    /**
     * Fills only keys that are absent or null; a stored discount of 5 stays 5. Nine keys get
     * defaults: price, discount, bonusbuy, preview, ordinal, paybackValue, paybackQuantity,
     * requiredLoyaltyPoints and showLegalText. With no conversions registered, an empty map gains
     * 0.0, 0 or false for each. The !! requires any registered conversion to return non-null for
     * these values.
     */
    private fun addDefaults(doc: MutableMap<String, Any?>) {
        if (doc[PRICE] == null) {
            doc[PRICE] = write<Any>(0.toDouble(), Double::class)!!
        }
        if (doc[DISCOUNT] == null) {
            doc[DISCOUNT] = write<Any>(0.toInt(), Int::class)!!
        }
        if (doc[BONUSBUY] == null) {
            doc[BONUSBUY] = write<Any>(false, Boolean::class)!!
        }
        if (doc[PREVIEW] == null) {
            doc[PREVIEW] = write<Any>(false, Boolean::class)!!
        }
        if (doc[ORDINAL] == null) {
            doc[ORDINAL] = write<Any>(0.toInt(), Int::class)!!
        }
        if (doc[PAYBACK_VALUE] == null) {
            doc[PAYBACK_VALUE] = write<Any>(0.toInt(), Int::class)!!
        }
        if (doc[PAYBACK_QUANTITY] == null) {
            doc[PAYBACK_QUANTITY] = write<Any>(0.toInt(), Int::class)!!
        }
        if (doc[REQUIRED_LOYALTY_POINTS] == null) {
            doc[REQUIRED_LOYALTY_POINTS] = write<Any>(0.toInt(), Int::class)!!
        }
        if (doc[SHOW_LEGAL_TEXT] == null) {
            doc[SHOW_LEGAL_TEXT] = write<Any>(false, Boolean::class)!!
        }
    }

    /**
     * Each call creates a new Builder over this same entity, so every builder shares its state.
     */
    fun builder(): OfferEntity.Builder {
        return OfferEntity.Builder(this)
    }

    @Throws(CoachBinderException::class)
    fun delete() {
        // Uses the id from mDoc only. An _id placed through setAll is not seen here until a save
        // has rebound the entity.
        val docId = getId()
        // With no id the method returns without touching the store. The local maps are never
        // cleared, so a later save would write the document again under the same id.
        if (docId != null) {
            PersistenceConfig.getContext().deleteDocument(docId, "offer_db")
        }
    }

    /**
     * Returns a new HashMap. Every input key is copied first, then each known property key is
     * replaced by write(value, class) whenever that result is non-null. Keys not listed here, such
     * as _id and type, pass through unchanged. Example: with no Double conversion registered,
     * price 2.5 is written back as 2.5; with one registered, the converted form replaces it.
     */
    fun ensureTypes(doc: Map<String, Any?>): MutableMap<String, Any?> {
        val newDoc = HashMap<String, Any?>()
        newDoc.putAll(doc)

        // An absent key gives doc[key] == null. With no conversion registered, write then returns
        // null and the key stays absent, so ensureTypes never adds a key the input lacked in that
        // case.
        val offerId = write<Any>(doc[OFFER_ID], String::class)
        if (offerId != null) {
            newDoc[OFFER_ID] = offerId
        }
        val dateFrom = write<Any>(doc[DATE_FROM], String::class)
        if (dateFrom != null) {
            newDoc[DATE_FROM] = dateFrom
        }
        val dateTo = write<Any>(doc[DATE_TO], String::class)
        if (dateTo != null) {
            newDoc[DATE_TO] = dateTo
        }
        val salesFrom = write<Any>(doc[SALES_FROM], String::class)
        if (salesFrom != null) {
            newDoc[SALES_FROM] = salesFrom
        }
        val brandLabel = write<Any>(doc[BRAND_LABEL], String::class)
        if (brandLabel != null) {
            newDoc[BRAND_LABEL] = brandLabel
        }
        val cycleType = write<Any>(doc[CYCLE_TYPE], String::class)
        if (cycleType != null) {
            newDoc[CYCLE_TYPE] = cycleType
        }
        val salesTo = write<Any>(doc[SALES_TO], String::class)
        if (salesTo != null) {
            newDoc[SALES_TO] = salesTo
        }
        val title = write<Any>(doc[TITLE], String::class)
        if (title != null) {
            newDoc[TITLE] = title
        }
        val subtitle = write<Any>(doc[SUBTITLE], String::class)
        if (subtitle != null) {
            newDoc[SUBTITLE] = subtitle
        }
        // price, loyaltyUnitPrice and the other Double or Int keys use their own class here, so a
        // conversion registered for Double::class or Int::class also applies to numbers on load.
        val price = write<Any>(doc[PRICE], Double::class)
        if (price != null) {
            newDoc[PRICE] = price
        }
        val discount = write<Any>(doc[DISCOUNT], Int::class)
        if (discount != null) {
            newDoc[DISCOUNT] = discount
        }
        val bonusbuy = write<Any>(doc[BONUSBUY], Boolean::class)
        if (bonusbuy != null) {
            newDoc[BONUSBUY] = bonusbuy
        }
        val loyaltyFormattedPrice = write<Any>(doc[LOYALTY_FORMATTED_PRICE], String::class)
        if (loyaltyFormattedPrice != null) {
            newDoc[LOYALTY_FORMATTED_PRICE] = loyaltyFormattedPrice
        }
        val loyaltyFormattedBasePrice = write<Any>(doc[LOYALTY_FORMATTED_BASE_PRICE], String::class)
        if (loyaltyFormattedBasePrice != null) {
            newDoc[LOYALTY_FORMATTED_BASE_PRICE] = loyaltyFormattedBasePrice
        }
        val loyaltyFormattedOldPrice = write<Any>(doc[LOYALTY_FORMATTED_OLD_PRICE], String::class)
        if (loyaltyFormattedOldPrice != null) {
            newDoc[LOYALTY_FORMATTED_OLD_PRICE] = loyaltyFormattedOldPrice
        }
        val loyaltyDiscount = write<Any>(doc[LOYALTY_DISCOUNT], Int::class)
        if (loyaltyDiscount != null) {
            newDoc[LOYALTY_DISCOUNT] = loyaltyDiscount
        }
        val loyaltyUnitPrice = write<Any>(doc[LOYALTY_UNIT_PRICE], Double::class)
        if (loyaltyUnitPrice != null) {
            newDoc[LOYALTY_UNIT_PRICE] = loyaltyUnitPrice
        }
        val unit = write<Any>(doc[UNIT], String::class)
        if (unit != null) {
            newDoc[UNIT] = unit
        }
        val klNr = write<Any>(doc[KL_NR], String::class)
        if (klNr != null) {
            newDoc[KL_NR] = klNr
        }
        val label = write<Any>(doc[LABEL], String::class)
        if (label != null) {
            newDoc[LABEL] = label
        }
        val listImage = write<Any>(doc[LIST_IMAGE], String::class)
        if (listImage != null) {
            newDoc[LIST_IMAGE] = listImage
        }
        val serviceCounter = write<Any>(doc[SERVICE_COUNTER], String::class)
        if (serviceCounter != null) {
            newDoc[SERVICE_COUNTER] = serviceCounter
        }
        val actionLabel = write<Any>(doc[ACTION_LABEL], String::class)
        if (actionLabel != null) {
            newDoc[ACTION_LABEL] = actionLabel
        }
        val yearAndCalendarWeek = write<Any>(doc[YEAR_AND_CALENDAR_WEEK], String::class)
        if (yearAndCalendarWeek != null) {
            newDoc[YEAR_AND_CALENDAR_WEEK] = yearAndCalendarWeek
        }
        val storeId = write<Any>(doc[STORE_ID], String::class)
        if (storeId != null) {
            newDoc[STORE_ID] = storeId
        }
        val basePrice = write<Any>(doc[BASE_PRICE], String::class)
        if (basePrice != null) {
            newDoc[BASE_PRICE] = basePrice
        }
        val oldPrice = write<Any>(doc[OLD_PRICE], String::class)
        if (oldPrice != null) {
            newDoc[OLD_PRICE] = oldPrice
        }
        val formattedOldPrice = write<Any>(doc[FORMATTED_OLD_PRICE], String::class)
        if (formattedOldPrice != null) {
            newDoc[FORMATTED_OLD_PRICE] = formattedOldPrice
        }
        val formattedBasePrice = write<Any>(doc[FORMATTED_BASE_PRICE], String::class)
        if (formattedBasePrice != null) {
            newDoc[FORMATTED_BASE_PRICE] = formattedBasePrice
        }
        val formattedPrice = write<Any>(doc[FORMATTED_PRICE], String::class)
        if (formattedPrice != null) {
            newDoc[FORMATTED_PRICE] = formattedPrice
        }
        val detailTitle = write<Any>(doc[DETAIL_TITLE], String::class)
        if (detailTitle != null) {
            newDoc[DETAIL_TITLE] = detailTitle
        }
        val detailDescription = write<Any>(doc[DETAIL_DESCRIPTION], String::class)
        if (detailDescription != null) {
            newDoc[DETAIL_DESCRIPTION] = detailDescription
        }
        val detailAdditional = write<Any>(doc[DETAIL_ADDITIONAL], String::class)
        if (detailAdditional != null) {
            newDoc[DETAIL_ADDITIONAL] = detailAdditional
        }
        val preview = write<Any>(doc[PREVIEW], Boolean::class)
        if (preview != null) {
            newDoc[PREVIEW] = preview
        }
        val ordinal = write<Any>(doc[ORDINAL], Int::class)
        if (ordinal != null) {
            newDoc[ORDINAL] = ordinal
        }
        // The list-valued keys (detailImages, infoLogos, vendorLogos, campaignLogos and
        // bbyMessage) are passed with String::class, the same class their getters and setters use.
        val detailImages = write<Any>(doc[DETAIL_IMAGES], String::class)
        if (detailImages != null) {
            newDoc[DETAIL_IMAGES] = detailImages
        }
        val infoLogos = write<Any>(doc[INFO_LOGOS], String::class)
        if (infoLogos != null) {
            newDoc[INFO_LOGOS] = infoLogos
        }
        val vendorLogos = write<Any>(doc[VENDOR_LOGOS], String::class)
        if (vendorLogos != null) {
            newDoc[VENDOR_LOGOS] = vendorLogos
        }
        val campaignLogos = write<Any>(doc[CAMPAIGN_LOGOS], String::class)
        if (campaignLogos != null) {
            newDoc[CAMPAIGN_LOGOS] = campaignLogos
        }
        val paybackType = write<Any>(doc[PAYBACK_TYPE], String::class)
        if (paybackType != null) {
            newDoc[PAYBACK_TYPE] = paybackType
        }
        val paybackValue = write<Any>(doc[PAYBACK_VALUE], Int::class)
        if (paybackValue != null) {
            newDoc[PAYBACK_VALUE] = paybackValue
        }
        val paybackDescription = write<Any>(doc[PAYBACK_DESCRIPTION], String::class)
        if (paybackDescription != null) {
            newDoc[PAYBACK_DESCRIPTION] = paybackDescription
        }
        val paybackSelection = write<Any>(doc[PAYBACK_SELECTION], String::class)
        if (paybackSelection != null) {
            newDoc[PAYBACK_SELECTION] = paybackSelection
        }
        val paybackMinAmount = write<Any>(doc[PAYBACK_MIN_AMOUNT], String::class)
        if (paybackMinAmount != null) {
            newDoc[PAYBACK_MIN_AMOUNT] = paybackMinAmount
        }
        val paybackQuantity = write<Any>(doc[PAYBACK_QUANTITY], Int::class)
        if (paybackQuantity != null) {
            newDoc[PAYBACK_QUANTITY] = paybackQuantity
        }
        val requiredLoyaltyPoints = write<Any>(doc[REQUIRED_LOYALTY_POINTS], Int::class)
        if (requiredLoyaltyPoints != null) {
            newDoc[REQUIRED_LOYALTY_POINTS] = requiredLoyaltyPoints
        }
        val detailAction = write<Any>(doc[DETAIL_ACTION], String::class)
        if (detailAction != null) {
            newDoc[DETAIL_ACTION] = detailAction
        }
        val transactionNo = write<Any>(doc[TRANSACTION_NO], String::class)
        if (transactionNo != null) {
            newDoc[TRANSACTION_NO] = transactionNo
        }
        val customerType = write<Any>(doc[CUSTOMER_TYPE], String::class)
        if (customerType != null) {
            newDoc[CUSTOMER_TYPE] = customerType
        }
        val detailWGR = write<Any>(doc[DETAIL_WGR], String::class)
        if (detailWGR != null) {
            newDoc[DETAIL_WGR] = detailWGR
        }
        val country = write<Any>(doc[COUNTRY], String::class)
        if (country != null) {
            newDoc[COUNTRY] = country
        }
        val bbyMessage = write<Any>(doc[BBY_MESSAGE], String::class)
        if (bbyMessage != null) {
            newDoc[BBY_MESSAGE] = bbyMessage
        }
        // Converted values are written into newDoc only; doc itself is never modified, so the
        // caller's map is not changed.
        val showLegalText = write<Any>(doc[SHOW_LEGAL_TEXT], Boolean::class)
        if (showLegalText != null) {
            newDoc[SHOW_LEGAL_TEXT] = showLegalText
        }

        // The result is not yet the entity's state; the constructor hands it to rebind, which
        // copies it again.
        return newDoc
    }

    /**
     * Each property getter follows this order: a pending change wins even when its value is null,
     * then the base document, then null. Example: after title = null, title reads null (with no
     * String conversion) even when mDoc holds a title, and toMap drops the key.
     */
    override var actionLabel: String?
        get() {
        return if (mDocChanges.containsKey(ACTION_LABEL)) {
            read(mDocChanges[ACTION_LABEL], String::class)
        } else if (mDoc.containsKey(ACTION_LABEL)) {
            read(mDoc[ACTION_LABEL], String::class)
        } else {
            null
        }
    }
        set(actionLabel) {
        // Stores write's result even when it is null. Putting the key at all is what marks the
        // field as changed, so the setter cannot be skipped for a null value.
        this.mDocChanges.put(ACTION_LABEL, write(actionLabel, String::class))
    }

    override var basePrice: String?
        get() {
        return if (mDocChanges.containsKey(BASE_PRICE)) {
            read(mDocChanges[BASE_PRICE], String::class)
        } else if (mDoc.containsKey(BASE_PRICE)) {
            read(mDoc[BASE_PRICE], String::class)
        } else {
            null
        }
    }
        set(basePrice) {
        this.mDocChanges.put(BASE_PRICE, write(basePrice, String::class))
    }

    /**
     * The cast inside read is unchecked, so a stored value of another type is not caught in read.
     * It fails only where the value is first used as a List.
     */
    override var bbyMessage: List<String>?
        get() {
        return if (mDocChanges.containsKey(BBY_MESSAGE)) {
            read(mDocChanges[BBY_MESSAGE], String::class)
        } else if (mDoc.containsKey(BBY_MESSAGE)) {
            read(mDoc[BBY_MESSAGE], String::class)
        } else {
            null
        }
    }
        set(bbyMessage) {
        this.mDocChanges.put(BBY_MESSAGE, write(bbyMessage, String::class))
    }

    /**
     * bonusbuy is defaulted to false in mDoc, so after rebind it reads false rather than null
     * unless a pending change holds null.
     */
    override var bonusbuy: Boolean?
        get() {
        return if (mDocChanges.containsKey(BONUSBUY)) {
            read(mDocChanges[BONUSBUY], Boolean::class)
        } else if (mDoc.containsKey(BONUSBUY)) {
            read(mDoc[BONUSBUY], Boolean::class)
        } else {
            null
        }
    }
        set(bonusbuy) {
        this.mDocChanges.put(BONUSBUY, write(bonusbuy, Boolean::class))
    }

    override var brandLabel: String?
        get() {
        return if (mDocChanges.containsKey(BRAND_LABEL)) {
            read(mDocChanges[BRAND_LABEL], String::class)
        } else if (mDoc.containsKey(BRAND_LABEL)) {
            read(mDoc[BRAND_LABEL], String::class)
        } else {
            null
        }
    }
        set(brandLabel) {
        this.mDocChanges.put(BRAND_LABEL, write(brandLabel, String::class))
    }

    /**
     * Like the other list properties, setting an empty list stores an empty list as a change. Only
     * null causes removal in toMap.
     */
    override var campaignLogos: List<String>?
        get() {
        return if (mDocChanges.containsKey(CAMPAIGN_LOGOS)) {
            read(mDocChanges[CAMPAIGN_LOGOS], String::class)
        } else if (mDoc.containsKey(CAMPAIGN_LOGOS)) {
            read(mDoc[CAMPAIGN_LOGOS], String::class)
        } else {
            null
        }
    }
        set(campaignLogos) {
        this.mDocChanges.put(CAMPAIGN_LOGOS, write(campaignLogos, String::class))
    }

    override var country: String?
        get() {
        return if (mDocChanges.containsKey(COUNTRY)) {
            read(mDocChanges[COUNTRY], String::class)
        } else if (mDoc.containsKey(COUNTRY)) {
            read(mDoc[COUNTRY], String::class)
        } else {
            null
        }
    }
        set(country) {
        this.mDocChanges.put(COUNTRY, write(country, String::class))
    }

    override var customerType: String?
        get() {
        return if (mDocChanges.containsKey(CUSTOMER_TYPE)) {
            read(mDocChanges[CUSTOMER_TYPE], String::class)
        } else if (mDoc.containsKey(CUSTOMER_TYPE)) {
            read(mDoc[CUSTOMER_TYPE], String::class)
        } else {
            null
        }
    }
        set(customerType) {
        this.mDocChanges.put(CUSTOMER_TYPE, write(customerType, String::class))
    }

    override var cycleType: String?
        get() {
        return if (mDocChanges.containsKey(CYCLE_TYPE)) {
            read(mDocChanges[CYCLE_TYPE], String::class)
        } else if (mDoc.containsKey(CYCLE_TYPE)) {
            read(mDoc[CYCLE_TYPE], String::class)
        } else {
            null
        }
    }
        set(cycleType) {
        this.mDocChanges.put(CYCLE_TYPE, write(cycleType, String::class))
    }

    /**
     * Dates are kept as plain strings. No parsing or range check happens in the getter or the
     * setter.
     */
    override var dateFrom: String?
        get() {
        return if (mDocChanges.containsKey(DATE_FROM)) {
            read(mDocChanges[DATE_FROM], String::class)
        } else if (mDoc.containsKey(DATE_FROM)) {
            read(mDoc[DATE_FROM], String::class)
        } else {
            null
        }
    }
        set(dateFrom) {
        this.mDocChanges.put(DATE_FROM, write(dateFrom, String::class))
    }

    override var dateTo: String?
        get() {
        return if (mDocChanges.containsKey(DATE_TO)) {
            read(mDocChanges[DATE_TO], String::class)
        } else if (mDoc.containsKey(DATE_TO)) {
            read(mDoc[DATE_TO], String::class)
        } else {
            null
        }
    }
        set(dateTo) {
        this.mDocChanges.put(DATE_TO, write(dateTo, String::class))
    }

    override var detailAction: String?
        get() {
        return if (mDocChanges.containsKey(DETAIL_ACTION)) {
            read(mDocChanges[DETAIL_ACTION], String::class)
        } else if (mDoc.containsKey(DETAIL_ACTION)) {
            read(mDoc[DETAIL_ACTION], String::class)
        } else {
            null
        }
    }
        set(detailAction) {
        this.mDocChanges.put(DETAIL_ACTION, write(detailAction, String::class))
    }

    override var detailAdditional: String?
        get() {
        return if (mDocChanges.containsKey(DETAIL_ADDITIONAL)) {
            read(mDocChanges[DETAIL_ADDITIONAL], String::class)
        } else if (mDoc.containsKey(DETAIL_ADDITIONAL)) {
            read(mDoc[DETAIL_ADDITIONAL], String::class)
        } else {
            null
        }
    }
        set(detailAdditional) {
        this.mDocChanges.put(DETAIL_ADDITIONAL, write(detailAdditional, String::class))
    }

    override var detailDescription: String?
        get() {
        return if (mDocChanges.containsKey(DETAIL_DESCRIPTION)) {
            read(mDocChanges[DETAIL_DESCRIPTION], String::class)
        } else if (mDoc.containsKey(DETAIL_DESCRIPTION)) {
            read(mDoc[DETAIL_DESCRIPTION], String::class)
        } else {
            null
        }
    }
        set(detailDescription) {
        this.mDocChanges.put(DETAIL_DESCRIPTION, write(detailDescription, String::class))
    }

    override var detailImages: List<String>?
        get() {
        return if (mDocChanges.containsKey(DETAIL_IMAGES)) {
            read(mDocChanges[DETAIL_IMAGES], String::class)
        } else if (mDoc.containsKey(DETAIL_IMAGES)) {
            read(mDoc[DETAIL_IMAGES], String::class)
        } else {
            null
        }
    }
        set(detailImages) {
        this.mDocChanges.put(DETAIL_IMAGES, write(detailImages, String::class))
    }

    override var detailTitle: String?
        get() {
        return if (mDocChanges.containsKey(DETAIL_TITLE)) {
            read(mDocChanges[DETAIL_TITLE], String::class)
        } else if (mDoc.containsKey(DETAIL_TITLE)) {
            read(mDoc[DETAIL_TITLE], String::class)
        } else {
            null
        }
    }
        set(detailTitle) {
        this.mDocChanges.put(DETAIL_TITLE, write(detailTitle, String::class))
    }

    override var detailWGR: String?
        get() {
        return if (mDocChanges.containsKey(DETAIL_WGR)) {
            read(mDocChanges[DETAIL_WGR], String::class)
        } else if (mDoc.containsKey(DETAIL_WGR)) {
            read(mDoc[DETAIL_WGR], String::class)
        } else {
            null
        }
    }
        set(detailWGR) {
        this.mDocChanges.put(DETAIL_WGR, write(detailWGR, String::class))
    }

    /**
     * Reads 0 after rebind when the input had no discount, because of addDefaults, rather than
     * null.
     */
    override var discount: Int?
        get() {
        return if (mDocChanges.containsKey(DISCOUNT)) {
            read(mDocChanges[DISCOUNT], Int::class)
        } else if (mDoc.containsKey(DISCOUNT)) {
            read(mDoc[DISCOUNT], Int::class)
        } else {
            null
        }
    }
        set(discount) {
        this.mDocChanges.put(DISCOUNT, write(discount, Int::class))
    }

    override var formattedBasePrice: String?
        get() {
        return if (mDocChanges.containsKey(FORMATTED_BASE_PRICE)) {
            read(mDocChanges[FORMATTED_BASE_PRICE], String::class)
        } else if (mDoc.containsKey(FORMATTED_BASE_PRICE)) {
            read(mDoc[FORMATTED_BASE_PRICE], String::class)
        } else {
            null
        }
    }
        set(formattedBasePrice) {
        this.mDocChanges.put(FORMATTED_BASE_PRICE, write(formattedBasePrice, String::class))
    }

    override var formattedOldPrice: String?
        get() {
        return if (mDocChanges.containsKey(FORMATTED_OLD_PRICE)) {
            read(mDocChanges[FORMATTED_OLD_PRICE], String::class)
        } else if (mDoc.containsKey(FORMATTED_OLD_PRICE)) {
            read(mDoc[FORMATTED_OLD_PRICE], String::class)
        } else {
            null
        }
    }
        set(formattedOldPrice) {
        this.mDocChanges.put(FORMATTED_OLD_PRICE, write(formattedOldPrice, String::class))
    }

    override var formattedPrice: String?
        get() {
        return if (mDocChanges.containsKey(FORMATTED_PRICE)) {
            read(mDocChanges[FORMATTED_PRICE], String::class)
        } else if (mDoc.containsKey(FORMATTED_PRICE)) {
            read(mDoc[FORMATTED_PRICE], String::class)
        } else {
            null
        }
    }
        set(formattedPrice) {
        this.mDocChanges.put(FORMATTED_PRICE, write(formattedPrice, String::class))
    }

    /**
     * Reads only mDoc, never mDocChanges. The checked as String? cast throws ClassCastException if
     * the stored _id is not a String.
     */
    fun getId(): String? {
        return mDoc[_ID] as String?
    }

    override var infoLogos: List<String>?
        get() {
        return if (mDocChanges.containsKey(INFO_LOGOS)) {
            read(mDocChanges[INFO_LOGOS], String::class)
        } else if (mDoc.containsKey(INFO_LOGOS)) {
            read(mDoc[INFO_LOGOS], String::class)
        } else {
            null
        }
    }
        set(infoLogos) {
        this.mDocChanges.put(INFO_LOGOS, write(infoLogos, String::class))
    }

    override var klNr: String?
        get() {
        return if (mDocChanges.containsKey(KL_NR)) {
            read(mDocChanges[KL_NR], String::class)
        } else if (mDoc.containsKey(KL_NR)) {
            read(mDoc[KL_NR], String::class)
        } else {
            null
        }
    }
        set(klNr) {
        this.mDocChanges.put(KL_NR, write(klNr, String::class))
    }

    override var label: String?
        get() {
        return if (mDocChanges.containsKey(LABEL)) {
            read(mDocChanges[LABEL], String::class)
        } else if (mDoc.containsKey(LABEL)) {
            read(mDoc[LABEL], String::class)
        } else {
            null
        }
    }
        set(label) {
        this.mDocChanges.put(LABEL, write(label, String::class))
    }

    override var listImage: String?
        get() {
        return if (mDocChanges.containsKey(LIST_IMAGE)) {
            read(mDocChanges[LIST_IMAGE], String::class)
        } else if (mDoc.containsKey(LIST_IMAGE)) {
            read(mDoc[LIST_IMAGE], String::class)
        } else {
            null
        }
    }
        set(listImage) {
        this.mDocChanges.put(LIST_IMAGE, write(listImage, String::class))
    }

    /**
     * loyaltyDiscount gets no default, so it is null whenever neither map holds the key.
     */
    override var loyaltyDiscount: Int?
        get() {
        return if (mDocChanges.containsKey(LOYALTY_DISCOUNT)) {
            read(mDocChanges[LOYALTY_DISCOUNT], Int::class)
        } else if (mDoc.containsKey(LOYALTY_DISCOUNT)) {
            read(mDoc[LOYALTY_DISCOUNT], Int::class)
        } else {
            null
        }
    }
        set(loyaltyDiscount) {
        this.mDocChanges.put(LOYALTY_DISCOUNT, write(loyaltyDiscount, Int::class))
    }

    override var loyaltyFormattedBasePrice: String?
        get() {
        return if (mDocChanges.containsKey(LOYALTY_FORMATTED_BASE_PRICE)) {
            read(mDocChanges[LOYALTY_FORMATTED_BASE_PRICE], String::class)
        } else if (mDoc.containsKey(LOYALTY_FORMATTED_BASE_PRICE)) {
            read(mDoc[LOYALTY_FORMATTED_BASE_PRICE], String::class)
        } else {
            null
        }
    }
        set(loyaltyFormattedBasePrice) {
        this.mDocChanges.put(LOYALTY_FORMATTED_BASE_PRICE, write(loyaltyFormattedBasePrice, String::class))
    }

    override var loyaltyFormattedOldPrice: String?
        get() {
        return if (mDocChanges.containsKey(LOYALTY_FORMATTED_OLD_PRICE)) {
            read(mDocChanges[LOYALTY_FORMATTED_OLD_PRICE], String::class)
        } else if (mDoc.containsKey(LOYALTY_FORMATTED_OLD_PRICE)) {
            read(mDoc[LOYALTY_FORMATTED_OLD_PRICE], String::class)
        } else {
            null
        }
    }
        set(loyaltyFormattedOldPrice) {
        this.mDocChanges.put(LOYALTY_FORMATTED_OLD_PRICE, write(loyaltyFormattedOldPrice, String::class))
    }

    override var loyaltyFormattedPrice: String?
        get() {
        return if (mDocChanges.containsKey(LOYALTY_FORMATTED_PRICE)) {
            read(mDocChanges[LOYALTY_FORMATTED_PRICE], String::class)
        } else if (mDoc.containsKey(LOYALTY_FORMATTED_PRICE)) {
            read(mDoc[LOYALTY_FORMATTED_PRICE], String::class)
        } else {
            null
        }
    }
        set(loyaltyFormattedPrice) {
        this.mDocChanges.put(LOYALTY_FORMATTED_PRICE, write(loyaltyFormattedPrice, String::class))
    }

    override var loyaltyUnitPrice: Double?
        get() {
        return if (mDocChanges.containsKey(LOYALTY_UNIT_PRICE)) {
            read(mDocChanges[LOYALTY_UNIT_PRICE], Double::class)
        } else if (mDoc.containsKey(LOYALTY_UNIT_PRICE)) {
            read(mDoc[LOYALTY_UNIT_PRICE], Double::class)
        } else {
            null
        }
    }
        set(loyaltyUnitPrice) {
        this.mDocChanges.put(LOYALTY_UNIT_PRICE, write(loyaltyUnitPrice, Double::class))
    }

    override var offerId: String?
        get() {
        return if (mDocChanges.containsKey(OFFER_ID)) {
            read(mDocChanges[OFFER_ID], String::class)
        } else if (mDoc.containsKey(OFFER_ID)) {
            read(mDoc[OFFER_ID], String::class)
        } else {
            null
        }
    }
        set(offerId) {
        this.mDocChanges.put(OFFER_ID, write(offerId, String::class))
    }

    override var oldPrice: String?
        get() {
        return if (mDocChanges.containsKey(OLD_PRICE)) {
            read(mDocChanges[OLD_PRICE], String::class)
        } else if (mDoc.containsKey(OLD_PRICE)) {
            read(mDoc[OLD_PRICE], String::class)
        } else {
            null
        }
    }
        set(oldPrice) {
        this.mDocChanges.put(OLD_PRICE, write(oldPrice, String::class))
    }

    /**
     * ordinal defaults to 0 in mDoc, so an entity with no stored ordinal reads 0.
     */
    override var ordinal: Int?
        get() {
        return if (mDocChanges.containsKey(ORDINAL)) {
            read(mDocChanges[ORDINAL], Int::class)
        } else if (mDoc.containsKey(ORDINAL)) {
            read(mDoc[ORDINAL], Int::class)
        } else {
            null
        }
    }
        set(ordinal) {
        this.mDocChanges.put(ORDINAL, write(ordinal, Int::class))
    }

    override var paybackDescription: String?
        get() {
        return if (mDocChanges.containsKey(PAYBACK_DESCRIPTION)) {
            read(mDocChanges[PAYBACK_DESCRIPTION], String::class)
        } else if (mDoc.containsKey(PAYBACK_DESCRIPTION)) {
            read(mDoc[PAYBACK_DESCRIPTION], String::class)
        } else {
            null
        }
    }
        set(paybackDescription) {
        this.mDocChanges.put(PAYBACK_DESCRIPTION, write(paybackDescription, String::class))
    }

    override var paybackMinAmount: String?
        get() {
        return if (mDocChanges.containsKey(PAYBACK_MIN_AMOUNT)) {
            read(mDocChanges[PAYBACK_MIN_AMOUNT], String::class)
        } else if (mDoc.containsKey(PAYBACK_MIN_AMOUNT)) {
            read(mDoc[PAYBACK_MIN_AMOUNT], String::class)
        } else {
            null
        }
    }
        set(paybackMinAmount) {
        this.mDocChanges.put(PAYBACK_MIN_AMOUNT, write(paybackMinAmount, String::class))
    }

    override var paybackQuantity: Int?
        get() {
        return if (mDocChanges.containsKey(PAYBACK_QUANTITY)) {
            read(mDocChanges[PAYBACK_QUANTITY], Int::class)
        } else if (mDoc.containsKey(PAYBACK_QUANTITY)) {
            read(mDoc[PAYBACK_QUANTITY], Int::class)
        } else {
            null
        }
    }
        set(paybackQuantity) {
        this.mDocChanges.put(PAYBACK_QUANTITY, write(paybackQuantity, Int::class))
    }

    override var paybackSelection: String?
        get() {
        return if (mDocChanges.containsKey(PAYBACK_SELECTION)) {
            read(mDocChanges[PAYBACK_SELECTION], String::class)
        } else if (mDoc.containsKey(PAYBACK_SELECTION)) {
            read(mDoc[PAYBACK_SELECTION], String::class)
        } else {
            null
        }
    }
        set(paybackSelection) {
        this.mDocChanges.put(PAYBACK_SELECTION, write(paybackSelection, String::class))
    }

    override var paybackType: String?
        get() {
        return if (mDocChanges.containsKey(PAYBACK_TYPE)) {
            read(mDocChanges[PAYBACK_TYPE], String::class)
        } else if (mDoc.containsKey(PAYBACK_TYPE)) {
            read(mDoc[PAYBACK_TYPE], String::class)
        } else {
            null
        }
    }
        set(paybackType) {
        this.mDocChanges.put(PAYBACK_TYPE, write(paybackType, String::class))
    }

    /**
     * paybackValue defaults to 0, while paybackType and paybackDescription have no defaults and
     * can read null at the same time.
     */
    override var paybackValue: Int?
        get() {
        return if (mDocChanges.containsKey(PAYBACK_VALUE)) {
            read(mDocChanges[PAYBACK_VALUE], Int::class)
        } else if (mDoc.containsKey(PAYBACK_VALUE)) {
            read(mDoc[PAYBACK_VALUE], Int::class)
        } else {
            null
        }
    }
        set(paybackValue) {
        this.mDocChanges.put(PAYBACK_VALUE, write(paybackValue, Int::class))
    }

    override var preview: Boolean?
        get() {
        return if (mDocChanges.containsKey(PREVIEW)) {
            read(mDocChanges[PREVIEW], Boolean::class)
        } else if (mDoc.containsKey(PREVIEW)) {
            read(mDoc[PREVIEW], Boolean::class)
        } else {
            null
        }
    }
        set(preview) {
        this.mDocChanges.put(PREVIEW, write(preview, Boolean::class))
    }

    /**
     * Reads 0.0 after rebind when the input had no price, assuming no Double conversion rewrites
     * the default.
     */
    override var price: Double?
        get() {
        return if (mDocChanges.containsKey(PRICE)) {
            read(mDocChanges[PRICE], Double::class)
        } else if (mDoc.containsKey(PRICE)) {
            read(mDoc[PRICE], Double::class)
        } else {
            null
        }
    }
        set(price) {
        this.mDocChanges.put(PRICE, write(price, Double::class))
    }

    override var requiredLoyaltyPoints: Int?
        get() {
        return if (mDocChanges.containsKey(REQUIRED_LOYALTY_POINTS)) {
            read(mDocChanges[REQUIRED_LOYALTY_POINTS], Int::class)
        } else if (mDoc.containsKey(REQUIRED_LOYALTY_POINTS)) {
            read(mDoc[REQUIRED_LOYALTY_POINTS], Int::class)
        } else {
            null
        }
    }
        set(requiredLoyaltyPoints) {
        this.mDocChanges.put(REQUIRED_LOYALTY_POINTS, write(requiredLoyaltyPoints, Int::class))
    }

    override var salesFrom: String?
        get() {
        return if (mDocChanges.containsKey(SALES_FROM)) {
            read(mDocChanges[SALES_FROM], String::class)
        } else if (mDoc.containsKey(SALES_FROM)) {
            read(mDoc[SALES_FROM], String::class)
        } else {
            null
        }
    }
        set(salesFrom) {
        this.mDocChanges.put(SALES_FROM, write(salesFrom, String::class))
    }

    override var salesTo: String?
        get() {
        return if (mDocChanges.containsKey(SALES_TO)) {
            read(mDocChanges[SALES_TO], String::class)
        } else if (mDoc.containsKey(SALES_TO)) {
            read(mDoc[SALES_TO], String::class)
        } else {
            null
        }
    }
        set(salesTo) {
        this.mDocChanges.put(SALES_TO, write(salesTo, String::class))
    }

    override var serviceCounter: String?
        get() {
        return if (mDocChanges.containsKey(SERVICE_COUNTER)) {
            read(mDocChanges[SERVICE_COUNTER], String::class)
        } else if (mDoc.containsKey(SERVICE_COUNTER)) {
            read(mDoc[SERVICE_COUNTER], String::class)
        } else {
            null
        }
    }
        set(serviceCounter) {
        this.mDocChanges.put(SERVICE_COUNTER, write(serviceCounter, String::class))
    }

    /**
     * Defaulted to false in mDoc, like bonusbuy and preview.
     */
    override var showLegalText: Boolean?
        get() {
        return if (mDocChanges.containsKey(SHOW_LEGAL_TEXT)) {
            read(mDocChanges[SHOW_LEGAL_TEXT], Boolean::class)
        } else if (mDoc.containsKey(SHOW_LEGAL_TEXT)) {
            read(mDoc[SHOW_LEGAL_TEXT], Boolean::class)
        } else {
            null
        }
    }
        set(showLegalText) {
        this.mDocChanges.put(SHOW_LEGAL_TEXT, write(showLegalText, Boolean::class))
    }

    override var storeId: String?
        get() {
        return if (mDocChanges.containsKey(STORE_ID)) {
            read(mDocChanges[STORE_ID], String::class)
        } else if (mDoc.containsKey(STORE_ID)) {
            read(mDoc[STORE_ID], String::class)
        } else {
            null
        }
    }
        set(storeId) {
        this.mDocChanges.put(STORE_ID, write(storeId, String::class))
    }

    override var subtitle: String?
        get() {
        return if (mDocChanges.containsKey(SUBTITLE)) {
            read(mDocChanges[SUBTITLE], String::class)
        } else if (mDoc.containsKey(SUBTITLE)) {
            read(mDoc[SUBTITLE], String::class)
        } else {
            null
        }
    }
        set(subtitle) {
        this.mDocChanges.put(SUBTITLE, write(subtitle, String::class))
    }

    override var title: String?
        get() {
        return if (mDocChanges.containsKey(TITLE)) {
            read(mDocChanges[TITLE], String::class)
        } else if (mDoc.containsKey(TITLE)) {
            read(mDoc[TITLE], String::class)
        } else {
            null
        }
    }
        set(title) {
        this.mDocChanges.put(TITLE, write(title, String::class))
    }

    override var transactionNo: String?
        get() {
        return if (mDocChanges.containsKey(TRANSACTION_NO)) {
            read(mDocChanges[TRANSACTION_NO], String::class)
        } else if (mDoc.containsKey(TRANSACTION_NO)) {
            read(mDoc[TRANSACTION_NO], String::class)
        } else {
            null
        }
    }
        set(transactionNo) {
        this.mDocChanges.put(TRANSACTION_NO, write(transactionNo, String::class))
    }

    /**
     * Read-only. It ignores mDocChanges, so setAll with a type key cannot change what it returns.
     * The !! relies on addConstants having put DOC_TYPE in mDoc at every rebind. A registered
     * String conversion whose read returns null would make it throw.
     */
    override val type: String
        get() {
        return read<String>(mDoc[TYPE], String::class)!!
    }

    override var unit: String?
        get() {
        return if (mDocChanges.containsKey(UNIT)) {
            read(mDocChanges[UNIT], String::class)
        } else if (mDoc.containsKey(UNIT)) {
            read(mDoc[UNIT], String::class)
        } else {
            null
        }
    }
        set(unit) {
        this.mDocChanges.put(UNIT, write(unit, String::class))
    }

    /**
     * Same lookup order as every getter: a pending change, then mDoc, then null.
     */
    override var vendorLogos: List<String>?
        get() {
        return if (mDocChanges.containsKey(VENDOR_LOGOS)) {
            read(mDocChanges[VENDOR_LOGOS], String::class)
        } else if (mDoc.containsKey(VENDOR_LOGOS)) {
            read(mDoc[VENDOR_LOGOS], String::class)
        } else {
            null
        }
    }
        set(vendorLogos) {
        this.mDocChanges.put(VENDOR_LOGOS, write(vendorLogos, String::class))
    }

    /**
     * The last property accessor. Its setter, like all others, writes through write with the
     * property's class and leaves mDoc untouched until save.
     */
    override var yearAndCalendarWeek: String?
        get() {
        return if (mDocChanges.containsKey(YEAR_AND_CALENDAR_WEEK)) {
            read(mDocChanges[YEAR_AND_CALENDAR_WEEK], String::class)
        } else if (mDoc.containsKey(YEAR_AND_CALENDAR_WEEK)) {
            read(mDoc[YEAR_AND_CALENDAR_WEEK], String::class)
        } else {
            null
        }
    }
        set(yearAndCalendarWeek) {
        this.mDocChanges.put(YEAR_AND_CALENDAR_WEEK, write(yearAndCalendarWeek, String::class))
    }

    // Applies the type conversion registered for the class, if any
    fun <T> read(docField: Any?, valueKClass: KClass<out Any>): T? {
        // Looks up the conversion by KClass in the context's conversion map on every call. With
        // none registered, the value comes back as given, and null stays null. The cast to T? is
        // unchecked.
        @Suppress("unchecked_cast") return when (val tc = PersistenceConfig.getContext().getTypeConversions()[valueKClass] as TypeConversion?) {
            null -> docField as T?
            else -> tc.read(docField) as T?
        }
    }

    /**
     * Resets the entity to doc. mDoc becomes a new copy with defaults and the type added, and
     * mDocChanges is emptied, so every unsaved change is discarded. Called by the constructor and
     * by save.
     */
    fun rebind(doc: Map<String, Any?>) {
        // Allocating a new map before putAll keeps this correct even when doc is the current mDoc
        // instance, which clearing would have emptied. It also keeps addDefaults and addConstants
        // from modifying the caller's map.
        this.mDoc = HashMap()
        this.mDoc.putAll(doc)
        // Defaults are added before the type constant. Neither step touches the other's key, so
        // the order only matters if a default for TYPE is ever added.
        this.addDefaults(this.mDoc)
        this.addConstants(this.mDoc)
        // Cleared last, after mDoc is complete, so any read in between sees the new base.
        this.mDocChanges = HashMap()
    }






















































    /**
     * Order matters. toMap builds the merged document, re-reading the stored one when an id
     * exists. upsertDocument then writes it under getId(), and rebind makes it the new base and
     * empties mDocChanges. If upsertDocument throws, rebind is skipped and the pending changes
     * remain.
     */
    @Throws(CoachBinderException::class)
    fun save() {
        val doc = toMap()
        // The return value of upsertDocument is not used. When getId() is null, no id is read
        // back, so getId stays null after save unless the merged map already held _id.
        PersistenceConfig.getContext().upsertDocument(doc, this.getId(), "offer_db")
        // Rebinding to the merged map adds back any defaults missing from the stored copy. Local
        // state can therefore show defaults that the saved document does not contain.
        this.rebind(doc)
    }

    fun setAll(doc: Map<String, Any?>) {
        // Entries go straight into mDocChanges without write or ensureTypes, so values must
        // already be in stored form. A null value marks the key for removal, the same as a null
        // setter, and a later call overrides earlier values key by key.
        this.mDocChanges.putAll(doc)
    }

    // Stored document (or the local one) with pending changes on top; a null change removes the key
    override fun toMap(): MutableMap<String, Any?> {
        // The id comes from mDoc only, so pending changes to _id do not choose which stored
        // document is read.
        val id = getId()
        // With an id, the base is the store's current copy rather than mDoc. Fields changed
        // elsewhere since load are kept, and only keys in mDocChanges override them. Defaults held
        // only in mDoc are then left out. Without a stored copy, the local mDoc is used.
        val doc = when (id) {
            null -> mDoc
            else -> {
                // This local val shadows the field; this.mDoc on the next line refers to the
                // field.
                val mDoc = PersistenceConfig.getContext().getDocument(id, "offer_db")
                mDoc ?: this.mDoc
            }
        }
        // Mutates mDocChanges on every call, so even a toMap used only for reading leaves type as
        // a pending change. It makes the merged map carry "offer" even when the stored copy has no
        // type.
        mDocChanges.put(TYPE, DOC_TYPE)
        // A new map is returned, so callers may modify it without affecting mDoc, mDocChanges or
        // the stored copy.
        val merged = mutableMapOf<String, Any?>()
        merged.putAll(doc)
        // Example: stored {_id:"a", title:"A", price:1.0} with changes {title:null, price:2.0}
        // gives {_id:"a", price:2.0, type:"offer"}.
        for ((key, value) in mDocChanges) {
            if (value == null) {
                merged.remove(key)
            } else {
                merged[key] = value
            }
        }
        return merged
    }

    fun <T> write(docField: Any?, valueKClass: KClass<out Any>): T? {
        // Mirrors read but calls tc.write. It is used by every setter, by ensureTypes and by
        // addDefaults, so all values held in the maps share the converted form.
        @Suppress("unchecked_cast") return when (val tc = PersistenceConfig.getContext().getTypeConversions()[valueKClass] as TypeConversion?) {
            // With no conversion registered, the value is stored unchanged, so a setter stores
            // exactly what it was given.
            null -> docField as T?
            else -> tc.write(docField) as T?
        }
    }

    /**
     * This is the same literal passed to every store call in this class; changing one without the
     * others would send reads and writes to different stores.
     */
    fun get_dbName(): String {
        return "offer_db"
    }
}
