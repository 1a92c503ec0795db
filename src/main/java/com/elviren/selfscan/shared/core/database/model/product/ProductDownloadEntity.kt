/*
 * Room table row for one downloaded product, keyed by item number, with an optional scan code and
 * its reduced product data.
 */
package com.elviren.selfscan.shared.core.database.model.product

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "product_downloads")
data class ProductDownloadEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val itemNr: String,
    val scanCode: String?,
    val data: ReducedProductEntity,
)
