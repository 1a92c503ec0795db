package com.zalrelio.crm.business.coupons.persistance

import com.couchbase.lite.DataSource
import com.couchbase.lite.Database
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.QueryChangeListener
import com.couchbase.lite.ResultSet
import com.couchbase.lite.SelectResult
import com.zalrelio.common.cbl.persistence.CblPersistenceManager
import com.zalrelio.common.cbl.persistence.KQueryCreator
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.RemoteConfigKeys
import com.zalrelio.crm.model.Coupon
import com.zalrelio.crm.model.CouponEntity
import com.zalrelio.crm.model.coupon.CouponResponse
import com.zalrelio.crm.model.info.LoyaltyCouponsDisclaimer
import com.zalrelio.crm.model.info.LoyaltyCouponsDisclaimerEntity
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

/**
 * Rows whose first column is not a dictionary are dropped; the document id from column 1 is stored
 * under "_id" before the entity is built.
 */
private fun ResultSet.toCoupons(): List<CouponEntity> =
        allResults()
                .mapNotNull {
                    it.getDictionary(0)?.toMap()?.apply { put("_id", it.getString(1)) }?.let(CouponEntity::create)
                }

/**
 * Keeps the first coupon per gcn in list order, then removes expired ones.
 */
private fun List<CouponEntity>.toFilteredList(isCouponsV10Used: Boolean): List<CouponEntity> {
    return this
            .distinctBy { it.gcn }
            .filterNot { it.isExpired(isCouponsV10Used) }
}

/**
 * The stored coupons (klapp_coupon_db): saved from the coupons response, read back filtered, and
 * watched through a live query whose every change is handed on by cachedCoupons.
 */
@EBean(scope = EBean.Scope.Singleton)
class CouponsDBService {

    @Bean
    lateinit var cblPersistenceManager: CblPersistenceManager

    @Bean
    lateinit var featuresManager: FeaturesManager

    private val allCouponsQuery = object : KQueryCreator {
        override fun createQuery(database: Database?) = database?.let {
            QueryBuilder.select(SelectResult.all(), SelectResult.expression(Meta.id))
                    .from(DataSource.database(it))
                    .where(Expression.property(CouponEntity.TYPE).equalTo(Expression.string(CouponEntity.DOC_TYPE)))
        }
    }

    // Every change is handed on, a status alone included: coupons compare by gcn only, so a state
    // flow would drop a list that differs from the last one in statuses only.
    private val _cachedCoupons = MutableSharedFlow<List<CouponEntity>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST).apply { tryEmit(emptyList()) }
    val cachedCoupons: SharedFlow<List<CouponEntity>> = _cachedCoupons

    private val liveQueryListener = QueryChangeListener { change ->
        change.results?.let { _cachedCoupons.tryEmit(it.toCoupons().toFilteredList(isCouponsV10Used())) }
    }

    /** The stored coupons without duplicates and expired ones; null when the store can't be read. */
    val coupons: List<CouponEntity>?
        get() = cblPersistenceManager.executeQuery(allCouponsQuery, Coupon.DB_NAME)?.toCoupons()?.toFilteredList(isCouponsV10Used())

    suspend fun startLiveQuery() {
        cblPersistenceManager.createLiveQuery(allCouponsQuery, Coupon.DB_NAME, liveQueryListener)
                ?.let { _cachedCoupons.tryEmit(it.toCoupons().toFilteredList(isCouponsV10Used())) }
    }

    /** Replaces the stored coupons with the given ones. */
    fun saveCoupons(coupons: List<CouponResponse>) {
        deleteCoupons()
        coupons.forEach { it.toEntity().save() }
    }

    fun getCoupon(gcn: String?): CouponEntity? = gcn?.let { coupons?.firstOrNull { coupon -> coupon.gcn == gcn } }

    fun deleteCoupons() {
        cblPersistenceManager.executeQuery(allCouponsQuery, Coupon.DB_NAME)?.toCoupons()?.forEach { it.delete() }
    }

    fun persistDisclaimer(disclaimer: String) {
        LoyaltyCouponsDisclaimerEntity.create(LoyaltyCouponsDisclaimer.DOCUMENT_ID).apply { couponsDisclaimer = disclaimer }.save()
    }

    private fun isCouponsV10Used() = featuresManager.isFeatureEnabled(RemoteConfigKeys.GET_COUPONS_V10)
}
