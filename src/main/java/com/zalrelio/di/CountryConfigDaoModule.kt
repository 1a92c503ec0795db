package com.zalrelio.di

import android.content.Context

import com.zalrelio.common.facade.CountryConfigManagerFacade
import com.zalrelio.dao.CountryConfigDao
import com.zalrelio.dao.CountryConfigDao_

class CountryConfigDaoModule {

    fun provideCountryConfigDao(context: Context): CountryConfigDao {
        return CountryConfigDao_.getInstance_(context)
    }

    fun provideCountryConfigManagerFacade(context: Context): CountryConfigManagerFacade {
        return CountryConfigDao_.getInstance_(context)
    }
}
