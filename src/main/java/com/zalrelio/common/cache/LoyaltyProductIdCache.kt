/*
 * Singleton cache bean that narrows the inherited KDataIdCache query to documents in
 * klapp_preferences_db whose type is loyaltyProductLoyalty, sorted ascending by their order
 * property.
 */
package com.zalrelio.common.cache

import com.couchbase.lite.Expression
import com.couchbase.lite.From
import com.couchbase.lite.Ordering
import com.couchbase.lite.Query
import com.zalrelio.common.model.CblProductEntity
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.EBean

@EBean(scope = EBean.Scope.Singleton)
class LoyaltyProductIdCache : KDataIdCache() {

    override fun getDBName(): String {
        return "klapp_preferences_db"
    }

    override fun createWhere(from: From): Query {
        val where = from.where(
            Expression.property(CblProductEntity.TYPE).equalTo(
                Expression.string(
                    "loyaltyProductLoyalty"
                )
            )
        )
        return where.orderBy(Ordering.property(CblProductEntity.ORDER).ascending())
    }

    @AfterInject
    fun setup() {
        // Runs once injection has finished, so the inherited start() only ever sees a fully built
        // bean.
        start()
    }

}
