package com.zalrelio.crm.business.partnerbenefits.persistence

import com.couchbase.lite.ResultSet

/**
 * Rows whose first column is not a dictionary are dropped. The second column is stored under "_id"
 * before the entity is created.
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

internal fun List<PartnerBenefitEntity>.toFilteredList(): List<PartnerBenefitEntity> {
    val filteredIdSet = mutableSetOf<String?>()
    val filteredList = mutableListOf<PartnerBenefitEntity>()
    // Keeps only the first entity for each gcn, in list order. All null gcn values share one key,
    // so only the first of them is kept.
    forEach { entity ->
        if (filteredIdSet.add(entity.gcn)) {
            filteredList.add(entity)
        }
    }
    return filteredList
}
