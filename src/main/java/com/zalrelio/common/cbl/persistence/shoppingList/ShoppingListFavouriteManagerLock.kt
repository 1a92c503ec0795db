/*
 * Holds one process-wide reentrant read/write lock and exposes its read and write halves for
 * shared use.
 */
package com.zalrelio.common.cbl.persistence.shoppingList

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantReadWriteLock

internal object ShoppingListFavouriteManagerLock {
    private val rwLock = ReentrantReadWriteLock()

    val readLock: Lock = rwLock.readLock()
    val writeLock: Lock = rwLock.writeLock()
}
