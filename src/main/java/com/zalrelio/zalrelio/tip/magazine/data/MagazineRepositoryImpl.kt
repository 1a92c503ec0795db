/*
 * Backs the repository with the Couchbase fetcher. The fetcher's flow is collected eagerly on the
 * IO dispatcher from construction onward, so magazineStateFlow starts as an empty list and then
 * holds the latest emitted list.
 */
package com.zalrelio.zalrelio.tip.magazine.data

import com.zalrelio.common.model.tip.MagazineDataEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import javax.inject.Inject

class MagazineRepositoryImpl @Inject constructor(
    private val cblMagazineFetcher: CblMagazineFetcher
) : MagazineRepository {

    override val magazineStateFlow: StateFlow<List<MagazineDataEntity>> = fetchMagazines().stateIn(
        CoroutineScope(Dispatchers.IO),
        SharingStarted.Eagerly,
        emptyList()
    )

    override fun fetchMagazines(): Flow<List<MagazineDataEntity>> = cblMagazineFetcher.executeAsFlow()
}
