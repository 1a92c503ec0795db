package com.zalrelio.zalrelio.offer.data

import com.couchbase.lite.Expression
import com.couchbase.lite.From
import com.couchbase.lite.Query
import com.zalrelio.common.cache.KDataIdCache
import com.zalrelio.common.model.offer.OfferCycleEntity
import com.zalrelio.util.jacoco.Generated
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.EBean

@Generated
@EBean(scope = EBean.Scope.Singleton)
open class OfferCycleIdCache : KDataIdCache() {
  override fun getDBName(): String = "offer_db"

  override fun createWhere(from: From): Query {

    return from.where(Expression.property(OfferCycleEntity.TYPE).equalTo(Expression.string("offercycle")))
  }

  @AfterInject
  open fun setup() {
    start()
  }
}
