/*
 * Thin pass-through over DeletionReportDao for deleted-item records: each suspend method makes one
 * DAO call and returns its result unchanged, so threading, conflict handling and matching rules
 * all come from the DAO.
 */
package com.elviren.selfscan.shared.reporting.data

import androidx.annotation.RestrictTo

import com.elviren.selfscan.shared.core.database.dao.DeletionReportDao
import com.elviren.selfscan.shared.core.database.model.reporting.DeletedItemEntity
import javax.inject.Inject

@RestrictTo(RestrictTo.Scope.LIBRARY)
class DeletionReportRepository @Inject constructor(
    private val deletionReportDao: DeletionReportDao,
) {
    suspend fun getAllDeletedItems(): List<DeletedItemEntity> {
        return deletionReportDao.getAll()
    }

    suspend fun upsert(deletedItem: DeletedItemEntity) {
        deletionReportDao.upsert(deletedItem)
    }

    suspend fun clear() {
        deletionReportDao.clear()
    }

    /**
     * A null result is passed on as is from the DAO lookup for this barcode.
     */
    suspend fun findItem(barcode: String): DeletedItemEntity? {
        return deletionReportDao.findDeletedItem(barcode)
    }
}
