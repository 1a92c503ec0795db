/*
 * Room database for carts and cart items, downloaded products and their download metadata,
 * deleted-item records and reporting rows, with one DAO accessor per area. Values that are not
 * plain columns, such as deposits, products and promotion lists, are stored as JSON text by the
 * converters listed below. Converters marked ProvidedTypeConverter take a Json instance, so the
 * code that builds the database must pass those instances in.
 */
package com.elviren.selfscan.shared.core.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.elviren.selfscan.shared.core.database.dao.CartDao
import com.elviren.selfscan.shared.core.database.dao.DeletionReportDao
import com.elviren.selfscan.shared.core.database.dao.ReportingDao
import com.elviren.selfscan.shared.core.database.model.reporting.DeletedItemEntity
import com.elviren.selfscan.shared.core.database.model.reporting.ReportingEntity
import com.elviren.selfscan.shared.core.database.dao.ProductDao
import com.elviren.selfscan.shared.core.database.dao.ProductDownloadMetadataDao
import com.elviren.selfscan.shared.core.database.model.cart.CartEntity
import com.elviren.selfscan.shared.core.database.model.cart.CartItemEntity
import com.elviren.selfscan.shared.core.database.model.product.ProductDownloadEntity
import com.elviren.selfscan.shared.core.database.model.product.ProductDownloadMetadataEntity

/**
 * At version 8 with an empty autoMigrations list, any change to these entities needs a version
 * bump and a migration, or a migration must be supplied by whoever builds the database;
 * exportSchema writes each version's schema to a file.
 */
@Database(
    entities = [
        CartEntity::class,
        CartItemEntity::class,
        ProductDownloadEntity::class,
        ProductDownloadMetadataEntity::class,
        DeletedItemEntity::class,
        ReportingEntity::class,
    ],
    version = 8,
    autoMigrations = [
    ],
    exportSchema = true,
)
/**
 * Room applies these converters to every entity and DAO in this database, so each type they cover
 * is stored the same way everywhere.
 */
@TypeConverters(
    PromotionListTypeConverter::class,
    TotalListTypeConverter::class,
    DepositConverter::class,
    DownloadedProductConverter::class,
    ProductConverter::class,
    PromotionConverter::class,
    GrantedCouponListConverter::class,
)
/**
 * Room generates the concrete class, and each DAO getter returns a DAO bound to this database
 * instance.
 */
abstract class SelfscanSharedDatabase : RoomDatabase() {
    abstract fun cartDao(): CartDao
    abstract fun productDao(): ProductDao
    abstract fun productDownloadMetadataDao(): ProductDownloadMetadataDao
    abstract fun deletionReportDao(): DeletionReportDao
    abstract fun reportingDao(): ReportingDao
}
