/*
 * Keeps a singleton id cache of the documents in "klapp_preferences_db" whose type property equals
 * "loyaltyProductClub". Once injection finishes, setup calls the inherited start, and the cache
 * uses createWhere to choose which documents it tracks.
 */
package com.zalrelio.crm.business.dao

import com.couchbase.lite.Expression
import com.couchbase.lite.From
import com.couchbase.lite.Query
import com.zalrelio.common.cache.KDataIdCache
import com.zalrelio.common.model.CblProductEntity

import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.EBean

@EBean(scope = EBean.Scope.Singleton)
open class ClubProductIdCache : KDataIdCache() {

    override fun getDBName(): String {
        return "klapp_preferences_db"
    }

    @AfterInject
    fun setup() {
        start()
    }

    /**
     * Only the where clause is added here; the From it extends is passed in by the caller.
     */
    override fun createWhere(from: From): Query {
        return from
            .where(Expression.property(CblProductEntity.TYPE)
                .equalTo(Expression.string("loyaltyProductClub")))
    }
}
