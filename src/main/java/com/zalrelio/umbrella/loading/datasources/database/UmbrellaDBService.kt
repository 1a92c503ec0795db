package com.zalrelio.umbrella.loading.datasources.database

import com.zalrelio.common.cbl.persistence.CblPersistenceManager
import com.zalrelio.umbrella.entities.UmbrellaProfileItem
import javax.inject.Inject

class UmbrellaDBService @Inject constructor(private val cblPersistenceManager: CblPersistenceManager) {
    companion object {
        const val TAG = "UmbrellaDBService"

        const val UMBRELLA_DB_NAME = "klapp_umbrella_db"
        const val DOC_TYPE = "umbrella_profile"
    }

    private val dbName = UMBRELLA_DB_NAME

    suspend fun deleteDatabase() {
        cblPersistenceManager.removeDatabase(dbName).join()
    }

    suspend fun saveProfileItems(response: List<UmbrellaProfileItem>?){
        // The old database is removed and awaited first, so the new items replace the old ones
        // instead of merging with them. A null list leaves the store empty.
        cblPersistenceManager.removeDatabase(dbName).join()

        // If one item throws, the remaining items are not saved, those already saved stay, and
        // the error is passed on to the caller.
        response?.apply {
            forEach { umbrellaItem ->
                val entity = umbrellaItem.toDBEntity()
                entity.save()
            }
        }
    }
}
