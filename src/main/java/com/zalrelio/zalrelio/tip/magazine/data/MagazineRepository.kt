/*
 * Exposes magazine lists both as a flow to collect and as a state flow holding the current list.
 */
package com.zalrelio.zalrelio.tip.magazine.data

import com.zalrelio.common.model.tip.MagazineDataEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface MagazineRepository {
    fun fetchMagazines(): Flow<List<MagazineDataEntity>>
    val magazineStateFlow: StateFlow<List<MagazineDataEntity>>
}
