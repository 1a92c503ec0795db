/*
 * Defines an abstract loyalty product that derives display flags from its properties, plus static
 * lookups that load product entities. The `get` and `getAsync` lookups build a `CBLProductEntity`
 * from an id. `getByKlnr` instead runs a Couchbase Lite query and maps each row through
 * `typedQueryObject`. The instance methods work out bonus-buy eligibility, price-comparison
 * eligibility and a promotion text from abstract properties that subclasses supply.
 */
package zalrelio.com.business.data.loyalty

import android.content.Context
import android.util.Log

import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.Query
import com.couchbase.lite.Result
import com.couchbase.lite.SelectResult

import java.io.Serializable

import zalrelio.com.business.data.cbl.CblPersistenceManager_
import zalrelio.com.business.data.dto.OfferEntity
import zalrelio.com.business.data.dto.Product
import zalrelio.com.business.data.query.TypedQueryObject
import zalrelio.com.business.model.gson.offer.OfferPromotion
import zalrelio.com.business.utils.Action
import zalrelio.com.business.utils.LifecycleUtil
import zalrelio.com.business.utils.StringUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class CBLProduct : Serializable, Product {

    companion object {
        const val DOC_TYPE_LOYALTY = "loyaltyProductLoyalty"
        const val DOC_TYPE_CLUB = "loyaltyProductClub"
        const val REORG_STATE_IN = "inReorg"
        const val REORG_STATE_PRE = "preReorg"
        const val REORG_STATE_POST = "postReorg"
        const val REORG_STATE_NO = "noReorg"
        const val DOC_TYPE = "Store"
        const val DB_NAME = "store_db"
        const val OFFER = "Offer"
        private val TAG = CBLProduct::class.java.name

        private fun typedQueryObject(): TypedQueryObject<CBLProductEntity> {
            return object : TypedQueryObject<CBLProductEntity> {

                /**
                 * Column order matters: the document dictionary sits at index 0 and its id at
                 * index 1, and `mapToObject` reads them by those positions.
                 */
                override val selectionParams: Array<SelectResult>
                    get() = arrayOf(
                            SelectResult.all(),
                            SelectResult.expression(Meta.id)
                    )


                override fun mapToObject(result: Result): CBLProductEntity {
                    val map: MutableMap<String, Any?> = result.getDictionary(0).toMap()
                    // `Meta.id` is not part of the dictionary returned by `SelectResult.all()`, so
                    // it is added under "_id" before the entity is created.
                    map["_id"] = result.getString(1)
                    return CBLProductEntity.create(map)
                }
            }
        }

        @JvmStatic
        operator fun get(id: String): CBLProductEntity? {
            val entity: CBLProductEntity = CBLProductEntity.create(id)
            // An entity without an `offerId` counts as not found, so callers get null rather than
            // an empty entity.
            return if (entity.offerId == null) {
                null
            } else entity
        }

        // Loads in the background and delivers the result on the main thread.
        @JvmStatic
        fun getAsync(context: Context, id: String, onLoadComplete: Action<CBLProductEntity?>) {
            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch {
                val entity = get(id)
                withContext(Dispatchers.Main) {
                    // When `LifecycleUtil` reports the context as not ready, the callback is
                    // skipped entirely, so `onLoadComplete` may never run.
                    if (LifecycleUtil.isReadyForInvocation(context)) {
                        onLoadComplete.execute(entity)
                    }
                }
            }
        }

        @JvmStatic
        fun getByKlnr(context: Context, klnr: String?): CBLProductEntity? {
            return try {
                // The chained builder evaluates as (type is club OR type is loyalty) AND `klNr`
                // equals `klnr`. The query runs against "klapp_preferences_db", not `DB_NAME`.
                val list:MutableList<CBLProductEntity> = CblPersistenceManager_.getInstance_(context)
                        .executeQuery({ from -> from.where(Expression.property(CBLProductEntity.TYPE).equalTo(Expression.string(DOC_TYPE_CLUB))
                                .or(Expression.property(CBLProductEntity.TYPE).equalTo(Expression.string(DOC_TYPE_LOYALTY)))
                                .and(Expression.property(CBLProductEntity.KL_NR).equalTo(Expression.string(klnr)))) as Query?
                        }, typedQueryObject(), "klapp_preferences_db")
                // Only the first match is returned, and an empty result gives null.
                list.getOrNull(0)
            } catch (e: Exception) {
                Log.e(TAG, "failed to load by klnr", e)
                null
            }
        }

        fun CBLProductEntity.toOfferEntity(): OfferEntity {
            return OfferEntity.create(this.toMap())
        }
    }

    override fun getCustomerType(): String? {
        return type
    }

    abstract var label: String?

    abstract var actionLabel: String?

    abstract override var country: String?

    abstract var type: String?

    override fun getQualifiedForBonusBuy(): Boolean? {
        // For example, `bonusbuy` true, country "DE" and a non-empty `bbyMessage` give true. A
        // null `bonusbuy` gives false, so this never returns null.
        return bonusbuy == true && country == "DE" && !bbyMessage.isNullOrEmpty()
    }

    override fun getPriceComparisonProduct(): Boolean? {
        // A null `loyaltyDiscount` passes the check because null != 0. Only an exact 0 excludes
        // the product.
        return country == "DE" &&
                !loyaltyFormattedPrice.isNullOrEmpty() &&
                loyaltyDiscount != 0 &&
                !formattedPrice.isNullOrEmpty()
    }

    override fun getPromotionMessage(): String? {
        var result: String? = label
        // Falls back to `actionLabel` whenever `OfferPromotion.b` rejects the label.
        if (!OfferPromotion.b(result)) {
            result = actionLabel
        }
        // Blank or null text becomes "", so callers never receive null.
        return if (StringUtils.isBlank(result)) {
            ""
        } else {
            result
        }
    }
}
