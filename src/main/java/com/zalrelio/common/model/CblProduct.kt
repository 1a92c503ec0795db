/*
 * Describes a store product document and the read-side helpers around it. The annotations declare
 * the stored fields and their defaults. The abstract class adds derived flags for price comparison
 * and bonus buy, a promotion text, and an expiry check on dateTo. Its companion implements
 * AsyncSupport: get looks up one entity by id, and getAsync runs that lookup on the IO dispatcher
 * and hands the result to a callback on the main thread. getByKlnr queries klapp_preferences_db
 * through CblPersistenceManager_ with a result mapper that merges the document id into the
 * property map before building the entity.
 */
package com.zalrelio.common.model

import android.content.Context
import com.couchbase.lite.Expression
import com.couchbase.lite.From
import com.couchbase.lite.Meta
import com.couchbase.lite.Query
import com.couchbase.lite.Result
import com.couchbase.lite.SelectResult
import com.zalrelio.common.cbl.persistence.CblPersistenceManager_
import com.zalrelio.common.cbl.query.TypedQuery
import com.zalrelio.common.cbl.query.TypedQueryObject
import com.zalrelio.common.model.offer.OfferEntity
import com.zalrelio.common.model.offer.OfferPromotion
import com.zalrelio.common.model.price.ProductPrices
import com.zalrelio.util.DateUtil
import com.zalrelio.util.StringUtils
import com.zalrelio.util.isReadyForInvocation
import com.schwarz.crystalapi.Entity
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper
import com.schwarz.crystalapi.PersistenceException
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The type field defaults to the OFFER constant, and customerType below exposes it.
 */
@Entity(database = "klapp_preferences_db")
@Fields(
        Field(name = "offerId", type = String::class),
        Field(name = "dateFrom", type = String::class),
        Field(name = "dateTo", type = String::class),
        Field(name = "salesFrom", type = String::class),
        Field(name = "salesTo", type = String::class),
        Field(name = "brandLabel", type = String::class),
        Field(name = "title", type = String::class),
        Field(name = "subtitle", type = String::class),
        Field(name = "price", type = Double::class, defaultValue = "0.0"),
        Field(name = "discount", type = Int::class, defaultValue = "0"),
        Field(name = "bonusbuy", type = Boolean::class, defaultValue = "false"),
        Field(name = "loyaltyFormattedPrice", type = String::class),
        Field(name = "loyaltyFormattedBasePrice", type = String::class),
        Field(name = "loyaltyFormattedOldPrice", type = String::class),
        Field(name = "loyaltyOldPrice", type = Double::class, defaultValue = "0.0"),
        Field(name = "loyaltyDiscount", type = Int::class),
        Field(name = "loyaltyUnitPrice", type = Double::class),
        Field(name = "unit", type = String::class),
        Field(name = "klNr", type = String::class),
        Field(name = "listImage", type = String::class),
        Field(name = "serviceCounter", type = String::class),
        Field(name = "label", type = String::class),
        Field(name = "actionLabel", type = String::class),
        Field(name = "yearAndCalendarWeek", type = String::class),
        Field(name = "storeId", type = String::class),
        Field(name = "basePrice", type = String::class),
        Field(name = "oldPrice", type = String::class),
        Field(name = "formattedOldPrice", type = String::class),
        Field(name = "formattedBasePrice", type = String::class),
        Field(name = "formattedPrice", type = String::class),
        Field(name = "detailTitle", type = String::class),
        Field(name = "detailDescription", type = String::class),
        Field(name = "detailAdditional", type = String::class),
        Field(name = "preview", type = Boolean::class, defaultValue = "false"),
        Field(name = "ordinal", type = Int::class, defaultValue = "0"),
        Field(name = "detailImages", list = true, type = String::class),
        Field(name = "infoLogos", list = true, type = String::class),
        Field(name = "vendorLogos", list = true, type = String::class),
        Field(name = "campaignLogos", list = true, type = String::class),
        Field(name = "requiredLoyaltyPoints", type = Int::class, defaultValue = "0"),
        Field(name = "type", type = String::class, defaultValue = CblProduct.OFFER),
        Field(name = "detailAction", type = String::class),
        Field(name = "transactionNo", type = String::class),
        Field(name = "disclaimerDetail", type = String::class),
        Field(name = "order", type = String::class),
        Field(name = "country", type = String::class),
        Field(name = "detailWGR", type = String::class),
        Field(name = "bbyMessage", list = true, type = String::class),
        Field(name = "showLegalText", type = Boolean::class, defaultValue = "false"),
        Field(name = "showEnergyDrinkLegalText", type = Boolean::class, defaultValue = "false"),
        Field(name = "prices", type = ProductPrices::class),
        Field(name = "showPriceOnly", type = Boolean::class, defaultValue = "false"),
        Field(name = "cheapestCond30", type = String::class),
        Field(name = "perishability", type = String::class))
@MapWrapper
abstract class CblProduct : Serializable, Product {
    abstract var label: String?

    abstract var actionLabel: String?

    abstract override var country: String?

    override val customerType: String?
        get() = type

    // All four conditions must hold; for example, country "DE" with both formatted prices set and
    // loyaltyDiscount 0 gives false, while a null loyaltyDiscount passes; a null country also
    // passes the PL/HR check.
    override val priceComparisonProduct: Boolean?
        get() = country != "PL" && country != "HR" &&
                !loyaltyFormattedPrice.isNullOrEmpty() &&
                (loyaltyDiscount == null || loyaltyDiscount != 0) &&
                !formattedPrice.isNullOrEmpty()

