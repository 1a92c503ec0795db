/*
 * Declares the stored offer document in the offer_db database and provides lookups for it by id,
 * asynchronously by id, and by klNr. The annotations list each stored field with its type and
 * default, and the companion's lookups return OfferEntity instances. The klNr query runs through
 * the persistence manager with a shared row mapper that turns each result row into an entity. The
 * asynchronous lookup runs the plain id lookup off the main thread and hands the result back on
 * it.
 */
package com.zalrelio.common.model.offer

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
import com.zalrelio.common.model.AsyncSupport
import com.zalrelio.common.model.price.ProductPrices
import com.zalrelio.util.isReadyForInvocation
import com.schwarz.crystalapi.Entity
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The type field is readonly with default "offer", matching DOC_TYPE, which the klNr query filters
 * on; list fields hold several strings, and prices holds a ProductPrices value.
 */
@Entity(database = "offer_db")
@Fields(
    Field(name = "offerId", type = String::class),
    Field(name = "dateFrom", type = String::class),
    Field(name = "dateTo", type = String::class),
    Field(name = "salesFrom", type = String::class),
    Field(name = "brandLabel", type = String::class),
    Field(name = "cycleType", type = String::class),
    Field(name = "salesTo", type = String::class),
    Field(name = "title", type = String::class),
    Field(name = "subtitle", type = String::class),
    Field(name = "price", defaultValue = "0.0", type = Double::class),
    Field(name = "discount", defaultValue = "0", type = Int::class),
    Field(name = "bonusbuy", defaultValue = "false", type = Boolean::class),
    Field(name = "loyaltyFormattedPrice", type = String::class),
    Field(name = "loyaltyFormattedBasePrice", type = String::class),
    Field(name = "loyaltyFormattedOldPrice", type = String::class),
    Field(name = "loyaltyOldPrice", defaultValue = "0.0", type = Double::class),
    Field(name = "loyaltyDiscount", type = Int::class),
    Field(name = "loyaltyUnitPrice", type = Double::class),
    Field(name = "unit", type = String::class),
    Field(name = "klNr", type = String::class),
    Field(name = "label", type = String::class),
    Field(name = "listImage", type = String::class),
    Field(name = "serviceCounter", type = String::class),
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
    Field(name = "preview", defaultValue = "false", type = Boolean::class),
    Field(name = "ordinal", defaultValue = "0", type = Int::class),
    Field(name = "detailImages", type = String::class, list = true),
    Field(name = "infoLogos", type = String::class, list = true),
    Field(name = "vendorLogos", type = String::class, list = true),
    Field(name = "campaignLogos", type = String::class, list = true),
    Field(name = "type", type = String::class, readonly = true, defaultValue = "offer"),
    Field(name = "requiredLoyaltyPoints", defaultValue = "0", type = Int::class),
    Field(name = "detailAction", type = String::class),
    Field(name = "transactionNo", type = String::class),
    Field(name = "customerType", type = String::class),
    Field(name = "detailWGR", type = String::class),
    Field(name = "country", type = String::class),
    Field(name = "bbyMessage", type = String::class, list = true),
    Field(name = "showLegalText", type = Boolean::class, defaultValue = "false"),
    Field(name = "showEnergyDrinkLegalText", type = Boolean::class, defaultValue = "false"),
    Field(name = "prices", type = ProductPrices::class),
    Field(name = "showPriceOnly", type = Boolean::class, defaultValue = "false"),
    Field(name = "cheapestCond30", type = String::class),
    Field(name = "perishability", type = String::class)
)
abstract class Offer : OfferBase() {

    companion object: AsyncSupport<OfferEntity> {
        const val DOC_TYPE = "offer"

        val TAG = Offer::class.simpleName

        /**
         * Builds the entity for the id and reports it as absent when its storeId is null or blank,
         * so a document lacking a store id reads the same as no document.
         */
        @JvmStatic
        override fun get(id: String): OfferEntity? {
            val entity = OfferEntity.create(id)
            val shopId = entity.storeId
            return if (shopId.isNullOrBlank()) null else entity
        }

        /**
         * Maps rows whose columns come from getSelectionParams: index 0 is the whole document as a
         * dictionary and index 1 its document id, which is copied into the map under "_id" before
         * the entity is built; a row with no dictionary maps to null. The two methods must keep
         * the same column order.
         */
        private fun typedQueryObject(): TypedQueryObject<OfferEntity> = object : TypedQueryObject<OfferEntity> {
            override fun mapToObject(result: Result): OfferEntity? = result.getDictionary(0)?.toMap()?.apply { put("_id", result.getString(1)) }?.let { OfferEntity.create(it) }

            override fun getSelectionParams(): Array<SelectResult>? {
                return arrayOf(SelectResult.all(), SelectResult.expression(Meta.id) )
            }
        }

        /**
         * Runs get on the IO dispatcher, then switches to the main thread and calls onLoadComplete
         * only when isReadyForInvocation accepts the context; otherwise the result is dropped and
         * the callback never runs. Each call starts its own coroutine scope.
         */
        @JvmStatic
        fun getAsync(context: Context, id: String, onLoadComplete: (entity: OfferEntity?) -> Unit) {
            CoroutineScope(Dispatchers.IO).launch {
                val offer = get(id)
                withContext(Dispatchers.Main) {
                    if (isReadyForInvocation(context)) {
                        onLoadComplete(offer)
                    }
                }
            }
        }

        /**
         * Queries offer_db for documents whose type is "offer" and whose klNr equals klnr, and
         * returns the first match, or null when nothing matches or the query throws any exception.
         */
        @JvmStatic
        fun getByKlnr(context: Context, klnr: String?): OfferEntity? {
            return try {
                val list = CblPersistenceManager_.getInstance_(context).executeQuery(
                    object : TypedQuery {
                        override fun condition(from: From): Query? {
                            // Filtering on type keeps other document kinds stored in the same
                            // database out of the result.
                            return from.where(Expression.property(OfferEntity.TYPE)
                                    .equalTo(Expression.string(DOC_TYPE))
                                    .and(Expression.property(OfferEntity.KL_NR).equalTo(Expression.string(klnr)))
                            )
                        }
                    },
                    typedQueryObject(), "offer_db"
                )
                if (list.isNotEmpty()) list.firstOrNull() else null
            } catch (e: Exception) {
                null
            }
        }
    }
}
