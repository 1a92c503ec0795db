/*
 * Loads offer entities either by id or by klnr. The id path can run inline or on an IO coroutine
 * whose result is handed back on the main thread. The klnr path runs a Couchbase Lite query
 * against the OfferCycle.DB_NAME database and keeps the first row. That query selects the whole
 * document plus its meta id, and the typed query object rebuilds each row into an entity with the
 * id stored under "_id".
 */
package zalrelio.com.business.data.dto

import android.content.Context
import android.util.Log
import com.couchbase.lite.Expression
import com.couchbase.lite.From
import com.couchbase.lite.Meta
import com.couchbase.lite.Result
import com.couchbase.lite.SelectResult
import zalrelio.com.business.data.cbl.CblPersistenceManager_
import zalrelio.com.business.data.query.TypedQueryObject
import zalrelio.com.business.utils.Action
import zalrelio.com.business.utils.LifecycleUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class Offer : OfferBase() {

    companion object {
        private val TAG = Offer::class.java.name

        @JvmStatic
        fun get(id: String?): OfferEntity? =
            id?.let { OfferEntity.create(id) }.takeIf { it?.offerId != null }

        @JvmStatic
        fun getAsync(context: Context, id: String, onLoadComplete: Action<OfferEntity?>) {
            // Each call builds a fresh scope that no lifecycle cancels, so the readiness check
            // below is the only guard before the callback runs.
            CoroutineScope(Dispatchers.IO).launch {
                val offer = get(id)
                withContext(Dispatchers.Main) {
                    // When the context is not ready, onLoadComplete is not invoked at all rather
                    // than being called with null.
                    if (LifecycleUtil.isReadyForInvocation(context)) {
                        onLoadComplete.execute(offer)
                    }
                }
            }
        }

        @JvmStatic
        fun getByKlnr(context: Context, klnr: String?): OfferEntity? {
            return try {
                CblPersistenceManager_
                    .getInstance_(context)
                    .run {
                        // This matches documents whose type equals OfferEntity.DOC_TYPE and whose
                        // KL_NR equals klnr, and firstOrNull yields null when nothing matches.
                        executeQuery<OfferEntity>(
                            { from: From ->
                                from.where(
                                    Expression.property(OfferEntity.TYPE).equalTo(Expression.string(OfferEntity.DOC_TYPE))
                                        .and(Expression.property(OfferEntity.KL_NR).equalTo(Expression.string(klnr)))
                                )
                            }, typedQueryObject(),
                            OfferCycle.DB_NAME
                        )
                    }.firstOrNull()
            } catch (e: Exception) {
                // Any query exception also ends as null, so callers see a failure the same way as
                // no match.
                Log.e(TAG, "failed to load by klnr", e)
                null
            }
        }

        private fun typedQueryObject() = object : TypedQueryObject<OfferEntity> {
            override fun getSelectionParams(): Array<SelectResult> {
                // Column 0 is the document dictionary and column 1 the document id, and
                // mapToObject reads them by these positions.
                return arrayOf(SelectResult.all(), SelectResult.expression(Meta.id))
            }

            override fun mapToObject(result: Result): OfferEntity {
                val resultMap = result.getDictionary(0).toMap()
                // The meta id overwrites any "_id" key already in the body before the entity is
                // built.
                resultMap["_id"] = result.getString(1)
                return OfferEntity.create(resultMap)
            }
        }
    }
}
