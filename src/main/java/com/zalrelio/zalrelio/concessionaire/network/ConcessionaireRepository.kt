/*
 * Records and checks when a concessionaire was last rated so that ratings are limited to one per
 * 24 hours. The unlock check and the post-rating update both look in the linked store's list for
 * an entry with the same contract number, intreno and object number. Database work runs on the IO
 * dispatcher. Rating goes through the REST caller first, and the stored time is only updated once
 * the call succeeds.
 */
package com.zalrelio.zalrelio.concessionaire.network

import android.content.Context
import android.util.Log

import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.zalrelio.concessionaire.fetcher.RateConcessionaireWorker
import com.zalrelio.zalrelio.concessionaire.model.StoreConcessionaire
import com.zalrelio.zalrelio.concessionaire.model.toRequestBody
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.network.rest.RestCaller_

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

import retrofit2.Response

import kotlin.reflect.full.isSubclassOf

@EBean
open class ConcessionaireRepository {

    companion object {
        /**
         * Equals 86,400,000 milliseconds, which fits in an Int.
         */
        private const val TWENTY_FOUR_HOURS_MILLIS = 24 * 60 * 60 * 1000
        private val TAG: String = ConcessionaireRepository::class.java.simpleName
    }

    @RootContext
    protected open lateinit var context: Context

    // A concessionaire can be rated again once 24 hours have passed since the last rating.
    open suspend fun isRatingUnlocked(storeConcessionaire: StoreConcessionaire): Boolean {
        // Stays false when there is no linked store id, no stored store or no matching entry; the
        // early returns only leave the block.
        var ratingUnlocked = false
        withContext(Dispatchers.IO) {
            val linkedStoreId = storeConcessionaire.linkedStoreId ?: return@withContext null
            val store = StoreEntity.findById(linkedStoreId) ?: return@withContext null

            val concessionaire = store.concessionaires?.firstOrNull {
                it.contractNumber == storeConcessionaire.contractNumber
                        && it.intreno == storeConcessionaire.intreno
                        && it.objectNumber == storeConcessionaire.objectNumber
            }

            if (concessionaire != null) {
                val lastRating = concessionaire.lastRating
                // A null lastRating counts as never rated. With lastRating 1,000, rating unlocks
                // once the current time exceeds 86,401,000.
                ratingUnlocked = lastRating == null ||
                        System.currentTimeMillis() > lastRating + TWENTY_FOUR_HOURS_MILLIS
            }
            store
        }
        return ratingUnlocked
    }

    open suspend fun rateConcessionaire(concessionaire: StoreConcessionaire, rating: Int): Result<Unit> {
        // The worker carries the request body built from the rating and supplies the call invoker
        // and the response mapping.
        val worker = RateConcessionaireWorker(context, concessionaire.toRequestBody(rating))
        val restCaller = RestCaller_.getInstance_(worker.context.applicationContext)
        val invoker = worker.derivedCall()
        val result = restCaller.callApi(invoker) { response: Response<Unit>? ->
            val isList = Response::class.isSubclassOf(List::class) ||
                    Response::class.java.isAssignableFrom(List::class.java)
            worker.mapTo(isList, response)
        }
        return when (result) {
            is Result.Success -> {
                // A missing store or a failure while saving is logged and swallowed, and Success
                // is still returned.
                withContext(Dispatchers.IO) {
                    try {
                        val store: StoreEntity = StoreEntity.findById(concessionaire.linkedStoreId ?: "")
                            ?: return@withContext
                        val concessionaires = store.concessionaires
                        val concessionaireWrapper = concessionaires?.firstOrNull {
                            it.contractNumber == concessionaire.contractNumber
                                    && it.intreno == concessionaire.intreno
                                    && it.objectNumber == concessionaire.objectNumber
                        }
                        // The matching element is changed in place, then the list is passed back
                        // through the store's builder before saving.
                        concessionaireWrapper?.lastRating = System.currentTimeMillis()
                        if (concessionaires != null) {
                            store.builder()
                                .setConcessionaires(concessionaires)
                                .exit()
                        }
                        store.save()
                    } catch (exception: Exception) {
                        Log.e(TAG, "Failed to save rating time for concessionaire")
                    }
                }
                Result.Success(Unit)
            }
            is Result.Error -> result
        }
    }

}
