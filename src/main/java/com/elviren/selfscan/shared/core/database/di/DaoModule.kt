/*
 * Hands each DAO of the shared Room database to Hilt, so classes can inject only the DAO they need
 * rather than the whole database. Every provider receives the singleton SelfscanSharedDatabase
 * built in DatabaseModule and returns the DAO that the database creates.
 */
package com.elviren.selfscan.shared.core.database.di

import com.elviren.selfscan.shared.core.database.SelfscanSharedDatabase
import com.elviren.selfscan.shared.core.database.dao.CartDao
import com.elviren.selfscan.shared.core.database.dao.DeletionReportDao
import com.elviren.selfscan.shared.core.database.dao.ProductDao
import com.elviren.selfscan.shared.core.database.dao.ProductDownloadMetadataDao
import com.elviren.selfscan.shared.core.database.dao.ReportingDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object DaoModule {
    /**
     * These providers carry no scope annotation, so Hilt calls them again on every injection.
     * Lifetime is kept only by the database argument.
     */
    @Provides
    fun provideProductDownloadMetadataDao(database: SelfscanSharedDatabase): ProductDownloadMetadataDao =
        database.productDownloadMetadataDao()

    @Provides
    fun provideProductDao(database: SelfscanSharedDatabase): ProductDao =
        database.productDao()

    @Provides
    fun provideDeletionReportDao(database: SelfscanSharedDatabase): DeletionReportDao =
        database.deletionReportDao()

    @Provides
    fun provideCartDao(database: SelfscanSharedDatabase): CartDao =
        database.cartDao()

    @Provides
    fun provideReportingDao(database: SelfscanSharedDatabase): ReportingDao =
        database.reportingDao()
}
