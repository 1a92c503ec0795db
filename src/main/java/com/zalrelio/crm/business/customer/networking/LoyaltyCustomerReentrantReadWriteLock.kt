package com.zalrelio.crm.business.customer.networking

import org.androidannotations.annotations.EBean
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * For production use this ReadWriteLock only as singleton, with on synchronized read or synchronized write section in your code.
 */
@EBean(scope = EBean.Scope.Singleton)
open class LoyaltyCustomerReentrantReadWriteLock {
    /**
     * Both locks share this one instance, so readers exclude writers only while every caller uses
     * the singleton.
     */
    private val rwLock = ReentrantReadWriteLock()
    open val readLock: Lock = rwLock.readLock()
    open val writeLock: Lock = rwLock.writeLock()
}
