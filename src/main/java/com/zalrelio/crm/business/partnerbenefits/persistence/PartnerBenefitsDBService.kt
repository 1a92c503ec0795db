/*
 * Stores partner benefit documents in a Couchbase Lite database and serves them two ways: as a
 * flow fed by a live query, and by direct one-off reads. One query, allBenefitsQuery, selects
 * every document whose type property equals PartnerBenefitEntity.DOC_TYPE together with its id.
 * Both paths map rows with toPartnerBenefits and then drop repeated gcns with toFilteredList. The
 * cached state starts as null, so getCachedPartnerBenefits emits nothing until startLiveQuery or
 * the listener has stored a list.
 */
package com.zalrelio.crm.business.partnerbenefits.persistence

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
import com.zalrelio.crm.model.coupon.PartnerCoupon
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

/**
 * Column 0 is the whole document (SelectResult.all) and column 1 its Meta.id, which is put under
 * "_id" before the entity is built; rows without a document dictionary become null and are
 * dropped.
 */
fun ResultSet.toPartnerBenefits(): List<PartnerBenefitEntity> {
    val pairs =
        allResults()
            .map { result ->
                val partnerBenefitEntity =
                    result.getDictionary(0)?.toMap()?.let { map ->
                        map.put("_id", result.getString(1))
                        PartnerBenefitEntity.create(map)
                    }

                partnerBenefitEntity
            }

    return pairs.filterNotNull()
}

/**
 * Keeps the first entity for each gcn in list order, and null counts as one key; for example, gcns
 * [A, B, A, null, null] give [A, B, null].
 */
internal fun List<PartnerBenefitEntity>.toFilteredList(): List<PartnerBenefitEntity> {
    val filteredIdSet = mutableSetOf<String?>()
    val filteredList = mutableListOf<PartnerBenefitEntity>()
    forEach { entity ->
        if (filteredIdSet.add(entity.gcn)) {
            filteredList.add(entity)
        }
    }
    return filteredList
}

/**
 * The stored partner benefits (partner_benefits_db): saved from the coupons answer, read back one
 * per gcn, and watched through a live query whose every change getCachedPartnerBenefits hands on.
 */
@EBean(scope = EBean.Scope.Singleton)
class PartnerBenefitsDBService {

    @Bean
    lateinit var cblPersistenceManager: CblPersistenceManager

    /**
     * Shared by the live query and by storedBenefits, so both see the same set of documents; with
     * a null database no query is created.
     */
    private val allBenefitsQuery = object : KQueryCreator {
        override fun createQuery(database: Database?) = database?.let {
            QueryBuilder.select(SelectResult.all(), SelectResult.expression(Meta.id))
                .from(DataSource.database(it))
                .where(Expression.property(PartnerBenefitEntity.TYPE).equalTo(Expression.string(PartnerBenefitEntity.DOC_TYPE)))
        }
    }

    /**
     * Null means no result has arrived yet, as opposed to an empty list of benefits.
     */
    private val cachedPartnerBenefits = MutableStateFlow<List<PartnerBenefitEntity>?>(null)

    /**
     * A change without results leaves the last published list in place.
     */
    private val liveQueryListener = QueryChangeListener { change ->
        change.results?.let { cachedPartnerBenefits.value = it.toPartnerBenefits().toFilteredList() }
    }

    /**
     * Publishes the query's first result at once; if createLiveQuery returns null, the cache stays
     * unchanged and only later listener calls can fill it.
     */
    suspend fun startLiveQuery() {
        cblPersistenceManager.createLiveQuery(allBenefitsQuery, PartnerBenefit.PARTNER_BENEFITS_DB_NAME, liveQueryListener)
            ?.let { cachedPartnerBenefits.value = it.toPartnerBenefits().toFilteredList() }
    }

    fun getCachedPartnerBenefits(): Flow<List<PartnerBenefitEntity>> = cachedPartnerBenefits.filterNotNull()

    /** Replaces the stored partner benefits with the given ones. */
    fun savePartnerBenefits(partnerCoupons: List<PartnerCoupon>) {
        // Every document the query matches is deleted before the new ones are written, so the call
        // replaces rather than merges; if a save throws partway, the deleted documents stay gone.
        storedBenefits().forEach { it.delete() }
        partnerCoupons.forEach { it.toEntity().save() }
    }

    /**
     * A null gcn returns null without querying; this reads the database directly, not the cache,
     * so it also works before startLiveQuery.
     */
    fun getPartnerBenefitCoupon(gcn: String?): PartnerBenefitEntity? =
        gcn?.let { storedBenefits().toFilteredList().firstOrNull { benefit -> benefit.gcn == gcn } }

    /**
     * A null query result becomes an empty list, so deleting and looking up then do nothing.
     */
    private fun storedBenefits(): List<PartnerBenefitEntity> =
        cblPersistenceManager.executeQuery(allBenefitsQuery, PartnerBenefit.PARTNER_BENEFITS_DB_NAME)?.toPartnerBenefits().orEmpty()
}