    override val promotionMessage: String?
        get() {
            // Prefers label when OfferPromotion accepts it, otherwise falls back to actionLabel
            // without validating that one.
            var promotionMessage: String? = label
            if (!OfferPromotion.isValid(promotionMessage)) {
                promotionMessage = actionLabel
            }

            // A blank result is normalised to an empty string, so callers see "" rather than
            // whitespace.
            if (StringUtils.isBlank(promotionMessage)) {
                promotionMessage = ""
            }

            return promotionMessage
        }

    // Requires bonusbuy to be exactly true, country "DE" and at least one bbyMessage entry; a null
    // bonusbuy counts as false.
    override val qualifiedForBonusBuy: Boolean?
        get() = bonusbuy == true && country == "DE" &&
                !bbyMessage.isNullOrEmpty()

    // Read by customerType, so both return the same stored value.
    abstract val type: String?

    fun isValid(): Boolean {
        // A product counts as expired when dateTo is null or blank, when the parsed date is before
        // today, or when parsing throws PersistenceException; other exceptions are not caught
        // here.
        var isExpired: Boolean
        try {
            isExpired = dateTo.isNullOrBlank() ||
                    dateTo?.let { DateUtil.isDateBeforeToday(DateUtil.parseDate(it)) } ?: true
        } catch (ex: PersistenceException) {
            ex.toString()
            isExpired = true
        }

        return !isExpired
    }

    // Acts as the AsyncSupport source for CblProductEntity, so callers can write CblProduct[id].
    companion object : AsyncSupport<CblProductEntity> {
        private val TAG = CblProduct::class.java.simpleName

        // Constants
        const val REORG_STATE_IN = "inReorg"
        const val REORG_STATE_PRE = "preReorg"
        const val REORG_STATE_POST = "postReorg"
        const val REORG_STATE_NO = "noReorg"
        const val DOC_TYPE = "Store"
        /**
         * DOC_TYPE_CLUB and DOC_TYPE_LOYALTY are the two type values getByKlnr accepts.
         */
        const val DOC_TYPE_CLUB = "loyaltyProductClub"
        const val DOC_TYPE_LOYALTY = "loyaltyProductLoyalty"
        const val OFFER = "Offer"

        // Database
        const val DB_NAME = "store_db"

        /**
         * A null offerId on the created entity is taken to mean no product exists for this id, so
         * null is returned instead of an empty entity.
         */
        override operator fun get(id: String): CblProductEntity? {
            val product = CblProductEntity.create(id)
            if (product.offerId == null)
                return null
            return product
        }

        private fun typedQueryObject(): TypedQueryObject<CblProductEntity> {
            // Column 0 of each row holds all document properties and column 1 holds Meta.id;
            // mapToObject relies on this order.
            val typedQueryObject: TypedQueryObject<CblProductEntity> = object : TypedQueryObject<CblProductEntity> {
                override fun getSelectionParams(): Array<SelectResult> {
                    return arrayOf(SelectResult.all(), SelectResult.expression(Meta.id))

                }

                override fun mapToObject(result: Result): CblProductEntity? {
                    var cblProduct: CblProductEntity? = null

                    // The id is not part of the property dictionary, so it is copied in under
                    // "_id" before the entity is built; when column 0 is null the row maps to
                    // null.
                    val queryDictionary = result.getDictionary(0)?.toMap()
                    queryDictionary?.let {
                        it["_id"] = result.getString(1)
                    }

                    queryDictionary?.let {
                        cblProduct = CblProductEntity.create(queryDictionary)
                    }
                    return cblProduct
                }
            }
            return typedQueryObject
        }

        fun getAsync(context: Context, id: String, onLoadComplete: (product: CblProductEntity?) -> Unit) {
            // load in the background, deliver the result on the main thread
            CoroutineScope(Dispatchers.IO).launch {
                val product = this@Companion.get(id)
                withContext(Dispatchers.Main) {
                    // The callback runs only when context.isReadyForInvocation() returns true;
                    // otherwise the loaded product is dropped and onLoadComplete is never called.
                    if(context.isReadyForInvocation()) {
                        onLoadComplete(product)
                    }
                }
            }
        }

        /**
         * Returns the first product whose type is either loyalty document type and whose klNr
         * equals klnr, or null when nothing matches or any exception is thrown.
         */
        fun getByKlnr(context: Context, klnr: String?): CblProductEntity? {
            return try {
                CblPersistenceManager_.getInstance_(context).executeQuery(object : TypedQuery {
                    override fun condition(from: From): Query? {
                        // The chained builders group as (type is club OR type is loyalty) AND klNr
                        // matches, so the klNr check applies to both types.
                        return from.where(Expression.property(CblProductEntity.TYPE).equalTo(Expression.string(DOC_TYPE_CLUB))
                                .or(Expression.property(CblProductEntity.TYPE).equalTo(Expression.string(DOC_TYPE_LOYALTY)))
                                .and(Expression.property(CblProductEntity.KL_NR).equalTo(Expression.string(klnr))))
                    }
                }, typedQueryObject(), "klapp_preferences_db").firstOrNull()
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Builds an OfferEntity from this product's map form, so the two share field names
         * wherever the map keys match.
         */
        fun CblProductEntity.toOfferEntity(): OfferEntity = OfferEntity.create(this.toMap())

    }
}
