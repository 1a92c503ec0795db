/*
 * Gives Hilt's singleton component CountryConfigDao under two types, the concrete class and the
 * CountryConfigManagerFacade interface, both built by the generated CountryConfigDao_ factory from
 * the application context.
 */
package com.zalrelio.di

import android.content.Context

import com.zalrelio.common.facade.CountryConfigManagerFacade
import com.zalrelio.dao.CountryConfigDao
import com.zalrelio.dao.CountryConfigDao_
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class CountryConfigDaoModule {

    @Provides
    fun provideCountryConfigDao(@ApplicationContext context: Context): CountryConfigDao {
        return CountryConfigDao_.getInstance_(context)
    }

    /**
     * With no scope annotation here, Hilt calls this method again for each injection of the
     * facade.
     */
    @Provides
    fun provideCountryConfigManagerFacade(@ApplicationContext context: Context): CountryConfigManagerFacade {
        return CountryConfigDao_.getInstance_(context)
    }
}
