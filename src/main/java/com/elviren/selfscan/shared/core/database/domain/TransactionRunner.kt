/*
 * Lets callers group several suspending DAO calls into one atomic Room transaction.
 */
package com.elviren.selfscan.shared.core.database.domain

import androidx.room.withTransaction
import com.elviren.selfscan.shared.core.database.SelfscanSharedDatabase
import javax.inject.Inject

/**
 * Runs suspending blocks inside a Room transaction on [SelfscanSharedDatabase].
 */
class TransactionRunner @Inject constructor(private val database: SelfscanSharedDatabase) {
    /**
     * If block throws, withTransaction rolls back and rethrows, so no partial writes remain.
     */
    suspend fun runInTransaction(block: suspend () -> Unit) {
        database.withTransaction {
            block()
        }
    }
}
