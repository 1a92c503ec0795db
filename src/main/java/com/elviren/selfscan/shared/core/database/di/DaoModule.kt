package com.elviren.selfscan.shared.core.database.di

import com.elviren.selfscan.shared.core.database.SelfscanSharedDatabase
import com.elviren.selfscan.shared.core.database.dao.CartDao
import com.elviren.selfscan.shared.core.database.dao.DeletionReportDao
import com.elviren.selfscan.shared.core.database.dao.ProductDao
import com.elviren.selfscan.shared.core.database.dao.ProductDownloadMetadataDao
import com.elviren.selfscan.shared.core.database.dao.ReportingDao

/**
 * Every provider forwards to one database instance, so all DAOs share its connection and a
 * TransactionRunner transaction on that database also covers writes made through any of them.
 */
object DaoModule {
    fun provideProductDownloadMetadataDao(database: SelfscanSharedDatabase): ProductDownloadMetadataDao =
        database.productDownloadMetadataDao()

    fun provideProductDao(database: SelfscanSharedDatabase): ProductDao =
        database.productDao()

    fun provideDeletionReportDao(database: SelfscanSharedDatabase): DeletionReportDao =
        database.deletionReportDao()

    fun provideCartDao(database: SelfscanSharedDatabase): CartDao =
        database.cartDao()

    fun provideReportingDao(database: SelfscanSharedDatabase): ReportingDao =
        database.reportingDao()
}
