/*
 * Builds the single shared Room database and registers JSON-based type converters, which all share
 * the injected Json instance.
 */
package com.elviren.selfscan.shared.core.database.di

import android.content.Context
import androidx.room.Room
import com.elviren.selfscan.shared.core.database.SelfscanSharedDatabase
import com.elviren.selfscan.shared.core.database.DepositConverter
import com.elviren.selfscan.shared.core.database.DownloadedProductConverter
import com.elviren.selfscan.shared.core.database.GrantedCouponListConverter
import com.elviren.selfscan.shared.core.database.ProductConverter
import com.elviren.selfscan.shared.core.database.PromotionConverter
import com.elviren.selfscan.shared.core.database.TotalListTypeConverter
import kotlinx.serialization.json.Json
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Installed in SingletonComponent, so the database lives as long as the application.
 */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    @Provides
    @Singleton
    fun provideSitDatabase(json: Json, @ApplicationContext context: Context): SelfscanSharedDatabase =
        Room.databaseBuilder(context, SelfscanSharedDatabase::class.java, "selfscan-shared-database")
            .addTypeConverter(GrantedCouponListConverter(json))
            .addTypeConverter(PromotionConverter(json))
            .addTypeConverter(TotalListTypeConverter(json))
            .addTypeConverter(DepositConverter(json))
            .addTypeConverter(DownloadedProductConverter(json))
            .addTypeConverter(ProductConverter(json))
            .fallbackToDestructiveMigration(true)
            .build()
}
